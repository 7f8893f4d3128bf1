/*
 * Implements the base button with the alternative button layout and adds a background colour.
 * Text, icon and progress tints come from this class's own attributes, falling back to the
 * tertiary text colour. The background tint falls back to the secondary background colour.
 */
package com.dravivo.common.ui.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import app.ui.bindings.FrameButtonAltBinding
import app.ui.bindings.ProgressBarBinding
import com.google.android.material.button.MaterialButton
import res.R
import app.util.getColorStateListCompat

class UnelevatedButton(
  context: Context,
  attrs: AttributeSet
) : CustomButton(context, attrs) {
  /**
   * Assigned by inflateBinding during the base constructor, so these fields must not get an
   * initial value, because one would overwrite the bindings.
   */
  private lateinit var binding: FrameButtonAltBinding
  private lateinit var progressBinding: ProgressBarBinding

  override fun inflateBinding() {
    binding = FrameButtonAltBinding.inflate(LayoutInflater.from(context), this, true)
    progressBinding = ProgressBarBinding.bind(binding.root)
  }

  override fun applyStyleAttributes(attrSet: AttributeSet) {
    context
        .theme
        .obtainStyledAttributes(
            attrSet,
            R.styleable.UnelevatedButton,
            0, 0
        )
        .run {
          // Shared fallback for the text, icon and progress colours; if it resolves to null, any
          // colour missing from the attributes stays as it was.
          val default = context.getColorStateListCompat(R.color.text_tertiary)
          getColorStateList(R.styleable.UnelevatedButton_textColor)?.run(::setTextColor)
              ?: default?.run(::setTextColor)

          getColorStateList(R.styleable.UnelevatedButton_iconTint)?.run(::setIconTint)
              ?: default?.run(::setIconTint)

          (getColorStateList(R.styleable.UnelevatedButton_progressTint) ?: default)?.run(::setProgressIndicatorTint)

          (getColorStateList(R.styleable.UnelevatedButton_backgroundColor)
              ?: context.getColorStateListCompat(
                  R.color.background_secondary
              ))
              ?.run(::setButtonBackgroundColor)
        }
  }

  override fun getButton(): MaterialButton = binding.button

  override fun getProgressBar(): ProgressBar = progressBinding.progressBar

  /**
   * Tints only the background through backgroundTintList and leaves the text, icon and ripple
   * colours unchanged.
   */
  fun setButtonBackgroundColor(colorStateList: ColorStateList) {
    binding.button.backgroundTintList = colorStateList
  }

  fun setButtonBackgroundColorRes(@ColorRes colorInt: Int) {
    // Does nothing when the resource gives no colour list.
    context.getColorStateListCompat(colorInt)
        ?.run(::setButtonBackgroundColor)
  }
}
