/*
 * Declares inject, which Hilt_AccountTakeoverFragment calls once on attach.
 */
package com.dravivo.feature.authentication.presentation.authentication.message;

public interface AccountTakeoverFragmentInjector {
  void inject(AccountTakeoverFragment fragment);
}
