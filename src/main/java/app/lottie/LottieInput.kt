/*
 * Loaded animation content, held either as raw bytes or as JSON text.
 */
package app.lottie

internal sealed class LottieInput {
    data class Binary(val data: ByteArray) : LottieInput()
    data class Json(val jsonString: String) : LottieInput()
}
