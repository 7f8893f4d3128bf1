package com.dravivo.casino.ui.loggedin;

import androidx.fragment.app.FragmentFactory;

import feature.flags.FeatureManager;

/**
 * Static setters. Each one assigns its argument straight to a LoggedInFragment field.
 */
public final class LoggedInFragmentMembersInjector {
  public static void injectFeatureManager(LoggedInFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectFragmentFactory(LoggedInFragment instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}
