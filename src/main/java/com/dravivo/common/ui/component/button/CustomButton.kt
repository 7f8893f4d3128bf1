/*
 * Provides a base view that wraps a MaterialButton and a ProgressBar supplied by subclasses, and
 * configures them from XML attributes during construction. The constructor inflates the subclass
 * layout first. It then reads the enabled state, text, icon, corner radius and height preset, lets
 * the subclass apply its colours, and finally switches to the loading or content state. The text
 * colour, icon tint and click listener are kept in fields, so showContent can restore what
 * showLoading hides or detaches.
 */
package com.dravivo.common.ui.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import kotlin.math.roundToInt
import res.R
import app.util.getColorStateListCompat
import app.util.getDrawableCompat
import app.util.hide
import app.util.show

abstract class CustomButton(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs) {

  companion object

  /**
   * Kept so showContent can reattach the listener that showLoading removes; it changes only
   * through setOnClickListener.
   */
  private var clickListener: OnClickListener? = null
  /**
   * Restored by showContent after loading made the text transparent; it stays transparent until
   * setTextColor runs, normally from applyStyleAttributes.
   */
  private var textColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
  /**
   * Applied to every icon set through setIconWithGravity, so a tint chosen before an icon still
   * takes effect.
   */
  private var iconTint: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)

  init {
    applyAttributes(attrs)
  }

  /**
   * Inflation must come first because every later setter reaches the views through getButton and
   * getProgressBar.
   */
  private fun applyAttributes(attrs: AttributeSet?) {
    inflateBinding()
    attrs?.let {
      context
          .theme
          .obtainStyledAttributes(
              it,
              R.styleable.CustomButton,
              0, 0
          )
          .run {
            isEnabled = getBoolean(R.styleable.CustomButton_enabled, true)

            setText(getString(R.styleable.CustomButton_text) ?: context.getString(R.string.empty))

            (getDrawable(R.styleable.CustomButton_icon))?.run(::setIconWithGravity)

            // Falls back to the shared corner radius dimension when the attribute is absent; the
            // float pixel value is rounded, so 7.5 becomes 8.
            setCornerRadius(
                getDimension(
                    R.styleable.CustomButton_cornerRadius,
                    context.resources.getDimension(R.dimen.button_corner_radius)
                ).roundToInt()
            )

            // Preset 0 is used when the attribute is missing.
            val presetButtonHeight = getInt(R.styleable.CustomButton_presetHeight, 0)
            setPresetButtonHeight(presetButtonHeight)

            // Subclass colours override the transparent defaults, including the tint on an icon
            // that was already set.
            applyStyleAttributes(it)

            // After the subclass colours, so that a button declared loading keeps its text hidden.
            if (getBoolean(R.styleable.CustomButton_loading, false))
              showLoading() else showContent()
          }
    }
  }

  /**
   * Gives the button full width and the preset height, and makes the progress bar a square half
   * that height.
   */
  private fun setPresetButtonHeight(presetButtonHeight: Int) {
    val (buttonHeight, textStyle) = getHeightAndTextStyle(presetButtonHeight)
    val buttonHeightPx = context.resources.getDimension(buttonHeight).roundToInt()
    val button = this.getButton()
    button.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeightPx)
    button.setTextAppearance(textStyle)
    // For example, a 48px button gets a 24x24 progress bar.
    val progressBarSize = (buttonHeightPx * 0.5).roundToInt()
    // Changes the existing progress bar layout params in place instead of assigning new ones.
    val progressLp = this.getProgressBar().layoutParams
    progressLp.height = progressBarSize
    progressLp.width = progressBarSize
  }

  /**
   * Presets 0 and 1 use the small text appearance and presets 2 and 3 the large one, each with its
   * own height dimension.
   */
  private fun getHeightAndTextStyle(presetButtonHeight: Int): Pair<Int, Int> {
    return when (presetButtonHeight) {
      0 -> R.dimen.button_height_preset_0 to R.style.TextAppearance_Button_Small
      1 -> R.dimen.button_height_preset_1 to R.style.TextAppearance_Button_Small
      2 -> R.dimen.button_height_preset_2 to R.style.TextAppearance_Button_Large
      3 -> R.dimen.button_height_preset_3 to R.style.TextAppearance_Button_Large
      else -> -1 to -1
    }
  }

  /**
   * Undoes showLoading by restoring the stored text colour and click listener and hiding the
   * spinner.
   */
  fun showContent() {
    getButton().setTextColor(textColor)
    getProgressBar().hide()
    getButton().setOnClickListener(clickListener)
  }

  /**
   * Applies the stored icon tint together with the icon; the gravity defaults to the end side,
   * which is what icons from XML and setIcon get.
   */
  fun setIconWithGravity(
    icon: Drawable,
    iconGravity: Int = MaterialButton.ICON_GRAVITY_END
  ) {

    getButton().apply {
      setIcon(icon)
      this.iconTint = this@CustomButton.iconTint
      setIconGravity(iconGravity)
    }
  }

  /**
   * Makes the text transparent instead of clearing it, so the label still takes up space, and
   * detaches the listener so taps do nothing while loading; clickListener still holds it for
   * showContent.
   */
  fun showLoading() {
    getButton().setTextColor(Color.TRANSPARENT)
    getProgressBar().show()
    getButton().setOnClickListener(null)
  }

  // Corner Radius
  fun setCornerRadius(cornerRadius: Int) {
    this.getButton().cornerRadius = cornerRadius
  }

  fun setCornerRadiusRes(@DimenRes dimenResId: Int) {
    this.setCornerRadius(context.resources.getDimension(dimenResId).roundToInt())
  }

  // Enabled
  override fun setEnabled(enabled: Boolean) {
    this.getButton().isEnabled = enabled
  }

  // Icon
  fun setIcon(@DrawableRes iconResId: Int) {
    // Does nothing if the resource yields no drawable.
    context.getDrawableCompat(iconResId)?.apply { setIconWithGravity(this@apply) }
  }

  // Icon Tint
  fun setIconTint(iconTint: ColorStateList) {
    // Stored so icons set later get the same tint.
    this.iconTint = iconTint
    this.getButton().iconTint = iconTint
  }

  fun setIconTintRes(@ColorRes colorResId: Int) {
    context.getColorStateListCompat(colorResId)?.run(::setIconTint)
  }

  // On Click Listener
  override fun setOnClickListener(listener: OnClickListener?) {
    // Attaches at once, even while loading, and is stored so showContent can reattach it.
    this.clickListener = listener
    this.getButton().setOnClickListener(listener)
  }

  // Padding
  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    // Padding goes to the inner button, not to this frame.
    this.getButton().setPadding(left, top, right, bottom)
  }

  // Progress Bar Tint
  fun setProgressIndicatorTint(indeterminateTint: ColorStateList) {
    this.getProgressBar().indeterminateTintList = indeterminateTint
  }

  fun setProgressIndicatorTintRes(@ColorRes colorResId: Int) {
    context.getColorStateListCompat(colorResId)
        ?.run(::setProgressIndicatorTint)
  }

  // Text
  fun setText(text: String) {
    this.getButton().text = text
  }

  // Text Color
  fun setTextColor(colorStateList: ColorStateList) {
    // The ripple uses the same colours as the text; the stored value is what showContent restores
    // after loading.
    textColor = colorStateList
    getButton().setTextColor(colorStateList)
    getButton().setRippleColor(colorStateList)
  }

  fun setTextColorRes(@ColorRes colorInt: Int) {
    context.getColorStateListCompat(colorInt)?.run(::setTextColor)
  }

  /**
   * Must create the views returned by getButton and getProgressBar; it runs inside this class's
   * constructor, before any subclass initialisers.
   */
  abstract fun inflateBinding()

  abstract fun getButton(): MaterialButton

  abstract fun getProgressBar(): ProgressBar

  /**
   * Called with the same attribute set, after the base attributes and before the loading or
   * content state is applied.
   */
  abstract fun applyStyleAttributes(attrSet: AttributeSet)
}
