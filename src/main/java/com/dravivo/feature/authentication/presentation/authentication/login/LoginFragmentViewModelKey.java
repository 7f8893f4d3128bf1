package com.dravivo.feature.authentication.presentation.authentication.login;

import dagger.internal.Preconditions;

import qm.a_2;

public final class LoginFragmentViewModelKey implements a_2 {
  /**
   * The key is built from LoginFragmentViewModelName, passed through Preconditions.d.
   */
  public static String loginFragmentViewModelKey() {
    return Preconditions.d(LoginFragmentViewModelName.loginFragmentViewModelName());
  }
}
