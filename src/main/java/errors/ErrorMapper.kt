package errors

import retrofit2.Response

/**
 * Describes a failed HTTP response by its status line. The error body is left unread, so a caller
 * may still parse it.
 */
object ErrorMapper {
    fun toMessage(response: Response<*>): String = "HTTP ${response.code()} ${response.message()}".trim()
}
