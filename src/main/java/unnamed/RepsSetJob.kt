/*
 * Awards progress for a set of reps and caps the end set at 40, so start 38 plus 5 reps ends at
 * 40.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun repsSetJob(
    reps: Int,
    startSet: Int,
    viewModel: AppViewModel,
    setInfo: PoseMode
) {
    val endSet = minOf(startSet + reps, 40)
    viewModel.applyProgressReward(
        "${setInfo.name} set \u00B7 $reps reps",
        setInfo.category,
        SaveCoachLog(reps, viewModel, setInfo, startSet, endSet)
    )
}
