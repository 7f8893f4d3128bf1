package com.dravivo.feature.authentication.presentation.authentication.message;

/**
 * Return the fully qualified name of the view model class.
 */
public final class KycRequiredFragmentViewModelName {

  public static java.lang.String kycRequiredFragmentViewModelName() {
    // This must equal KycRequiredFragmentViewModel's fully qualified name, so update it on rename.
    return "com.dravivo.feature.authentication.presentation.authentication.message.KycRequiredFragmentViewModel";
  }
}
