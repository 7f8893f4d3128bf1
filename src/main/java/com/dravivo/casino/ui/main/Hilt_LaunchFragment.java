package com.dravivo.casino.ui.main;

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

/**
 * Fragment base for LaunchFragment. It builds its context wrapper and component manager on demand
 * and injects the fragment once it is attached.
 */
public abstract class Hilt_LaunchFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean componentAvailable;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * This flag is set before the injection call, so a second attach, or an injection that throws,
   * never runs the injection again.
   */
  private boolean injected = false;

  Hilt_LaunchFragment() {
  }

  Hilt_LaunchFragment(int layoutId) {
    // The layout id goes to Fragment, which inflates it in onCreateView by default.
    super(layoutId);
  }

  /**
   * This runs only once. Later calls keep the first wrapper even if the base context changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * This uses double-checked locking. Because the field is volatile, the unlocked read sees a
   * fully created value, and the lock makes createComponentManager run at most once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component manager if it is
   * needed in a custom way.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before attach, with no component flagged, this returns null like a plain Fragment. Otherwise
    // it builds the wrapper on first use.
    if (super.getContext() == null && !componentAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // The condition is true on the first attach, when no wrapper exists yet. After that it is true
    // only if FragmentComponentManager.findActivity of the earlier wrapper is this same activity instance.
    Preconditions.checkState(
        wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Throws ClassCastException if generatedComponent() returns something that is not a LaunchFragmentInjector.
      injected = true;
      ((LaunchFragmentInjector) generatedComponent()).injectLaunchFragment((LaunchFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a copy of the super inflater bound to the context from FragmentComponentManager.createContextWrapper, instead of the
    // inflater's own context.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }
}
