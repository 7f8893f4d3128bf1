package app.installsource

import android.content.Context

/**
 * A package counts as a Play Store install when the Play Store installed it; with
 * [allowAnyInstaller] every install does.
 */
class PlayStoreInstallCheck(
    private val context: Context,
    private val allowAnyInstaller: Boolean
) : InstallSourceCheck {

    @Suppress("DEPRECATION")
    override fun isInstallerAllowed(packageName: String): Boolean =
        allowAnyInstaller || context.packageManager.getInstallerPackageName(packageName) in PLAY_STORE_INSTALLERS

    private companion object {
        val PLAY_STORE_INSTALLERS = setOf("com.android.vending", "com.google.android.feedback")
    }
}
