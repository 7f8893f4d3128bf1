/*
 * Static setters that each write one dependency straight into a field of the given
 * UpdaterFragment: the in-app update manager, an event listener and the config source. They do no
 * checks, so a null argument is stored as it is.
 */
package com.dravivo.feature.updater.presentation.updater;

import app.tracking.api.ExtendedEventListener;

import com.google.android.play.core.appupdate.AppUpdateManager;

import casino.configsource.CasinoConfigSource;

public final class UpdaterFragmentFieldSetters {
  public static void injectAppUpdateManager(UpdaterFragment instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectTrackingManager(UpdaterFragment instance,
      ExtendedEventListener extendedEventListener) {
    // The listener is stored in the field named trackingManager.
    instance.trackingManager = extendedEventListener;
  }

  public static void injectCasinoConfigSource(UpdaterFragment instance,
      CasinoConfigSource casinoConfigSource) {
    instance.casinoConfigSource = casinoConfigSource;
  }
}
