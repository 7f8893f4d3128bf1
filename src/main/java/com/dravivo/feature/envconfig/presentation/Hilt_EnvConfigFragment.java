/*
 * Base fragment that injects EnvConfigFragment after attach. It wraps the attached context once,
 * and then casts the lazily created component to EnvConfigFragmentInjector to fill the fragment's
 * fields. Both onAttach overloads run the same wrapper-then-inject sequence, which each step
 * guards so it runs only once. getContext() returns the kept wrapper while a host context exists,
 * and layout inflation also goes through a fragment-linked wrapper.
 */
package com.dravivo.feature.envconfig.presentation;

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
 * Base class of {@link EnvConfigFragment} that wraps its context and injects it once attached.
 */
public abstract class Hilt_EnvConfigFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach or getContext() call and never replaced afterwards, so every later
   * call returns the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Until the wrapper exists this stays false, so getContext() returns null when there is no host.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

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
    ContextWrapper wrappedContext = componentContext;
    // Rejects a second attach whose activity differs from the one the kept wrapper was built on.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Builds the wrapper before inject() so that getContext() already returns it while
    // dependencies are being injected.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Duplicates the Activity overload's steps for the Context-only attach path; a repeat is
    // harmless because both steps are guarded.
    initContextWrapper();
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
    // A null host context yields null unless the fix flag was found disabled, in which case the
    // stale wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds its own wrapper around the inflater, so inflated views get a context linked
    // to this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read avoids taking the lock after the manager exists,
    // and the second check stops two threads from both storing a manager.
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
   * Called only inside the lock, when no manager is stored yet.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marks injection done before the cast, so a throw here is not retried on a later attach.
      injected = true;
      EnvConfigFragmentInjector fragmentInjector = ((EnvConfigFragmentInjector) generatedComponent());
      fragmentInjector.injectFragment((EnvConfigFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;
}
