/*
 * Supplies Hilt injection for the biometric settings bottom sheet:
 * BiometricSettingsBottomSheetFragment extends this base and receives its fields when inject
 * passes it to BiometricSettingsComponent. Control runs from onAttach to ensureContext and then to
 * inject. The context wrapper and component manager are each built once and reused, getContext and
 * onGetLayoutInflater hand out fragment-bound wrappers, and the ViewModel factory is swapped for
 * Hilt's.
 */
package com.dravivo.casino.ui.dialog.biometricSettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import i8.BiometricSettingsComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BiometricSettingsBottomSheetFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; nothing clears it, so later attaches reuse the wrapper from the
   * first.
   */
  private ContextWrapper contextWrapper;

  private boolean hasActivityContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BiometricSettingsBottomSheetFragment() {
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Matches a plain Fragment's null when detached, unless hasActivityContext keeps the old
    // wrapper in use.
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
      // Only the first caller, or a racing caller that still sees null, enters the lock; the inner
      // check ensures that one manager is created.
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
      // The cast to BiometricSettingsComponent throws ClassCastException if the component does not
      // implement it; unsafeCast assumes this object is a BiometricSettingsBottomSheetFragment.
      injected = true;
      ((BiometricSettingsComponent) generatedComponent()).injectBiometricSettingsBottomSheetFragment(UnsafeCasts.<BiometricSettingsBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // With no earlier wrapper the check passes at once; otherwise the wrapper's activity must be
    // the same instance as the one now attaching.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
