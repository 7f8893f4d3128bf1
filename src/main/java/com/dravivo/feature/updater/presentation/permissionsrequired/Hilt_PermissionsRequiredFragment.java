/*
 * Base fragment that fills PermissionsRequiredFragment's dependencies when it attaches. Both
 * onAttach overloads build the fragment-bound context wrapper first and then call inject().
 * inject() casts the lazily built component to PermissionsRequiredFragmentInjector and passes it
 * the fragment. The wrapper and the injection each happen once per instance: the wrapper is kept
 * in componentContext and the injected flag blocks repeats. getContext() and onGetLayoutInflater()
 * return wrapped contexts, and the default view model factory goes through
 * DefaultViewModelFactories.
 */
package com.dravivo.feature.updater.presentation.permissionsrequired;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class of {@link PermissionsRequiredFragment} that wraps its context and injects it once
 * attached.
 */
public abstract class Hilt_PermissionsRequiredFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * The saved ContextWrapper. Once set, it is never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix only when componentContext is first built; before that it is
   * false.
   */
  private boolean disableGetContextFix;

  /**
   * Declared volatile so that the lock-free read in getComponentManager() sees a completely built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_PermissionsRequiredFragment() {
    super();
  }

  Hilt_PermissionsRequiredFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check compares the kept wrapper's activity with the new one, and it only matters when
    // this fragment has been attached before.
    ContextWrapper wrappedContext = componentContext;
    // Check if the wrapped Context is from the same Activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Ordered before inject() so that getContext() returns the wrapper during injection.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // When the Activity overload already ran inside super.onAttach, this second pass is a no-op,
    // because both the wrapper and the injected flag are set once.
    inject();
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null unless the fix was disabled, in which case the
    // wrapper from an earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's own context anew on each call, so views inflated through it see a
    // context linked to this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the lock is taken only while no manager is stored, and the recheck
    // inside it ensures only one manager is kept.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. Subclasses may override this method. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The Fragment's default factory is handed to DefaultViewModelFactories, and the factory it
    // returns is used.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against repeat injection when both onAttach overloads run, or when the fragment
    // attaches again.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if generatedComponent() returns an object that does not implement
      // PermissionsRequiredFragmentInjector.
      PermissionsRequiredFragmentInjector fragmentInjector = ((PermissionsRequiredFragmentInjector) generatedComponent());
      fragmentInjector.injectFragment((PermissionsRequiredFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Per-instance flag; it becomes true before injectFragment runs and never goes back to false.
   */
  private boolean injected = false;
}
