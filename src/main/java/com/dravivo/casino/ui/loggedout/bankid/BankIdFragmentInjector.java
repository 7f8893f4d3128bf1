package com.dravivo.casino.ui.loggedout.bankid;

/**
 * Hilt_BankIdFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface BankIdFragmentInjector {
  void inject(BankIdFragment fragment);
}
