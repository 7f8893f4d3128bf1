package app.ui.widget

import android.animation.ObjectAnimator
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.getText(): String = requireEditText().text.toString()

fun TextInputLayout.requireEditText(): EditText = editText
  ?: throw IllegalStateException("Edit Text should not be null")

/**
 * Set TextInputLayout to show TextLess error.
 */
fun TextInputLayout.showTextLessError() {
  error = "TEXT-LESS ERROR"
  // The shake runs only when there are exactly two children; otherwise only the error text is set.
  if (childCount == 2) {
    getChildAt(1).shake()
  }
}

/**
 * Shakes the view sideways, the cue that its input was refused.
 */
fun View.shake() {
  ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 16f, -16f, 8f, -8f, 0f).setDuration(400).start()
}
