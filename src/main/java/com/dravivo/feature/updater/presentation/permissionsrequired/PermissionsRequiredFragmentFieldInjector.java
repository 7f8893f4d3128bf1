/*
 * Holds one static setter for each of PermissionsRequiredFragment's two injected fields. Each
 * setter assigns its argument directly to the fragment field without checking it, so a null
 * argument leaves that field null.
 */
package com.dravivo.feature.updater.presentation.permissionsrequired;

import app.deviceinfo.AppInfo2;

import casino.configsource.CasinoConfigSource;

/** Sets the injected fields of a {@link PermissionsRequiredFragment}. */
public final class PermissionsRequiredFragmentFieldInjector {
    public static void injectAppPackageInfoProvider(PermissionsRequiredFragment fragment,
                                                    AppInfo2 appPackageInfoProvider) {
        fragment.appPackageInfoProvider = appPackageInfoProvider;
    }

    public static void injectCasinoConfigSource(PermissionsRequiredFragment fragment,
                                                CasinoConfigSource casinoConfigSource) {
        fragment.casinoConfigSource = casinoConfigSource;
    }
}
