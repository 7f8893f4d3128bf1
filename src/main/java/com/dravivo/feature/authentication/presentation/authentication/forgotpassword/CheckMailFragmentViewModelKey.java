package com.dravivo.feature.authentication.presentation.authentication.forgotpassword;

import dagger.internal.Preconditions;

public final class CheckMailFragmentViewModelKey {
  /**
   * Returns the key for this view model.
   */
  public static String getKey() {
    // The key depends only on the string from CheckMailFragmentViewModelName.getClassName().
    return Preconditions.checkNotNullFromProvides(CheckMailFragmentViewModelName.getClassName());
  }
}
