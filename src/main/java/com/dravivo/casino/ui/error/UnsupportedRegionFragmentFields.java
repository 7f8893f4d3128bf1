/*
 * Static setters that assign CasinoEnv and the ExtendedEventListener reporter to an
 * UnsupportedRegionFragment, storing the reporter in trackingManager without null checks.
 */
package com.dravivo.casino.ui.error;

import app.tracking.api.ExtendedEventListener;

import casino.env.CasinoEnv;

public final class UnsupportedRegionFragmentFields {
  public static void injectCasinoEnv(UnsupportedRegionFragment instance, CasinoEnv casinoEnv) {
    instance.casinoEnv = casinoEnv;
  }

  public static void injectReporter(UnsupportedRegionFragment instance, ExtendedEventListener reporter) {
    instance.trackingManager = reporter;
  }
}
