package com.dravivo.feature.updater.presentation.updater;

import dagger.internal.Preconditions;

import qm.a_2;

public final class UpdaterViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // The key is built from the class-name literal, so the two must change together.
    return Preconditions.d(UpdaterViewModelClassName.getViewModelClassName());
  }
}
