package com.dravivo.casino.ui.main;

import dagger.internal.Preconditions;

public final class MainViewModelKey {
  /**
   * Returns the key for this view model.
   */
  public static String getKey() {
    // The key depends only on the string from MainViewModelName.getClassName().
    return Preconditions.checkNotNullFromProvides(MainViewModelName.getClassName());
  }
}
