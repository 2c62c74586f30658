// StreakScreenContent's kind 1 (the devotional day's lazy-list items), which no caller constructs (markSeasonPrayed builds kind 0) and whose lines name classes no file declares (MoodQuestionHandler, DayContent, ButtonLabelContent) with its constructor and the when branch that calls it: they can't compile.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

/**
 * The fields are stored without types and cast back in content, so their order must match the
 * public constructor. For example, dayKey holds the plan and prefix holds the selected state.
 */
class StreakScreenContentUnreached private constructor(
    private val kind: Int,
    private val seasonId: Any?,
    private val isPrayerMode: Boolean,
    private val index: Int,
    private val dayKey: Any?,
    private val prefix: Any?,
    private val viewModel: Any?,
    private val target: Any?
) : (Any?) -> Any? {
    /**
     * Always uses kind 1, with devo in seasonId, plan in dayKey, selectedState in prefix,
     * viewModel in viewModel and letters in target.
     */
    constructor(
        devo: DevotionalDay?,
        isPrayerModeParam: Boolean,
        indexParam: Int,
        planParam: DevotionalPlan,
        selectedState: MutableState<*>,
        viewModelParam: AppViewModel,
        letters: UiState
    ) : this(1, devo, isPrayerModeParam, indexParam, planParam, selectedState, viewModelParam, letters)

    /**
     * Every kind takes the else branch, which casts the argument to a LazyListScope and adds the
     * items.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            else -> {
                content(arg as LazyListScope)
                Unit
            }
        }

    /**
     * Adds one item when there is no devotional day, five when there is one, and six in prayer
     * mode.
     */
    fun content(scope: LazyListScope) {
        val plan = dayKey as DevotionalPlan
        val selectedState = prefix as MutableState<*>
        scope.item {
            MoodQuestionHandler(index, plan, selectedState, 2)(this)
        }
        // With a null devo, only the first mood item is added.
        val devo = seasonId as DevotionalDay?
        if (devo != null) {
            val viewModelState = viewModel as AppViewModel
            scope.item {
                DayContent(devo, 0)(this)
            }
            scope.item {
                ButtonLabelContent(isPrayerMode, devo, viewModelState, 0)(this)
            }
            scope.item {
                DayContent(devo, 1)(this)
            }
            // Prayer mode adds DayContent kind 2 between kind 1 and the closing mood item.
            if (isPrayerMode) {
                scope.item {
                    DayContent(devo, 2)(this)
                }
            }
            val letters = target as UiState
            scope.item {
                MoodQuestionHandler(letters, viewModelState, index)(this)
            }
        }
    }
}
