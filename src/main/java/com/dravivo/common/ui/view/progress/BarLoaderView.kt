/*
 * Inflates the BAR_LOADER layout into itself on creation, so the view shows that layout's content
 * as its child with no further setup.
 */
package com.dravivo.common.ui.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import navigation.LayoutRes as LayoutResources

class BarLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutResources.BAR_LOADER, this)
    }
}
