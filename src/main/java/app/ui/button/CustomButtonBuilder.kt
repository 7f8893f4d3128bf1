/*
 * Collects button settings through chained setters that each return the same builder, and build
 * wraps them in a composable lambda that calls CustomButton. Every argument has a default, so
 * build works without calling any setter. The shape is derived from cornerRadius and is rebuilt
 * only by setCornerRadius.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.CasinoColors
import app.theme.TextStyles

class CustomButtonBuilder {
    private var text: String = "Button"
    private var fontSize: Int = 16
    private var textColor: Color = Color.Black
    private var fontWeight: FontWeight = FontWeight.Bold
    private var backgroundColor: Color = CasinoColors.color11
    private var borderColor: Color = CasinoColors.color22
    private var width: Dp = 100.dp // Default width in dp
    private var height: Dp = 50.dp  // Default height in dp
    private var cornerRadius: Dp = 30.dp // Default corner radius in dp
    private var horizontalPadding: Dp = 0.dp // Default horizontal padding in dp
    /**
     * With this 4 dp vertical default, the button's layout is 8 dp taller than height.
     */
    private var verticalPadding: Dp = 4.dp    // Default vertical padding in dp
    private var textStyle: FontFamily = TextStyles.getStyles() // Default font family
    private var onClick: () -> Unit = {} // Default click action
    private var modifier: Modifier = Modifier // Default modifier
    /**
     * Built once at construction from the 30 dp default radius. Assigning cornerRadius alone would
     * not update it, which is why setCornerRadius sets both.
     */
    private var shape: Shape = RoundedCornerShape(cornerRadius) // Default shape
    /**
     * Each builder has one interaction source, so every lambda returned by build shares the same
     * instance.
     */
    private var interactionSource: MutableInteractionSource = MutableInteractionSource()

    fun setText(text: String): CustomButtonBuilder {
        this.text = text
        return this
    }

    fun setFontSize(fontSize: Int): CustomButtonBuilder {
        this.fontSize = fontSize
        return this
    }

    fun setTextColor(color: Color): CustomButtonBuilder {
        this.textColor = color
        return this
    }

    fun setFontWeight(fontWeight: FontWeight): CustomButtonBuilder {
        this.fontWeight = fontWeight
        return this
    }

    fun setBackgroundColor(color: Color): CustomButtonBuilder {
        this.backgroundColor = color
        return this
    }

    fun setBorderColor(color: Color): CustomButtonBuilder {
        this.borderColor = color
        return this
    }

    /**
     * These values set the drawn size of both layers in CustomButton. The padding from setPadding
     * is added around them in the layout.
     */
    fun setSize(width: Dp, height: Dp): CustomButtonBuilder {
        this.width = width
        this.height = height
        return this
    }

    fun setCornerRadius(radius: Dp): CustomButtonBuilder {
        this.cornerRadius = radius
        // Rebuilding the shape here keeps it in step with the radius. For example, 12.dp gives a
        // 12 dp rounded shape in place of the default 30 dp one.
        this.shape = RoundedCornerShape(cornerRadius)
        return this
    }

    fun setPadding(horizontal: Dp, vertical: Dp): CustomButtonBuilder {
        this.horizontalPadding = horizontal
        this.verticalPadding = vertical
        return this
    }

    fun setOnClick(onClick: () -> Unit): CustomButtonBuilder {
        this.onClick = onClick
        return this
    }

    fun setModifier(modifier: Modifier): CustomButtonBuilder {
        this.modifier = modifier
        return this
    }

    /**
     * The returned lambda reads the builder's fields each time it runs, not when build is called.
     * Setters applied afterwards therefore change what later compositions draw.
     */
    fun build(): @Composable () -> Unit {
        return {
            CustomButton(
                text = text,
                fontSize = fontSize,
                textColor = textColor,
                fontWeight = fontWeight,
                backgroundColor = backgroundColor,
                borderColor = borderColor,
                width = width,
                height = height,
                cornerRadius = cornerRadius,
                horizontalPadding = horizontalPadding,
                verticalPadding = verticalPadding,
                onClick = onClick,
                modifier = modifier,
                shape = shape ?: RoundedCornerShape(cornerRadius),
                interactionSource = interactionSource
            )
        }
    }
}
