package unnamed

import com.alvalio.app.data.AppViewModel

private class DayCompletion(
    private val viewModel: AppViewModel,
    private val day: Int,
    private val dayRecord: ProgramPlan,
    private val dayTitle: String,
) {
    suspend fun run() {
        // The label uses the day number, so day 3 gives "Day 3 done".
        val s = "Day $day done"
        val binder = ListItemBinder(dayRecord, day, dayTitle, 0)
        viewModel.applyProgressReward(s, dayRecord.emoji, binder)
    }
}

/** Marks day of plan done under programId and shows the points it gives. */
suspend fun dayCompletion(viewModel: AppViewModel, day: Int, plan: ProgramPlan, programId: String) =
    DayCompletion(viewModel, day, plan, programId).run()
