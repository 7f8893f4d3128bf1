/*
 * Static setters that write the app package info provider and CasinoEnv straight into a
 * GenericErrorFragment's fields, with no null checks.
 */
package com.dravivo.casino.ui.error;

import app.deviceinfo.AppInfo2;

import casino.env.CasinoEnv;

public final class GenericErrorFragmentFields {
  public static void injectAppPackageInfoProvider(GenericErrorFragment instance, AppInfo2 appPackageInfoProvider) {
    instance.appPackageInfoProvider = appPackageInfoProvider;
  }

  public static void injectCasinoEnv(GenericErrorFragment instance, CasinoEnv casinoEnv) {
    instance.casinoEnv = casinoEnv;
  }
}
