// ScreenContentLambda3's kind 2 (the programs list with its header item), which no caller constructs (the one caller, SkyDrawing, uses kind 3) and whose lines name PerimenopauseContent, which no file declares;: it can't compile.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

class ScreenContentLambda3Unreached(
    val subject: Any?, val payload: Any?, val flag: Boolean, val extra: Any?, val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        2 -> {
            val scope = o as LazyListScope
            scope.item(content = PerimenopauseContent(payload as Function0<Unit>, flag, 2))
            var programs: List<ProgramPlan> = WorkoutCatalog.programs
            val appState = subject as AppState
            // Male users never see postpartum or midlife programs.
            if (appState.user.gender == Gender.MALE) {
                programs = programs.filter { plan: ProgramPlan -> plan.category != ProgramCategory.POSTPARTUM && plan.category != ProgramCategory.MIDLIFE
                }
            }
            val mapper = ValueMapper(0)
            scope.items(
                programs.size,
                IndexedAccessor(11, mapper, programs),
                IndexedAccessor(programs, 12),
                { index -> ItemCardContent(programs, appState, { (extra as Function1<String?, Unit>)(it.id) }, flag, index) }
            )
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
