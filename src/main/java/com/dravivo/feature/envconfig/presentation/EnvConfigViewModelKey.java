package com.dravivo.feature.envconfig.presentation;

import dagger.internal.Preconditions;

public final class EnvConfigViewModelKey {
    /** Key of the view model, built from its class name. */
    public static String getViewModelKey() {
        // Recomputed from the class name string on every call; nothing is cached.
        return Preconditions.checkNotNullFromProvides(EnvConfigViewModelClassName.getViewModelName());
    }
}
