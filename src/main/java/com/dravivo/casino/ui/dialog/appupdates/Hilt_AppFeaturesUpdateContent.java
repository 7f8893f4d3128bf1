/*
 * Gives a Material bottom sheet dialog fragment field injection through Hilt's
 * FragmentComponentManager. Each onAttach wraps the host context once in ensureContext, then
 * inject has the component from generatedComponent fill the AppFeaturesUpdateContent subclass a
 * single time. The manager is created lazily under a lock, and getContext, the layout inflater and
 * the ViewModel factory hand out fragment-bound versions instead of the plain ones.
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

import appupdatesinjectors.AppFeaturesUpdateContentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppFeaturesUpdateContent extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix is disabled; getContext then keeps handing out the wrapper
   * after the superclass context turns null.
   */
  private boolean hasActivityContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AppFeaturesUpdateContent() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the superclass context is null, and null is returned unless the fix flag is
    // off.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while the manager is still null, and the
      // second check stops two threads from creating two managers.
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
      // The flag is set before the call, so a repeat onAttach or an injection that throws does not
      // run it again.
      injected = true;
      ((AppFeaturesUpdateContentComponent) generatedComponent()).injectAppFeaturesUpdateContent(UnsafeCasts.<AppFeaturesUpdateContent>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper from an earlier attach must belong to this same activity; attached to activity A
    // and then B, findActivity returns A, A != B, and an IllegalStateException is thrown.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
