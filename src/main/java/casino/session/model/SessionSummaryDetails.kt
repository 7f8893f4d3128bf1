package casino.session.model

sealed class SessionSummaryDetails {
    /** The server answered with an error status. */
    data class Text(val value: String) : SessionSummaryDetails()

    /** The request could not be made or its answer not read. */
    data class Thrown(val throwable: Throwable) : SessionSummaryDetails()
}
