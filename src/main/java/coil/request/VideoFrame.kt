package coil.request

/**
 * The time (in micros) of the frame to extract from a video.
 */
public val Parameters.videoFrameMicros: Long? get() = value("coil#video_frame_micros")

/**
 * The frame percent of the frame to extract from a video.
 */
public val Parameters.videoFramePercent: Double? get() = value("coil#video_frame_percent")

/**
 * The option for which frame to extract from a video.
 */
public val Parameters.videoFrameOption: Int? get() = value("coil#video_frame_option")
