package widget

import android.content.res.ColorStateList
import com.dravivo.common.ui.component.button.CustomButton
import res.R

/**
 * Filled white button with dark text and icon.
 */
fun CustomButton.whiteActionStyle() {
    getButton().backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.white))
    setTextColorRes(R.color.text)
    setIconTintRes(R.color.icon)
}

/**
 * Transparent button with a white outline; the text stays dark so it reads on the light page.
 */
fun CustomButton.whiteOutlinedStyle() {
    getButton().apply {
        backgroundTintList = ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
        strokeColor = ColorStateList.valueOf(context.getColor(R.color.white))
        strokeWidth = resources.displayMetrics.density.toInt()
    }
    setTextColorRes(R.color.text)
}
