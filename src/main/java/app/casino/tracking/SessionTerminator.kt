/*
 * Refreshes the stored login session whenever this class is invoked.
 */
package app.casino.tracking

import app.auth2.LoginSessionStore

class SessionTerminator(
    private val sessionManager: LoginSessionStore,
) {
    operator fun invoke() {
        sessionManager.refreshSession()
    }
}
