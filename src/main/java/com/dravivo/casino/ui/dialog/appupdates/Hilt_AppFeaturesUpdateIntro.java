/*
 * Adds Hilt field injection to a Material bottom sheet dialog fragment used as the base of
 * AppFeaturesUpdateIntro. Attaching first builds a context wrapper bound to this fragment, then
 * runs inject, which casts the component from generatedComponent to
 * AppFeaturesUpdateIntroComponent and fills the subclass once. A lazily created
 * FragmentComponentManager backs that component, and the context, inflater and ViewModel factory
 * overrides expose fragment-scoped versions.
 */
package com.dravivo.casino.ui.dialog.appupdates;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import appupdatesinjectors.AppFeaturesUpdateIntroComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppFeaturesUpdateIntro extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  private boolean hasActivityContext;

  /**
   * Volatile so a thread that skips the lock in componentManager still sees the finished manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AppFeaturesUpdateIntro() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When the fix is disabled this is true, and getContext returns the wrapper even while the
      // fragment is detached.
      hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
    // A new wrapper around the inflater, not the cached contextWrapper, so inflated views get a
    // context tied to this fragment.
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
   * Creates a new component manager that is used for the fragment's functionality.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marked first; androidx's onAttach(Context) also calls onAttach(Activity) when hosted by an
      // activity, so both overloads reach here and the flag lets only the first one inject.
      injected = true;
      ((AppFeaturesUpdateIntroComponent) generatedComponent()).injectAppFeaturesUpdateIntro(UnsafeCasts.<AppFeaturesUpdateIntro>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Re-attaching to a different activity fails here: a wrapper tied to the first activity will
    // not match the new one, and checkState throws IllegalStateException with this message.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
