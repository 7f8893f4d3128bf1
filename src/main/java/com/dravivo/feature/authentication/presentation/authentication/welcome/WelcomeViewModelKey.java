package com.dravivo.feature.authentication.presentation.authentication.welcome;

import dagger.internal.Preconditions;

public final class WelcomeViewModelKey {
    /** Key of the view model, built from its class name. */
    public static String getViewModelKey() {
        // Recomputed from the class name string on every call; nothing is cached.
        return Preconditions.checkNotNullFromProvides(WelcomeViewModelClassName.getViewModelName());
    }
}
