/*
 * inject casts the fragment's component to this type and passes it the fragment.
 */
package com.dravivo.feature.updater.presentation.updater;

public interface UpdaterFragmentInjector {
  void injectFragment(UpdaterFragment fragment);
}
