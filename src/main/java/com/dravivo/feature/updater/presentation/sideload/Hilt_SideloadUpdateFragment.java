/*
 * Hooks the fragment into Hilt. On attach it wraps the host context, takes the component from the
 * fragment component manager and calls injectFragment on it once per instance. getContext returns
 * that same wrapped context, and the layout inflater is cloned with a wrapper too, so both views
 * and context lookups can reach the component. The component manager is built lazily under
 * double-checked locking. The default ViewModel factory goes through Hilt's fragment factory.
 */
package com.dravivo.feature.updater.presentation.sideload;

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

public abstract class Hilt_SideloadUpdateFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built once by initContext from the host context and reused on every later attach, which is why
   * onAttach(Activity) checks that the activity has not changed.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first read in getComponentManager never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Holds the FragmentGetContextFix flag. While it is false, getContext returns null once the
   * fragment has no host.
   */
  private boolean contextIsHilt;

  /**
   * Lets the Context and Activity attach paths both call inject while only the first call injects.
   */
  private boolean injected = false;

  Hilt_SideloadUpdateFragment() {
  }

  Hilt_SideloadUpdateFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does nothing after the first call, so the wrapper keeps the context it was first built from.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The lock is taken only while the field is still null, so once the manager exists, reads cost a
   * single volatile load.
   */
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
    // For example, with the flag false and super.getContext() null after detach, the result is
    // null rather than the stale wrapper.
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
    // The flag is set before the injector runs, so a nested call during injection does not inject
    // a second time.
    if (!injected) {
      injected = true;
      ((SideloadUpdateFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning over a wrapped inflater lets views inflated by this fragment resolve the same
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried first, and the fragment's own default factory is the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A second attach to another activity fails here, because componentContext and the injected
    // fields still belong to the first one.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context!"
            + " Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
