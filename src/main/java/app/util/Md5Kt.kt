/*
 * Returns the MD5 digest as lowercase hex. padStart restores the leading zeros BigInteger drops,
 * keeping 32 characters.
 */
package app.util

import java.math.BigInteger
import java.security.MessageDigest

fun ByteArray.md5Hex(): String {
    val md5 = MessageDigest.getInstance("MD5")
    val digest = md5.digest(this)
    val bigInt = BigInteger(1, digest)
    val hex = bigInt.toString(16).padStart(32, '0')

    md5.reset()

    return hex
}
