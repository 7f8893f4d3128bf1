package com.dravivo.casino.ui.dialog

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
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
import com.google.android.material.switchmaterial.SwitchMaterial
import fb.UserData
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = run.stop()

    /** The sheet's switch once the sheet shows the stored setting. */
    private fun BiometricSettingsBottomSheetFragment.switch(): SwitchMaterial {
        run.waitUntil("the stored setting") { view != null && ViewModelProvider(this)[BiometricSettingsViewModel::class.java].authState.value != null }
        return requireView().findViewById(R.id.switch_toggle)
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog)
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun theBiometricSettingsSheetSwitchesBiometricLoginOnAndOff() {
        val wrapper = run.logIn()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

        // The site's biometric setting, as its page asks for it.
        wrapper.webView.bridge().showBiometricSettings("{}")
        lateinit var sheet: BiometricSettingsBottomSheetFragment
        run.waitUntil("the sheet") { wrapper.parentFragmentManager.findFragmentByTag("biometricSettingsBottomSheetFragmentTag")?.also { sheet = it as BiometricSettingsBottomSheetFragment } != null }
        val switch = sheet.switch()
        assertFalse(switch.isChecked)
        switch.performClick()
        confirm()
        run.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        run.waitUntil { switch.isChecked }
        sheet.dismiss()

        // A new sheet, as the wrapper makes with its next view, reads the stored setting.
        val next = BiometricSettingsBottomSheetFragment().apply { show(wrapper.parentFragmentManager, "next") }.switch()
        assertTrue(next.isChecked)
        next.performClick()
        confirm()
        run.waitUntil { !next.isChecked }
    }

    @Test
    fun theAppFeaturesDialogsPageThroughTheirSteps() {
        // Three earlier runs each played a game the widget shows.
        app.dataStoreFile("user.pb").apply { parentFile!!.mkdirs() }
            .writeBytes(UserData.newBuilder().addRecentWidgetGameSlugs("book-of-gold").build().toByteArray())
        app.dataStoreFile("widget_update.pb").writeBytes(WidgetUpdate.newBuilder().addAllSessions((1..3).map {
            WidgetSessionProto.newBuilder().setSessionId("run-$it").addGameSlugs("book-of-gold").build()
        }).build().toByteArray())
        val wrapper = run.logIn()
        fun tap(text: Int) = compose.onNodeWithText(app.getString(text)).performClick()
        fun shows(text: Int) = compose.onNodeWithText(app.getString(text)).assertExists()

        tap(R.string.app_update_button)
        run.waitUntil("the steps") { (wrapper.parentFragmentManager.findFragmentByTag("appUpdateStepperScreenTag") as? AppFeaturesUpdateContent)?.dialog?.isShowing == true }
        shows(R.string.app_features_update_step_1_title)
        tap(R.string.app_features_update_next)
        shows(R.string.app_features_update_step_2_title)
        compose.onNodeWithText("Back").performClick()
        shows(R.string.app_features_update_step_1_title)
        tap(R.string.app_features_update_next)
        tap(R.string.app_features_update_next)
        shows(R.string.app_features_update_step_3_title)
        tap(R.string.app_features_update_done)
        compose.onNodeWithText(app.getString(R.string.app_features_update_step_3_title)).assertDoesNotExist()
        // Completed: the tutorial is not offered again.
        assertTrue(WidgetUpdate.parseFrom(app.dataStoreFile("widget_update.pb").readBytes()).tutorialCompleted)
    }
}
