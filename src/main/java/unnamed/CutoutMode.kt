package unnamed

import android.view.WindowManager

/** Display-cutout settings for a window's layout attributes (API 28 and later). */
object CutoutMode {
    /** Lets the window extend into the cutout on the short edges, where a camera hole or notch sits. */
    fun applyShortEdges(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
