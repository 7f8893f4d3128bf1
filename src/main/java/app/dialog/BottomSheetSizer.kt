/*
 * Stretches a bottom sheet dialog to 96% of the screen height, opens it expanded and sets the
 * bottom-sheet window animation.
 */
package app.dialog

import android.content.res.Resources
import android.view.View
import navigation.Ids as ViewResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import navigation.ThemeRes as DialogAnimations

fun setSize(dialog: BottomSheetDialog) {
    dialog.findViewById<View>(ViewResourceIds.bottomSheet)?.let { v ->
         val behavior = BottomSheetBehavior.from(v)

        val heightOfScreen = Resources.getSystem().displayMetrics.heightPixels
        // The heights come from the system display metrics, so a 2000 px screen gives an offset of
        // 80 and a target of 1920.
        val softKeyHeight = (heightOfScreen * 0.04).toInt()
        val targetHeight = (heightOfScreen * 0.96).toInt()

        v.layoutParams.height = targetHeight
        // Reassigning the same params requests a new layout so the changed height applies.
        v.layoutParams = v.layoutParams

        behavior.isFitToContents = false

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.maxHeight = targetHeight
        behavior.expandedOffset = softKeyHeight
    }

    dialog.window?.setWindowAnimations(DialogAnimations.bottomSheet)
}
