package com.dravivo.casino.ui.dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.dataStoreFile
import androidx.lifecycle.ViewModelProvider
import com.dravivo.casino.R
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateContent
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsBottomSheetFragment
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsViewModel
import com.dravivo.casino.ui.loggedin.LoggedInFragment
import com.dravivo.casino.ui.main.AppStart
import com.google.android.material.switchmaterial.SwitchMaterial
import fb.UserData
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.backend.CloudMessaging
import widgetupdate.local.WidgetSessionProto
import widgetupdate.local.WidgetUpdate

/** The logged-in wrapper's dialogs, from a login at the app's start; the site's part is played over the native bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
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

    private fun confirm() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun theBiometricSettingsSheetSwitchesBiometricLoginOnAndOff() {
        val wrapper = run.logIn()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

        // The site's biometric setting, as its page asks for it.
        with(run) { wrapper.webView.bridge().showBiometricSettings("{}") }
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
}
