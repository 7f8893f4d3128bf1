/*
 * The fragment's context is wrapped once, on the first attach, and the same attach calls inject().
 * inject() casts the component from componentManager() to BankIdFragmentInjector and passes this
 * fragment to it. Later calls to getContext() return the kept wrapper, the layout inflater is
 * cloned around a wrapper of its own, and view models are built by the factory Hilt returns for
 * this fragment. The wrapper, the injected flag and the manager are each created once.
 */
package com.dravivo.casino.ui.loggedout.bankid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravivo.casino.ui.wrapper.ScreenType;
import com.dravivo.casino.ui.wrapper.WrapperFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BankIdFragment: wraps its context, injects it on the first attach and supplies the Hilt
 * view-model factory.
 */
public abstract class Hilt_BankIdFragment extends WrapperFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * All four arguments go unchanged to WrapperFragment.
   */
  Hilt_BankIdFragment(int layoutResId, ScreenType[] supportedScreenTypes, boolean showSidebarNav,
      boolean showTopNav) {
    super(layoutResId, supportedScreenTypes, showSidebarNav, showTopNav);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An attach from an activity other than the one behind the kept wrapper fails with this
    // message.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the host context; when true, getContext() returns the wrapper even after
      // detach.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // The fragment is not attached and the fix is on, so callers see null rather than the stale
      // wrapper.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
   * Built lazily by componentManager(); subclasses may override it to supply another manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag first turns later attaches, and re-entry from the second overload, into
      // no-ops.
      injected = true;
      ((BankIdFragmentInjector) generatedComponent()).inject(UnsafeCasts.<BankIdFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass default so Hilt's fragment factory can build on it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
