/*
 * Carries optional URL parameters, which may be null when absent.
 */
package com.dravivo.casino.ui.main

data class WrapperData(
    val urlParameters: String?
)
