/*
 * Walks the logged-out player's ways in against a Backend started in-process: e-mail and password,
 * Keycloak through a simulated browser and AppAuth, biometric login for a returning player, the
 * login error screens, forgot and reset password, and biometric setup. Each test first sets
 * back-end state and device shadows (biometrics, an installed browser, a mail app), because
 * `started` is lazy and the app only boots on first use. It then moves through screens by clicking
 * view ids and waiting on the NavController's current destination. Session counts and stored
 * passwords in the back end confirm the outcome.
 */
package com.dravivo.feature.authentication

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.dravivo.casino.R
import com.dravivo.casino.ui.main.AppStart
import com.dravivo.casino.ui.main.MainActivity
import com.dravivo.casino.ui.main.click
import com.dravivo.common.ui.component.button.CustomButton
import com.dravivo.feature.authentication.presentation.authentication.login.LoginErrorFragment
import com.dravivo.data.casino.model.auth.response.LoginErrorReason
import com.google.android.material.textfield.TextInputLayout
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.backend.Account
import stubs.backend.AppVersion
import stubs.backend.AppsFlyer
import stubs.backend.Backend
import stubs.backend.CloudMessaging
import stubs.backend.ResetTicket
import stubs.backend.Track

/**
 * The logged-out user's jobs from the start of the app, against the back-end replacement: a British
 * address, whose market has no Keycloak, so the welcome screen offers e-mail and password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CloudMessaging::class, AppsFlyer::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.appsflyer.internal.AFb1vSDK"])
class AuthenticationTest {

    /**
     * The back end is set up before AppStart sees it: Keycloak is off in every market, loopback
     * maps to GB, and the running version 1 is registered.
     */
    private val run = AppStart(Backend().start().apply {
        markets.values.forEach { it.keycloakEnabled = false }
        countryByIp["127.0.0.1"] = "GB"
        addVersion(AppVersion(appId, 1, "1.0", Track(1, 21)))
    })
    private val app = run.app
    private val backend = run.backend
    /** Started on first use, so a test can turn Keycloak on first; an app opened again replaces it. */
    private val started by lazy { run.start() }
    /**
     * Set only by returningKeycloakPlayer after it rebuilds MainActivity; from then on activity
     * resolves to the reopened one.
     */
    private var reopened: MainActivity? = null
    /**
     * Reading this forces the lazy start while nothing has been reopened, so the first
     * waitForScreen or click is what boots the app.
     */
    private val activity get() = reopened ?: started
    /**
     * Looked up on every access, so it follows whichever activity is current.
     */
    private val navController get() = activity.findNavController(R.id.nav_host_fragment)

    @After
    fun stop() = run.stop()

    /**
     * The destination's resource name serves as the wait's description; the condition holds once
     * the NavController sits on that destination.
     */
    private fun waitForScreen(destinationId: Int) =
        run.waitUntil(activity.resources.getResourceName(destinationId)) { navController.currentDestination?.id == destinationId }

    /**
     * Throws if no fragment is current or it has no view yet, so tests call it only once a screen
     * is shown.
     */
    private fun screen(): View = run.current()!!.requireView()

    private fun click(id: Int) = run.current()!!.click(id)

    /**
     * The id must be the TextInputLayout's, not the EditText's; the text goes into the layout's
     * inner field.
     */
    private fun type(id: Int, text: String) = screen().findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun text(id: Int) = screen().findViewById<TextView>(id).text.toString()

    /**
     * Sets what the shadow BiometricManager reports, which must happen before the screen that asks
     * for it.
     */
    private fun biometrics(available: Boolean) =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(available)

    /** A browser on the device for AppAuth to pick. */
    private fun browser() {
        // An installed package with a signature, which the resolve info below points at.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "browser.app"
            signatures = arrayOf(Signature("00"))
        })
        // AppAuth looks for activities that take a browsable VIEW of an http URI; the filter
        // declares both http and https so either kind of sign-in page can be opened.
        val browsable = Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE)
        shadowOf(app.packageManager).addResolveInfoForIntent(browsable, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser.app"; name = "Browser" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            }
        })
    }

    /**
     * The browser's part of a Keycloak login: AppAuth's activity opens the sign-in page, the player
     * signs in there, and the sign-in's redirect comes back to AppAuth, which answers the app.
     */
    private fun keycloakSignIn(user: String, password: String) {
        // Waits until the app has asked for AppAuth's activity for a result; the request is then
        // taken off the queue so it can be answered at the end.
        run.waitUntil("AppAuth's activity") {
            shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == AuthorizationManagementActivity::class.java.name
        }
        val started = shadowOf(activity).nextStartedActivityForResult
        // Setting up AppAuth's activity from the app's own request makes it start the sign-in
        // page, read here as its next started activity.
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        val page = shadowOf(appAuth.get()).nextStartedActivity.data!!
        // The page's own query parameters go back as the form together with the credentials, with
        // values URL-encoded. For example, a page with state=s posts
        // state=s&username=hugo&password=secret-8.
        val form = (page.queryParameterNames.associateWith { page.getQueryParameter(it) } + mapOf("username" to user, "password" to password))
            .entries.joinToString("&") { (name, value) -> name + "=" + URLEncoder.encode(value, "UTF-8") }
        // The form is posted to the page's URL with the query cut off.
        val signIn = URL(page.toString().substringBefore('?')).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header with the redirect back to the app can
        // be read.
        signIn.instanceFollowRedirects = false
        signIn.doOutput = true
        signIn.outputStream.use { it.write(form.toByteArray()) }
        val redirect = Uri.parse(signIn.getHeaderField("Location"))
        // Handing AppAuth the redirect as a new intent while it is paused makes it finish with the
        // authorization response. Its result code and intent then answer the app's original
        // request.
        appAuth.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, redirect)).resume()
        shadowOf(activity).receiveResult(started.intent, shadowOf(appAuth.get()).resultCode, shadowOf(appAuth.get()).resultIntent)
    }

    /**
     * A player who logged in with Keycloak and turned on biometric login, then closed the app
     * and opened it again: the welcome screen greets them with their saved account.
     */
    private fun returningKeycloakPlayer(): Account {
        // All setup happens before the first waitForScreen, which starts the app, so turning
        // Keycloak on here still counts.
        biometrics(true)
        browser()
        backend.markets.values.forEach { it.keycloakEnabled = true }
        val account = backend.addAccount(Account("ivan", "secret-9", "ivan@mail.example", "gb"))
        waitForScreen(R.id.welcomeFragment)
        click(R.id.btnSecondary)
        keycloakSignIn("ivan", "secret-9")
        waitForScreen(R.id.biometricSetupFragment)
        // This button opens the biometric prompt, which turns biometric login on once it succeeds.
        click(R.id.imageButtonSecondaryButton)
        run.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForScreen(R.id.loggedInFragment)
        // Pausing, stopping and destroying the old activity and then building a new MainActivity
        // from the same launch intent stands for closing and reopening the app; reopened then
        // takes the new activity.
        run.controller.pause().stop().destroy()
        run.controller = Robolectric.buildActivity(MainActivity::class.java, run.intent).setup()
        reopened = run.activity
        waitForScreen(R.id.welcomeFragment)
        // The text button names the saved e-mail after the reopen, which shows that the account
        // was kept.
        assertEquals(activity.getString(R.string.loginAs, account.email), screen().findViewById<CustomButton>(R.id.btnText).getButton().text)
        return account
    }

    /** Which of the welcome screen's buttons show: primary, secondary, text, biometric. */
    private fun welcomeButtons() = listOf(R.id.btnPrimary, R.id.btnSecondary, R.id.btnText, R.id.btnBiometric)
        .map { screen().findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Waits for the welcome screen first, so emailLogin starts from there.
     */
    private fun logIn(user: String, password: String) {
        waitForScreen(R.id.welcomeFragment)
        run.emailLogin(user, password)
    }

    @Test
    fun aPlayerLogsInWithEmailAndPasswordAndReachesTheLoggedInScreen() {
        // Without biometrics on the device no setup is offered.
        biometrics(false)
        backend.addAccount(Account("anna", "secret-1", "anna@mail.example", "gb"))

        logIn("anna@mail.example", "secret-1")

        waitForScreen(R.id.loggedInFragment)
        // The back end's last session must belong to anna, so the login reached the server.
        assertEquals("anna", backend.sessions.values.last().account.username)
    }

    /**
     * Outside the market "SE" (BankID alone: LaunchFlowTest) the welcome screen offers e-mail and
     * password (the login tests tap its BankID button, which opens the login form too); the biometric
     * button stays hidden even on a device that can do biometrics, as nothing binds it here.
     */
    @Test
    fun theCredentialsWelcomeOpensTheEmailFormAndTheSignUpPageOnceTheAttributionIsIn() {
        biometrics(true)
        waitForScreen(R.id.welcomeFragment)
        assertEquals(listOf(true, true, true, false), welcomeButtons())

        click(R.id.btnText)
        waitForScreen(R.id.loginFragment)
        // Going back to welcome lets the primary button be tried from the same state.
        navController.popBackStack()
        waitForScreen(R.id.welcomeFragment)
        click(R.id.btnPrimary)
        waitForScreen(R.id.signUpFragment)
    }

    @Test
    fun aPlayerLogsInWithKeycloakThroughTheBrowser() {
        biometrics(false)
        browser()
        backend.markets.values.forEach { it.keycloakEnabled = true }
        backend.addAccount(Account("hugo", "secret-8", "hugo@mail.example", "gb"))
        waitForScreen(R.id.welcomeFragment)
        // A new user: sign-up (primary) or Keycloak's login (secondary).
        assertEquals(listOf(true, true, false, false), welcomeButtons())
        click(R.id.btnPrimary)
        waitForScreen(R.id.signUpFragment)
        navController.popBackStack()
        waitForScreen(R.id.welcomeFragment)

        click(R.id.btnSecondary)
        keycloakSignIn("hugo", "secret-8")

        waitForScreen(R.id.loggedInFragment)
        assertEquals("hugo", backend.sessions.values.last().account.username)
    }

    @Test
    fun aReturningPlayerLogsInAgainWithTheBiometricPrompt() {
        // The helper's Keycloak login already left one session for this account.
        val account = returningKeycloakPlayer()
        // The prompt opens at once; the biometric button beside "continue as" opens it too.
        assertEquals(listOf(false, true, true, true), welcomeButtons())
        click(R.id.btnBiometric)

        run.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        waitForScreen(R.id.loggedInFragment)
        // One session from the helper's first login plus one from this biometric login.
        assertEquals(2, backend.sessions.values.count { it.account == account })
    }

    @Test
    fun aReturningPlayerContinuesAsTheSavedAccount() {
        val account = returningKeycloakPlayer()
        run.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Cancelling the prompt that opened by itself leaves the welcome screen for the text
        // button.
        ShadowBiometricPrompt.cancelCurrentSession()

        click(R.id.btnText)
        // Continuing as the saved account goes through Keycloak again, so the browser flow is
        // replayed with the same credentials.
        keycloakSignIn("ivan", "secret-9")

        waitForScreen(R.id.loggedInFragment)
        // One session from the first Keycloak login and one from this one.
        assertEquals(2, backend.sessions.values.count { it.account == account })
    }

    @Test
    fun aFailedBiometricLoginOffersTheOtherWaysIn() {
        returningKeycloakPlayer()
        run.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A lockout error, not a cancel, is what leads to the alternative login screen.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")

        waitForScreen(R.id.alternativeLoginFragment)
        click(R.id.secondButton)
        waitForScreen(R.id.signUpFragment)
        navController.popBackStack()
        waitForScreen(R.id.alternativeLoginFragment)
        click(R.id.firstButton)
        waitForScreen(R.id.loginFragment)
    }

    @Test
    fun aWrongPasswordShowsItsInlineError() {
        backend.addAccount(Account("bert", "secret-2", "bert@mail.example", "gb"))

        logIn("bert@mail.example", "not-the-password")

        // The error shows in the form's subtitle, and navigation stays on the login screen.
        run.waitUntil("the inline error") { screen().findViewById<View>(R.id.subtitleText).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.login_error_unauthorized), text(R.id.subtitleText))
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)
    }

    @Test
    fun aSelfExcludedAccountShowsItsLoginErrorScreenWithTheSupportButton() {
        backend.addAccount(Account("cleo", "secret-3", "cleo@mail.example", "gb", restriction = LoginErrorReason.SELF_EXCLUDED))

        logIn("cleo@mail.example", "secret-3")

        waitForScreen(R.id.loginErrorFragment)
        assertEquals(activity.getString(R.string.ctag_authentication_error_self_excluded_title), text(R.id.titleText))
        // The support mail goes out only where a mail app takes it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "Mail" } })
        // The mail app is registered above before this click, so the SENDTO intent can resolve;
        // its recipient must be the support address from the fragment's environment.
        click(R.id.imageToolbarSecondPrimaryButton)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf((run.current() as LoginErrorFragment).authenticationEnv.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aKycRestrictedAccountShowsKycRequiredWithItsVerificationLink() {
        val account = backend.addAccount(Account("dora", "secret-4", "dora@mail.example", "gb", restriction = LoginErrorReason.KYC_REQUIRED))

        logIn("dora@mail.example", "secret-4")

        waitForScreen(R.id.kycRequiredFragment)
        click(R.id.imageToolbarAltPrimaryButton)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened verification link must carry the account's id.
        assertTrue(opened.dataString!!.contains(account.id))
    }

    @Test
    fun forgotPasswordSendsTheResetMailAndShowsCheckMail() {
        backend.addAccount(Account("emil", "secret-5", "emil@mail.example", "gb"))
        waitForScreen(R.id.welcomeFragment)
        // With Keycloak off, the welcome screen's secondary button opens the login form.
        click(R.id.btnSecondary)
        waitForScreen(R.id.loginFragment)

        click(R.id.formTextButton)
        waitForScreen(R.id.forgotPasswordFragment)
        type(R.id.inputLayout, "emil@mail.example")
        click(R.id.primaryButton)

        waitForScreen(R.id.checkMailFragment)
        assertEquals("emil@mail.example", backend.mails.last().to)
    }

    @Test
    fun theResetLinkChecksTheTicketAndTakesOnlyAPasswordThatMeetsTheRules() {
        val account = backend.addAccount(Account("fred", "secret-6", "fred@mail.example", "gb"))
        // This ticket is marked used, so the app must answer the link with the invalid-link text.
        backend.tickets["used-ticket"] = ResetTicket("used-ticket", account, Long.MAX_VALUE).apply { used = true }
        waitForScreen(R.id.welcomeFragment)

        // The reset screen is reached by navigating to the reset URL, as a link from the mail
        // would.
        navController.navigate(Uri.parse("${backend.url}/gb/reset-password?ticket=used-ticket"))
        run.waitUntil("the refused ticket") { text(R.id.subtitleText) == activity.getString(R.string.reset_password_invalid_link) }

        backend.tickets["fresh-ticket"] = ResetTicket("fresh-ticket", account, Long.MAX_VALUE)
        navController.navigate(Uri.parse("${backend.url}/gb/reset-password?ticket=fresh-ticket"))
        waitForScreen(R.id.resetPasswordFragment)
        // abcdef (letters only) is refused, and the back end keeps secret-6 until abc123 is
        // accepted.
        type(R.id.formInputLayout, "abcdef")
        click(R.id.unelevatedButton)
        run.waitUntil("the rules") { screen().findViewById<TextInputLayout>(R.id.formInputLayout).error != null }
        assertEquals("secret-6", account.password)

        type(R.id.formInputLayout, "abc123")
        click(R.id.unelevatedButton)
        // A successful reset leads back to the login form.
        waitForScreen(R.id.loginFragment)
        assertEquals("abc123", account.password)
    }

    @Test
    fun biometricSetupIsOfferedAfterAFirstLoginAndTurnedOnByThePrompt() {
        // With biometrics available, the first login goes to the setup screen before the logged-in
        // one.
        biometrics(true)
        backend.addAccount(Account("gina", "secret-7", "gina@mail.example", "gb"))

        logIn("gina@mail.example", "secret-7")

        waitForScreen(R.id.biometricSetupFragment)
        click(R.id.imageButtonSecondaryButton)
        run.waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitForScreen(R.id.loggedInFragment)
    }
}
