package com.dravivo.feature.authentication.presentation.authentication.biometric;

import dagger.internal.Preconditions;

public final class BiometricSetupFragmentViewModelKey {
  /**
   * Returns the key for this view model.
   */
  public static String getKey() {
    // The key depends only on the string from BiometricSetupFragmentViewModelName.getClassName().
    return Preconditions.checkNotNullFromProvides(BiometricSetupFragmentViewModelName.getClassName());
  }
}
