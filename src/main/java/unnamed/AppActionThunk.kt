/*
 * Maps a numeric mode to one zero-argument action and returns a fresh Compose state holder, Unit
 * after a side effect, or the assembled session list. Modes 0 to 13, with gaps, create initial
 * state values. Modes 14 to 24 call SafetySharing to check in, mark safe, extend the due time or
 * stop sharing. Mode 27 builds the session library, and mode 28 resumes playback. Any mode not
 * listed, such as 1, 3 or 16, falls to the else branch and pauses playback.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * The mode is fixed at construction, so each call runs the same branch, and mode 27 rebuilds its
 * list on every call.
 */
class AppActionThunk(val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> androidx.compose.runtime.mutableStateOf(false)
            2 -> androidx.compose.runtime.mutableStateOf(false)
            4 -> androidx.compose.runtime.mutableStateOf(false)
            5 -> androidx.compose.runtime.mutableStateOf(false)
            // Mode 6 uses the int-specialized holder, which starts at zero.
            6 -> androidx.compose.runtime.mutableIntStateOf(0)
            // The cast types the holder as Session?, so a session can be stored in it later.
            7 -> androidx.compose.runtime.mutableStateOf(null as Session?)
            8 -> androidx.compose.runtime.mutableStateOf(false)
            9 -> androidx.compose.runtime.mutableStateOf(null)
            10 -> androidx.compose.runtime.mutableStateOf("")
            11 -> androidx.compose.runtime.mutableStateOf(false)
            12 -> androidx.compose.runtime.mutableStateOf(false)
            13 -> androidx.compose.runtime.mutableStateOf(false)
            14 -> {
                SafetySharing.checkIn(true)
                kotlin.Unit
            }
            15 -> {
                SafetySharing.checkIn(false)
                kotlin.Unit
            }
            // Mode 17 does nothing but still returns Unit.
            17 -> {
                kotlin.Unit
            }
            19 -> {
                SafetySharing.markSafe()
                kotlin.Unit
            }
            21 -> {
                SafetySharing.extendDue(0)
                kotlin.Unit
            }
            23 -> {
                SafetySharing.stopSharingFlow(true, false, false)
                kotlin.Unit
            }
            24 -> {
                SafetySharing.markSafe()
                kotlin.Unit
            }
            27 -> {
                // Builds the full session library: featured flags, the bundled catalogs,
                // the prayers mapped to sessions, and the stored sessions in front.
                val list = SessionCatalog6.catalog.map { if (it.id in SessionCatalog6.featuredSlugs) it.copy(featured = true) else it }
                // Each + puts its left operand first, so the long sessions come before the
                // featured-flagged catalog.
                val addResult = SessionCatalog5.longSessions + list
                val addResult2 = SessionCatalog3.nightSessions + SessionCatalog3.sleepSessions + addResult
                // The final list runs in this order: stored sessions, mapped prayers, the
                // SessionCatalog4 groups, SessionCatalog3 night then sleep, SessionCatalog5 long,
                // and the flagged SessionCatalog6 catalog.
                val addResult3 = SessionCatalog4.kidsSessions + SessionCatalog4.nightSessions + SessionCatalog4.storySessions + SessionCatalog4.childSessions + SessionCatalog4.shortSleepSessions + addResult2
                // Only Morning alternates its backdrop by position: index 0 gets DAWN and index 1
                // gets MEADOW. Unknown categories get the standard mood and FOREST.
                val mapIndexed = MeditationSessions.SESSIONS.mapIndexed { index, prayer ->
                    val paletteOrBackdrop = when (prayer.category) {
                        "Sleep" -> NarratorMoods.night to Backdrop.NIGHT
                        "Morning" -> NarratorMoods.bright to if (index % 2 == 0) Backdrop.DAWN else Backdrop.MEADOW
                        "Midday" -> NarratorMoods.standard to Backdrop.DAY
                        "Evening" -> NarratorMoods.standard to Backdrop.DUSK
                        "Crisis" -> NarratorMoods.calm to Backdrop.OCEAN
                        "Strength" -> NarratorMoods.bright to Backdrop.MOUNTAIN
                        else -> NarratorMoods.standard to Backdrop.FOREST
                    }
                    // Any category without a fixed subtitle gets its own name, for example "Midday
                    // prayer".
                    val styleString = when (prayer.category) {
                        "Crisis" -> "For heavy moments"
                        "Strength" -> "Prayer for strength and healing"
                        "Relationships" -> "Praying for the people you love"
                        else -> "${prayer.category} prayer"
                    }
                    // A category with no goal of its own falls back to EVENING.
                    val goal = when (prayer.category) {
                        "Morning" -> Goal.MORNING
                        "Midday" -> Goal.MIDDAY
                        "Evening" -> Goal.EVENING
                        "Sleep" -> Goal.SLEEP
                        "Crisis" -> Goal.ANXIOUS
                        "Strength" -> Goal.STRENGTH
                        "Relationships" -> Goal.RELATIONSHIPS
                        else -> Goal.EVENING
                    }
                    Session(
                        prayer.id,
                        prayer.title,
                        styleString,
                        goal,
                        prayer.script,
                        paletteOrBackdrop.first,
                        paletteOrBackdrop.second
                    )
                }
                // The lists are concatenated without deduplication, so an id found in two sources
                // appears twice.
                val addResult4 = mapIndexed + addResult3
                (SleepTimerOptions.sessions.value as List<Session>) + addResult4
            }
            28 -> {
                PlaybackController.resume()
                kotlin.Unit
            }
            else -> {
                PlaybackController.pause()
                kotlin.Unit
            }
        }
    }
}
