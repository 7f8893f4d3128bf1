/*
 * inject casts the fragment's component to this type and passes it the fragment.
 */
package com.dravivo.feature.updater.presentation.sideload;

public interface SideloadUpdateFragmentInjector {
  void injectFragment(SideloadUpdateFragment fragment);
}
