/*
 * Base class that lets MaintenanceFragment receive its fields from Hilt while behaving as an
 * androidx Fragment. The path is onAttach, then ensureContext to wrap the host context a single
 * time, then inject, which casts the component to MaintenanceFragmentInjector and calls it once. A
 * double-checked, lazily built FragmentComponentManager supplies that component, and getContext
 * and onGetLayoutInflater return wrappers bound to this fragment.
 */
package com.dravivo.casino.ui.error;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MaintenanceFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean hasActivityContext;

  /**
   * Volatile pairs with the lock below: writes inside the synchronized block become visible to the
   * unlocked null check.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MaintenanceFragment() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // super.getContext is used directly; calling this class's getContext here would recurse back
      // into ensureContext.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that is used for the fragment's functionality.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Flipped before the injector is called, so a repeat attach or a thrown exception never
      // leads to a second injection.
      injected = true;
      ((MaintenanceFragmentInjector) generatedComponent()).inject(UnsafeCasts.<MaintenanceFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasActivityContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is kept as the delegate handed to Hilt's
    // DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Layout-taking constructor: Fragment inflates contentLayoutId in its default onCreateView.
   */
  Hilt_MaintenanceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Example: the fragment is first attached to activity A and later to B; findActivity on the
    // wrapper yields A, A != B, so an IllegalStateException is raised.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
