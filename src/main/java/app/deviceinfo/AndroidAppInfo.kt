/*
 * Reports the app's version name, package name and version code by looking up its own package
 * info, plus a file provider authority supplied by the constructor.
 */
package app.deviceinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

class AndroidAppInfo(
    private val context: Context,
    override val fileProviderAuthority: String
) : AppInfo2 {
    override val versionName: String
        get() = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName

    override val packageName: String
        get() = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName

    /**
     * Each getter queries the package manager again on every access; nothing is cached.
     */
    override val versionCode: Long
        get() = PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0))
}
