package app.theme

import app.resources.FontResources
import j2.a
import j2.b
import j2.b0_2

object TextStyles {
    /**
     * Built once, on first access to the object; getStyles returns this same instance.
     */
    private val styles = a(
        b(
            FontResources.primary,
            b0_2.b.a()
        ),
        b(
            FontResources.secondary,
            b0_2.b.d()
        )
    )

    fun getStyles() = styles
}
