/*
 * Returns a new TrackChangeEvent.Builder, passing type straight to its constructor.
 */
package app.media.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventFactory {

    public static TrackChangeEvent.Builder createBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
