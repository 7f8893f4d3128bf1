/*
 * Static setters that assign CasinoEnv and an ExtendedEventListener straight to a
 * PlayStoreUnsupportedRegionFragment's fields; the listener is stored as trackingManager.
 */
package com.dravivo.casino.ui.error;

import app.tracking.api.ExtendedEventListener;

import casino.env.CasinoEnv;

public final class PlayStoreUnsupportedRegionFragmentFields {
  public static void injectCasinoEnv(PlayStoreUnsupportedRegionFragment instance,
      CasinoEnv casinoEnv) {
    instance.casinoEnv = casinoEnv;
  }

  public static void injectReporter(PlayStoreUnsupportedRegionFragment instance,
      ExtendedEventListener reporter) {
    instance.trackingManager = reporter;
  }
}
