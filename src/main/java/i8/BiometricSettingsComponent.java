package i8;

import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsBottomSheetFragment;

/**
 * Hilt_BiometricSettingsBottomSheetFragment casts the result of generatedComponent() to this type
 * before injecting.
 */
public interface BiometricSettingsComponent {
  void injectBiometricSettingsBottomSheetFragment(BiometricSettingsBottomSheetFragment fragment);
}
