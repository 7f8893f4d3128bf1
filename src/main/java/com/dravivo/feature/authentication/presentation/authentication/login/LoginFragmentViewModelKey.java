/*
 * Returns LoginFragmentViewModel's fully qualified class name as the key, rejecting a null name.
 */
package com.dravivo.feature.authentication.presentation.authentication.login;

import dagger.internal.Preconditions;

public final class LoginFragmentViewModelKey {
  public static String loginFragmentViewModelKey() {
    return Preconditions.checkNotNullFromProvides(LoginFragmentViewModelName.loginFragmentViewModelName());
  }
}
