package com.dravivo.feature.authentication.presentation.authentication.forgotpassword;

/**
 * Hilt_CheckMailFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface CheckMailFragmentInjector {
  /** Injects dependencies into the given member. */
  void injectCheckMailFragment(CheckMailFragment member);
}
