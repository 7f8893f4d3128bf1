/*
 * Defines a chunk source that serves one period of a DASH manifest. Factory builds an instance
 * from the manifest, a period index, the chosen adaptation sets and a track selection, and
 * updateManifest later hands it each refreshed manifest together with the period index.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import app.media.metrics.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.TransferListener;

import com.google.android.exoplayer2.analytics.PlayerId;

import com.google.android.exoplayer2.source.chunk.ChunkSource;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

import java.util.List;

@Deprecated
public interface DashChunkSource extends ChunkSource {

  /** A factory for {@link DashChunkSource} instances. */
  interface Factory {
    /**
     * periodIndex selects a period inside manifest, and adaptationSetIndices selects sets inside
     * that period. The remaining arguments, such as the realtime offset, emsg handler, transfer
     * listener, player id and CMCD configuration, are given to the new source.
     */
    DashChunkSource createDashChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, DashManifest manifest,
        BaseUrlExclusionList baseUrlExclusionList, int periodIndex, int[] adaptationSetIndices,
        ExoTrackSelection trackSelection, int type, long elapsedRealtimeOffsetMs, boolean enableEventMessageTrack,
        List<Format> closedCaptionFormats, PlayerEmsgHandler.PlayerTrackEmsgHandler playerEmsgHandler,
        TransferListener transferListener, PlayerId playerId, CmcdConfiguration cmcdConfiguration);
  }

  /**
   * Updates the {@link DashManifest}.
   *
   * @param newManifest The new manifest.
   */
  void updateManifest(DashManifest newManifest, int periodIndex);

  /**
   * Updates the {@link ExoTrackSelection}.
   *
   * @param trackSelection The new track selection.
   */
  void c(ExoTrackSelection trackSelection);

}
