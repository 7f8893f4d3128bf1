package com.dravivo.feature.updater.presentation.permissionsrequired;

/** Injects the dependencies of a {@link PermissionsRequiredFragment}. */
public interface PermissionsRequiredFragmentInjector {
  /**
   * Called at most once per fragment, from Hilt_PermissionsRequiredFragment.inject(), guarded by
   * its injected flag.
   */
  void injectFragment(PermissionsRequiredFragment fragment);
}
