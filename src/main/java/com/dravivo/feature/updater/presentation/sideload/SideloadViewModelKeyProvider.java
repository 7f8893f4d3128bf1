/*
 * Hands back the ViewModel class name as its key, throwing if the supplied value were null.
 */
package com.dravivo.feature.updater.presentation.sideload;

import dagger.internal.Preconditions;

public final class SideloadViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SideloadViewModelClassName.getViewModelClassName());
  }
}
