package com.dravivo.casino.ui.main;

/**
 * Hilt_MainActivity casts the result of generatedComponent() to this type before injecting.
 */
public interface MainActivityInjector {
  /** Injects dependencies into the given member. */
  void injectMainActivity(MainActivity member);
}
