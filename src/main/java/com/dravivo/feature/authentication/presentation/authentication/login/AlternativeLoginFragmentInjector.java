/*
 * Declares inject, which Hilt_AlternativeLoginFragment calls once on attach.
 */
package com.dravivo.feature.authentication.presentation.authentication.login;

public interface AlternativeLoginFragmentInjector {
  void inject(AlternativeLoginFragment fragment);
}
