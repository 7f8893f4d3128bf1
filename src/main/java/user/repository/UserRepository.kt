/*
 * Reads and writes the signed-in player's stored data by forwarding every call to
 * LocalUserDataSource: account id, email, username, market code, encrypted password and refresh
 * token, widget game slugs and app review state. This class stores nothing itself, so values live
 * for as long as the data source keeps them. clearSession wipes them all through the same source.
 */
package user.repository

import fb.LocalUserDataSource

/**
 * The signed-in player as kept on the device: account, credentials, widget games and the app
 * review dates.
 */
class UserRepository(private val localUserDataSource: LocalUserDataSource) {

    /**
     * The getter reads getUserId while the setter writes setId, so both names refer to the same
     * stored account id.
     */
    fun getAccountId(): String = localUserDataSource.getUserId()

    fun setAccountId(accountId: String) = localUserDataSource.setId(accountId)

    fun getEmail(): String = localUserDataSource.getEmail()

    fun setEmail(email: String) = localUserDataSource.setEmail(email)

    fun getUsername(): String = localUserDataSource.getUsername()

    fun setUsername(username: String) = localUserDataSource.setUsername(username)

    fun getMarketCode(): String = localUserDataSource.getMarketCode()

    fun setMarketCode(marketCode: String) = localUserDataSource.setMarketCode(marketCode)

    /**
     * Returns null when nothing is stored; the value is passed back unchanged, with no decryption
     * in this class.
     */
    fun getPassword(): String? = localUserDataSource.getEncryptedPassword()

    fun setPassword(password: String) = localUserDataSource.setEncryptedPassword(password)

    /**
     * Nullable like the password, and likewise passed back without changes.
     */
    fun getRefreshToken(): String? = localUserDataSource.getEncryptedRefreshToken()

    fun setRefreshToken(refreshToken: String) = localUserDataSource.setEncryptedRefreshToken(refreshToken)

    /** Forgets the stored player, as when another player signs in. */
    fun clearSession() = localUserDataSource.clear()

    /** Slugs of the games last shown in the widget. */
    var slugs: List<String>
        get() = localUserDataSource.getRecentWidgetGameSlugs()
        set(value) = localUserDataSource.setRecentWidgetGameSlugs(value)

    /**
     * setHasSeenAppReviewDialog takes no argument, so this class can only turn the flag on; it
     * cannot clear it.
     */
    fun getHasSeenAppReviewDialog(): Boolean = localUserDataSource.getHasSeenAppReviewDialog()

    fun setHasSeenAppReviewDialog() = localUserDataSource.setHasSeenAppReviewDialog()

    /**
     * Both review dates are plain Longs from the data source, which defines their unit and their
     * default.
     */
    fun getAppReviewLastShownDate(): Long = localUserDataSource.getAppReviewLastShownDate()

    fun saveAppReviewLastShownDate(value: Long) = localUserDataSource.saveAppReviewLastShownDate(value)

    fun getPostponedAppReviewDate(): Long = localUserDataSource.getPostponedAppReviewDate()

    /**
     * Stores the date until which the review prompt has been put off; the data source keeps it
     * separate from the last-shown date.
     */
    fun savePostponedAppReviewDate(value: Long) = localUserDataSource.savePostponedAppReviewDate(value)
}
