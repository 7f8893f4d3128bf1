package casino.login

import app.auth.LoginData
import com.dravivo.data.casino.model.auth.response.LoginResponse
import java.util.ArrayList

class LoginResponseMapper {

    /**
     * The cookie list starts empty; the data source fills it from the response headers.
     */
    fun map(from: LoginResponse): LoginData = LoginData(
        id = from.id,
        sessionId = from.sessionId,
        trackingId = from.trackingId,
        token = from.token,
        username = from.playerSummary.username,
        firstName = from.playerSummary.contactInfo.name.firstName,
        lastName = from.playerSummary.contactInfo.name.lastName,
        email = from.playerSummary.contactInfo.email,
        market = from.playerSummary.market,
        cookies = ArrayList()
    )
}
