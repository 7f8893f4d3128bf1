package auth

import com.dravivo.data.casino.model.auth.request.CaptchaLoginRequest
import com.dravivo.data.casino.model.auth.request.ForgotPasswordRequest
import com.dravivo.data.casino.model.auth.request.KeycloakLoginRequest
import com.dravivo.data.casino.model.auth.request.ResetPasswordRequest
import com.dravivo.data.casino.model.auth.request.TokenLoginRequest
import com.dravivo.data.casino.model.auth.response.KeycloakLoginResponse
import com.dravivo.data.casino.model.auth.response.LoginResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every call returns the raw Response: RemoteAuthDataSource reads the status code, the
 * Set-Cookie headers and, on a refused login, the error body.
 */
interface AccountService {

    @POST("common/command/login/captcha")
    suspend fun captchaLogin(@Body request: CaptchaLoginRequest): Response<LoginResponse>

    /**
     * authorization is the whole header value, "Bearer <token>".
     */
    @POST("common/command/login/token")
    suspend fun tokenLogin(
        @Header("Authorization") authorization: String,
        @Body request: TokenLoginRequest
    ): Response<LoginResponse>

    @POST("common/command/login/keycloak")
    suspend fun keycloakLogin(@Body request: KeycloakLoginRequest): Response<KeycloakLoginResponse>

    @POST("common/command/password/forgot")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): Response<ResponseBody>

    @POST("common/command/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<ResponseBody>

    /**
     * The body is true while the ticket can still be used.
     */
    @GET("common/query/password/reset-ticket/{ticketId}")
    suspend fun resetPasswordTicketCheck(@Path("ticketId") ticketId: String): Response<Boolean>
}
