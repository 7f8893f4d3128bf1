package com.dravivo.casino.ui.loggedout.signup;

/**
 * Hilt_SignUpFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface SignUpFragmentInjector {
  void inject(SignUpFragment fragment);
}
