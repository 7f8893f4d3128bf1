package featuremanager

import casino.buildconfig.BuildInfo
import com.dravivo.common.core.common.buildtype.BuildType
import feature.flags.FeatureManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Feature flags served by the flags service as `GET <flags URL>/feature-flags`, a JSON object of
 * flag key to value. Every key the app reads has a default, so the flags work before and without a
 * fetch; a key the service leaves out keeps its default.
 */
class DefaultFeatureManager(private val buildInfo: BuildInfo) : FeatureManager {

    private val client = OkHttpClient()

    @Volatile
    private var flags: Map<String, JsonPrimitive> = DEFAULT_FLAGS

    private lateinit var flagsUrl: String

    /**
     * Picks the flags service: the system property [FLAGS_URL_PROPERTY] when a run sets it (a test
     * points it at its local server), otherwise the service of this build type.
     */
    override fun init() {
        flagsUrl = System.getProperty(FLAGS_URL_PROPERTY) ?: when (buildInfo.buildType) {
            BuildType.DEBUG -> "https://flags.staging.example/"
            BuildType.RELEASE -> "https://flags.live.example/"
        }
    }

    override fun isFeatureEnabled(key: String): Boolean = flags[key]?.booleanOrNull ?: false

    // An unknown key reads as "".
    override fun getFeatureString(key: String): String = flags[key]?.content ?: ""

    /**
     * False when the service answers with an error status; a failed connection throws.
     */
    override suspend fun refreshFlags(): Boolean = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(flagsUrl.trimEnd('/') + "/feature-flags").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@withContext false
            val fetched = Json.parseToJsonElement(response.body!!.string()).jsonObject
            flags = DEFAULT_FLAGS + fetched.mapValues { it.value.jsonPrimitive }
            true
        }
    }

    companion object {
        const val FLAGS_URL_PROPERTY = "casino.featureFlagsUrl"

        // Endpoints point at the staging hosts the environment config also starts from.
        private val DEFAULT_FLAGS: Map<String, JsonPrimitive> = mapOf(
            "casino_Base_apiEndpoint" to JsonPrimitive("https://www.staging.example/api/"),
            "casino_Base_authApiEndpoint" to JsonPrimitive("https://auth.staging.example/"),
            "casino_Base_gatekeeperApiEndpoint" to JsonPrimitive("https://www.staging.example/"),
            "casino_Base_nativeApiAppId" to JsonPrimitive("TEST_API_APP_ID_PLACEHOLDER"),
            "casino_Base_maintenanceMode" to JsonPrimitive(false),
            "casino_Base_bigWinFactor" to JsonPrimitive(20),
            "casino_Base_appReviewModalIntervalDays" to JsonPrimitive(30),
            "casino_Base_gameUrlPatterns" to JsonPrimitive("[]"),
            "casino_Base_swishAppPackageName" to JsonPrimitive("se.bankgirot.swish"),
            "casino_Keycloak_clientId" to JsonPrimitive("example-web"),
            "casino_Keycloak_realm" to JsonPrimitive("SITE"),
            "casino_Keycloak_redirectUrl" to JsonPrimitive("com.example.casino://android/keycloak"),
            "casino_Keycloak_scope" to JsonPrimitive("openid profile email offline_access"),
            "casino_Keycloak_templatedOidc" to
                JsonPrimitive("{authEndpoint}auth/realms/{realm}/.well-known/openid-configuration"),
            "casino_NativeLogin_bankIDAppPackageName" to JsonPrimitive("com.bankid.bus"),
            "casino_NativeLogin_bankIDPath" to JsonPrimitive("bankid"),
            "casino_NativeLogin_bankIDUrlPrefix" to JsonPrimitive(""),
            "casino_NativeLogin_templated_verificationUrl_v2" to
                JsonPrimitive("{siteUrl}/accountverification/{identificationToken}/{playerId}"),
            "casino_PlayStoreSupportedRegions_list" to JsonPrimitive(""),
            "casino_GameUserAgentOverride_providers" to JsonPrimitive(""),
            "casino_GameUserAgentOverride_version" to JsonPrimitive(""),
            "casino_GameUserAgentOverride_version_replacement" to JsonPrimitive(""),
            "casino_RemoteLogging_level" to JsonPrimitive("error"),
        )
    }
}
