package startup

import com.dravivo.feature.updater.presentation.updater.UpdateData

/**
 * What the launch checks decided: go on (Passed), show an update, or stop for maintenance, an
 * unsupported country or an error; Unknown when the checks were cancelled.
 */
sealed class LaunchCheckResult {
    object Passed : LaunchCheckResult()
    object MaintenanceMode : LaunchCheckResult()
    object CountryNotSupported : LaunchCheckResult()
    object Unknown : LaunchCheckResult()
    data class UpdateAvailable(val updateData: UpdateData) : LaunchCheckResult()
    data class Error(val message: String) : LaunchCheckResult()
}
