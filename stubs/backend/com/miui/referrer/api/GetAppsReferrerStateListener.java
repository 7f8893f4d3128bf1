// The callback type of the optional GetApps install-referrer client (not served), alone: the
// AppsFlyer SDK implements it. Android leaves a missing type unresolved until it is used; the JVM
// under Robolectric needs it to load the SDK. Without the client itself the SDK skips that referrer,
// as on a device that lacks it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
