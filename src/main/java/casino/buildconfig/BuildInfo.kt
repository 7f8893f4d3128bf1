package casino.buildconfig

import com.dravivo.common.core.common.buildtype.BuildType

/**
 * The build type of the app and whether it is a debug build.
 */
interface BuildInfo {
    val buildType: BuildType
    /**
     * Set independently of buildType; one doesn't imply the other.
     */
    val isDebugBuild: Boolean
}
