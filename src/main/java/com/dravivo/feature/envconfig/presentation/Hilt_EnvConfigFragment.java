package com.dravivo.feature.envconfig.presentation;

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
 * Base class of {@link EnvConfigFragment} that wraps its context and injects it once attached.
 */
public abstract class Hilt_EnvConfigFragment extends Fragment implements b_2 {
  /**
   * Created at most once, on first attach or first getContext(), and never replaced afterwards.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_EnvConfigFragment() {
    super();
  }

  Hilt_EnvConfigFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is still null and the check passes; any later attach must
    // resolve to this same activity.
    ContextWrapper wrappedContext = componentContext;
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
    // Both overloads can run for one attach; the null check and the injected flag turn the second
    // pass into a no-op.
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
    // Without a host context this returns null, unless disableGetContextFix was set when the
    // wrapper was built.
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
    // Double-checked locking: createComponentManager() runs at most once per fragment.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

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
      EnvConfigFragmentInjector fragmentInjector = ((EnvConfigFragmentInjector) l());
      fragmentInjector.injectFragment((EnvConfigFragment) d_2.a(this));
    }
  }

  private boolean injected = false;
}
