package casino.env

/**
 * The casino web site's addresses as the login and cookie code needs them.
 */
interface Environment {
    fun getCasinoBaseUrl(): String

    fun getAccountVerificationUrl(identificationToken: String, playerId: String): String

    fun isVerificationEnabled(): Boolean

    fun getCasinoDomain(): String

    fun getAppDomain(): String

    val supportEmail: String
}
