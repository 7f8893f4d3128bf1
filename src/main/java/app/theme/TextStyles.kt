/*
 * Builds one FontFamily from two font resources, FontResources.primary at bold weight and
 * FontResources.secondary at normal weight, and exposes it through getStyles.
 */
package app.theme

import app.resources.FontResources
import androidx.compose.ui.text.font.Font as b
import androidx.compose.ui.text.font.FontFamily as a
import androidx.compose.ui.text.font.FontWeight as b0_2

object TextStyles {
    private val styles = a(
        b(
            FontResources.primary,
            b0_2.Bold
        ),
        b(
            FontResources.secondary,
            b0_2.Normal
        )
    )

    fun getStyles() = styles
}
