package com.dravivo.feature.authentication.presentation.authentication.welcome;

/**
 * Injects the dependencies of a {@link WelcomeFragment}.
 */
public interface WelcomeFragmentInjector {
  /**
   * Called at most once per fragment, from Hilt_WelcomeFragment.inject(), guarded by its injected
   * flag.
   */
  void injectFragment(WelcomeFragment fragment);
}
