package com.dravivo.casino.ui.dialog.appreview;

/**
 * Hilt_AppReviewBottomSheetFragment casts the result of generatedComponent() to this type before injecting.
 */
public interface AppReviewBottomSheetFragmentInjector {
  void inject(AppReviewBottomSheetFragment fragment);
}
