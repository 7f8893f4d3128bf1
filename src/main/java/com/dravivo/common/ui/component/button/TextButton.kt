/*
 * Implements the base button with the plain button layout, finding the progress bar inside the
 * same inflated root. Text colour, icon tint and progress tint come from this class's own
 * attributes, and each falls back to one shared default colour list.
 */
package com.dravivo.common.ui.component.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import app.ui.bindings.FrameButtonBinding
import app.ui.bindings.ProgressBarBinding
import com.google.android.material.button.MaterialButton
import res.R
import app.util.getColorStateListCompat

class TextButton(
  context: Context,
  attrs: AttributeSet
) : CustomButton(context, attrs) {
  /**
   * Both fields are assigned by inflateBinding while the base constructor runs, so neither may get
   * an initial value: an initialiser would replace the binding after it was set.
   */
  private lateinit var binding: FrameButtonBinding
  private lateinit var progressBinding: ProgressBarBinding

  override fun inflateBinding() {
    binding = FrameButtonBinding.inflate(LayoutInflater.from(context), this, true)
    progressBinding = ProgressBarBinding.bind(binding.root)
  }

  override fun applyStyleAttributes(attrSet: AttributeSet) {
    context
        .theme
        .obtainStyledAttributes(
            attrSet,
            R.styleable.TextButton,
            0, 0
        )
        .run {
          // One default list serves all three colours; if it cannot be loaded, any colour missing
          // from the attributes stays as it was.
          val default = context.getColorStateListCompat(R.color.text_button_default)
          getColorStateList(R.styleable.TextButton_textColor)?.run(::setTextColor)
              ?: default?.run(::setTextColor)

          getColorStateList(R.styleable.TextButton_iconTint)?.run(::setIconTint)
              ?: default?.run(::setIconTint)

          (getColorStateList(R.styleable.TextButton_progressTint) ?: default)?.run(::setProgressIndicatorTint)
        }
  }

  override fun getButton(): MaterialButton = binding.button

  override fun getProgressBar(): ProgressBar = progressBinding.progressBar
}
