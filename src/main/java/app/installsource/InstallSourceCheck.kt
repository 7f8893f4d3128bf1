package app.installsource

/**
 * Tells a Play Store install from a sideloaded one.
 */
interface InstallSourceCheck {
    fun isInstallerAllowed(packageName: String): Boolean
}
