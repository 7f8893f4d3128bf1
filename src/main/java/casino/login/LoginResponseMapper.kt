package casino.login

import app.auth.LoginData
import com.dravivo.data.casino.model.auth.response.LoginResponse
import java.util.ArrayList

class LoginResponseMapper {

    /**
     * The response carries no player contexts, so the result always starts with an empty list.
     */
    fun map(from: LoginResponse): LoginData = LoginData(
        id = from.id,
        sessionId = from.sessionId,
        trackingId = from.trackingId,
        token = from.token,
        nickname = from.playerSummary.username,
        firstName = from.playerSummary.account.profile.firstName,
        lastName = from.playerSummary.account.profile.lastName,
        email = from.playerSummary.account.email,
        market = from.playerSummary.market,
        playerContexts = ArrayList()
    )
}
