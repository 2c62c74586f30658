// Names the group walking-goal views (MissionViews.kt) call: the league's mission, each member's part of it and the step sums behind it.
package unnamed

/** A group's walking goal lives on its league document (missionName, missionKm, missionWhy, missionStart). */
typealias MissionState = FaithLeagueDoc

val MissionStanding.isMe: Boolean get() = self
val MissionStanding.km: Double get() = distanceKm

val AppState.userId: String get() = firebaseUid

/** Today's live step count, which can only raise today's stored total (see StepHistory.merged). */
val AppState.liveSteps: Int get() = todaySteps

object StepHistory {
    /** The daily step history with today's entry raised to the live count when that is higher. */
    fun merged(daily: Map<String, Int>, live: Int): Map<String, Int> {
        val today = StreakRewards.todayKey()
        return daily + (today to maxOf(daily[today] ?: 0, live))
    }
}

object MissionTime {
    /** Goal sizes offered in kilometres (the dialog offers miles separately). */
    val presetsKm = listOf(100, 200, 500, 1000, 2000, 5000)

    /**
     * Steps from [start] through [today], each day clamped to 0..70000 as the mission sync sums
     * them (MissionSyncManager.syncSentMissions); a blank start gives 0.
     */
    fun stepsSince(start: String, today: String, history: Map<String, Int>): Long {
        if (start.isBlank() || start > today) return 0L
        return history.filterKeys { it >= start && it <= today }.values.sumOf { it.coerceIn(0, 70000).toLong() }
    }

    /**
     * Each member's part of the goal, from the members' mission step documents (uid to
     * MissionStepDoc); a document left from an earlier goal (another start) does not count.
     */
    fun contributions(mission: MissionState, members: List<Pair<*, *>>, userId: String): List<MissionStanding> =
        members.mapNotNull { (uid, doc) ->
            if (uid !is String || doc !is MissionStepDoc || doc.start != mission.missionStart) null
            else MissionStanding(uid, doc.displayName, doc.steps * 0.000762, uid == userId, doc.shared)
        }
}

/** A goal distance in whole units of [unit], e.g. "100 mi". */
fun DistanceFormat.formatGoal(unit: DistanceUnit, km: Double): String = formatWithUnit(unit, km, 0)

/** A distance of [km] kilometres in [unit] (the member convert takes a speed in metres per second). */
fun DistanceFormat.convert(unit: DistanceUnit, km: Int): Double = if (unit == DistanceUnit.MILES) km / 1.609344 else km.toDouble()

/** The goal's kilometres (stored whole) raised to at least [minimumValue]. */
fun Int.coerceAtLeast(minimumValue: Double): Double = toDouble().coerceAtLeast(minimumValue)
