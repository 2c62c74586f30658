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
) {
    companion object {
        // Scene figures (SceneArt's ArtSpec): plain silhouettes until figure art exists.
        private val silhouette = Color(0xFF1E1B4B)
        @JvmField val FIRST = Tint(silhouette, HeadShape.PONYTAIL, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val SECOND = Tint(silhouette, HeadShape.SHORT, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val THIRD = Tint(silhouette, HeadShape.BUN, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val FOURTH = Tint(silhouette, HeadShape.LONG, silhouette, silhouette, silhouette, silhouette, silhouette)
        // The figure variants ExerciseCatalog.selectVariant picks by gender and stage, plain silhouettes the same way.
        @JvmField val STANDARD = Tint(silhouette, HeadShape.PONYTAIL, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val STANDARD_B = Tint(silhouette, HeadShape.LONG, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val STANDARD_C = Tint(silhouette, HeadShape.BUN, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val MALE_A = Tint(silhouette, HeadShape.SHORT, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val MALE_B = Tint(silhouette, HeadShape.SHORT, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val MALE_C = Tint(silhouette, HeadShape.SHORT, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val POSTMENOPAUSE_A = Tint(silhouette, HeadShape.SHORT, silhouette, silhouette, silhouette, silhouette, silhouette)
        @JvmField val POSTMENOPAUSE_B = Tint(silhouette, HeadShape.BUN, silhouette, silhouette, silhouette, silhouette, silhouette)
    }
}
