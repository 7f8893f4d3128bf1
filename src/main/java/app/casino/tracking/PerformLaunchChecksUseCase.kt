/*
 * Runs the app's startup checks in a fixed order and turns their outcome into a single
 * LaunchCheckResult. It first refreshes feature flags, stops early if maintenance mode is on, and
 * applies the app configuration. It then reports an update finished since the last launch, sets
 * the cookie, and picks the update path from the install source. Play Store installs must pass a
 * country check before the update check, while other installs go straight to it. The stored
 * previous-update record is written when an update is offered and read on the next launch to emit
 * the matching tracking event.
 */
package app.casino.tracking

import androidx.datastore.core.DataStore
import app.deviceinfo.AppInfo2
import app.deviceinfo.DeviceInfoProvider
import app.installsource.InstallSourceCheck
import app.result2.ApiResult
import app.tracking.api.ExtendedEventListener
import app.updater.usecase.CheckForUpdatesUseCase
import app.util.identity
import com.dravivo.feature.updater.presentation.updater.UpdateData
import app.logging.AppLogger
import feature.flags.FeatureManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import proto.PreviousUpdateData
import startup.LaunchCheckResult
import update.UpdateCheck

class PerformLaunchChecksUseCase(
    private val checkForUpdatesUseCase: CheckForUpdatesUseCase,
    private val setAppConfigurationUseCase: SetAppConfigurationUseCase,
    private val isCountrySupportedByPlayStoreUseCase: CountrySupportChecker,
    private val setApiKazumoCookieUseCase: SetApiKazumoCookieUseCase,
    private val appPackageInfoProvider: AppInfo2,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val installSourceChecker: InstallSourceCheck,
    private val featureManager: FeatureManager,
    private val trackingManager: ExtendedEventListener,
    private val dataStore: DataStore<PreviousUpdateData>,
) {

    /**
     * Builds the launch result from the update check's outcome. The kind of update returned must
     * match the install source; otherwise error() throws IllegalStateException, which
     * performLaunchChecks turns into an Error result.
     */
    private suspend fun checkAndHandleAppUpdate(isSideloadInstall: Boolean): LaunchCheckResult {
        // The outcome is stored before it is mapped, so the next launch can tell whether a Play
        // Store or sideload update, mandatory or not, brought the app to its new version.
        val updateCheckResult = checkForUpdatesUseCase.checkForUpdates(
            packageName = appPackageInfoProvider.packageName,
            currentVersionCode = appPackageInfoProvider.versionCode.toInt(),
            androidVersion = deviceInfoProvider.apiLevel,
        )
            .also { recordUpdateResult(it) }

        val launchCheckResult = when (updateCheckResult) {
            is UpdateCheck.PlayStoreUpdate -> {
                if (!isSideloadInstall) {
                    LaunchCheckResult.UpdateAvailable(
                        updateData = UpdateData.PlayStoreUpdateAvailable(
                            versionCode = updateCheckResult.versionCode,
                            versionName = updateCheckResult.versionName,
                            isMandatory = updateCheckResult.isMandatory
                        )
                    )
                } else {
                    error("PlayStoreUpdateAvailable returned for sideload install")
                }
            }

            is UpdateCheck.SideloadUpdate -> {
                if (isSideloadInstall) {
                    LaunchCheckResult.UpdateAvailable(
                        updateData = UpdateData.SideloadUpdateAvailable(
                            versionCode = updateCheckResult.versionCode,
                            versionName = updateCheckResult.versionName,
                            url = updateCheckResult.url,
                            md5Checksum = updateCheckResult.md5Checksum,
                            fileSize = updateCheckResult.fileSize,
                            isMandatory = updateCheckResult.isMandatory
                        )
                    )
                } else {
                    error("SideloadUpdateAvailable returned for Play Store install")
                }
            }

            is UpdateCheck.ApiNotSupported -> {
                // When the device's API level is not supported, a mandatory update still blocks
                // the launch with UpdateAvailable carrying NoUpdate, but an optional one lets the
                // launch pass.
                when (updateCheckResult.isMandatory) {
                    true -> LaunchCheckResult.UpdateAvailable(updateData = UpdateData.NoUpdate)
                    false -> {
                        AppLogger.info("Android API not supported but update is optional, skipping update")
                        LaunchCheckResult.Passed
                    }
                }
            }

            is UpdateCheck.Loading -> {
                // Nothing newer to install: the launch checks have passed.
                LaunchCheckResult.Passed
            }
            is UpdateCheck.Idle -> {
                // An Idle outcome means no check result was produced, so the launch is reported as
                // failed.
                LaunchCheckResult.Error(message = "Update checking failed")
            }
        }

        return launchCheckResult.identity()
    }

    /**
     * Compares the stored version code with the running one to detect a finished update. For
     * example, if 41 is stored and 42 is running, 42 is saved and one tracking event is sent with
     * the flags stored when the update was offered. If the stored code is equal or higher, nothing
     * happens.
     */
    private fun handleCompletedUpdate() {
        val currentVersionCode = appPackageInfoProvider.versionCode.toInt()
        val previousVersion = getPreviousUpdate()

        // A stored code of 0 is treated as no earlier launch being recorded, so the current code
        // is saved and no event is sent.
        if (previousVersion.versionCode == 0) {
            setPreviousUpdate(currentVersionCode)
        } else if (previousVersion.versionCode < currentVersionCode) {
            val wasMandatory = previousVersion.mandatory
            val wasSideloadUpdate = previousVersion.sideload

            // Only the version code is overwritten here; the mandatory and sideload flags keep the
            // values written by recordUpdateResult.
            setPreviousUpdate(currentVersionCode)

            when (wasSideloadUpdate) {
                true -> {
                    AppLogger.debug("Sideload update complete, was mandatory: $wasMandatory")
                    trackingManager.onAppUpdatedBySideload(wasMandatory)
                }

                false -> {
                    AppLogger.debug("Play Store update complete, was mandatory: $wasMandatory")
                    trackingManager.onAppUpdatedByPlayStore(wasMandatory)
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the data store emits its current value.
     */
    private fun getPreviousUpdate() = runBlocking { dataStore.data.first() }

    /**
     * Evaluated on first use and then reused for the lifetime of this instance.
     */
    private val playStoreInstallCheck by lazy {
        installSourceChecker.isInstallerAllowed(
            appPackageInfoProvider.packageName,
        )
    }


    /**
     * Whether the app was installed from Play Store. The check runs once and the value is cached.
     */
    private fun isPlayStoreInstall() = playStoreInstallCheck

    /**
     * Stores in [dataStore] whether an available update is mandatory and whether it is a sideload update.
     */
    private fun recordUpdateResult(updateCheck: UpdateCheck) {
        when (updateCheck) {
            is UpdateCheck.PlayStoreUpdate -> {
                setPreviousUpdate(
                    isMandatory = updateCheck.isMandatory,
                    isSideload = false
                )
            }

            is UpdateCheck.SideloadUpdate -> {
                setPreviousUpdate(
                    isMandatory = updateCheck.isMandatory,
                    isSideload = true
                )
            }

            else -> Unit
        }.identity()
    }
    /**
     * Each argument left null keeps its stored field, so callers can update the version and the
     * update flags separately. The write is done with an atomic read-modify-write, and the caller
     * is blocked until it completes.
     */
    private fun setPreviousUpdate(
        versionCode: Int? = null,
        isMandatory: Boolean? = null,
        isSideload: Boolean? = null,
    ) {
        runBlocking {
            dataStore.updateData { previousUpdate ->
                previousUpdate.toBuilder()
                    .apply {
                        versionCode?.also { setVersionCode(it) }
                        isMandatory?.also { setMandatory(it) }
                        isSideload?.also { setSideload(it) }
                    }
                    .build()
            }
        }
    }

    /**
     * The order of the checks matters. Maintenance mode and configuration errors return before any
     * update data is read or written.
     */
    suspend fun performLaunchChecks(): LaunchCheckResult {
        try {
            try {
                // A failure to refresh the flags is logged and the checks go on, using whatever
                // flag values are already held.
                featureManager.refreshFlags()
            } catch (e: Exception) {
                AppLogger.error(e, "Failed to update feature flags during launch checks, ignoring...")
            }

            if (featureManager.isFeatureEnabled("casino_Base_maintenanceMode")) {
                return LaunchCheckResult.MaintenanceMode
            }

            val configurationSetResult = setAppConfigurationUseCase()

            if (configurationSetResult is ApiResult.ErrorResult) {
                return LaunchCheckResult.Error(message = "Failed to set configuration: ${configurationSetResult.error}")
            }

            // Runs before the update check so that the flags saved on the previous launch are read
            // before recordUpdateResult overwrites them.
            handleCompletedUpdate()

            setApiKazumoCookieUseCase()

            // Holds the final launch result, whichever path produced it.
            val isMandatory = if (isPlayStoreInstall()) {
                val countryResult = isCountrySupportedByPlayStoreUseCase.isCountrySupported()

                when (countryResult) {
                    is ApiResult.ErrorResult -> {
                        LaunchCheckResult.Error(message = "Failed to check if country is supported by Play Store")
                    }
                    is ApiResult.SuccessResult -> {
                        if (countryResult.data) {
                            checkAndHandleAppUpdate(false)
                        } else {
                            AppLogger.info("Country not supported by Play Store")
                            LaunchCheckResult.CountryNotSupported
                        }
                    }
                }.identity()
            } else {
                checkAndHandleAppUpdate(true)
            }

            return isMandatory
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error(e, "Encountered unrecoverable exception during launch checks")
            return LaunchCheckResult.Error(message = "Encountered unrecoverable exception during launch checks: ${e.message}")
        }
    }
}
