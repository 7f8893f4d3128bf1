package com.dravivo.feature.authentication.presentation.authentication.forgotpassword;

import dagger.internal.b_2;

import qm.a_2;

public final class ForgotPasswordFragmentViewModelKey implements a_2 {
  /**
   * Returns the key for this view model.
   */
  public static String getKey() {
    // The key depends only on the string from ForgotPasswordFragmentViewModelName.getClassName().
    return b_2.d(ForgotPasswordFragmentViewModelName.getClassName());
  }
}
