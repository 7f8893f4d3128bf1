/*
 * Interface that Hilt_MaintenanceFragment casts its component to before calling inject under its
 * injected flag.
 */
package com.dravivo.casino.ui.error;

public interface MaintenanceFragmentInjector {
  void inject(MaintenanceFragment fragment);
}
