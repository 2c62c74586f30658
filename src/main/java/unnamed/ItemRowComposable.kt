/*
 * Renders one row of a calendar-door grid for a lazy list, sharing the walk, progress, app state,
 * view model and selected-door state across every row it builds. Each door number in the row
 * becomes a CalendarDoor whose flipped and prayed flags come from "walkId:number" keys in the app
 * state sets.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.alvalio.app.data.AppViewModel

/** One grid "row" = up to 4 doors side by side; short rows are padded with equal spacers. */
internal class ItemRowComposable(
    private val rows: List<List<Int>>,
    private val sheet: SeasonWalk,
    private val selectionState: SeasonProgress,
    private val filters: AppState,
    private val viewModel: AppViewModel,
    private val selectedValue: androidx.compose.runtime.MutableState<kotlin.Int>,
) : ItemRenderer4 {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within rows. A row of [5, 6] gets two spacers, but a row of more than
        // four doors gets none, because repeat with a negative count runs zero times.
        val list = rows[index]
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
            horizontalArrangement =
                Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A door shows as selected only once the season has started and its number equals
            // selectedValue, so door 3 is highlighted only after start.
            list.forEach { number ->
                CalendarDoor(
                    walk = sheet,
                    door = number,
                    today = selectionState.dayNumber,
                    isFlipped = filters.seasonDoors.contains("${sheet.id}:$number"),
                    isPrayed = filters.seasonRead.contains("${sheet.id}:$number"),
                    isSelected = selectionState.hasStarted && number == selectedValue.value,
                    modifier = Modifier.weight(1f),
                    onClick = remember(filters, sheet, number, viewModel, selectedValue) {
                        // The five remember keys rebuild the click action whenever any input
                        // changes, so a click never acts on stale filters or a stale sheet.
                        RoutineSelectAction(filters, sheet, number, viewModel, selectedValue) as () -> Unit
                    },
                )
            }
            // Lock 4 columns per grid even when the final row has fewer items.
            repeat(4 - list.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}
