package com.dravivo.feature.updater.presentation.error;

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
 * Base class of {@link AndroidVersionUnsupportedFragment} that wraps its context and injects it
 * once attached.
 */
public abstract class Hilt_AndroidVersionUnsupportedFragment extends Fragment implements b_2 {
  /**
   * The saved ContextWrapper. Once set, it is never replaced.
   */
  private ContextWrapper componentContext;

  /**
   * Set once, together with componentContext; when true, getContext() keeps returning the saved
   * wrapper after the host context becomes null.
   */
  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_AndroidVersionUnsupportedFragment() {
    super();
  }

  Hilt_AndroidVersionUnsupportedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is still null and the check passes; later attaches must
    // resolve to this same activity, since the wrapper is never replaced.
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
    // createComponentManager() runs at most once per instance; the volatile field publishes its
    // result to threads that skip the lock.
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
    if (!injected) {
      injected = true;
      AndroidVersionUnsupportedFragmentInjector fragmentInjector = ((AndroidVersionUnsupportedFragmentInjector) l());
      fragmentInjector.injectFragment((AndroidVersionUnsupportedFragment) d_2.a(this));
    }
  }

  private boolean injected = false;
}
