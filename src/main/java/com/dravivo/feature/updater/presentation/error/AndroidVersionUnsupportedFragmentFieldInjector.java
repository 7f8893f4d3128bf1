/*
 * Holds one static setter for each of AndroidVersionUnsupportedFragment's two injected fields.
 * Each setter writes its argument straight into the fragment field with no checks, so those fields
 * must be reachable from this package.
 */
package com.dravivo.feature.updater.presentation.error;

import app.deviceinfo.AppInfo2;

import casino.configsource.CasinoConfigSource;

/** Sets the injected fields of an {@link AndroidVersionUnsupportedFragment}. */
public final class AndroidVersionUnsupportedFragmentFieldInjector {
    public static void injectAppPackageInfoProvider(AndroidVersionUnsupportedFragment fragment,
                                                    AppInfo2 appPackageInfoProvider) {
        fragment.appPackageInfoProvider = appPackageInfoProvider;
    }

    public static void injectUpdaterEnv(AndroidVersionUnsupportedFragment fragment,
                                        CasinoConfigSource updaterEnv) {
        fragment.updaterEnv = updaterEnv;
    }
}
