/*
 * Computes a day allowance and an optional week allowance, then records both, with an optional
 * hash, against the user's church.
 */
package unnamed

import android.app.Application
import com.alvalio.app.data.AppViewModel

private suspend fun habitCheckinSaver(c: Application, dayTime: Long, dateKey: String, otherTimeLabel: String, weekTime: Long, vm: AppViewModel, uid: String, churchName: String, sharingEnabled: Boolean) {
    val steps = StepTrustHelper.computeAllowance(c, dayTime, dateKey, 8, sharingEnabled)
    // An empty week label skips the second lookup and records 0.
    val weekSteps = if (otherTimeLabel.isEmpty()) 0L else StepTrustHelper.computeAllowance(c, weekTime, otherTimeLabel, 100_000, sharingEnabled)
    // The hash covers uid, date key, both counts and the week label, and is null when sharing is
    // off.
    val hash = if (sharingEnabled) StepTrustHelper.computeHash(c, "$uid:$dateKey:$steps:$otherTimeLabel:$weekSteps") else null
    vm.repository.recordChurchSteps(
        uid,
        churchName,
        true,
        dateKey,
        steps,
        otherTimeLabel,
        weekSteps,
        hash
    )
}
