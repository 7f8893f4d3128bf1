/*
 * Two outcomes of loading games, each carrying a text message.
 */
package app.games

sealed class GamesState {
    data class Unhandled(val message: String) : GamesState()
    data class Error(val error: String) : GamesState()
}
