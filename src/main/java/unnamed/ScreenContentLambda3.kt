/*
 * Holds three unrelated lambdas in one Function1, chosen by kind: a state reducer for 0, a
 * translation picker for 1, and a layered draw step for any other kind, which the secondary
 * constructor sets to 3.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.alvalio.app.data.AppViewModel

class ScreenContentLambda3(
    val subject: Any?, val payload: Any?, val flag: Boolean, val extra: Any?, val kind: Int
) : Function1<Any?, Any?> {
    constructor(subject: ColorPalette, flag: Boolean, payload: Paint, extra: Paint) : this(subject, payload, flag, extra, 3)
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val state = o as AppUiState
            val checkIns: Collection<FreedomEntry> = state.struggles
            val checkIn = subject as FreedomEntry
            // Appends the check-in and keeps the newest three, e.g. [a, b, c] plus d gives [b, c,
            // d]; a non-null payload replaces trusted, otherwise the state's value stays.
            val recent = (checkIns + checkIn).takeLast(3)
            val action = payload as TrustedPerson?
            val newAction: TrustedPerson? = action ?: state.trusted
            // flag keeps the current evening check-in hour. Otherwise the toggle in extra gives 21
            // (9 pm) when on and -1 (no reminder) when off.
            val hour = if (flag) state.reminderHour else if ((extra as MutableState<Boolean>).value) 21 else -1
            state.copy(struggles = recent, activeId = checkIn.id, trusted = newAction, reminderHour = hour)
        }
        1 -> {
            val index = o as Int
            // The entry at the chosen index supplies its first string, with flag passed through;
            // after the refresh request the extra state is set false.
            val translation = BibleStore.defaultTranslation((payload as ArrayList<Pair<String, String>>)[index].first, BibleStore.translations,
                flag
            )
            (subject as AppViewModel).requestRefresh(translation)
            (extra as MutableState<Boolean>).value = false
            Unit
        }
        else -> {
            val scope = o as ContentDrawScope
            val canvas = scope.drawContext.canvas
            // Uses payload's paint only for a light palette with flag false, otherwise extra's;
            // restore must follow drawContent to pop the layer.
            canvas.saveLayer(Rect(Offset.Zero, scope.size), if ((subject as ColorPalette).isLight && !flag) payload as Paint
            else extra as Paint
            )
            scope.drawContent()
            canvas.restore()
            Unit
        }
    }
}
