/*
 * Returns the AlternativeLoginFragmentViewModel class name as a string key, passed through a
 * non-null check that fails on null.
 */
package com.dravivo.feature.authentication.presentation.authentication.login;

import dagger.internal.Preconditions;

public final class AlternativeLoginFragmentViewModelKey {
  public static String alternativeLoginFragmentViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AlternativeLoginFragmentViewModelName.alternativeLoginFragmentViewModelName());
  }
}
