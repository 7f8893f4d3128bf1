package routing;

import app.deviceinfo.AppInfo2;
import app.routing.Router;

import com.dravivo.casino.ui.livechat.LiveChat;
import com.dravivo.casino.ui.wrapper.WrapperFragment;

import casino.env.CasinoEnv;
import externalapp.ExternalAppHelper;
import json.JsonParser;

/**
 * Static setters for the injected fields of WrapperFragment, shared by every web fragment built on
 * it. Each one assigns its argument straight to the field.
 */
public final class WebFragmentInjector {
  public static void injectAppInfo(WrapperFragment instance, AppInfo2 appInfo) {
    instance.appPackageInfoProvider = appInfo;
  }

  public static void injectFeatureFlagsProvider(WrapperFragment instance,
      ExternalAppHelper featureFlagsProvider) {
    instance.externalAppHelper = featureFlagsProvider;
  }

  public static void injectCasinoEnv(WrapperFragment instance, CasinoEnv casinoEnv) {
    instance.casinoEnv = casinoEnv;
  }

  public static void injectJsonParser(WrapperFragment instance, JsonParser jsonParser) {
    instance.jsonParser = jsonParser;
  }

  public static void injectLiveChatRepository(WrapperFragment instance, LiveChat liveChat) {
    instance.liveChat = liveChat;
  }

  public static void injectRouter(WrapperFragment instance, Router router) {
    instance.wrapperRouter = router;
  }
}
