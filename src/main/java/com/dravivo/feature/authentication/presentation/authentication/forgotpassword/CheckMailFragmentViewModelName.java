package com.dravivo.feature.authentication.presentation.authentication.forgotpassword;

public final class CheckMailFragmentViewModelName {
  /**
   * @return The fully qualified class name that can be used as a map key.
   */
  public static String getClassName() {
    // This must equal CheckMailFragmentViewModel's fully qualified name, because the matching key
    // class derives its key from it.
    return "com.dravivo.feature.authentication.presentation.authentication.forgotpassword.CheckMailFragmentViewModel";
  }
}
