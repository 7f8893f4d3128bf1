package com.dravivo.feature.authentication.presentation.authentication.login;

import casino.env.Environment;

public final class LoginErrorFragmentMembersInjector {
  /**
   * Assigns the field directly, so authenticationEnv cannot be private to LoginErrorFragment.
   */
  public static void injectEnvironment(LoginErrorFragment fragment, Environment environment) {
    fragment.authenticationEnv = environment;
  }
}
