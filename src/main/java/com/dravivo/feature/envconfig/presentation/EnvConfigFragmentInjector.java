package com.dravivo.feature.envconfig.presentation;

/** Injects the dependencies of an {@link EnvConfigFragment}. */
public interface EnvConfigFragmentInjector {
  /**
   * Called at most once per fragment, from Hilt_EnvConfigFragment.inject(), guarded by its
   * injected flag.
   */
  void injectFragment(EnvConfigFragment fragment);
}
