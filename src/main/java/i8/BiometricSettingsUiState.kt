package i8

internal data class BiometricSettingsUiState(
  val isBiometricAuthEnabled: Boolean
)
