package com.dravivo.casino.ui.loggedin;

/**
 * Hilt_LoggedInFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface LoggedInFragmentInjector {
  void inject(LoggedInFragment fragment);
}
