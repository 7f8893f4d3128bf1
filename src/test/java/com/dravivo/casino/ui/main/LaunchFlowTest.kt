/*
 * Each test sets up the back-end replacement (releases, maintenance, the country for the device's
 * address, flag overrides, market settings) or Robolectric's package manager before
 * AppStart.start(). It then waits for the screen the launch settles on and checks what that
 * screen's buttons start. The AppStart instance is shared by the helpers below and stopped after
 * each test. Screens are found by polling the navigation host while the main looper advances.
 * Started activities are read from the shadow application's queue, so each is consumed once.
 */
package com.dravivo.casino.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import com.dravivo.casino.R
import com.dravivo.casino.ui.error.GenericErrorFragment
import com.dravivo.casino.ui.error.MaintenanceFragment
import com.dravivo.casino.ui.error.PlayStoreUnsupportedRegionFragment
import com.dravivo.casino.ui.error.UnsupportedRegionFragment
import com.dravivo.casino.ui.initializer.BackgroundAppUpdateDownloaderInitializer
import com.dravivo.casino.ui.initializer.FeatureManagerInitializer
import com.dravivo.casino.ui.initializer.StethoInitializer
import com.dravivo.casino.ui.initializer.TimberInitializer
import com.dravivo.casino.ui.initializer.TrackingManagerInitializer
import com.dravivo.casino.ui.initializer.WebViewInitializer
import com.dravivo.casino.ui.initializer.WorkManagerInitializer
import com.dravivo.casino.ui.initializer.WorkManagerInitializer.WorkManagerDependencies
import com.dravivo.casino.ui.loggedout.signup.SignUpFragment
import com.dravivo.common.ui.component.button.CustomButton
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragment
import com.dravivo.feature.authentication.presentation.authentication.welcome.WelcomeFragment
import com.dravivo.feature.updater.presentation.error.AndroidVersionUnsupportedFragment
import com.dravivo.feature.updater.presentation.permissionsrequired.PermissionsRequiredFragment
import com.dravivo.feature.updater.presentation.sideload.SideloadUpdateFragment
import com.dravivo.feature.updater.presentation.updater.AppUpdateDownloaderWorker
import com.dravivo.feature.updater.presentation.updater.UpdaterFragment
import com.google.android.play.core.install.model.AppUpdateType
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.security.MessageDigest
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.AppVersion
import stubs.backend.PlayStore
import stubs.backend.Track
import timber.log.Timber

/**
 * The launch from the app's start (App with its component, the start-up initializers, then
 * MainActivity) against the back-end replacement; the Play Store is its stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayStore::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class LaunchFlowTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own AppStart and a freshly
     * started back-end replacement.
     */
    private val run = AppStart()
    private val app = run.app
    private val backend = run.backend

    /**
     * Stopping clears the flags URL property, uproots Timber trees and nulls the start-up and
     * WorkManager singletons, so the next test's start initializes them again.
     */
    @After
    fun stop() = run.stop()

    private fun start() = run.start()

    /**
     * Polls up to 400 times, each time moving the main looper on by 100 ms, so a condition gets
     * about 40 seconds of app time before an AssertionError.
     */
    private fun waitUntil(condition: () -> Boolean) = run.waitUntil(condition = condition)

    /**
     * The receiver only lets calls chain off start() or run.activity; the screen itself comes from
     * run's current navigation fragment.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T = run.screen()

    /** Taps the screen's button with a mail app present and returns the mail it starts. */
    private fun Fragment.mailFromButton(): Intent {
        // A mail app is registered for mailto SENDTO so the tap has an activity to resolve to.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Mail" } })
        click(R.id.button)
        // nextStartedActivity removes the intent from the queue, so a second call would not see it
        // again.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Hex digest with two lowercase digits per byte (byte 0x0a gives "0a"), the same form as the
     * version's announced md5.
     */
    private fun File.md5() = MessageDigest.getInstance("MD5").digest(readBytes()).joinToString("") { "%02x".format(it) }

    /**
     * Marks the Play Store as this app's installer, which sends the launch down the Play paths in
     * the tests that call this.
     */
    private fun playStoreInstall() = app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")

    /** The running version 1 as the latest release. */
    private fun currentVersion() = backend.addVersion(AppVersion(backend.appId, 1, "1.0", Track(1, 21)))

    /** A release the running version 1 must update to, on both tracks. */
    private fun mandatoryUpdate() = backend.addVersion(AppVersion(backend.appId, 2, "2.0", Track(2, 21)))

    @Test
    fun maintenanceShowsItsScreenWhoseButtonWritesToSupport() {
        // No release is added: maintenance alone decides the screen.
        backend.maintenance = true
        val screen = start().screen<MaintenanceFragment>()
        val mail = screen.mailFromButton()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // EXTRA_EMAIL is a String array; turning it into a list lets it be compared with the
        // single support address.
        assertEquals(listOf(screen.casinoEnv.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun anAddressOutsideTheMarketsShowsTheRegionScreenWhoseButtonWritesToSupport() {
        currentVersion()
        backend.countryByIp["127.0.0.1"] = "BR"
        val screen = start().screen<UnsupportedRegionFragment>()
        assertEquals(listOf(screen.casinoEnv.supportEmail), screen.mailFromButton().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun playStoreInstallOutsideThePlayRegionsShowsThePlayRegionScreenWhoseButtonWritesToSupport() {
        playStoreInstall()
        // The override is a comma-separated list, so only GB and FI count as Play regions here.
        backend.flagOverrides["casino_PlayStoreSupportedRegions_list"] = "GB, FI"
        val screen = start().screen<PlayStoreUnsupportedRegionFragment>()
        assertEquals(listOf(screen.casinoEnv.supportEmail), screen.mailFromButton().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun mandatorySideloadUpdateIsDownloadedCheckedAndHandedToTheInstaller() {
        val version = mandatoryUpdate()
        // With the install permission already granted, the update goes straight to download rather
        // than the permissions screen.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val screen = start().screen<SideloadUpdateFragment>()
        // A mandatory update can't be skipped.
        assertFalse(screen.requireView().findViewById<View>(R.id.btnSkip).isShown)

        screen.click(R.id.updateButton)
        // The download runs asynchronously; peek leaves the intent queued for the next line to
        // take.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        // The APK is handed over as a content URI under the app's FileProvider authority, not as a
        // file path.
        assertEquals("${app.packageName}.fileprovider", install.data!!.authority)
        // The provider's "updates" root is the app's external files directory.
        assertEquals(version.md5, File(app.getExternalFilesDir(null), install.data!!.path!!.removePrefix("/updates/")).md5())
    }

    @Test
    fun sideloadUpdateWhoseApkFailsItsMd5CheckShowsTheErrorAndInstallsNothing() {
        val version = mandatoryUpdate()
        // The replacement now serves bytes that don't match the MD5 it announces.
        version.apk[0] = (version.apk[0] + 1).toByte()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val screen = start().screen<SideloadUpdateFragment>()

        screen.click(R.id.updateButton)
        // The failed check is reported in a dialog, so the test waits for the latest dialog to be
        // showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!
        assertEquals(app.getString(R.string.sideload_update_error_unknown), message.text.toString())
        // null means no install intent was queued after the failed check.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun sideloadUpdateWithoutTheInstallPermissionAsksForItAndComesBackOnceGranted() {
        mandatoryUpdate()
        // The install permission is not granted here, so the update button leads to the
        // permissions screen.
        start().screen<SideloadUpdateFragment>().click(R.id.updateButton)

        run.activity.screen<PermissionsRequiredFragment>().click(R.id.continueButton)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        // The settings intent targets this app through a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Pausing and resuming stands in for the player's return from the system settings; the
        // sideload screen is expected back then.
        run.controller.pause().resume()
        run.activity.screen<SideloadUpdateFragment>()
    }

    @Test
    fun optionalSideloadUpdateCanBeSkippedOnToTheLoggedOutStart() {
        // This release differs from mandatoryUpdate() only in the Track's first value, and the
        // launch then offers btnSkip.
        backend.addVersion(AppVersion(backend.appId, 2, "2.0", Track(1, 21)))
        val screen = start().screen<SideloadUpdateFragment>()
        screen.click(R.id.btnSkip)
        run.activity.screen<WelcomeFragment>()
    }

    @Test
    fun mandatoryUpdateForANewerAndroidShowsTheUnsupportedVersionScreenWhoseButtonSharesTheSite() {
        // Only the Track's second value differs from mandatoryUpdate(), and the launch then shows
        // the unsupported-version screen.
        backend.addVersion(AppVersion(backend.appId, 2, "2.0", Track(2, 99)))
        val screen = start().screen<AndroidVersionUnsupportedFragment>()
        // A browser is registered for the site URL so the shared link resolves to browser.app.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(screen.updaterEnv.siteUrl)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser.app"; name = "Browser" } })
        screen.click(R.id.appRedirectButton)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the view intent in EXTRA_INTENT; its URL and resolved package are
        // checked as a pair.
        val link = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(screen.updaterEnv.siteUrl to "browser.app", link.dataString to link.`package`)
    }

    @Test
    fun backgroundDownloaderScheduledAtTheStartFetchesTheSideloadUpdate() {
        val version = mandatoryUpdate()
        start()
        // The download is unique work under this name; single() fails if none or more than one
        // entry exists.
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AppUpdateDownloaderWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)
        // A later start leaves the scheduled download, and its delay, as it is.
        BackgroundAppUpdateDownloaderInitializer().create(app)
        // An unchanged id shows that the second create kept the existing work instead of replacing
        // it.
        assertEquals(scheduled.id, WorkManager.getInstance(app).getWorkInfosForUniqueWork("AppUpdateDownloaderWorker").get().single().id)

        // The worker is built with the app's DI worker factory so it gets the same dependencies as
        // at run time.
        val workers = EntryPointAccessors.fromApplication(app, WorkManagerDependencies::class.java).workConfiguration
        val worker = TestListenableWorkerBuilder<AppUpdateDownloaderWorker>(app).setWorkerFactory(workers).build()
        // The worker does its work on the main context: the main looper runs while it waits.
        val result = worker.startWork()
        // waitUntil advances the main looper, which lets the future complete.
        waitUntil { result.isDone }
        assertEquals(ListenableWorker.Result.success(), result.get())
        // Any file under the external files directory with the announced md5 counts as the fetched
        // update.
        assertTrue(app.getExternalFilesDir(null)!!.walk().any { it.isFile && it.md5() == version.md5 })
    }

    @Test
    fun playStoreUpdateStartsThePlayStoreUpdateFlow() {
        playStoreInstall()
        mandatoryUpdate()
        val playStore = PlayStore.of(app).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }
        start().screen<UpdaterFragment>()
        waitUntil { playStore.isImmediateFlowVisible }
        assertTrue(playStore.isImmediateFlowVisible)
    }

    @Test
    fun withNoReleaseListedTheFailedCheckOpensTheLoginForm() {
        // With no release on the replacement, the update check fails and the launch goes to the
        // login form.
        start().screen<LoginFragment>()
    }

    @Test
    fun withoutAnUpdateTheLaunchGoesOnToTheLoggedOutStartWhereASwedishAddressLogsInWithBankIdAlone() {
        currentVersion()
        // Disabling keycloakEnabled on every market changes which welcome buttons appear for the
        // device's address.
        backend.markets.values.forEach { it.keycloakEnabled = false }
        val welcome = start().screen<WelcomeFragment>()
        val (primary, secondary, text) = listOf(R.id.btnPrimary, R.id.btnSecondary, R.id.btnText).map { welcome.requireView().findViewById<CustomButton>(it) }
        assertEquals(app.getString(R.string.loginSecondary), primary.getButton().text)
        // The order is primary, secondary, text: only the primary button, labelled loginSecondary,
        // is visible.
        assertEquals(listOf(true, false, false), listOf(primary, secondary, text).map { it.isShown })
        welcome.click(R.id.btnPrimary)
        run.activity.screen<SignUpFragment>()
    }

    @Test
    fun theSevenStartUpInitializersRunAtTheStart() {
        currentVersion()
        start()
        val initializers = listOf(FeatureManagerInitializer::class.java, TimberInitializer::class.java,
            TrackingManagerInitializer::class.java, WorkManagerInitializer::class.java,
            BackgroundAppUpdateDownloaderInitializer::class.java, StethoInitializer::class.java, WebViewInitializer::class.java)
        // Filtering keeps the list's order, so equality holds only if all seven are eagerly
        // initialized.
        assertEquals(initializers, initializers.filter { AppInitializer.getInstance(app).isEagerlyInitialized(it) })
        // At least one Timber tree is planted once TimberInitializer has run.
        assertTrue(Timber.treeCount > 0)
    }

    @Test
    fun withTheNetworkLostBackClosesTheAppInsteadOfGoingBackAScreen() {
        currentVersion()
        backend.markets.values.forEach { it.keycloakEnabled = false }
        // A GB address gives a welcome screen with the secondary button, which opens the e-mail
        // login.
        backend.countryByIp["127.0.0.1"] = "GB"
        start().screen<WelcomeFragment>().click(R.id.btnSecondary)
        run.activity.screen<LoginFragment>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The system reports the loss on its own connectivity thread.
        thread { shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) } }.join()
        // An always-true condition still idles the main looper once for 100 ms, so the handling
        // posted for the lost network runs before back is pressed.
        waitUntil { true }
        run.activity.onBackPressed()
        // isFinishing shows that back closed the activity instead of going back to the welcome
        // screen.
        assertTrue(run.activity.isFinishing)
    }

    @Test
    fun theWelcomeMenuShowsTheGenericErrorScreenWhoseButtonSharesTheSite() {
        currentVersion()
        // The toolbar item's action is run directly on its menu, with no tap on the view.
        start().screen<WelcomeFragment>().requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menuItem, 0)
        val screen = run.activity.screen<GenericErrorFragment>()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(screen.casinoEnv.siteUrl)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser.app"; name = "Browser" } })
        screen.click(R.id.button)
        // The started intent is a chooser; the site's view intent is inside its EXTRA_INTENT.
        val link = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(screen.casinoEnv.siteUrl to "browser.app", link.dataString to link.`package`)
    }
}
