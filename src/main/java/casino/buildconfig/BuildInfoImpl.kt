package casino.buildconfig

import com.dravivo.common.core.common.buildtype.BuildType

/**
 * [BuildInfo] holding the given build type and debug flag.
 */
class BuildInfoImpl(override val buildType: BuildType, private val debugBuild: Boolean) : BuildInfo {
    /**
     * Exposes the constructor flag; it never changes after construction.
     */
    override val isDebugBuild: Boolean
        get() = debugBuild

}
