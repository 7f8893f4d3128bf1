package fileutils

import java.io.File

/**
 * Deletes everything inside the directory and keeps the directory itself.
 */
fun clearDirectory(directory: File) {
    directory.listFiles()?.forEach { it.deleteRecursively() }
}
