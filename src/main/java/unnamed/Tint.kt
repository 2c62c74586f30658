package unnamed

import androidx.compose.ui.graphics.Color

/**
 * How a drawn figure looks, as FigureRenderer.drawFigure paints it: the hair colour and style,
 * the skin, the shirt (upper arms and torso), the trousers (legs) and the shoes, and an optional
 * colour that replaces all of them (and the props) to draw a plain silhouette.
 */
data class Tint(
    val hairColor: Color,
    val hairStyle: HeadShape,
    val skinColor: Color,
    val shirtColor: Color,
    val pantsColor: Color,
    val shoeColor: Color,
    val overrideColor: Color?,
)
