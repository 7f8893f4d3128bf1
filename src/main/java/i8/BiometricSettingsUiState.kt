/*
 * Holds the UI state saying whether biometric authentication is enabled.
 */
package i8

data class BiometricSettingsUiState(
  val isBiometricAuthEnabled: Boolean
)
