package com.dravivo.feature.authentication.presentation.authentication.login;

import dagger.internal.Preconditions;

import qm.a_2;

public final class AlternativeLoginFragmentViewModelKey implements a_2 {
  public static String alternativeLoginFragmentViewModelKey() {
    // The key is built from AlternativeLoginFragmentViewModelName, passed through Preconditions.d.
    return Preconditions.d(AlternativeLoginFragmentViewModelName.alternativeLoginFragmentViewModelName());
  }
}
