package com.dravivo.feature.authentication.presentation.authentication.forgotpassword;

/**
 * Hilt_ResetPasswordFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface ResetPasswordFragmentInjector {
  /** Injects dependencies into the given member. */
  void injectResetPasswordFragment(ResetPasswordFragment member);
}
