/*
 * Route outcomes: either an unhandled message, or an error string that can become an IOException.
 */
package app.route2

import java.io.IOException

sealed class RouteResult {

    data class Unhandled(val message: String): RouteResult()

    data class Error(val error: String): RouteResult() {
        fun toIOException():IOException{
            return IOException(error)
        }
    }
}
