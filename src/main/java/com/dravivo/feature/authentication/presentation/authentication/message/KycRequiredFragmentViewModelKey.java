package com.dravivo.feature.authentication.presentation.authentication.message;

import dagger.internal.Preconditions;

import qm.a_2;

public final class KycRequiredFragmentViewModelKey implements a_2 {
  public static String kycRequiredFragmentViewModelKey() {
    // The key is built from KycRequiredFragmentViewModelName, passed through Preconditions.d.
    return Preconditions.d(KycRequiredFragmentViewModelName.kycRequiredFragmentViewModelName());
  }
}
