/*
 * Static setters that each store one dependency straight into a field of SideloadUpdateFragment.
 * They do no checks, so a null argument is kept as it is.
 */
package com.dravivo.feature.updater.presentation.sideload;

import app.deviceinfo.AppInfo2;

import casino.configsource.CasinoConfigSource;

public final class SideloadUpdateFragmentFieldSetters {
  public static void injectAppPackageInfoProvider(SideloadUpdateFragment instance,
      AppInfo2 appInfo) {
    instance.appPackageInfoProvider = appInfo;
  }

  public static void injectCasinoConfigSource(SideloadUpdateFragment instance,
      CasinoConfigSource casinoConfigSource) {
    instance.casinoConfigSource = casinoConfigSource;
  }
}
