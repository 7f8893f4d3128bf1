package datajobs

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import app.casino.mapper.ConfigurationMapper
import app.casino.tracking.CountrySupportChecker
import app.casino.tracking.PerformLaunchChecksUseCase
import app.casino.tracking.RouteLoadResult
import app.casino.tracking.RoutesUseCase
import app.casino.tracking.SetApiKazumoCookieUseCase
import app.casino.tracking.SetAppConfigurationUseCase
import app.configuration.ConfigurationRepository
import app.configuration.remote.RemoteConfigurationDataSource
import app.deviceinfo.AndroidDeviceInfoProvider
import app.installsource.PlayStoreInstallCheck
import app.result2.ApiResult
import app.route.RouteRepository
import app.updater.usecase.CheckForUpdatesUseCase
import app.version.VersionMapper
import app.version2.VersionRepository
import app.version3.RemoteVersionDataSource
import app.version3.VersionService
import app.datastore.DataStoreProviders
import casino.config.CasinoAppConfigSource
import com.dravivo.casino.ui.wrapper.ScreenType
import configuration.remote.ConfigurationService
import ib.UpdateStorage
import json.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import proto.ProtoSerializer
import routes.mapper.RouteMapper
import routes.remote.RemoteRouteDataSource
import routes.remote.RouteService
import startup.LaunchCheckResult
import storage.ExternalStorage
import stubs.backend.AppVersion
import stubs.backend.Track

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LaunchDataTest {

    private val wiring = Wiring()

    @After
    fun stop() = wiring.stop()

    private fun setAppConfiguration() = SetAppConfigurationUseCase(
        wiring.appConfiguration,
        ConfigurationRepository(RemoteConfigurationDataSource(wiring.apiService(ConfigurationService::class.java), ConfigurationMapper())),
        wiring.sessionStore
    )

    @Test
    fun configurationAndRoutesAreLoadedForTheMarket() = runBlocking {
        assertEquals(ApiResult.SuccessResult(Unit), setAppConfiguration()())
        with(wiring.appConfiguration) {
            assertEquals("SE", countryCodeByIp)
            assertEquals("se", marketCodeByIp)
            assertTrue(available)
        }

        val routes = RoutesUseCase(RouteRepository(RemoteRouteDataSource(wiring.apiService(RouteService::class.java), RouteMapper())),
            wiring.dispatchers).getRoutes("gb") as RouteLoadResult.RouteLoadSuccess
        assertEquals("gb", routes.activeUrlPrefix)
        assertEquals(listOf("se", "gb", "fi"), routes.allUrlPrefixes)
        val login = routes.routes.single { it.name == "log-in" }
        assertEquals(ScreenType.LOGIN_HOME, login.screen.type)
        assertEquals(ScreenType.LOGIN_PARENT, login.screen.parent!!.type)
        assertTrue(login.matchesPath("log-in"))

        // Availability follows the market of the caller's address.
        wiring.backend.markets.getValue("se").availability = "ACCESS_RESTRICTED"
        assertEquals(ApiResult.SuccessResult(Unit), setAppConfiguration()())
        assertFalse(wiring.appConfiguration.available)
    }

    @Test
    fun launchChecksStopForMaintenanceAndPassOtherwise() = runBlocking {
        val versionRepository = VersionRepository(UpdateStorage(ExternalStorage(wiring.context)),
            RemoteVersionDataSource(wiring.apiService(VersionService::class.java), VersionMapper()), ExternalStorage(wiring.context))
        val installCheck = PlayStoreInstallCheck(wiring.context, false)
        val launchChecks = PerformLaunchChecksUseCase(
            CheckForUpdatesUseCase(installCheck, versionRepository, wiring.tracker,
                CasinoAppConfigSource(wiring.featureManager, wiring.casinoEnv), wiring.dispatchers),
            setAppConfiguration(),
            CountrySupportChecker(wiring.appConfiguration, wiring.appInfo, installCheck, wiring.featureManager, wiring.dispatchers),
            SetApiKazumoCookieUseCase(wiring.cookieStore, wiring.casinoEnv,
                AndroidDeviceInfoProvider(35, DataStoreProviders.deviceInfoDataStore(wiring.context)), wiring.dataCasinoEnv,
                JsonParser(), wiring.sessionStore, wiring.dispatchers),
            wiring.appInfo, AndroidDeviceInfoProvider(35, DataStoreProviders.deviceInfoDataStore(wiring.context)), installCheck,
            wiring.featureManager, wiring.tracker,
            DataStoreFactory.create(ProtoSerializer) { wiring.context.dataStoreFile("previous_update.pb") }
        )
        wiring.backend.addVersion(AppVersion(wiring.backend.appId, 1, "1.0", Track(1, 21)))

        wiring.backend.maintenance = true
        assertEquals(LaunchCheckResult.MaintenanceMode, launchChecks.performLaunchChecks())

        wiring.backend.maintenance = false
        assertEquals(LaunchCheckResult.Passed, launchChecks.performLaunchChecks())
        // The API cookie names the player's market and device for the back end.
        assertTrue(wiring.cookieStore.cookieJar.loadForRequest(okhttp3.HttpUrl.Builder().scheme("http")
            .host("127.0.0.1").build()).any { it.name == "kazumo" })
    }
}
