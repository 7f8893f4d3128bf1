package com.dravivo.casino.ui.loggedin.game;

/**
 * Hilt_GameFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface GameFragmentInjector {
  void inject(GameFragment fragment);
}
