package unnamed

import android.app.Application
import com.alvalio.app.data.AppViewModel

/**
 * Submits mission progress; when [trusted] is set, a hash over mission id, mission start
 * and step count goes along with it.
 */
fun missionStartSync(
    steps: Long,
    mission: Mission,
    application: Application,
    viewModel: AppViewModel,
    missionId: String,
    userId: String,
    note: String
): suspend (Boolean) -> Unit = { trusted ->
    val allowedSteps = StepTrustHelper.computeAllowance(application, steps, mission.missionStart, 100000, trusted)
    val repository = viewModel.missionRepository
    val progress = MissionProgress(StringUtils.truncate(100, note), allowedSteps, mission.missionStart, true)
    val hash = if (trusted) {
        // The hash covers allowedSteps, the same value sent in progress, so the two always match.
        StepTrustHelper.computeHash(application, "$missionId:${mission.missionStart}:$allowedSteps")
    } else {
        // Untrusted submissions go out without a hash.
        null
    }
    repository.submitMissionProgress(missionId, userId, progress, hash)
}
