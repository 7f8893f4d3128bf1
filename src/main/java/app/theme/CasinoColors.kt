/*
 * Holds a fixed palette of Compose colors. From outside, only the public entries can be read, plus
 * color10 through getColor10.
 */
package app.theme

import androidx.compose.ui.graphics.Color as b
import androidx.compose.ui.graphics.Color as c

object CasinoColors {
    /**
     * Color(Long) reads each value as ARGB, so a leading 0xFF byte means fully opaque.
     */
    val color01 = c(0xFFFFFFFF)
    val color02 = c(0xFFEFF2F4)
    private val color03 = c(0xFFE5EAED)
    val color04 = c(0xFFD3D8E1)
    private val color05 = c(0xFF798291)
    val color06 = c(0xFF444E5D)
    val color07 = c(0xFF1A212C)
    val color08 = c(0xFFC3B5FC)
    private val color09 = c(0xFF4C00C2)
    private val color10 = c(0xFF3C0098)
    val color11 = c(0xFF32007E)
    private val color12 = c(0xFF0CD0CD)
    private val color13 = c(0xFF00B9B6)
    private val color14 = c(0xFF19AC51)
    private val color15 = c(0xFF0B8F46)
    private val color16 = c(0xFF00773C)
    private val color17 = c(0xFF3994FF)
    private val color18 = c(0xFF2781EA)
    private val color19 = c(0xFFFC484C)
    private val color20 = c(0xFFFFCA30)
    val color21 = c(0xFFFFE600)
    /**
     * Has the same low three bytes as color21 but a smaller alpha byte, so it draws as a
     * translucent form of that color.
     */
    val color22 = b(0x55FFE600)
    private val color23 = c(0xFFFF8A00)
    private val color24 = c(0xFFFF808C)

    fun getColor10() = color10
}
