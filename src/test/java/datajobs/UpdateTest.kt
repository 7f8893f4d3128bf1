package datajobs

import android.app.Application
import app.installsource.PlayStoreInstallCheck
import app.updater.usecase.CheckForUpdatesUseCase
import app.updater.usecase.RetrieveUpdateUseCase
import app.util.md5Hex
import app.version.VersionMapper
import app.version2.VersionRepository
import app.version3.RemoteVersionDataSource
import app.version3.VersionService
import casino.config.CasinoAppConfigSource
import ib.UpdateStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.ExternalStorage
import stubs.backend.AppVersion
import stubs.backend.Track
import update.InstallResult
import update.UpdateCheck

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateTest {

    private val wiring = Wiring()
    private val storage = ExternalStorage(wiring.context)
    private fun versionRepository() = VersionRepository(UpdateStorage(storage),
        RemoteVersionDataSource(wiring.apiService(VersionService::class.java), VersionMapper()), storage)
    private fun checkForUpdates() = CheckForUpdatesUseCase(PlayStoreInstallCheck(wiring.context, false), versionRepository(),
        wiring.tracker, CasinoAppConfigSource(wiring.featureManager, wiring.casinoEnv), wiring.dispatchers)

    @After
    fun stop() = wiring.stop()

    @Test
    fun versionCheckFindsTheSideloadUpdateWithItsMandatoryAndAndroidLevelRules() = runBlocking {
        wiring.backend.addVersion(AppVersion(wiring.backend.appId, 3, "3.0", playStore = Track(2, 21), sideload = Track(3, 30)))

        val update = checkForUpdates().checkForUpdates("com.dravivo.casino", 2, 34) as UpdateCheck.SideloadUpdate
        assertEquals(3, update.versionCode)
        assertTrue(update.isMandatory)
        assertEquals(UpdateCheck.ApiNotSupported(true), checkForUpdates().checkForUpdates("com.dravivo.casino", 2, 29))
        assertEquals(UpdateCheck.Loading, checkForUpdates().checkForUpdates("com.dravivo.casino", 3, 34))
    }

    @Test
    fun apkIsKeptOnlyWhenItsMd5Matches() = runBlocking {
        val version = wiring.backend.addVersion(AppVersion(wiring.backend.appId, 2, "2.0", Track(1, 21)))
        val update = checkForUpdates().checkForUpdates("com.dravivo.casino", 1, 34) as UpdateCheck.SideloadUpdate
        assertEquals(version.apk.size.toLong(), update.fileSize)

        val retrieve = RetrieveUpdateUseCase(versionRepository(), wiring.tracker)
        val apk = retrieve.retrieveUpdate(update.versionCode, update.url, update.md5Checksum, update.fileSize, false)
        assertEquals(version.md5, (apk as InstallResult.Success).updateFile.readBytes().md5Hex())

        // Bytes that no longer match the checksum are not kept.
        val tampered = wiring.backend.addVersion(AppVersion(wiring.backend.appId, 4, "4.0", Track(1, 21)))
        tampered.apk[0] = (tampered.apk[0] + 1).toByte()
        val check = checkForUpdates().checkForUpdates("com.dravivo.casino", 1, 34) as UpdateCheck.SideloadUpdate
        assertTrue(retrieve.retrieveUpdate(check.versionCode, check.url, check.md5Checksum, check.fileSize, false)
            is InstallResult.Fail)
    }
}
