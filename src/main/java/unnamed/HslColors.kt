package unnamed

import androidx.core.graphics.ColorUtils

/**
 * Conversions between ARGB colour ints and HSL, which the text colour adjustments (lightSafe,
 * darkSafe) use to change a colour's lightness while keeping its hue and saturation. The work is
 * AndroidX's ColorUtils: hsl holds hue in degrees (0..360), then saturation and lightness (0..1).
 */
object HslColors {

    /** Writes the colour's hue, saturation and lightness into hsl (three elements). */
    @JvmStatic
    fun colorToHsl(color: Int, hsl: FloatArray) {
        ColorUtils.colorToHSL(color, hsl)
    }

    /** The opaque ARGB colour for the hue, saturation and lightness in hsl. */
    @JvmStatic
    fun hslToColor(hsl: FloatArray): Int = ColorUtils.HSLToColor(hsl)
}
