/*
 * Encodes UTF-8 text or raw bytes to Base64 with Android's encoding flags.
 */
package app.util

import android.util.Base64

fun String.encodeStringToBase64(flags: Int) = toByteArray(Charsets.UTF_8).encodeBytesToBase64(flags)
fun ByteArray.encodeBytesToBase64(flags: Int): String = Base64.encodeToString(this, flags)
