package startup

import com.dravivo.feature.updater.presentation.updater.UpdateData

/**
 * What the launch checks decided: go on (Passed), show an update, or stop for maintenance, an
 * unsupported country, an expired session or token, or an error.
 */
sealed class LaunchCheckResult {
    object Passed : LaunchCheckResult()
    object NoAction : LaunchCheckResult()
    object MaintenanceMode : LaunchCheckResult()
    object CountryNotSupported : LaunchCheckResult()
    object SessionExpired : LaunchCheckResult()
    object TokenExpired : LaunchCheckResult()
    object SignedOut : LaunchCheckResult()
    object Unknown : LaunchCheckResult()
    data class UpdateAvailable(val updateData: UpdateData) : LaunchCheckResult()
    data class Error(val message: String) : LaunchCheckResult()
}
