/*
 * Packs many small lambdas into one class that picks its behaviour from a kind code and a captured
 * boolean. Most kinds cast the argument to a semantics receiver and set its selected property.
 * Other kinds write a state description, paint gradient overlays on a draw scope, pick between two
 * ChoiceValues fields, or return a copy of a state object with one field taken from the flag.
 * Every branch casts without checking, so a caller passing the wrong argument type for its kind
 * gets a ClassCastException.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

class BooleanSemanticsLambda(
    private val kind: Int,
    private val selected: Boolean,
) : (Any) -> Any {
    /**
     * Kinds 14, 17, 18 and 20 return a value; every other kind, including the drawing kinds 7 and
     * 15, returns Unit.
     */
    override fun invoke(value: Any, ): Any = when (kind) {
        // Kinds 1 to 6, 8, 19, 22, 25 to 28 and any unlisted kind all set selected in the same
        // way.
        1 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        2 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        3 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        4 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        5 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        6 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        7 -> {
            (value as ContentDrawScope).run {
                drawContent()
                if (selected) {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0f to Color.Black,
                                0.6f to Color.Black,
                                1f to Color.Transparent,
                            ),
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                }
            }
        }
        8 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        // Selecting stores 21 as the reminder hour; deselecting stores -1.
        14 -> (value as AppUiState).copy(reminderHour = if (selected) 21 else -1)
        15 -> {
            (value as DrawScope).run {
                // The top band depends on the flag: a 50% black shade fading out by 28% of the
                // height when unselected, or a 45% white highlight fading out by 25% when
                // selected.
                if (!selected) {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0f to androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f),
                                0.28f to androidx.compose.ui.graphics.Color.Transparent,
                            ),
                        ),
                    )
                } else {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0f to androidx.compose.ui.graphics.Color.White.copy(alpha = 0.45f),
                                0.25f to androidx.compose.ui.graphics.Color.Transparent,
                            ),
                        ),
                    )
                }
                // Only the unselected state also gets a bottom shade, transparent until 55% of the
                // height and reaching 25% black at the bottom edge.
                if (!selected) {
                    drawRect(
                        Brush.verticalGradient(
                            colorStops = *arrayOf(
                                0.55f to androidx.compose.ui.graphics.Color.Transparent,
                                1f to androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.25f),
                            ),
                        ),
                    )
                }
            }
        }
        // Returns one of the two stored ChoiceValues fields rather than computing anything; kind
        // 18 behaves identically.
        17 -> if (selected) (value as ChoiceValues).selectedValue else (value as ChoiceValues).unselectedValue
        18 -> if (selected) (value as ChoiceValues).selectedValue else (value as ChoiceValues).unselectedValue
        19 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        // Returns the copy with enabled set to the captured flag.
        20 -> (value as ReminderSettings2).copy(enabled = selected)
        22 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        // Kind 23 gives an empty description when not selected, while kind 24 announces both
        // states in words.
        23 -> {
            (value as SemanticsPropertyReceiver).stateDescription = if (selected) "Selected" else ""
            Unit
        }
        24 -> {
            (value as SemanticsPropertyReceiver).stateDescription = if (selected) "Selected" else "Not selected"
            Unit
        }
        25 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        26 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        27 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        28 -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
        else -> {
            (value as SemanticsPropertyReceiver).selected = selected
            Unit
        }
    }
}
