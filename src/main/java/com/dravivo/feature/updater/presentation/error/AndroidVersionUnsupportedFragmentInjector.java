package com.dravivo.feature.updater.presentation.error;

/** Injects the dependencies of an {@link AndroidVersionUnsupportedFragment}. */
public interface AndroidVersionUnsupportedFragmentInjector {
  /**
   * Called at most once per fragment, from Hilt_AndroidVersionUnsupportedFragment.inject(),
   * guarded by its injected flag.
   */
  void injectFragment(AndroidVersionUnsupportedFragment fragment);
}
