/*
 * Drives two flows of the logged-in app under Robolectric through an AppStart harness, with the
 * CloudMessaging and AppsFlyer shadows in place. One turns biometric login on and off from the
 * settings sheet the site asks for over the native bridge, answering the confirm dialog and the
 * biometric prompt, and checks that a second sheet reads the saved setting. The other seeds the
 * widget record, binds a games widget, logs in, runs the widget's scheduled work, opens the
 * widget's game and pages through the app-features steps until the tutorial is stored as
 * completed. Each test builds its own AppStart and stops it afterwards.
 */
package com.dravivo.casino.ui.dialog

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ViewModelProvider
import com.dravivo.casino.R
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateContent
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsBottomSheetFragment
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsViewModel
import com.dravivo.casino.ui.main.AppStart
import com.dravivo.casino.ui.main.bridge
import com.dravivo.casino.ui.loggedin.LoggedInFragment
import com.dravivo.casino.ui.widget.games.GamesWidgetProviderSmall
import com.dravivo.casino.ui.widget.games.data.GamesWidgetWorker
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Account
import stubs.backend.AppsFlyer
import stubs.backend.CloudMessaging
import widgetupdate.local.WidgetSessionProto
import widgetupdate.local.WidgetUpdate

/** The logged-in wrapper's dialogs, from a login at the app's start; the site's part is played over the native bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudMessaging::class, AppsFlyer::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.appsflyer.internal.AFb1vSDK"])
class DialogsFlowTest {

    private val run = AppStart()
    private val app = run.app

    /**
     * An empty compose rule launches no activity of its own; its finders search the compose views
     * the app has already put on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = run.stop()

    /** The sheet's switch once the sheet shows the stored setting. */
    private fun BiometricSettingsBottomSheetFragment.switch(): SwitchMaterial {
        // Requires both a view and a loaded authState, with the view checked first; reading the
        // switch any earlier could catch it before the stored state was applied.
        run.waitUntil("the stored setting") { view != null && ViewModelProvider(this)[BiometricSettingsViewModel::class.java].authState.value != null }
        return requireView().findViewById(R.id.switch_toggle)
    }

    /**
     * Clicks the positive button of the most recently shown dialog; the cast fails if that dialog
     * is not an AlertDialog.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog)
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun theBiometricSettingsSheetSwitchesBiometricLoginOnAndOff() {
        val wrapper = run.logIn()
        // Makes the shadowed BiometricManager report that authentication is possible, before the
        // sheet is opened.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

        // The site's biometric setting, as its page asks for it.
        wrapper.webView.bridge().showBiometricSettings("{}")
        lateinit var sheet: BiometricSettingsBottomSheetFragment
        // The sheet is added to the wrapper's parent fragment manager under a fixed tag; the
        // lambda captures it as soon as it appears.
        run.waitUntil("the sheet") { wrapper.parentFragmentManager.findFragmentByTag("biometricSettingsBottomSheetFragmentTag")?.also { sheet = it as BiometricSettingsBottomSheetFragment } != null }
        val switch = sheet.switch()
        assertFalse(switch.isChecked)
        // Switching on asks for confirmation and then the biometric prompt; the switch shows
        // checked only after the prompt succeeds.
        switch.performClick()
        confirm()
        run.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        run.waitUntil { switch.isChecked }
        sheet.dismiss()

        // A new sheet, as the wrapper makes with its next view, reads the stored setting.
        val next = BiometricSettingsBottomSheetFragment().apply { show(wrapper.parentFragmentManager, "next") }.switch()
        // Starts checked from the stored setting, since this is a new fragment with a new view.
        assertTrue(next.isChecked)
        // Switching off waits only for the confirm dialog; no biometric prompt is answered on this
        // path.
        next.performClick()
        confirm()
        run.waitUntil { !next.isChecked }
    }

    @Test
    fun afterTheLoginsWorkTheWidgetsGameOpensTheAppFeaturesDialogsThatPageThroughTheirSteps() {
        // Three earlier runs of the app each played game-5. A run is a process and each test here one
        // process, so their record stands in for them.
        app.dataStoreFile("widget_update.pb").apply { parentFile!!.mkdirs() }.writeBytes(WidgetUpdate.newBuilder().addAllSessions((1..3).map {
            WidgetSessionProto.newBuilder().setSessionId("run-$it").addGameSlugs("game-5").build()
        }).build().toByteArray())
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Binds widget id 1 to the small games widget provider, so getViewFor(1) can return its
        // views once the worker has run.
        widgets.bindAppWidgetId(1, ComponentName(app, GamesWidgetProviderSmall::class.java))
        val player = run.backend.addAccount(Account("player1", "secret-1", "player1@mail.example", "gb"))
        // game-5 on the player's list is the game shared with the three recorded sessions.
        player.myList += "game-5"
        val loggedIn = run.logInWithPassword(player)
        // The login's scheduled work puts the player's games on the widget and keeps them.
        run.runScheduledWork(GamesWidgetWorker::class.java)
        // The widget's game opens in a new wrapper, which counts the runs that played one of those games.
        widgets.getViewFor(1).findViewById<View>(navigation.R.id.ivGameAreaBackground).performClick()
        // The click only records a started activity; passing that intent to the running activity
        // as a new intent is what opens the new wrapper.
        run.controller.newIntent(shadowOf(app).nextStartedActivity)
        // Compared by identity, so only a LoggedInFragment other than the one from the login ends
        // the wait.
        run.waitUntil("the new wrapper") { run.current().let { it is LoggedInFragment && it !== loggedIn } }
        val wrapper = run.current() as LoggedInFragment
        fun tap(text: Int) = compose.onNodeWithText(app.getString(text)).performClick()
        fun shows(text: Int) = compose.onNodeWithText(app.getString(text)).assertExists()

        // The wait is for the stepper's dialog to be showing, not only for its fragment to be
        // added under the tag.
        tap(R.string.app_update_button)
        run.waitUntil("the steps") { (wrapper.parentFragmentManager.findFragmentByTag("appUpdateStepperScreenTag") as? AppFeaturesUpdateContent)?.dialog?.isShowing == true }
        shows(R.string.app_features_update_step_1_title)
        tap(R.string.app_features_update_next)
        shows(R.string.app_features_update_step_2_title)
        // The back button is found by its literal text, not through a string resource.
        compose.onNodeWithText("Back").performClick()
        shows(R.string.app_features_update_step_1_title)
        // From step 1, two taps on next reach step 3, so next moves one step at a time.
        tap(R.string.app_features_update_next)
        tap(R.string.app_features_update_next)
        shows(R.string.app_features_update_step_3_title)
        tap(R.string.app_features_update_done)
        // done closes the steps: no node with step 3's title remains.
        compose.onNodeWithText(app.getString(R.string.app_features_update_step_3_title)).assertDoesNotExist()
        // Completed: the tutorial is not offered again.
        assertTrue(WidgetUpdate.parseFrom(app.dataStoreFile("widget_update.pb").readBytes()).tutorialCompleted)
    }
}
