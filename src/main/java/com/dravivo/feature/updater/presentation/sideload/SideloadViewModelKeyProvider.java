package com.dravivo.feature.updater.presentation.sideload;

import dagger.internal.Preconditions;

import qm.a_2;

public final class SideloadViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // The key comes from the class-name literal, so the two change together.
    return Preconditions.d(SideloadViewModelClassName.getViewModelClassName());
  }
}
