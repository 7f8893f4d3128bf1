package com.dravivo.casino.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravivo.feature.authentication.presentation.authentication.login.LoginFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Account
import stubs.backend.AppVersion
import stubs.backend.CloudMessaging
import stubs.backend.Track

/**
 * The start command (see README): starts the back-end replacement on loopback, points the app at
 * it, boots App and MainActivity, lets the launch checks run and shows the screen they lead to: its
 * visible texts on the console and a PNG of the window under target/. Input, as -D options:
 * start.market (se, gb or fi: the country this machine's address is in), start.maintenance (on/off),
 * start.account (user:password, an account of that market, gb or fi, that logs in with e-mail and password).
 * Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [CloudMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class StartApp {

    private val run = AppStart()

    @Test
    fun start() {
        val backend = run.backend
        val market = backend.markets.values.first { it.urlPrefix == System.getProperty("start.market", "se") }
        backend.countryByIp["127.0.0.1"] = market.countryCode
        backend.maintenance = System.getProperty("start.maintenance", "off") == "on"
        // The running version 1 is the latest release.
        backend.addVersion(AppVersion(backend.appId, 1, "1.0", Track(1, 21)))
        val account = System.getProperty("start.account", "").takeIf { it.isNotBlank() }?.split(":")?.let { (user, password) ->
            market.keycloakEnabled = false
            backend.addAccount(Account(user, password, "$user@mail.example", market.code))
        }
        try {
            run.start()
            run.waitUntil("the launch checks") { run.current().let { it != null && it !is LaunchFragment } }
            if (account != null) {
                run.emailLogin(account.email, account.password)
                run.waitUntil("the login") { run.current() !is LoginFragment }
            }
            show()
        } finally {
            run.stop()
        }
    }

    private fun show() {
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: run.activity.window
        val root = window.decorView
        println("Screen: ${run.current()?.javaClass?.simpleName}")
        texts(root).forEach { println("  $it") }
        val png = File("target/start-screen.png")
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888).also {
            root.draw(Canvas(it))
            png.outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
        }
        println("Window: ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
