/*
 * Returns a fixed class name string that WelcomeViewModelKey reuses as its view model key.
 */
package com.dravivo.feature.authentication.presentation.authentication.welcome;

public final class WelcomeViewModelClassName {
    public static String getViewModelName() {
        return "com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeFragmentViewModel";
    }
}
