/*
 * Checks that values saved on the env-config screen survive the app's restart. The test edits a
 * text field and a switch and presses save, then catches the process exit with a SecurityManager
 * so it can read the data store file at that moment. It then builds a new MainActivity from the
 * restart intent and opens the screen again to read the values back.
 */
package com.dravivo.feature.envconfig.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.datastore.dataStoreFile
import androidx.fragment.app.FragmentActivity
import com.dravivo.casino.ui.main.AppStart
import com.dravivo.casino.ui.main.MainActivity
import com.dravivo.feature.envconfig.R
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The env-config screen; nothing in the app opens it, so the test shows it over MainActivity. */
@RunWith(RobolectricTestRunner::class)
class EnvConfigFlowTest {

    private val run = AppStart()

    @After
    fun stop() {
        // Cleared before the run stops, also after a failed test, so the exit-refusing manager
        // does not outlive this test.
        System.setSecurityManager(null)
        run.stop()
    }

    /**
     * commitNow attaches the fragment at once, so its view exists when this returns.
     */
    private fun FragmentActivity.showEnvConfig() = EnvConfigFragment().also {
        supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * A row is matched by hint, the TextInputLayout's hint for text fields and the view's own hint
     * otherwise; first() throws if no row matches.
     */
    private fun EnvConfigFragment.row(hint: Int): View = requireView().findViewById<ViewGroup>(R.id.fields).children
        .first { ((it as? TextInputLayout)?.hint ?: (it as TextView).hint) == getString(hint) }

    private fun EnvConfigFragment.text(hint: Int) = (row(hint) as TextInputLayout).editText!!.text.toString()

    @Test
    fun aSavedFieldAndFlagAreWhatTheNextStartReads() {
        val screen = run.start().showEnvConfig()
        (screen.row(R.string.site_url) as TextInputLayout).editText!!.setText("http://127.0.0.1:9/")
        (screen.row(R.string.keycloak_enabled) as SwitchMaterial).isChecked = true

        // Saving restarts the app: it starts the launcher activity and ends the process, which the test keeps.
        // The next start reads what the store's file holds when the process ends.
        val file = run.app.dataStoreFile("environment_config.pb")
        var savedAtExit: Boolean? = null
        // checkPermission is empty so only exit is refused. checkExit records whether the file
        // already holds the new URL, then throws so the JVM keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                savedAtExit = file.exists() && file.readText().contains("http://127.0.0.1:9/")
                throw SecurityException("exit $status")
            }
        })
        screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_save, 0)
        // savedAtExit stays null until an exit is attempted, so this waits for the save to reach
        // the restart.
        run.waitUntil("the process to end") { savedAtExit != null }
        assertEquals(true, savedAtExit)
        val restart = shadowOf(run.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)

        val next = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get().showEnvConfig()
        run.waitUntil("the saved site URL") { next.text(R.string.site_url) == "http://127.0.0.1:9/" }
        assertTrue((next.row(R.string.keycloak_enabled) as SwitchMaterial).isChecked)
        // The market code field, which the test never touched, reads ___en after the restart.
        assertEquals("___en", next.text(R.string.market_code))
    }
}
