/*
 * Declares inject, which Hilt_LoginFragment invokes a single time when attaching.
 */
package com.dravivo.feature.authentication.presentation.authentication.login;

public interface LoginFragmentInjector {
  void inject(LoginFragment fragment);
}
