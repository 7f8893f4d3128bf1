package com.dravivo.casino.ui.error;

import app.deviceinfo.AppInfo2;

import casino.env.CasinoEnv;

/**
 * Each setter writes one field directly. No null check is made.
 */
public final class GenericErrorFragmentFields {
  public static void injectTracker(GenericErrorFragment instance, AppInfo2 tracker) {
    instance.appPackageInfoProvider = tracker;
  }

  public static void injectNavigator(GenericErrorFragment instance, CasinoEnv navigator) {
    instance.casinoEnv = navigator;
  }
}
