/*
 * Returns the updater ViewModel's fully qualified class name as a constant.
 */
package com.dravivo.feature.updater.presentation.updater;

public final class UpdaterViewModelClassName {
  public static String getViewModelClassName() {
    return "com.dravivo.feature.updater.presentation.updater.UpdaterFragmentViewModel";
  }
}
