package com.dravivo.feature.authentication.presentation.authentication.login;

/**
 * Return the fully qualified name of the view model class.
 */
public final class AlternativeLoginFragmentViewModelName {

  /**
   * This must equal AlternativeLoginFragmentViewModel's fully qualified name, so update it on
   * rename.
   */
  public static java.lang.String alternativeLoginFragmentViewModelName() {
    return "com.dravivo.feature.authentication.presentation.authentication.login.AlternativeLoginFragmentViewModel";
  }
}
