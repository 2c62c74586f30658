/*
 * One function object whose behaviour is picked by the kind code given with its target. Each
 * branch casts the argument and the target to the types it needs, then returns either a value or
 * Unit. The branches cover collection and map-entry text, autofill bounds, step formatting,
 * preference restore, placement, layered drawing and destination lookup.
 */
package unnamed

import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import androidx.datastore.preferences.core.MutablePreferences
import androidx.navigation.NavDestination
import org.json.JSONObject

class MultiActionFunction(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                // Identity check, so a collection that contains itself prints a marker instead of
                // recursing.
                if (p1 === target) {
                    "(this Collection)"
                } else {
                    p1.toString()
                }
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                buildString {
                    val key = entry.key
                    append(if (key === target) "(this Map)" else key.toString()).append('=')
                    val value = entry.value
                    append(if (value !== target) value.toString() else "(this Map)")
                }
            }
            2 -> {
                // Window-relative bounds are copied onto the autofill node each time this runs.
                val coordsBounds = (p1 as LayoutCoordinates).boundsInWindow()
                (target as AutofillNode).boundingBox = coordsBounds
                unit
            }
            3 -> StepCredit.format(p1 as Int, target as Long?)
            10 -> {
                val preferences = p1 as MutablePreferences
                PreferenceBackup.restore(preferences, (target as JSONObject).optJSONObject("baby"), BabySection)
                unit
            }
            13 -> {
                with(p1 as Placeable.PlacementScope) {
                    (target as Placeable).place(0, 0)
                }
                unit
            }
            20 -> target
            22 -> {
                val contentDrawScope = p1 as ContentDrawScope
                val canvas = contentDrawScope.drawContext.canvas
                // Content is drawn inside a layer using the target paint. Restore must follow
                // drawContent so that later drawing is not affected.
                canvas.saveLayer(Rect(Offset.Zero, contentDrawScope.size), target as Paint)
                contentDrawScope.drawContent()
                canvas.restore()
                unit
            }
            24 -> DisposeAction(target, 5)
            else -> {
                val needle = p1 as String
                val node = target as NavDestination?
                if (node != null) {
                    // Searches the sequence TreeWalk.walk builds from the destination with
                    // NodeLinks.parent for a key equal to the string. A null destination gives
                    // false.
                    TreeWalk.walk(NodeLinks.parent, node).any { it.key == needle }
                } else {
                    false
                }
            }
        }
    }
}
