/*
 * Draws a text button as two boxes of the same size and shape, stacked and centred in a container
 * that wraps its content. A box in the border colour sits underneath, and a clickable box in the
 * background colour sits on top. The border box's padding is applied before its size and
 * background, so the padding enlarges the layout by twice its value on each axis while the
 * coloured area stays width by height.
 */
package app.ui.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.theme.TextStyles

@Composable
fun CustomButton(
    text: String,
    fontSize: Int,
    textColor: Color,
    fontWeight: FontWeight,
    backgroundColor: Color,
    borderColor: Color,
    width: Dp,
    height: Dp,
    cornerRadius: Dp,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onClick: () -> Unit,
    shape: Shape,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource
) {
    // Centre alignment places the top box over the padded border box. With the builder defaults of
    // 100 by 50 dp and padding of 0 and 4 dp, the container measures 100 by 58 dp.
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // Border layer, drawn behind the padded button surface
        Box(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .size(width = width, height = height)
                .background(
                color = borderColor,
                shape = shape
            )
        )

        // Setting indication to null removes the visual press feedback. The interactionSource
        // passed in still receives the press interactions.
        Box(
            modifier = Modifier.size(width = width, height = height)
                .background(
                    color = backgroundColor,
                    shape = shape
                ).clickable(
                    interactionSource = interactionSource, indication = null,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // The font family comes from TextStyles.getStyles() rather than from a parameter. The
            // integer fontSize is converted to sp.
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = fontSize.sp,
                    fontWeight = fontWeight,
                    fontFamily = TextStyles.getStyles()
                )
            )
        }
    }
}
