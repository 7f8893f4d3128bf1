/*
 * Returns the ViewModel's fully qualified class name as a constant string, which the key provider
 * reuses.
 */
package com.dravivo.feature.updater.presentation.sideload;

public final class SideloadViewModelClassName {
  public static String getViewModelClassName() {
    return "com.dravivo.feature.updater.presentation.sideload.SideloadUpdateFragmentViewModel";
  }
}
