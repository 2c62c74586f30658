/*
 * A no-argument callback that opens a walk day when kind is 0. For any other kind, it tries to
 * complete that day of the walk in the view model's scope.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class ActionThunk(
    private val index: Int,
    private val kind: Int,
    private val item: SeasonWalk,
    private val viewModel: AppViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                viewModel.openWalkDay(index, item.id)
            }
            else -> {
                val walkId = item.id
                val day = index
                // An unknown walk id is ignored without any message.
                val walk = WalkCatalog.findWalk(walkId)
                if (walk != null) {
                    val today = StreakRewards.todayKey()
                    // The day must lie within the walk's length and must already have been
                    // reached. For example, with a 7-day walk and daysSince(today) of 3, days 1 to
                    // 3 pass and day 4 is skipped.
                    if (day in 1..walk.days.size && day <= walk.daysSince(today)) {
                        val dayKey = EncoderBuilder.joinKey(day, walkId, ":")
                        // Read before launching, so the action uses the setting as it was when the
                        // callback ran.
                        val settingEnabled = viewModel.uiState.value.user.settings.isEnabled()
                        ViewModelUtils.getViewModelScope(viewModel).launch {
                            CompleteWalkDayAction(viewModel, day, walk, dayKey, today, settingEnabled, walkId)()
                        }
                    }
                }
            }
        }
    }
}
