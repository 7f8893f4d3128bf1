package com.dravivo.feature.envconfig.presentation;

public final class EnvConfigViewModelClassName {
    /** Fully qualified class name of the view model. */
    public static String getViewModelName() {
        // A string literal, so renaming or moving the view model class does not update it.
        return "com.dravivo.feature.envconfig.presentation.EnvConfigViewModel";
    }
}
