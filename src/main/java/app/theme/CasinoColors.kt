package app.theme

import l1.b
import l1.c

object CasinoColors {
    /**
     * Every literal starts with FF except color22, which has the same last six digits as color21
     * but starts with 55 and goes through b instead of c.
     */
    private val color01 = c(0xFFFFFFFF)
    private val color02 = c(0xFFEFF2F4)
    private val color03 = c(0xFFE5EAED)
    private val color04 = c(0xFFD3D8E1)
    private val color05 = c(0xFF798291)
    private val color06 = c(0xFF444E5D)
    private val color07 = c(0xFF1A212C)
    private val color08 = c(0xFFC3B5FC)
    private val color09 = c(0xFF4C00C2)
    private val color10 = c(0xFF3C0098)
    private val color11 = c(0xFF32007E)
    private val color12 = c(0xFF0CD0CD)
    private val color13 = c(0xFF00B9B6)
    private val color14 = c(0xFF19AC51)
    private val color15 = c(0xFF0B8F46)
    private val color16 = c(0xFF00773C)
    private val color17 = c(0xFF3994FF)
    private val color18 = c(0xFF2781EA)
    private val color19 = c(0xFFFC484C)
    private val color20 = c(0xFFFFCA30)
    private val color21 = c(0xFFFFE600)
    private val color22 = b(0x55FFE600)
    private val color23 = c(0xFFFF8A00)
    private val color24 = c(0xFFFF808C)

    /**
     * Only these six values can be reached from outside the object.
     */
    fun getColor10() = color10

    fun getColor11() = color11

    fun getColor07() = color07

    fun getColor01() = color01

    fun getColor22() = color22

    fun getColor21() = color21
}
