// A replacement of the casino back end for tests and runs here: the state it answers from
// (markets, accounts, sessions, games, app versions). The caller sets it up; Backend computes
// every answer from it.
package stubs.backend

import com.dravivo.data.casino.model.auth.response.LoginErrorReason
import java.security.MessageDigest
import java.util.UUID
import kotlin.random.Random

/**
 * A market; its URL prefix on the site is its code in lower case. jurisdiction is "MGA" or "UKGC";
 * availability one of AVAILABLE, UNAVAILABLE, AUTHORIZATION_RESTRICTED, ACCESS_RESTRICTED.
 */
class Market(
    val code: String,
    val countryCode: String,
    val currency: String,
    val jurisdiction: String = "MGA",
    var availability: String = "AVAILABLE",
    var keycloakEnabled: Boolean = true,
) {
    val urlPrefix get() = code.lowercase()

    /** Route name -> route; the site's paths are the route names. */
    val routes: MutableMap<String, Route> = DEFAULT_ROUTES.mapValuesTo(linkedMapOf()) { (name, parent) ->
        Route(true, name, parent, listOf(if (name == "game_details") "game/:slug" else name))
    }

    companion object {
        private val DEFAULT_ROUTES = linkedMapOf(
            "log-in" to "log-in", "sign-up" to "sign-up", "forgot-password" to "log-in",
            "games-top" to "casino", "games-all" to "casino", "games-search" to "casino",
            "game_details" to "casino", "live-casino" to "casino", "games-slots" to "casino",
            "sports" to "sports", "promotions" to "casino", "deposit" to "wallet",
            "withdraw" to "wallet", "history" to "wallet", "history-bets" to "wallet",
            "player" to "player", "player-valuables" to "player", "reel-races" to "player",
            "more" to "more", "about-us" to "more", "faq" to "more", "settings" to "more",
            "terms-and-conditions" to "more", "play-okay" to "more", "play-okay-settings" to "more",
        )
    }
}

class Route(val enabled: Boolean, val default: String, val nativeParent: String?, val paths: List<String>)

/**
 * A player. restriction, when set, refuses every login with that reason (a self-exclusion being
 * revoked carries the market's jurisdiction). Wrong passwords lock the account for a while after
 * 3 tries in a row and block it after 5.
 */
class Account(
    val username: String,
    var password: String,
    val email: String,
    val market: String,
    val firstName: String = "Test",
    val lastName: String = "Player",
    var restriction: LoginErrorReason? = null,
    var realBalance: Double = 100.0,
) {
    val id: String = UUID.randomUUID().toString()
    val favourites = mutableListOf<String>()
    val myList = mutableListOf<String>()
    /** Push token -> channel. */
    val pushTokens = mutableMapOf<String, String>()
    internal var failedLogins = 0
    internal var lockedUntil = 0L
    /** Auth token from a login -> its expiry time. */
    internal val authTokens = mutableMapOf<String, Long>()
}

class Game(val slug: String, val title: String, val provider: String)

class Round(val game: String, val bet: Double, val win: Double, val time: Long, val balanceAfter: Double)

class Session(val id: String, val account: Account, val market: Market, var expiresAt: Long) {
    val rounds = mutableListOf<Round>()
}

class Track(val minSupportedVersionCode: Int, val minSupportedOs: Int)

/** A release of the app; its APK bytes are made here, so their MD5 and size are real. */
class AppVersion(
    val appId: String,
    val versionCode: Int,
    val versionName: String,
    val playStore: Track,
    val sideload: Track = playStore,
) {
    val id = "$appId-$versionCode"
    val createdAt = System.currentTimeMillis()
    val apk: ByteArray = Random(versionCode).nextBytes(256 * 1024)
    val md5: String = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
}

class Mail(val to: String, val body: String)

class ResetTicket(val id: String, val account: Account, val expiresAt: Long) {
    var used = false
}
