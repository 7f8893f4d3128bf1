/*
 * Read-only app identity: version name and code, package name and file provider authority.
 */
package app.deviceinfo

interface AppInfo2 {
    val versionName: String
    val packageName: String
    val fileProviderAuthority: String
    val versionCode: Long
}
