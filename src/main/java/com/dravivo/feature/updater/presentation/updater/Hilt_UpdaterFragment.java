/*
 * Gives the updater fragment its Hilt wiring. The host context is wrapped during onAttach and
 * inject runs, which casts the component to UpdaterFragmentInjector and fills the fragment's
 * fields on the first call only. The wrapper is reused by getContext and by the cloned layout
 * inflater. The component manager is created on first use with a double-checked lock, and
 * ViewModels come from Hilt's fragment factory wrapped around the default one.
 */
package com.dravivo.feature.updater.presentation.updater;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpdaterFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Lives for the whole instance, so a reattach must target the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Marked volatile so that publishing it from inside the lock is seen by the lock-free check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Copied from FragmentGetContextFix. While false, a detached fragment reports a null context
   * instead of the cached wrapper.
   */
  private boolean contextIsHilt;

  /**
   * Ensures that the two onAttach overloads together inject only once.
   */
  private boolean injected = false;

  Hilt_UpdaterFragment() {
  }

  Hilt_UpdaterFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Idempotent: only the first call with a null wrapper builds it.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Both super.getContext() being null and the flag being false are needed to return null;
    // otherwise the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  /** Injects the fragment if not already injected. **/
  protected void inject() {
    if (!injected) {
      // Flipped first so that any re-entry during injectFragment is a no-op.
      injected = true;
      ((UpdaterFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context and, through it, the fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if a retained instance is attached to a different activity than the one its wrapper
    // was made for.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
