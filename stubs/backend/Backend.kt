// A replacement of the casino back end for tests and runs here: an HTTP server on loopback that
// answers the app's API calls (account, session, configuration, routes, games, wallet, push,
// attribution, versions), its feature flags and a plain OpenID (Keycloak) sign-in, each answer
// computed from the request and the state in State.kt. The sign-in part is also served over
// HTTPS (AppAuth only talks HTTPS), with a certificate made at start that this JVM is told to trust.
package stubs.backend

import com.dravivo.data.casino.model.auth.response.LoginErrorReason
import com.dravivo.data.casino.model.auth.response.LoginErrorReason.*
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * Start with `Backend().start()`, point the app's API, services, flags and auth URLs at [url]
 * (the sign-in at [httpsUrl]), set the state through the public fields, and `stop()` at the end.
 * A new Backend holds the markets SE, gb and fi, the app's fallback market ___en (where the casino is
 * not available; an address outside the other markets gets it), a catalogue of 12 games and the
 * loopback address in Sweden; accounts and app versions are added by the caller.
 */
class Backend {
    val markets = linkedMapOf<String, Market>()
    val accounts = mutableListOf<Account>()
    val games = mutableListOf<Game>()
    val versions = mutableListOf<AppVersion>()
    /** Client IP -> country code, for the configuration's country and market by IP. */
    val countryByIp = mutableMapOf<String, String>()
    val sessions = linkedMapOf<String, Session>()
    val mails = mutableListOf<Mail>()
    val tickets = mutableMapOf<String, ResetTicket>()
    val attributionHits = mutableListOf<JsonObject>()
    var maintenance = false
    var appId = "casino-android"
    var realm = "SITE"
    var clientId = "example-web"
    var captchaSiteKey = "site-key"
    private val sessionTtlMillis = 30 * 60_000L
    private val authTokenTtlMillis = 30 * 24 * 3_600_000L
    private val accessTokenTtlMillis = 5 * 60_000L
    /** Flag values that replace or add to the computed ones. */
    val flagOverrides = mutableMapOf<String, Any>()

    lateinit var url: String
        private set
    lateinit var httpsUrl: String
        private set

    private class AuthCode(val account: Account, val redirectUri: String, val challenge: String?, val expiresAt: Long)
    private class AccessToken(val account: Account, val realm: String, val expiresAt: Long)
    private val codes = mutableMapOf<String, AuthCode>()
    private val accessTokens = mutableMapOf<String, AccessToken>()
    private val refreshTokens = mutableMapOf<String, Account>()
    private lateinit var http: HttpServer
    private lateinit var https: HttpsServer
    private var defaultSslSocketFactory: SSLSocketFactory? = null

    init {
        listOf(Market("SE", "SE", "SEK"), Market("gb", "GB", "GBP", "UKGC"), Market("fi", "FI", "EUR"),
            Market(FALLBACK_MARKET, "", "EUR", availability = "UNAVAILABLE"))
            .forEach { markets[it.code] = it }
        (1..12).forEach { games += Game("game-$it", "Game $it", listOf("alpha", "beta", "gamma")[it % 3]) }
        countryByIp["127.0.0.1"] = "SE"
    }

    fun addAccount(account: Account): Account = synchronized(this) { account.also { accounts += it } }

    fun addVersion(version: AppVersion): AppVersion = synchronized(this) { version.also { versions += it } }

    /** A game round in a session: the bet and win move the player's real balance. */
    fun play(sessionId: String, gameSlug: String, bet: Double, win: Double) = synchronized(this) {
        val session = sessions.getValue(sessionId)
        session.account.realBalance += win - bet
        session.rounds += Round(gameSlug, bet, win, clock(), session.account.realBalance)
    }

    fun expireSession(sessionId: String) = synchronized(this) { sessions.getValue(sessionId).expiresAt = clock() }

    fun start(): Backend {
        val certificate = HeldCertificate.Builder()
            .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost").build()
        val loopback = InetAddress.getByName("127.0.0.1")
        http = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        https = HttpsServer.create(InetSocketAddress(loopback, 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext())
        }
        listOf(http, https).forEach { server ->
            server.createContext("/") { exchange(it) }
            server.start()
        }
        url = "http://127.0.0.1:${http.address.port}"
        httpsUrl = "https://127.0.0.1:${https.address.port}"
        defaultSslSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(
            HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate)
                .addPlatformTrustedCertificates().build().sslSocketFactory()
        )
        return this
    }

    fun stop() {
        http.stop(0)
        https.stop(0)
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSslSocketFactory)
    }

    /** The feature flags as GET /feature-flags serves them: key -> string, boolean or number. */
    private fun flags(): Map<String, Any> = synchronized(this) {
        mapOf(
            "casino_Base_apiEndpoint" to "$url/",
            "casino_Base_gatekeeperApiEndpoint" to "$url/",
            "casino_Base_authApiEndpoint" to "$httpsUrl/",
            "casino_Base_maintenanceMode" to maintenance,
            "casino_Base_nativeApiAppId" to appId,
            "casino_Base_bigWinFactor" to "20",
            "casino_Base_appReviewModalIntervalDays" to "30",
            "casino_Base_gameUrlPatterns" to JsonArray(listOf(JsonPrimitive(".*/play/.*"))).toString(),
            "casino_Base_swishAppPackageName" to "com.example.swish",
            "casino_Keycloak_realm" to realm,
            "casino_Keycloak_clientId" to clientId,
            "casino_Keycloak_scope" to "openid profile email offline_access",
            "casino_Keycloak_redirectUrl" to "com.example.casino://android/keycloak",
            "casino_Keycloak_templatedOidc" to "{authEndpoint}auth/realms/{realm}/.well-known/openid-configuration",
            "casino_NativeLogin_bankIDAppPackageName" to "com.example.bankid",
            "casino_NativeLogin_bankIDPath" to "bankid",
            "casino_NativeLogin_bankIDUrlPrefix" to "se",
            "casino_NativeLogin_templated_verificationUrl_v2" to
                "{siteUrl}verification?token={identificationToken}&playerId={playerId}",
            "casino_PlayStoreSupportedRegions_list" to markets.values.map { it.countryCode }.filter { it.isNotEmpty() }.joinToString(", "),
            "casino_GameUserAgentOverride_providers" to "",
            "casino_GameUserAgentOverride_version" to "",
            "casino_GameUserAgentOverride_version_replacement" to "",
            "casino_RemoteLogging_level" to "error",
        ) + flagOverrides
    }

    private class Reply(val code: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json") {
        val headers = mutableListOf<Pair<String, String>>()
    }

    private class Call(exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path: String = exchange.requestURI.path
        val query = params(exchange.requestURI.rawQuery)
        val ip: String = exchange.remoteAddress.address.hostAddress
        val headers = exchange.requestHeaders
        val body = exchange.requestBody.readBytes().decodeToString()
        val json: JsonObject by lazy { Json.parseToJsonElement(body).jsonObject }
        val form by lazy { params(body) }
        var args = listOf<String>()

        fun on(verb: String, pattern: String): Boolean {
            val match = Regex(pattern).matchEntire(path)?.takeIf { verb == method } ?: return false
            args = match.groupValues.drop(1)
            return true
        }

        fun str(key: String) = (json[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

        fun cookie(name: String) = headers["Cookie"].orEmpty().flatMap { it.split(';') }
            .map { it.trim().split('=', limit = 2) }.firstOrNull { it[0] == name }?.getOrNull(1)

        companion object {
            fun params(text: String?) = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val pair = it.split('=', limit = 2)
                URLDecoder.decode(pair[0], Charsets.UTF_8) to URLDecoder.decode(pair.getOrElse(1) { "" }, Charsets.UTF_8)
            }
        }
    }

    private fun exchange(exchange: HttpExchange) {
        val reply = try {
            synchronized(this) { answer(Call(exchange)) }
        } catch (e: Exception) {
            json(400) { put("message", e.toString()) }
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun answer(c: Call): Reply = with(c) {
        when {
            on("GET", "/feature-flags") -> json(200, JsonObject(flags().mapValues { primitive(it.value) }))
            on("GET", "/common/query/configuration") -> configuration(c)
            on("GET", "/common/query/routes") -> routes()
            on("POST", "/common/command/login/captcha") ->
                if (str("reCaptchaSiteKey") != captchaSiteKey || str("g-recaptcha-response").isBlank()) {
                    json(400) { put("reason", "CAPTCHA_FAILED") }
                } else {
                    login(str("user"), str("password"), str("trackingId"))
                }
            on("POST", "/common/command/login/token") -> tokenLogin(c)
            on("POST", "/common/command/login/keycloak") -> keycloakLogin(str("token"), str("realm"))
            on("POST", "/common/command/password/forgot") -> forgotPassword(str("emailOrDravivoName"))
            on("GET", "/common/query/password/reset-ticket/([^/]+)") -> tickets[args[0]]
                ?.let { json(200, JsonPrimitive(!it.used && it.expiresAt > clock())) } ?: Reply(404)
            on("POST", "/common/command/password/reset") -> resetPassword(str("ticketId"), str("newPassword"))
            on("POST", "/common/command/touch") -> session(c)
                ?.let { it.expiresAt = clock() + sessionTtlMillis; Reply(200) } ?: Reply(401)
            on("GET", "/common/session/summary/([^/]+)/([^/]+)") -> summary(args[0], args[1])
            on("GET", "/common/query/seamlesswallet/([^/]+)") -> wallet(session(c), args[0])
            on("GET", "/casino-player/casino-games/api/v2/gamelists/([^/]+)") -> gameList(c, args[0])
            on("GET", "/games/([^/]+)\\.png") -> logo(args[0])
            on("POST", "/casino-player/fasttrack-device-token-integration/api/v1/device-token") -> when {
                session(c) == null -> Reply(401)
                str("token").isBlank() -> Reply(400)
                else -> Reply(202).also { session(c)!!.account.pushTokens[str("token")] = str("channel") }
            }
            on("POST", "/casino-player/player-attribution/api/v2/referrer/([^/]+)") ->
                attributionHit(args[0], json.takeIf { it["appsFlyerParams"] is JsonObject && str("instanceId").isNotBlank() })
            on("POST", "/casino-player/attribution-service/api/v1/collect-native-hits") -> attributionHit(str("trackingId"), json)
            on("GET", "/native/v1/apps/([^/]+)/versions") -> versions(args[0], query["limit"])
            on("GET", "/native/v1/apps/([^/]+)/versions/([^/]+)/binary") -> versions
                .firstOrNull { it.appId == args[0] && it.id == args[1] }
                ?.let { Reply(200, it.apk, "application/vnd.android.package-archive") } ?: Reply(404)
            on("GET", "/auth/realms/([^/]+)/.well-known/openid-configuration") -> discovery(args[0])
            on("GET", "/auth/realms/([^/]+)/protocol/openid-connect/auth") -> signInPage(query, 200)
            on("POST", "/auth/realms/([^/]+)/protocol/openid-connect/auth") -> signIn(args[0], form)
            on("POST", "/auth/realms/([^/]+)/protocol/openid-connect/token") -> token(args[0], form)
            // Keycloak publishes the realm's public signing keys here; this answer's key set is
            // always empty, so no token signature can be checked against it.
            on("GET", "/auth/realms/([^/]+)/protocol/openid-connect/certs") -> json(200) { putJsonArray("keys") {} }
            else -> Reply(404)
        }
    }

    private fun configuration(c: Call): Reply {
        val country = countryByIp[c.ip].orEmpty()
        val marketByIp = markets.values.firstOrNull { it.countryCode == country } ?: markets[FALLBACK_MARKET]
        val market = markets[c.query["marketCode"]] ?: marketByIp
        return json(200) {
            put("trackingId", UUID.randomUUID().toString())
            put("countryCodeByIp", country)
            put("marketCodeByIp", marketByIp?.code.orEmpty())
            put("siteUrl", "$url/")
            put("availability", marketByIp?.availability ?: "UNAVAILABLE")
            put("captchaSiteKey", captchaSiteKey)
            put("captchaEnabled", true)
            put("keycloakEnabled", market?.keycloakEnabled ?: false)
            put("fabricEnabled", false)
        }
    }

    private fun routes() = json(200, JsonArray(markets.values.map { market ->
        buildJsonObject {
            put("marketCode", market.code)
            put("urlPrefix", market.urlPrefix)
            putJsonObject("routes") {
                market.routes.forEach { (name, route) ->
                    putJsonObject(name) {
                        put("enabled", route.enabled)
                        put("default", route.default)
                        put("nativeParent", route.nativeParent)
                        putJsonArray("paths") { route.paths.forEach { add(JsonPrimitive(it)) } }
                    }
                }
            }
        }
    }))

    private fun account(user: String) =
        accounts.firstOrNull { it.username.equals(user, true) || it.email.equals(user, true) }

    private fun session(c: Call) = c.cookie(SESSION_COOKIE)?.let { sessions[it] }?.takeIf { it.expiresAt > clock() }

    private fun tokenLogin(c: Call): Reply {
        val account = account(c.str("user")) ?: return refused(null, WRONG_CREDENTIALS)
        val token = c.headers.getFirst("Authorization").orEmpty().removePrefix("Bearer ")
        if ((account.authTokens[token] ?: 0L) <= clock()) return json(418) { put("message", "Token expired") }
        return login(c.str("user"), c.str("password"), c.str("trackingId"))
    }

    /**
     * Checks the account's restriction, lock and password, then the market, and opens a session.
     */
    private fun login(user: String, password: String, trackingId: String): Reply {
        val account = account(user) ?: return refused(null, WRONG_CREDENTIALS)
        account.restriction?.let { return refused(account, it) }
        if (account.lockedUntil > clock()) return refused(account, TOO_MANY_WRONG_ATTEMPTS)
        if (account.password != password) {
            account.failedLogins++
            return when {
                account.failedLogins >= 5 -> refused(account, MAX_FAILED_LOGIN_ATTEMPTS_REACHED.also { account.restriction = it })
                account.failedLogins >= 3 -> {
                    account.lockedUntil = clock() + 60_000L
                    refused(account, TOO_MANY_WRONG_ATTEMPTS)
                }
                else -> refused(account, WRONG_CREDENTIALS)
            }
        }
        account.failedLogins = 0
        return openSession(account, trackingId) {
            put("token", UUID.randomUUID().toString().also { account.authTokens[it] = clock() + authTokenTtlMillis })
        }
    }

    private fun keycloakLogin(token: String, realm: String): Reply {
        val access = accessTokens[token]?.takeIf { it.realm == realm } ?: return refused(null, WRONG_CREDENTIALS)
        if (access.expiresAt <= clock()) return json(418) { put("message", "Token expired") }
        access.account.restriction?.let { return refused(access.account, it) }
        return openSession(access.account, "") {}
    }

    private fun openSession(account: Account, trackingId: String, extra: JsonObjectBuilder.() -> Unit): Reply {
        val market = markets.getValue(account.market)
        if (market.availability != "AVAILABLE") return refused(account, MARKET_UNAVAILABLE)
        val session = Session(UUID.randomUUID().toString(), account, market, clock() + sessionTtlMillis)
        sessions[session.id] = session
        return json(200) {
            put("id", account.id)
            put("sessionId", session.id)
            put("trackingId", trackingId.ifBlank { UUID.randomUUID().toString() })
            extra()
            putJsonObject("playerSummary") {
                put("dravivoName", account.username)
                putJsonObject("contactInfo") {
                    putJsonObject("name") {
                        put("firstName", account.firstName)
                        put("lastName", account.lastName)
                    }
                    put("email", account.email)
                }
                put("market", market.code)
            }
        }.also { it.headers += "Set-Cookie" to "$SESSION_COOKIE=${session.id}; Path=/; Max-Age=${sessionTtlMillis / 1000}; HttpOnly" }
    }

    /**
     * A refused login in the back end's words: self-exclusions as SELF_EXCLUDED with their
     * marketing flags, blocks as BLOCKED with the blocking reason, the rest by name.
     */
    private fun refused(account: Account?, reason: LoginErrorReason): Reply =
        json(if (reason == WRONG_CREDENTIALS || reason == TOO_MANY_WRONG_ATTEMPTS) 401 else 403) {
            when (reason) {
                SELF_EXCLUDED, SELF_EXCLUDED_MARKETING, SELF_EXCLUDED_MARKETING_CANT_REVOKE -> {
                    put("reason", "SELF_EXCLUDED")
                    put("isMarketingClosure", reason != SELF_EXCLUDED)
                    put("canRevoke", reason == SELF_EXCLUDED_MARKETING)
                }
                SELF_EXCLUSION_BEING_REVOKED, SELF_EXCLUSION_BEING_REVOKED_UKGC -> {
                    put("reason", SELF_EXCLUSION_BEING_REVOKED.name)
                    put("jurisdiction", markets.getValue(account!!.market).jurisdiction)
                }
                MAX_FAILED_LOGIN_ATTEMPTS_REACHED, DUPLICATE_ACCOUNT, UK_AML_VERIFICATION_FAILED,
                ID_VERIFICATION_FAILED, PLAYER_REQUEST, UK_AGE_VERIFICATION_FAILED -> {
                    put("reason", "BLOCKED")
                    put("blockingReason", reason.name)
                }
                KYC_REQUIRED -> {
                    put("reason", reason.name)
                    put("identificationToken", UUID.randomUUID().toString())
                    put("playerId", account!!.id)
                }
                else -> put("reason", reason.name)
            }
        }

    /** Always 200, so the answer does not tell whether the account exists; only one gets a mail. */
    private fun forgotPassword(user: String): Reply {
        account(user)?.let { account ->
            val ticket = ResetTicket(UUID.randomUUID().toString(), account, clock() + 3_600_000L)
            tickets[ticket.id] = ticket
            mails += Mail(account.email, "$url/${markets.getValue(account.market).urlPrefix}/reset-password?ticket=${ticket.id}")
        }
        return Reply(200)
    }

    private fun resetPassword(ticketId: String, newPassword: String): Reply {
        val ticket = tickets[ticketId]?.takeIf { !it.used && it.expiresAt > clock() } ?: return Reply(404)
        if (newPassword.isBlank()) return Reply(400)
        ticket.used = true
        ticket.account.password = newPassword
        ticket.account.failedLogins = 0
        ticket.account.lockedUntil = 0L
        return Reply(200)
    }

    private fun summary(marketCode: String, sessionId: String): Reply {
        val session = sessions[sessionId]?.takeIf { it.market.code == marketCode } ?: return Reply(404)
        val rounds = session.rounds
        return json(200) {
            putJsonObject("loginSessionSummary") {
                put("bets", rounds.sumOf { it.bet })
                put("winnings", rounds.sumOf { it.win })
            }
            if (rounds.isNotEmpty()) putJsonObject("slotSessionSummary") {
                put("totalBets", rounds.sumOf { it.bet })
                put("totalWins", rounds.sumOf { it.win })
                put("remainingBalance", rounds.last().balanceAfter)
                put("startedTime", rounds.first().time)
                put("endedTime", rounds.last().time)
            }
            put("currency", session.market.currency)
        }
    }

    private fun wallet(session: Session?, playerId: String): Reply {
        session ?: return Reply(401)
        val account = session.account.takeIf { it.id == playerId } ?: return Reply(403)
        fun JsonObjectBuilder.balance(name: String, amount: Double) = putJsonObject(name) {
            put("amount", amount)
            put("iso4217CurrencyCode", session.market.currency)
        }
        return json(200) {
            put("id", "wallet-${account.id}")
            balance("totalBalance", account.realBalance)
            balance("realBalance", account.realBalance)
            balance("bonusBalance", 0.0)
            balance("wageringRequirement", 0.0)
        }
    }

    /** The player's lists: latest played from the rounds of all sessions, popular by rounds played. */
    private fun gameList(c: Call, list: String): Reply {
        val account = session(c)?.account ?: return Reply(401)
        val rounds = sessions.values.flatMap { it.rounds }
        val slugs = when (list) {
            "myList" -> account.myList
            "dravivoFavouriteGames" -> account.favourites
            "latestPlayedGames" -> sessions.values.filter { it.account == account }.flatMap { it.rounds }
                .sortedBy { it.time }.asReversed().map { it.game }.distinct()
            "popularGames" -> games.sortedByDescending { game -> rounds.count { it.game == game.slug } }.map { it.slug }
            else -> return Reply(404)
        }
        val offset = c.query["offset"]?.toInt() ?: 0
        val limit = c.query["limit"]?.toInt() ?: 20
        val items = slugs.mapNotNull { slug -> games.firstOrNull { it.slug == slug } }.drop(offset).take(limit)
        return json(200) {
            put("title", list)
            putJsonObject("games") {
                putJsonArray("items") {
                    items.forEach { game ->
                        add(buildJsonObject {
                            put("id", game.slug)
                            put("providerId", game.provider)
                            put("providerSlug", game.provider)
                            put("slug", game.slug)
                            put("title", game.title)
                            put("description", "${game.title} by ${game.provider}")
                            put("logo", "$url/games/${game.slug}.png")
                            put("logoImageId", JsonNull)
                            put("backgroundImage", "$url/games/${game.slug}.png")
                            put("backgroundImageId", JsonNull)
                            put("playBackground", JsonNull)
                            put("playBackgroundImageId", JsonNull)
                            putJsonArray("marketCodes") {}
                            put("aspectRatioWidth", "4")
                            put("aspectRatioHeight", "3")
                        })
                    }
                }
            }
        }
    }

    /** A plain square in a colour of the slug's own. */
    private fun logo(slug: String): Reply {
        games.firstOrNull { it.slug == slug } ?: return Reply(404)
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(slug.hashCode() and 0xFFFFFF); fillRect(0, 0, 64, 64) }
        return Reply(200, ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
    }

    private fun attributionHit(trackingId: String, hit: JsonObject?): Reply {
        if (trackingId.isBlank() || hit == null) return Reply(400)
        attributionHits += JsonObject(hit + ("trackingId" to JsonPrimitive(trackingId)))
        return Reply(202)
    }

    /** The app asks for the newest release alone: sort=versionCode:desc&limit=1. */
    private fun versions(appId: String, limit: String?): Reply {
        val sorted = versions.filter { it.appId == appId }.sortedByDescending { it.versionCode }
        return json(200, JsonArray(sorted.take(limit?.toInt() ?: sorted.size).map { version ->
            buildJsonObject {
                put("id", version.id)
                put("platformName", "android")
                put("versionName", version.versionName)
                put("versionCode", version.versionCode)
                putJsonArray("tracks") {
                    listOf("playStore" to version.playStore, "sideload" to version.sideload).forEach { (name, track) ->
                        add(buildJsonObject {
                            put("name", name)
                            put("minSupportedVersionCode", track.minSupportedVersionCode)
                            put("minSupportedOs", track.minSupportedOs)
                        })
                    }
                }
                put("createdAt", version.createdAt)
                putJsonObject("binary") {
                    put("url", "$url/native/v1/apps/$appId/versions/${version.id}/binary")
                    put("md5Checksum", version.md5)
                    put("fileSize", version.apk.size)
                }
            }
        }))
    }

    private fun discovery(realm: String): Reply {
        if (realm != this.realm) return Reply(404)
        val base = "$httpsUrl/auth/realms/$realm"
        // Keycloak's discovery document also lists endpoints such as userinfo_endpoint and
        // end_session_endpoint; this one names only the issuer, authorization, token and key-set
        // endpoints.
        return json(200) {
            put("issuer", base)
            put("authorization_endpoint", "$base/protocol/openid-connect/auth")
            put("token_endpoint", "$base/protocol/openid-connect/token")
            put("jwks_uri", "$base/protocol/openid-connect/certs")
            putJsonArray("response_types_supported") { add(JsonPrimitive("code")) }
            putJsonArray("subject_types_supported") { add(JsonPrimitive("public")) }
            putJsonArray("id_token_signing_alg_values_supported") { add(JsonPrimitive("RS256")) }
            putJsonArray("code_challenge_methods_supported") { add(JsonPrimitive("S256")) }
        }
    }

    /** The sign-in form; it posts back with the authorization request's parameters. */
    private fun signInPage(params: Map<String, String>, code: Int): Reply {
        val hidden = params.filterKeys { it != "username" && it != "password" }.entries.joinToString("") { (name, value) ->
            "<input type=\"hidden\" name=\"$name\" value=\"${value.replace("&", "&amp;").replace("\"", "&quot;")}\">"
        }
        val user = params["login_hint"] ?: params["username"].orEmpty()
        return Reply(code, ("<html><body><form method=\"post\">$hidden<input name=\"username\" value=\"$user\">" +
            "<input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>").toByteArray(), "text/html")
    }

    /** Right username and password: back to redirect_uri with a one-time code and the state. */
    private fun signIn(realm: String, form: Map<String, String>): Reply {
        if (realm != this.realm || form["client_id"] != clientId) return Reply(400)
        val account = account(form["username"].orEmpty())?.takeIf { it.password == form["password"] }
            ?: return signInPage(form, 401)
        // The redirect_uri is taken as sent, while Keycloak redirects only to the redirect URIs
        // registered for the client.
        val redirectUri = form["redirect_uri"].orEmpty()
        val code = UUID.randomUUID().toString()
        // code_challenge_method is not read: the token step always checks the verifier by S256,
        // whereas Keycloak also accepts the plain method, which fails here.
        codes[code] = AuthCode(account, redirectUri, form["code_challenge"], clock() + 60_000L)
        val state = form["state"]?.let { "&state=" + URLEncoder.encode(it, Charsets.UTF_8) }.orEmpty()
        return Reply(302).also { it.headers += "Location" to "$redirectUri?code=$code$state" }
    }

    /** authorization_code (with the PKCE verifier when a challenge was sent) or refresh_token. */
    private fun token(realm: String, form: Map<String, String>): Reply {
        if (realm != this.realm || form["client_id"] != clientId) return json(400) { put("error", "invalid_client") }
        val account = when (form["grant_type"]) {
            "authorization_code" -> codes.remove(form["code"])?.takeIf { code ->
                code.expiresAt > clock() && code.redirectUri == form["redirect_uri"] &&
                    (code.challenge == null || code.challenge == Base64.getUrlEncoder().withoutPadding().encodeToString(
                        MessageDigest.getInstance("SHA-256").digest(form["code_verifier"].orEmpty().toByteArray())))
            }?.account
            "refresh_token" -> refreshTokens[form["refresh_token"]]
            else -> null
        } ?: return json(400) { put("error", "invalid_grant") }
        // Both tokens are random UUIDs looked up in memory, whereas Keycloak issues them as signed
        // JWTs.
        val accessToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = AccessToken(account, realm, clock() + accessTokenTtlMillis)
        val refreshToken = UUID.randomUUID().toString().also { refreshTokens[it] = account }
        // Keycloak adds an id_token to this answer when the scope includes openid; here the answer
        // never carries one, whatever scope was asked for.
        return json(200) {
            put("access_token", accessToken)
            put("token_type", "Bearer")
            put("expires_in", accessTokenTtlMillis / 1000)
            put("refresh_token", refreshToken)
            put("scope", "openid profile email offline_access")
        }
    }

    private fun primitive(value: Any): JsonPrimitive = when (value) {
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    private fun json(code: Int, element: JsonElement) = Reply(code, element.toString().toByteArray())

    private fun json(code: Int, build: JsonObjectBuilder.() -> Unit) = json(code, buildJsonObject(build))

    private fun clock() = System.currentTimeMillis()

    private companion object {
        const val SESSION_COOKIE = "dravivo_common_cookie"
        /** The app's fallback locale (MainViewModel, CasinoEnvConfigHelper). */
        const val FALLBACK_MARKET = "___en"
    }
}
