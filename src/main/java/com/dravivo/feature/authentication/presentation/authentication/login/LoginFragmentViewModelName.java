package com.dravivo.feature.authentication.presentation.authentication.login;

/**
 * Return the fully qualified name of the view model class.
 */
public final class LoginFragmentViewModelName {

  /**
   * This must equal LoginFragmentViewModel's fully qualified name, so update it on rename.
   */
  public static java.lang.String loginFragmentViewModelName() {
    return "com.dravivo.feature.authentication.presentation.authentication.login.LoginFragmentViewModel";
  }
}
