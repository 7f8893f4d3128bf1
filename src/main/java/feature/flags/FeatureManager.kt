package feature.flags

/**
 * [FeatureManager] provides an interface for accessing feature flags values.
 */
interface FeatureManager {

    fun isFeatureEnabled(key: String): Boolean

    /**
     * Declared non-null, so implementations must return a String for every key.
     */
    fun getFeatureString(key: String): String

    suspend fun refreshFlags(): Boolean

    fun init()
}
