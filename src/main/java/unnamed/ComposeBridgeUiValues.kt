/*
 * Four holder classes, none of which can be instantiated. Their companions hand Java one Compose
 * value each: the Polite live region, the Offscreen compositing strategy, the LongPress haptic
 * type and the Italic font style. FontStyle's companion also wraps a raw int as a FontStyle.
 */
package unnamed

import androidx.compose.ui.graphics.CompositingStrategy as GraphicsCompositingStrategy
import androidx.compose.ui.hapticfeedback.HapticFeedbackType as UiHapticFeedbackType
import androidx.compose.ui.semantics.LiveRegionMode as SemanticsLiveRegionMode
import androidx.compose.ui.text.font.FontStyle as TextFontStyle

// Java reaches these Companion values and FontStyle's box-impl (JVM names with '-') under names it can spell.

class LiveRegionMode private constructor() {
    companion object {
        @get:JvmName("getPolite_0phEisY")
        val Polite: SemanticsLiveRegionMode get() = SemanticsLiveRegionMode.Polite
    }
}

class CompositingStrategy private constructor() {
    companion object {
        @get:JvmName("getOffscreen__NrFUSI")
        val Offscreen: GraphicsCompositingStrategy get() = GraphicsCompositingStrategy.Offscreen
    }
}

class HapticFeedbackType private constructor() {
    companion object {
        @get:JvmName("getLongPress_5zf0vsI")
        val LongPress: UiHapticFeedbackType get() = UiHapticFeedbackType.LongPress
    }
}

class FontStyle private constructor() {
    companion object {
        @get:JvmName("getItalic___LCdwA")
        val Italic: TextFontStyle get() = TextFontStyle.Italic

        /**
         * Wraps the raw int in a new TextFontStyle; the return type is nullable, though this body
         * always returns a value.
         */
        @JvmStatic
        @JvmName("box_impl")
        fun boxImpl(value: Int): TextFontStyle? = TextFontStyle(value)
    }
}
