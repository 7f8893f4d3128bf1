/*
 * Each setter writes one dependency into a GameFragment that already exists, so they can run in
 * any order after construction.
 */
package com.dravivo.casino.ui.loggedin.game;

import androidx.fragment.app.FragmentFactory;

import app.deviceinfo.AppInfo2;
import app.routing.Router;

import casino.env.CasinoEnv;
import json.JsonParser;

/**
 * Static setters. Each one assigns its argument straight to a GameFragment field.
 */
public final class GameFragmentMembersInjector {
  public static void injectCasinoEnv(GameFragment instance, CasinoEnv casinoEnv) {
    instance.casinoEnv = casinoEnv;
  }

  public static void injectJsonParser(GameFragment instance, JsonParser jsonParser) {
    instance.jsonParser = jsonParser;
  }

  /**
   * Setter and field names differ here: the AppInfo2 is stored in appPackageInfoProvider.
   */
  public static void injectAppInfo(GameFragment instance, AppInfo2 appInfo) {
    instance.appPackageInfoProvider = appInfo;
  }

  public static void injectFragmentFactory(GameFragment instance, FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  /**
   * Likewise, the Router is stored in wrapperRouter.
   */
  public static void injectRouter(GameFragment instance, Router router) {
    instance.wrapperRouter = router;
  }
}
