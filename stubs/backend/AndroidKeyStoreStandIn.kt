// A stand-in for the device's Android keystore (test class path only); see the object below.
package i9

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's "AndroidKeyStore" provider, which the JVM under Robolectric lacks, so
 * that EncryptedPrefs (EncryptedSharedPreferences with its MasterKeys key) runs unchanged: AES keys
 * generated for a KeyGenParameterSpec are kept in memory under the spec's alias, for this process
 * only. Only what MasterKeys and Tink's Android keystore client call is there.
 */
object AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the Android keystore") {
    private val storedKeys = ConcurrentHashMap<String, Key>()

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    // Replaces a provider of the same name that another test sandbox may have installed.
    fun install() {
        Security.removeProvider(name)
        Security.addProvider(this)
    }

    class Generator : KeyGeneratorSpi() {
        private val aes = KeyGenerator.getInstance("AES")
        private var alias = ""

        override fun engineInit(random: SecureRandom?) = aes.init(256)

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            aes.init(spec.keySize)
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = aes.init(keysize)

        override fun engineGenerateKey(): SecretKey = aes.generateKey().also { storedKeys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]
        override fun engineContainsAlias(alias: String) = storedKeys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = storedKeys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) {
            storedKeys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys)
        override fun engineSize() = storedKeys.size
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            storedKeys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
    }
}
