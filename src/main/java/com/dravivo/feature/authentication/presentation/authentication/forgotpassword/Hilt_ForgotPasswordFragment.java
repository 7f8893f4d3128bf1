package com.dravivo.feature.authentication.presentation.authentication.forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment base for ForgotPasswordFragment. It builds its context wrapper and component manager on
 * demand and injects the fragment once it is attached.
 */
public abstract class Hilt_ForgotPasswordFragment extends Fragment implements mm.b_2 {
  private ContextWrapper contextWrapper;

  private boolean componentAvailable;

  private volatile jm.f_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * This flag is set before the injection call, so a second attach, or an injection that throws,
   * never runs the injection again.
   */
  private boolean injected = false;

  Hilt_ForgotPasswordFragment() {
  }

  Hilt_ForgotPasswordFragment(int layoutId) {
    // The layout id goes to Fragment, which inflates it in onCreateView by default.
    super(layoutId);
  }

  /**
   * This runs only once. Later calls keep the first wrapper even if the base context changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = jm.f_2.b(super.getContext(), this);
      componentAvailable = fm.a_2.a(super.getContext());
    }
  }

  /**
   * This uses double-checked locking. Because the field is volatile, the unlocked read sees a
   * fully created value, and the lock makes createComponentManager run at most once.
   */
  public final jm.f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component manager if it is
   * needed in a custom way.
   */
  protected jm.f_2 createComponentManager() {
    return new jm.f_2(this);
  }

  @Override
  public Context getContext() {
    // Before attach, with no component flagged, this returns null like a plain Fragment. Otherwise
    // it builds the wrapper on first use.
    if (super.getContext() == null && !componentAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return im.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object l() {
    return getComponentManager().l();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // The condition is true on the first attach, when no wrapper exists yet. After that it is true
    // only if jm.f_2.d of the earlier wrapper is this same activity instance.
    mm.c_2.c(
        wrapperContext == null || jm.f_2.d(wrapperContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Throws ClassCastException if l() returns something that is not a
      // ForgotPasswordFragmentInjector.
      injected = true;
      ((ForgotPasswordFragmentInjector) l()).injectForgotPasswordFragment((ForgotPasswordFragment) mm.d_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a copy of the super inflater bound to the context from jm.f_2.c, instead of the
    // inflater's own context.
    return superLayoutInflater.cloneInContext(jm.f_2.c(superLayoutInflater, this));
  }
}
