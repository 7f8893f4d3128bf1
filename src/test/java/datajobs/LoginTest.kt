package datajobs

import android.app.Application
import android.os.Looper
import app.auth.RestrictionStatus
import app.login.ChangePasswordUseCase
import app.login.CheckAccountExistsUseCase
import app.login.GetAccountStatusUseCase
import app.login.ValidateResetPasswordTicketUseCase
import app.login.VerifyCredentialsUseCase
import app.result2.ApiResult
import com.dravivo.data.casino.model.auth.response.LoginErrorReason
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Account

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginTest {

    private val wiring = Wiring()

    @After
    fun stop() = wiring.stop()

    @Test
    fun credentialLoginOpensASessionOnlyForTheRightPasswordOfAnUnrestrictedAccount() = runBlocking {
        val login = wiring.credentialLogin
        val success = login("player1", "secret-1", "captcha-answer") as ApiResult.SuccessResult
        assertEquals(wiring.player.id, success.data.id)
        assertEquals("se", success.data.market)
        assertTrue(success.data.cookies.any { it.startsWith("session=${success.data.sessionId}") })
        // The tracking id the login answered with is kept for the next one.
        assertEquals(success.data.trackingId, wiring.sessionStore.getRefreshToken())

        assertTrue((login("player1", "wrong", "captcha-answer") as ApiResult.ErrorResult).error
            is RestrictionStatus.UnauthorizedWrongCredentials)

        wiring.backend.addAccount(Account("excluded", "secret-2", "excluded@mail.example", "se",
            restriction = LoginErrorReason.SELF_EXCLUDED_MARKETING))
        wiring.backend.addAccount(Account("kyc", "secret-3", "kyc@mail.example", "se",
            restriction = LoginErrorReason.KYC_REQUIRED))
        assertTrue((login("excluded", "secret-2", "captcha-answer") as ApiResult.ErrorResult).error
            is RestrictionStatus.SelfExcludedMarketing)
        val kyc = (login("kyc", "secret-3", "captcha-answer") as ApiResult.ErrorResult).error as RestrictionStatus.BlockedKycRequired
        assertEquals(wiring.backend.accounts.last().id, kyc.playerId)
    }

    @Test
    fun keycloakSignInIsExchangedForASession() {
        // AppAuth answers the discovery lookup on the main looper, so the request is built on
        // another thread while this one runs the looper.
        val request = CoroutineScope(Dispatchers.IO).async {
            VerifyCredentialsUseCase(wiring.authRepository)("player1@mail.example", null)
        }
        while (!request.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val authRequest = (runBlocking { request.await() } as ApiResult.SuccessResult).data.authorizationRequest
        assertEquals("player1@mail.example", authRequest.loginHint)

        // The player signs in on the sign-in page, which sends the browser back with a code.
        val signIn = post(authRequest.configuration.authorizationEndpoint.toString(), mapOf(
            "client_id" to authRequest.clientId, "redirect_uri" to authRequest.redirectUri.toString(),
            "state" to authRequest.state!!, "code_challenge" to authRequest.codeVerifierChallenge!!,
            "username" to "player1@mail.example", "password" to "secret-1"))
        val code = signIn.getHeaderField("Location").substringAfter("code=").substringBefore("&")
        val tokens = post(authRequest.configuration.tokenEndpoint.toString(), mapOf(
            "grant_type" to "authorization_code", "code" to code, "client_id" to authRequest.clientId,
            "redirect_uri" to authRequest.redirectUri.toString(), "code_verifier" to authRequest.codeVerifier!!))
            .inputStream.bufferedReader().readText()
        val accessToken = Regex("\"access_token\":\"([^\"]+)\"").find(tokens)!!.groupValues[1]

        val login = runBlocking { GetAccountStatusUseCase(wiring.authRepository)(accessToken) } as ApiResult.SuccessResult
        assertEquals(wiring.player.id, login.data.id)
        assertEquals(wiring.player.email, login.data.email)
        assertTrue(runBlocking { GetAccountStatusUseCase(wiring.authRepository)("not-a-token") } is ApiResult.ErrorResult)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheTicketFromTheMail() = runBlocking {
        assertTrue(CheckAccountExistsUseCase(wiring.authRepository)("player1@mail.example") is ApiResult.SuccessResult)
        val ticket = wiring.backend.mails.single { it.to == "player1@mail.example" }.body.substringAfter("ticket=")

        val validate = ValidateResetPasswordTicketUseCase(wiring.authRepository)
        assertTrue(validate.validate(ticket) is ApiResult.SuccessResult)
        assertTrue(ChangePasswordUseCase(wiring.authRepository).changePassword(ticketId = ticket, newPassword = "secret-new")
            is ApiResult.SuccessResult)
        // A ticket serves once.
        assertTrue(validate.validate(ticket) is ApiResult.ErrorResult)

        assertTrue(wiring.credentialLogin("player1", "secret-1", "captcha-answer") is ApiResult.ErrorResult)
        assertTrue(wiring.credentialLogin("player1", "secret-new", "captcha-answer") is ApiResult.SuccessResult)
    }

    private fun post(url: String, form: Map<String, String>): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            outputStream.use { out ->
                out.write(form.entries.joinToString("&") { (k, v) -> "$k=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
            }
            responseCode
        }
}
