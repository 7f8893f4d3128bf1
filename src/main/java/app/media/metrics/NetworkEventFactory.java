/*
 * Returns a new NetworkEvent.Builder from the platform media metrics API on each call.
 */
package app.media.metrics;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {

    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
