package com.dravivo.casino.ui.loggedout.bankid;

import feature.flags.FeatureManager;

/**
 * Static setter. It assigns its argument straight to the BankIdFragment field.
 */
public final class BankIdFragmentMembersInjector {
  public static void injectFeatureManager(BankIdFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
