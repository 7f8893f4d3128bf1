package com.dravivo.feature.authentication.presentation.authentication.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import fm.a_2;

import jm.f_2;

import mm.b_2;
import mm.c_2;
import mm.d_2;

/**
 * Base class of {@link WelcomeFragment} that wraps its context and injects it once attached.
 */
public abstract class Hilt_WelcomeFragment extends Fragment implements b_2 {
  /**
   * The saved ContextWrapper. Once set, it is never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Computed once, together with componentContext; when true, getContext() returns the saved
   * wrapper even while the fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread skipping the lock sees a fully built manager.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_WelcomeFragment() {
    super();
  }

  Hilt_WelcomeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is still null and the check passes; later attaches must
    // resolve to this same activity, because the wrapper is never replaced.
    ContextWrapper wrappedContext = componentContext;
    // Check if the wrapped Context is from the same Activity.
    c_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run for one attach; the null check and the injected flag make the second
    // pass do nothing.
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(f_2.c(result, this));
  }

  @Override
  public final Object l() {
    return getComponentManager().l();
  }

  public final f_2 getComponentManager() {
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
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return im.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the injector runs, so a reentrant call returns at once.
    if (!injected) {
      injected = true;
      WelcomeFragmentInjector fragmentInjector = ((WelcomeFragmentInjector) l());
      fragmentInjector.injectFragment((WelcomeFragment) d_2.a(this));
    }
  }

  private boolean injected = false;
}
