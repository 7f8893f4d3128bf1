package com.dravivo.feature.updater.presentation.permissionsrequired;

import dagger.internal.Preconditions;

public final class PermissionsRequiredViewModelKey {
    /** Key of the view model, built from its class name. */
    public static String getViewModelKey() {
        // Recomputed from the class name string on every call; nothing is cached.
        return Preconditions.checkNotNullFromProvides(PermissionsRequiredViewModelClassName.getViewModelName());
    }
}
