package com.dravivo.casino.ui.main;

public final class MainViewModelName {
  /**
   * @return The fully qualified class name that can be used as a map key.
   */
  public static String getClassName() {
    // This must equal MainViewModel's fully qualified name, because MainViewModelKey derives its
    // key from it.
    return "com.dravivo.casino.ui.main.MainViewModel";
  }
}
