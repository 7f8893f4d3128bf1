package com.dravivo.casino.ui.main;

import dagger.internal.b_2;
import qm.a_2;

public final class MainViewModelKey implements a_2 {
  /**
   * Returns the key for this view model.
   */
  public static String getKey() {
    // The key depends only on the string from MainViewModelName.getClassName().
    return b_2.d(MainViewModelName.getClassName());
  }
}
