/*
 * Enumerates parent route groups, each with a fixed lowercase string value.
 */
package com.dravivo.data.casino.model.route

enum class RouteParent(val value: String) {
    LOGIN("log-in"),
    SIGNUP("sign-up"),
    CASINO("casino"),
    SPORTS("sports"),
    WALLET("wallet"),
    PLAYER("player"),
    MORE("more")
}
