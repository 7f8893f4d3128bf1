package app.update

import java.io.File
import java.io.InputStream

/**
 * An update either already saved on the device or still being read from the server.
 */
sealed class UpdateFile {
    data class UpdateFileFound(val file: File) : UpdateFile()
    data class Stream(val stream: InputStream) : UpdateFile()
}
