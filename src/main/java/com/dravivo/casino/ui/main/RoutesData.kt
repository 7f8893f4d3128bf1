/*
 * Holds the active URL prefix, every known prefix, and the wrapper routes.
 */
package com.dravivo.casino.ui.main

import app.routing.WrapperRoute

data class RoutesData(
    val activeUrlPrefix: String,
    val allUrlPrefixes: List<String>,
    val routes: List<WrapperRoute>
)
