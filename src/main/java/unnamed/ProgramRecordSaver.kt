/*
 * Builds a partner daily-tip document from the current cycle or pregnancy state and saves it
 * through the repository under today's key. Prediction day, fertility level and pregnancy weeks
 * keep their defaults (-1, "", 0) unless partner sharing is on and the relevant state applies. Any
 * exception in the process is caught and ignored, so a failed save is not reported to the caller.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import unnamed.partnertip.date
import unnamed.partnertip.dayNumber
import unnamed.partnertip.mode

suspend fun saveProgramRecord(
    viewModel: AppViewModel,
    token: String,
    name: String,
    state: AppState,
    payload: ByteArray,
) {
    try {
        val repo = viewModel.repository2
        val stamp = StreakRewards.todayKey()
        // Postmenopause takes precedence over cycle tracking; with neither, the kind is empty.
        val kind = if (WellnessContent.isPostmenopause(state)) "VITALITY"
        else if (WellnessContent.isCycleTracked(state)) state.cyclePhase.name
        else ""
        val now = System.currentTimeMillis()
        val sharing = state.partnerSharePredictions
        val prediction = state.cyclePrediction
        var predictedDay = -1
        val user = state.user
        // The predicted day is shared only for tracked cycles outside special-status modes with a
        // prediction present.
        if (sharing) {
            if (WellnessContent.isCycleTracked(state) && !DateUtil.isSpecialStatus(user.mode) && prediction != null) {
                predictedDay = prediction.dayNumber
            }
        }
        val sharingNow = state.partnerSharePredictions
        var fertility = ""
        if (sharingNow && WellnessContent.isCycleTracked(state) && !DateUtil.isSpecialStatus(user.mode) && prediction != null) {
            var date = prediction.date
            if (date != null) {
                // Only a 10-character date is used; any other length leaves fertility empty.
                if (date.length != 10) {
                    date = null
                }
                if (date != null) {
                    val positiveDays = state.lhPositiveDays
                    date = CycleCalculator.classifyDay(date, state.cycleSigns, positiveDays).date
                    val dayOffset = DateFormatUtil.daysBetween(date, StreakRewards.todayKey())
                    val chance: Double? = (DayWeights.byOffset as Map<Int, Double>).get(dayOffset)
                    // The level depends only on the offset from today. For example -3 gives HIGH,
                    // -2 through 0 give PEAK, -5, -4 and 1 give MEDIUM, and anything else gives
                    // LOW.
                    val level = when (dayOffset) {
                        -5, -4, 1 -> 2
                        -3 -> 3
                        -2, -1, 0 -> 4
                        else -> 1
                    }
                    fertility = when (level) {
                        1 -> "LOW"
                        2 -> "MEDIUM"
                        3 -> "HIGH"
                        else -> "PEAK"
                    }
                }
            }
        }
        var weeks = 0
        // Weeks stay 0 unless sharing is on, the mode is PREGNANT and a gestational week can be
        // computed.
        if (sharingNow && user.mode == CycleGoal.PREGNANT) {
            val week = CycleCalculator.gestationalWeek(state.pregnancyDue, StreakRewards.todayKey())
            if (week != null) {
                weeks = week
            }
        }
        val doc = PartnerDailyTipDoc(name, kind, now, sharing, predictedDay, fertility, weeks)
        repo.saveDailyTip(token, stamp, doc, payload)
    } catch (e: Exception) {
    }
}
