package app.version

import app.update.ApiVersion
import com.dravivo.data.casino.model.version.response.VersionResponse

class VersionMapper {
    /**
     * A track's minSupportedVersionCode is the lowest version that may stay without updating, and
     * minSupportedOs the lowest Android level the version runs on.
     */
    fun toDomain(from: VersionResponse) = ApiVersion(
        versionCode = from.versionCode,
        versionName = from.versionName,
        tracks = from.tracks.map { ApiVersion.Track(it.name, it.minSupportedVersionCode, it.minSupportedOs) },
        url = from.binary.url,
        md5Checksum = from.binary.md5Checksum,
        fileSize = from.binary.fileSize
    )
}
