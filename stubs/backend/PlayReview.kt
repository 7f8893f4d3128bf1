// A stand-in for the Play Store's in-app review service, which can't be had here: under
// Robolectric the app's ReviewManagerFactory hands out the review library's own test double,
// FakeReviewManager. Use with
// @Config(shadows = [PlayReview::class], instrumentedPackages = ["com.google.android.play.core.review"]).
package stubs.backend

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ReviewManagerFactory::class)
class PlayReview {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}
