/*
 * Static setters that assign the given FeatureManager or Router straight to the matching
 * MainActivity field, with no check of the value.
 */
package com.dravivo.casino.ui.main;

import app.routing.Router;
import feature.flags.FeatureManager;

public final class MainActivityMembersInjector {
  public static void injectFeatureManager(MainActivity instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectWrapperRouter(MainActivity instance, Router wrapperRouter) {
    instance.wrapperRouter = wrapperRouter;
  }
}
