/*
 * Runs DefaultFeatureManager against a JDK HttpServer on loopback that serves the flags JSON. It
 * checks that flags read their defaults until refreshFlags succeeds, and that served values then
 * replace them, including in the Keycloak URLs built from them. It also checks that an error
 * answer leaves them unchanged. The handler reads status and body at each request, so a test sets
 * them before it refreshes.
 */
package featuremanager

import app.configuration.AppConfigurationCache
import casino.buildconfig.BuildInfoImpl
import casino.env.AppCasinoEnv
import casino.keycloak.FeatureKeycloakConfig
import com.dravivo.common.core.common.buildtype.BuildType
import com.sun.net.httpserver.HttpServer
import idgenerator.IdGenerator
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class DefaultFeatureManagerTest {

    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when the
     * flags URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private var body = "{}"

    private val featureManager = DefaultFeatureManager(BuildInfoImpl(BuildType.DEBUG, true))
    private val keycloakConfig =
        FeatureKeycloakConfig(featureManager, AppCasinoEnv(AppConfigurationCache(), featureManager), IdGenerator())

    @Before
    fun startFlagsService() {
        // The manager is pointed at ".../flags/" and asks for feature-flags under it, so this is
        // the only path that answers; any other path gets the server's 404.
        server.createContext("/flags/feature-flags") { exchange ->
            val bytes = body.toByteArray()
            // The length is the byte count of the encoded body, not its character count, since
            // sendResponseHeaders takes the size in bytes.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/flags/")
        // init runs only after the property is set, the same order Wiring keeps.
        featureManager.init()
    }

    @After
    fun stopFlagsService() {
        server.stop(0)
        System.clearProperty(DefaultFeatureManager.FLAGS_URL_PROPERTY)
    }

    @Test
    fun flagsReadTheirDefaultsUntilARefreshBringsTheServedValues() {
        assertFalse(featureManager.isFeatureEnabled("casino_Base_maintenanceMode"))
        assertEquals(
            "https://auth.staging.example/auth/realms/SITE/.well-known/openid-configuration",
            keycloakConfig.openIdConfigurationUrl
        )

        // trimMargin drops the leading whitespace and "|" of the second line, leaving a two-line
        // JSON object.
        body = """{"casino_Base_maintenanceMode": true, "casino_Base_authApiEndpoint": "http://127.0.0.1:9/",
            |"casino_Keycloak_realm": "TEST"}""".trimMargin()
        assertTrue(runBlocking { featureManager.refreshFlags() })

        assertTrue(featureManager.isFeatureEnabled("casino_Base_maintenanceMode"))
        assertEquals("http://127.0.0.1:9/auth/realms/TEST/.well-known/openid-configuration", keycloakConfig.openIdConfigurationUrl)
        // Not served, so the default stays.
        assertEquals("example-web", keycloakConfig.clientId)
    }

    @Test
    fun anErrorAnswerKeepsTheFlagsAlreadyHeld() {
        // The 503 answer carries a body that would change nativeApiAppId, so the test shows that
        // refreshFlags reports false and the default is still read.
        status = 503
        body = """{"casino_Base_nativeApiAppId": "OTHER"}"""

        assertFalse(runBlocking { featureManager.refreshFlags() })
        assertEquals("TEST_API_APP_ID_PLACEHOLDER", featureManager.getFeatureString("casino_Base_nativeApiAppId"))
    }
}
