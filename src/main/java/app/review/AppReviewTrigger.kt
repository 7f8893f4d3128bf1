package app.review

import com.dravivo.common.casino.data.model.wrapper.WebsiteBigWinEventResponse
import com.dravivo.common.casino.data.model.wrapper.WebsitePlayerLevelUpResponse

/**
 * The website events that may lead to asking for an app review.
 */
sealed class AppReviewTrigger {
    data class BigWinEvent(val response: WebsiteBigWinEventResponse) : AppReviewTrigger()
    data class LevelUpTrigger(val response: WebsitePlayerLevelUpResponse) : AppReviewTrigger()
}
