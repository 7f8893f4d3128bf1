/*
 * Decides whether to prompt for an app review after a big-win or level-up event. Both public entry
 * points wrap the response in an AppReviewTrigger and run one shared check on the computation
 * dispatcher. That check first filters the event against feature-flag thresholds, then reads
 * stored review dates from UserRepository. The first qualifying event ever sets the seen flag as a
 * side effect and returns true.
 */
package app.casino.tracking

import app.coroutine.DispatcherProvider
import app.review.AppReviewTrigger
import com.dravivo.common.casino.data.model.wrapper.WebsiteBigWinEventResponse
import com.dravivo.common.casino.data.model.wrapper.WebsitePlayerLevelUpResponse
import feature.flags.FeatureManager
import kotlinx.coroutines.withContext
import user.repository.UserRepository
import kotlin.math.absoluteValue

public class CheckShouldShowAppReviewUseCase(
    private val dispatchers: DispatcherProvider,
    private val userRepository: UserRepository,
    private val featureManager: FeatureManager,
) {
    public suspend fun shouldShowOnBigWin(response: WebsiteBigWinEventResponse): Boolean =
        withContext(dispatchers.computationContext) {
            shouldShow(AppReviewTrigger.BigWinEvent(response))
        }

    public suspend fun shouldShowOnLevelUp(response: WebsitePlayerLevelUpResponse): Boolean =
        withContext(dispatchers.computationContext) {
            shouldShow(AppReviewTrigger.LevelUpTrigger(response))
        }

    private fun shouldShow(trigger: AppReviewTrigger): Boolean {
        val isValidEvent =
            when (trigger) {
                is AppReviewTrigger.BigWinEvent -> isBigWin(trigger.response)
                is AppReviewTrigger.LevelUpTrigger -> isLevelMilestone(trigger.response)
            }
        if (!isValidEvent) return false

        val userId = userRepository.getAppReviewLastShownDate()
        val lastSyncTime = userRepository.getPostponedAppReviewDate()

        // Never shown: mark it seen and show. Otherwise show only when the relevant interval has passed.
        if (!userRepository.getHasSeenAppReviewDialog()) {
            // The first qualifying event marks the dialog seen and the review is shown.
            userRepository.setHasSeenAppReviewDialog()
        } else if ((lastSyncTime <= 0 || !isOlderThanReviewInterval(lastSyncTime)) && (lastSyncTime != 0L || !isTimestampStale(userId))) {
            // Once the dialog has been seen, this returns false unless a positive postponed date
            // is older than the flag interval, or the postponed date is exactly 0 and the
            // last-shown date is past the stale threshold. A negative postponed date never shows.
            return false
        }

        return true
    }

    private fun isTimestampStale(timestamp: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        val threshold = 10_519_200_000L // about four months in ms
        // absoluteValue makes future timestamps count as far off too.
        return (currentTime - timestamp).absoluteValue > threshold
    }

    private fun isOlderThanReviewInterval(timestamp: Long): Boolean {
        // toInt throws NumberFormatException if the flag is not an integer.
        val reviewIntervalDays =
            featureManager.getFeatureString("casino_Base_appReviewModalIntervalDays").toInt()
        val currentTime = System.currentTimeMillis()
        // For example, 30 days gives 2,592,000,000 ms.
        val threshold = reviewIntervalDays * 24 * 60 * 60 * 1000L // days in ms
        return (currentTime - timestamp).absoluteValue > threshold
    }

    private fun isBigWin(response: WebsiteBigWinEventResponse): Boolean {
        val bigWinFactor = featureManager.getFeatureString("casino_Base_bigWinFactor").toInt()
        // The comparison is strict: with stake 2 and factor 10, winnings must be above 20.
        return response.jackpot || (response.winnings.value > response.stake.value * bigWinFactor)
    }

    private fun isLevelMilestone(response: WebsitePlayerLevelUpResponse): Boolean {
        // True for levels 5, 10, 15 and so on, and also for 0.
        return response.currentLevel % 5 == 0
    }
}
