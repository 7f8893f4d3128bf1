package app.ui.widget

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
