/*
 * Contract that Hilt_GenericErrorFragment casts its component to before injecting a
 * GenericErrorFragment.
 */
package com.dravivo.casino.ui.error;

public interface GenericErrorFragmentInjector {
  void inject(GenericErrorFragment fragment);
}
