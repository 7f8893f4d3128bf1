/*
 * Supplies the KycRequiredFragmentViewModel class name as a key, failing if the name provider
 * returns null.
 */
package com.dravivo.feature.authentication.presentation.authentication.message;

import dagger.internal.Preconditions;

public final class KycRequiredFragmentViewModelKey {
  public static String kycRequiredFragmentViewModelKey() {
    return Preconditions.checkNotNullFromProvides(KycRequiredFragmentViewModelName.kycRequiredFragmentViewModelName());
  }
}
