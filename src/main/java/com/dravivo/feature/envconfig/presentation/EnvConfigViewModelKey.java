package com.dravivo.feature.envconfig.presentation;

import dagger.internal.b_2;

import qm.a_2;

public final class EnvConfigViewModelKey implements a_2 {
    /** Key of the view model, built from its class name. */
    public static String getViewModelKey() {
        // Recomputed from the class name string on every call; nothing is cached.
        return b_2.d(EnvConfigViewModelClassName.getViewModelName());
    }
}
