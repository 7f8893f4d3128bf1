/*
 * Declares inject, which Hilt_KycRequiredFragment calls once on attach.
 */
package com.dravivo.feature.authentication.presentation.authentication.message;

public interface KycRequiredFragmentInjector {
  void inject(KycRequiredFragment fragment);
}
