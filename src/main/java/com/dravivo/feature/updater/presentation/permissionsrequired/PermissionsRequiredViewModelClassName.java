package com.dravivo.feature.updater.presentation.permissionsrequired;

public final class PermissionsRequiredViewModelClassName {
    /** Fully qualified class name of the view model. */
    public static String getViewModelName() {
        // A string literal, so renaming or moving the view model class does not update it.
        return "com.dravivo.feature.updater.presentation.permissionsrequired.PermissionsRequiredViewModel";
    }
}
