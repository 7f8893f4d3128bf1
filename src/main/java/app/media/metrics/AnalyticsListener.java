/*
 * Declares optional player-analytics callbacks. Every method has an empty default body, so an
 * implementer overrides only the events it needs. Every callback except onEvents takes an
 * EventTime first, which holds the timeline, window, period and position values for the event
 * alongside the current ones. onEvents instead gets the Player and an Events bundle that maps each
 * raised event id to its EventTime. EventTime defines equality and hashing over all ten of its
 * fields.
 */
package app.media.metrics;

import android.util.SparseArray;

import com.google.common.base.Objects;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.FlagSet;

import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;
import java.util.List;

@Deprecated
public interface AnalyticsListener {

   /**
    * Read-only batch of events: flags holds the event ids, and eventTimes holds the EventTime for
    * each id. It must be built with a time for every flagged id, because the constructor rejects
    * any gap.
    */
   final class Events {
        /**
         * Gives both membership (contains) and order (getEventAt); eventTimes is keyed by the same
         * ids.
         */
        private final FlagSet flags;
        private final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Builds a private copy that holds only the flagged ids and is sized to the flag
            // count. Entries for other ids in the caller's array are dropped, and later edits to
            // that array have no effect here.
            SparseArray<EventTime> eventTimesCopy = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int event = flags.get(i);
                // checkNotNull throws during construction when a flagged id has no time. For
                // example, flags {3, 7} with a time stored only under 3 fails on 7.
                eventTimesCopy.append(event, Assertions.checkNotNull(eventTimes.get(event)));
            }
            this.eventTimes = eventTimesCopy;
        }

        public boolean contains(int event) {
            return flags.contains(event);
        }

        /**
         * position is an index from 0 to size() - 1 into the flags, not an event id.
         */
        public int getEventAt(int position) {
            return flags.get(position);
        }

       /**
        * Looks up by event id, not by position. An id outside the flags has no stored time, so
        * checkNotNull throws; callers should test contains first.
        */
       public EventTime getEventTime(int event) {
           return Assertions.checkNotNull(eventTimes.get(event));
       }

        public int size() {
            return flags.size();
        }
    }

    /**
     * Values live in public final fields set once by the constructor. Each current-prefixed field
     * sits beside an unprefixed timeline, window, period or position field, and equals compares
     * every field separately.
     */
    final class EventTime {
        public final Timeline currentTimeline;

        public final int currentWindowIndex;

        /**
         * Object-typed, like mediaPeriodId and both timelines. equals and hashCode pass these
         * fields through the null-tolerant Objects methods, so a null value does not throw there.
         */
        public final MediaSource.MediaPeriodId currentMediaPeriodId;

        public final long currentPlaybackPositionMs;

        public final long realtimeMs;

        public final Timeline timeline;

        public final int windowIndex;

        public final MediaSource.MediaPeriodId mediaPeriodId;

        public final long eventPositionMs;

        public final long totalBufferedDurationMs;

        /**
         * The parameter order differs from the field order: realtimeMs comes first, then the
         * event's timeline, window, period and position, then the current timeline, window, period
         * and position, and last the buffered duration. Arguments of the same type, such as the
         * longs or the two period ids, can be swapped without a compile error, so call sites must
         * keep this order.
         */
        public EventTime(
                long realtimeMs,
                Timeline timeline,
                int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId,
                long eventPositionMs,
                Timeline currentTimeline,
                int currentWindowIndex,
                MediaSource.MediaPeriodId currentMediaPeriodId,
                long currentPlaybackPositionMs,
                long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Compares classes exactly; because EventTime is final, this gives the same result as
            // instanceof. A null argument returns false.
            if (o == null || EventTime.class != o.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) o;
            // The six primitive fields are compared first, and && stops at the first mismatch
            // before any Objects.equal call. Objects.equal treats two nulls as equal.
            return realtimeMs == eventTime.realtimeMs
                    && windowIndex == eventTime.windowIndex
                    && eventPositionMs == eventTime.eventPositionMs
                    && currentWindowIndex == eventTime.currentWindowIndex
                    && currentPlaybackPositionMs == eventTime.currentPlaybackPositionMs
                    && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
                    && Objects.equal(timeline, eventTime.timeline)
                    && Objects.equal(mediaPeriodId, eventTime.mediaPeriodId)
                    && Objects.equal(currentTimeline, eventTime.currentTimeline)
                    && Objects.equal(currentMediaPeriodId, eventTime.currentMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the ten fields that equals compares, so equal snapshots always get
            // equal hashes; the primitives are boxed into the varargs array.
            return Objects.hashCode(
                    realtimeMs,
                    timeline,
                    windowIndex,
                    mediaPeriodId,
                    eventPositionMs,
                    currentTimeline,
                    currentWindowIndex,
                    currentMediaPeriodId,
                    currentPlaybackPositionMs,
                    totalBufferedDurationMs);
        }
    }

    default void onBandwidthEstimate(
            EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}

    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) {}

    /**
     * onVideoInputFormatChanged, which is not deprecated, receives the same Format plus a
     * DecoderReuseEvaluation.
     */
    @Deprecated
    default void onVideoFormatChanged(EventTime eventTime, Format format) {}

    default void onCues(EventTime eventTime, CueGroup cues) {}

    default void onPlaybackStateChanged(EventTime eventTime, int state) {}

    /**
     * onAudioInputFormatChanged receives the same Format plus a DecoderReuseEvaluation.
     */
    @Deprecated
    default void onAudioFormatChanged(EventTime eventTime, Format format) {}

    default void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters) {}

    default void onTrackSelectionParametersChanged(
            EventTime eventTime, TrackSelectionParameters trackSelectionParameters) {}

    /**
     * The only callback without a leading EventTime. Per-event times come from
     * events.getEventTime(id), which throws for ids not in the bundle.
     */
    default void onEvents(Player player, Events events) {}

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {}

    default void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs) {}

    default void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata) {}

    default void onPlaybackParametersChanged(
            EventTime eventTime, PlaybackParameters playbackParameters) {}

    default void onDrmKeysLoaded(EventTime eventTime) {}

    default void onDrmKeysRestored(EventTime eventTime) {}

    /**
     * The offset is in microseconds, while the other times here are in milliseconds. Dividing by
     * frameCount gives a per-frame mean: 5000 over 10 frames is 500 µs. A frameCount of 0 makes
     * that long division throw ArithmeticException.
     */
    default void onVideoFrameProcessingOffset(
            EventTime eventTime, long totalProcessingOffsetUs, int frameCount) {}

    @Deprecated
    default void onSeekStarted(EventTime eventTime) {}

    /**
     * onPositionDiscontinuityReason takes the same reason plus the old and new
     * Player.PositionInfo.
     */
    @Deprecated
    default void onPositionDiscontinuity(EventTime eventTime, int reason) {}

    default void onDrmKeysRemoved(EventTime eventTime) {}

    default void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {}

    default void onVideoDecoderInitialized(
            EventTime eventTime,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {}

    @Deprecated
    default void onSeekProcessed(EventTime eventTime) {}

    default void onDrmSessionReleased(EventTime eventTime) {}

    default void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason) {}

    default void onVideoDecoderReleased(EventTime eventTime, String decoderName) {}

    default void onAudioUnderrun(
            EventTime eventTime,
            int bufferSize,
            long bufferSizeMs,
            long elapsedSinceLastFeedMs) {}

    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) {}

    default void onPlaybackSuppressionReasonChanged(
            EventTime eventTime, int playbackSuppressionReason) {}

    /**
     * Has the same parameters as onIsLoadingChanged, which is not deprecated.
     */
    @Deprecated
    default void onLoadingChanged(EventTime eventTime, boolean isLoading) {}

    default void onLoadStarted(
            EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onMetadata(EventTime eventTime, Metadata metadata) {}

    /**
     * onVideoDecoderInitialized takes the same name and duration plus initializedTimestampMs.
     */
    @Deprecated
    default void onVideoDecoderCreated(
            EventTime eventTime, String decoderName, long initializationDurationMs) {}

    default void onAudioEnabled(EventTime eventTime, DecoderCounters counters) {}

    default void onLoadCompleted(
            EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    /**
     * onPlaybackStateChanged and onPlayWhenReadyChanged report the state and the play-when-ready
     * flag separately.
     */
    @Deprecated
    default void onPlayerStateChanged(
            EventTime eventTime, boolean playWhenReady, int state) {}

    default void onAudioInputFormatChanged(
            EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {}

    default void onVideoEnabled(EventTime eventTime, DecoderCounters counters) {}

    default void onAudioDecoderInitialized(
            EventTime eventTime,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {}

    default void onTimelineChanged(EventTime eventTime, int reason) {}

    default void onIsLoadingChanged(EventTime eventTime, boolean isLoading) {}

    default void onAudioSinkError(EventTime eventTime, Exception audioSinkError) {}

    default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) {}

    /**
     * droppedFrames over elapsedMs gives a rate: 6 frames in 2000 ms is 3 frames per second. Check
     * elapsedMs for 0 before dividing.
     */
    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {}

    default void onAvailableCommandsChanged(
            EventTime eventTime, Player.Commands availableCommands) {}

    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {}

    default void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) {}

    default void onVideoInputFormatChanged(
            EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {}

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {}

    /**
     * output is typed Object, so an override must check its runtime type before casting it.
     */
    default void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs) {}

    /**
     * onVideoSizeChanged reports the dimensions as one VideoSize.
     */
    @Deprecated
    default void onVideoDimensionsChanged(
            EventTime eventTime,
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio) {}

    default void onPlayerError(EventTime eventTime, PlaybackException error) {}

    default void onPositionDiscontinuityReason(
            EventTime eventTime,
            Player.PositionInfo oldPositionInfo,
            Player.PositionInfo newPositionInfo,
            int reason) {}

    default void onPlayWhenReadyChanged(
            EventTime eventTime, boolean playWhenReady, int reason) {}

    /**
     * onCues delivers cues as a CueGroup instead of a List<Cue>.
     */
    @Deprecated
    default void onCueList(EventTime eventTime, List<Cue> cues) {}

    /**
     * onAudioDecoderInitialized takes the same name and duration plus initializedTimestampMs.
     */
    @Deprecated
    default void onAudioDecoderCreated(
            EventTime eventTime, String decoderName, long initializationDurationMs) {}

    default void onPlayerErrorChanged(EventTime eventTime, PlaybackException error) {}

    default void onLoadCanceled(
            EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onAudioCodecError(EventTime eventTime, Exception audioCodecError) {}

    default void onLoadError(
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled) {}

    default void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted) {}

    default void onVideoCodecError(EventTime eventTime, Exception videoCodecError) {}

    default void onTracksChanged(EventTime eventTime, Tracks tracks) {}

    default void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled) {}

    default void onAudioDisabled(EventTime eventTime, DecoderCounters counters) {}

    default void onPlayerReleased(EventTime eventTime) {}

    default void onDrmSessionAcquired(EventTime eventTime, int state) {}

    default void onDrmSessionManagerError(EventTime eventTime, Exception error) {}

    default void onAudioDecoderReleased(EventTime eventTime, String decoderName) {}
}
