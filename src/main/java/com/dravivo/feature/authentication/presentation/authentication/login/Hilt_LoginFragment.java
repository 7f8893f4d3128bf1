/*
 * Base class for LoginFragment that injects it from a Hilt fragment component when the fragment
 * attaches. Attaching creates a context wrapper once and then calls injectIfNecessary. That method
 * fetches the component from the lazily built component manager, casts it to LoginFragmentInjector
 * and injects once. getContext returns the cached wrapper, and the inflater and default view model
 * factory are rebuilt around this fragment.
 */
package com.dravivo.feature.authentication.presentation.authentication.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first getComponentManager or generatedComponent call.
   */
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;

  Hilt_LoginFragment() {
  }

  Hilt_LoginFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The first check skips the lock once the manager exists; the second check inside the lock stops
   * two threads from each creating one.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captures the wrapper from any earlier attach before initializeComponentContext can create
    // one, so the check applies only to a repeat attach.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Null when detached, unless the fix is disabled; past this check the wrapper is created if
    // needed and then reused.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }


  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((LoginFragmentInjector) generatedComponent()).inject(UnsafeCasts.<LoginFragment>unsafeCast(this));
    }
  }

  private boolean injected = false;
  
  /**
   * Lock for the double-checked creation in getComponentManager; field initializers run at
   * construction, before any lifecycle call uses it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Hands the superclass default factory to DefaultViewModelFactories, which returns the factory
   * this fragment uses for view models.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

}
