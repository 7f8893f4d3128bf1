/*
 * Lists the two build types the app distinguishes between.
 */
package com.dravivo.common.core.common.buildtype

enum class BuildType {
    DEBUG,
    RELEASE
}
