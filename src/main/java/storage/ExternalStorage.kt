/*
 * Implements StorageProvider on the app's external files directory, reporting how many bytes can
 * be stored there and writing named files into it.
 */
package storage

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import app.util.writeBytes
import java.io.File

class ExternalStorage(private val context: Context) : StorageProvider {
    /**
     * Queried again on every access; a null directory becomes an IllegalStateException.
     */
    override val externalDir get() = context.getExternalFilesDir(null) ?: throw IllegalStateException("Failed to get external files directory")
    override val availableBytes
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                // On API 26 and above, allocatable bytes can include space the system is able to
                // free; any exception falls back to usableSpace.
                storageManager.getAllocatableBytes(storageManager.getUuidForPath(externalDir))
            } catch (error: Exception) {
                externalDir.usableSpace
            }
        } else {
            externalDir.usableSpace
        }

    /**
     * Resolves fileName against externalDir and delegates to the writeBytes extension from
     * app.util.
     */
    override fun writeFile(fileName: String, bytes: ByteArray) = File(externalDir, fileName).writeBytes(bytes)
}
