/*
 * Returns a new, unconfigured PlaybackStateEvent.Builder on each call.
 */
package app.media.metrics;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventFactory {

    public static PlaybackStateEvent.Builder createBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
