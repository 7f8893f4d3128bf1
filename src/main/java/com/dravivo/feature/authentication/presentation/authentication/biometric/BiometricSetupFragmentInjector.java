package com.dravivo.feature.authentication.presentation.authentication.biometric;

/**
 * Hilt_BiometricSetupFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface BiometricSetupFragmentInjector {
  /** Injects dependencies into the given member. */
  void injectBiometricSetupFragment(BiometricSetupFragment member);
}
