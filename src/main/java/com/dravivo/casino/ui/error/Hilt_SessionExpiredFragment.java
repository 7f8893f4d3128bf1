/*
 * Gives SessionExpiredFragment Hilt field injection on top of an androidx Fragment. Every onAttach
 * path calls ensureContext and then inject. The first builds a wrapper around the host context,
 * and the second casts the component from generatedComponent to SessionExpiredFragmentInjector and
 * injects the subclass once. The FragmentComponentManager behind the component is created lazily
 * and shared, while getContext and onGetLayoutInflater serve fragment-bound wrappers.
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

public abstract class Hilt_SessionExpiredFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean hasActivityContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject; it stays true for the life of the instance, so reattaching does not inject
   * again.
   */
  private boolean injected = false;

  Hilt_SessionExpiredFragment() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      // Only the first call after attach builds the wrapper, from the context the superclass holds
      // at that point.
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
      injected = true;
      ((SessionExpiredFragmentInjector) generatedComponent()).inject(UnsafeCasts.<SessionExpiredFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Both conditions are needed: a missing host context returns null only while the fix is
    // enabled.
    if (super.getContext() == null && !hasActivityContext) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's DefaultViewModelFactories, with the superclass factory as its delegate.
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
   * Forwards contentLayoutId to Fragment so that its default onCreateView inflates that layout.
   */
  Hilt_SessionExpiredFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Keeps a fragment from being reused across activities: a stored wrapper whose activity
    // differs from the new one makes checkState throw.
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
