package com.dravivo.casino.ui.main;

/**
 * Hilt_LaunchFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface LaunchFragmentInjector {
  /** Injects dependencies into the given member. */
  void injectLaunchFragment(LaunchFragment member);
}
