package com.dravivo.feature.updater.presentation.sideload;

import appinfo.AppInfo;

import config.CasinoConfigSource;

/**
 * Writes directly into fragment fields, so those fields must stay visible from this package.
 */
public final class SideloadUpdateFragmentFieldSetters {
  public static void injectAppPackageInfoProvider(SideloadUpdateFragment instance,
      AppInfo appInfo) {
    instance.appPackageInfoProvider = appInfo;
  }

  public static void injectAnalytics(SideloadUpdateFragment instance,
      CasinoConfigSource casinoConfigSource) {
    instance.analytics = casinoConfigSource;
  }
}
