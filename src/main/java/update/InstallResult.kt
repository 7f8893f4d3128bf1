/*
 * Install outcome: the updated file, a cancellation, or an error message.
 */
package update

import java.io.File

sealed class InstallResult {
    data class Success(val updateFile: File) : InstallResult()

    object Cancelled : InstallResult()

    data class Fail(val error: String) : InstallResult()
}
