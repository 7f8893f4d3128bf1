/*
 * Exposes the updater ViewModel class name as its key, with a null check on the value.
 */
package com.dravivo.feature.updater.presentation.updater;

import dagger.internal.Preconditions;

public final class UpdaterViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(UpdaterViewModelClassName.getViewModelClassName());
  }
}
