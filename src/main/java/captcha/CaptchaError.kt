package captcha

/**
 * Why a captcha check gave no token: an empty token, an error status from the captcha service, or
 * a failure to reach it.
 */
sealed class CaptchaError {
    object IdleResult : CaptchaError()

    data class ApiError(val message: String) : CaptchaError()

    data class NetworkError(private val cause: Exception) : CaptchaError() {
        fun toException(): Exception = cause
    }
}
