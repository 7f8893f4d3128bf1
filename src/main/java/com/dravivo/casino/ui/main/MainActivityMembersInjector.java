package com.dravivo.casino.ui.main;

import app.routing.Router;
import feature.flags.FeatureManager;

/**
 * Static setters. Each one assigns its argument straight to a MainActivity field, without checks.
 */
public final class MainActivityMembersInjector {
  public static void injectFactory(MainActivity instance, FeatureManager factory) {
    instance.featureManager = factory;
  }

  public static void injectSession(MainActivity instance, Router session) {
    instance.wrapperRouter = session;
  }
}
