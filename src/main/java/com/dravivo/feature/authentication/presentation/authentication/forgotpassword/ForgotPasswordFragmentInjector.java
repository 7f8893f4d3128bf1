package com.dravivo.feature.authentication.presentation.authentication.forgotpassword;

/**
 * Hilt_ForgotPasswordFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface ForgotPasswordFragmentInjector {
  /** Injects dependencies into the given member. */
  void injectForgotPasswordFragment(ForgotPasswordFragment member);
}
