/*
 * Fills a lazy list with a fixed sequence of items each time it is invoked. The screen header and
 * expansion card header come first, then the summaries that enough backups allow, then one history
 * row per backup, then an empty trailing item. The parameters are passed straight through to those
 * composables, and selectedBackup, timeFormat and dateFormatter are shared between the summary and
 * every row.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import java.io.File
import java.text.SimpleDateFormat

class BackupListContent(
    val settings: AppState,
    val backups: List<*>,
    val onRestore: () -> Unit,
    val onDelete: DiaryEntry,
    val selectedIndex: Int?,
    val context: Context,
    val listState: File,
    val dateFormat: ConfigModel,
    val expanded: MutableState<Boolean>,
    val showHeader: Boolean,
    val viewModel: AppViewModel,
    val items: List<*>,
    val selectedBackup: MutableState<Pair<String, String>?>,
    val timeFormat: SimpleDateFormat,
    val dateFormatter: SimpleDateFormat,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ScreenHeader(onRestore)
        }
        scope.item {
            ExpansionCardHeader(
                listState = listState,
                dateFormat = dateFormat,
                onDelete = onDelete,
                selectedIndex = selectedIndex,
                context = context,
                expanded = expanded,
            )
        }
        // The cycle summary needs both the settings check and at least three backups. With exactly
        // two backups only the backup summary below appears, and with fewer than two neither does.
        if (settings.isCycleEligible() && backups.size >= 3) {
            scope.item {
                CycleSummary(showHeader, viewModel, items)
            }
        }
        if (backups.size >= 2) {
            scope.item {
                BackupSummary(backups, selectedBackup, timeFormat, dateFormatter)
            }
        }
        // Rows run newest-first relative to the list order, so backups [a, b, c] render as c, b,
        // a.
        val reversedBackups = backups.reversed()
        // Keys are row positions rather than backup identities, so after an insertion each key
        // points at whatever backup now sits in that position.
        scope.items(
            count = reversedBackups.size,
            key = { index -> index },
            itemContent = { index ->
                HistoryItemRow(
                    backup = reversedBackups[index],
                    selectedBackup = selectedBackup,
                    context = context,
                    timeFormat = timeFormat,
                    dateFormatter = dateFormatter,
                )
            },
        )
        // This empty item ends the list after the last history row.
        scope.item { }
    }
}
