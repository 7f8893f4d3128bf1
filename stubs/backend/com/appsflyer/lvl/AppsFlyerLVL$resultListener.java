// The callback type of AppsFlyer's optional licence-verification add-on (com.appsflyer:lvl, not
// served), alone: the AppsFlyer SDK implements it. Android leaves a missing type unresolved until it
// is used; the JVM under Robolectric needs it to load the SDK. Without the add-on itself the SDK
// goes on as it does on a device that lacks it.
package com.appsflyer.lvl;

public interface AppsFlyerLVL$resultListener {
    void onLvlResult(String signedData, String signature);

    void onLvlFailure(Exception e);
}
