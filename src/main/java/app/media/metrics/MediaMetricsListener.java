/*
 * Declares the contract for a playback metrics collector. It merges the player, media-source,
 * bandwidth and DRM listener interfaces with renderer callbacks that take no EventTime. Lifecycle
 * methods bind it to a Player and Looper, report the media-period queue and the start of a seek,
 * register AnalyticsListener instances through addListener, and release it.
 */
package app.media.metrics;

import android.os.Looper;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;

@Deprecated
public interface MediaMetricsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener, DrmSessionEventListener {
    void setPlayer(Player player, Looper looper);

    void notifySeekStarted();

    void updateMediaPeriodQueueInfo(List<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId readingPeriod);

    void release();

    /**
     * These renderer callbacks match AnalyticsListener methods of the same name but drop the
     * leading EventTime argument, so an implementer must supply that context itself.
     */
    void onAudioSinkError(Exception error);

    void onVideoDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onVideoDisabled(DecoderCounters counters);

    void onAudioDecoderReleased(String decoderName);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void addListener(AnalyticsListener listener);

    /**
     * Named onDroppedVideoFrames in AnalyticsListener, with the same count and elapsed-time
     * parameters.
     */
    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onAudioCodecError(Exception error);

    void onVideoCodecError(Exception error);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);
}
