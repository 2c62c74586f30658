// The morning-light screen's light levels, its check-in, the wearable sleep comparison and the theme getters it calls on AppColors.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.launch

/** The light-sensor bands (INDOOR < 1,000 lux <= DIM < 10,000 <= BRIGHT < 30,000 <= SUN); [minutes] outside it takes, 0 = go out. */
enum class LightLevel(val icon: String, val label: String, val hint: String, val minutes: Int) {
    INDOOR("\uD83C\uDFE0", "Indoor light", "Indoor light is too dim to set your body clock. Step outside.", 0),
    DIM("\u2601\uFE0F", "Cloudy daylight", "Cloudy daylight still works; it just takes longer.", 30),
    BRIGHT("\uD83C\uDF24\uFE0F", "Bright daylight", "Good light. A short stay outside is enough.", 15),
    SUN("\u2600\uFE0F", "Full sun", "Full sun: a few minutes do the job.", 10),
}

/** Average sleep (minutes) on nights after a morning with light and on the other nights. */
data class SleepComparison(val lightMinutes: Int, val otherMinutes: Int)

object SleepTimerOptions {
    /**
     * Nights up to [today] from [nights] (minutes asleep by day), split by whether the day is in
     * [lightNights]; null until each side has at least 3 nights.
     */
    fun compare(today: String, nights: Map<String, Int>, lightNights: Set<String>): SleepComparison? {
        val (light, other) = nights.filterKeys { it <= today }.entries.partition { it.key in lightNights }
        if (light.size < 3 || other.size < 3) return null
        return SleepComparison(light.map { it.value }.average().toInt(), other.map { it.value }.average().toInt())
    }

    // The bundled sleep, kids and night catalog (SessionCatalog.resolveSessionId, FeatureCatalog2.listTiles): the
    // Bible sessions (story_, kids_, night_ ids) and their counterparts (cstory_, ckids_, cnight_) that goal ids map onto.

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val communitySessions: Lazy<List<Session>> = lazy {
        listOf(
            BedtimeStories.kidsBibleStories, BedtimeStories.cozyKidsStories, BedtimeStories.sleepBibleStories,
            BedtimeStories.sleepCalmStories, BedtimeStories.prayerStories, BedtimeStories.relaxationStories,
            SessionCatalog2.sleepBibleStories, SessionCatalog2.sleepNatureStories, SessionCatalog2.psalmSession,
            SessionCatalog2.countingSession, SessionCatalog2.kidsBibleStories, SessionCatalog2.kidsBedtimeStories,
            SessionCatalog3.nightSessions, SessionCatalog3.sleepSessions,
            SessionCatalog4.kidsSessions, SessionCatalog4.nightSessions, SessionCatalog4.storySessions,
            SessionCatalog4.childSessions, SessionCatalog4.shortSleepSessions,
            SleepStoryCatalog.bibleStories, SleepStoryCatalog.cozyStories, SleepStoryCatalog.nightPrayers,
            SleepStoryCatalog.calmingStories, SessionLibrary.prayers, SessionLibrary.meditations,
        ).flatMap { it as List<Session> }
    }

    @JvmField
    val storySessions: Lazy<List<Session>> = lazy { communitySessions.value.filter { it.id.startsWith("cstory_") } }

    @JvmField
    val kidsSessions: Lazy<List<Session>> = lazy { communitySessions.value.filter { it.id.startsWith("ckids_") } }

    @JvmField
    val nightSessions: Lazy<List<Session>> = lazy { communitySessions.value.filter { it.id.startsWith("cnight_") } }

    @JvmStatic
    fun all(): List<Session> = communitySessions.value

    /** The same catalog as the session library (AppActionThunk kind 27) and SessionCatalog6's lookups read it. */
    @JvmField
    val sessions: Lazy<List<Session>> = communitySessions

    @JvmStatic
    fun sessions(): List<Session> = communitySessions.value
}

object Wearables {
    /** The synced wearable data while wearable insights are open to the user, else null. */
    fun connectedAccount(state: UiState): BillingAccount? = SleepInsights.getWearableInsights(state)
}

/** Minutes asleep by day (yyyy-MM-dd) from the wearable. */
val BillingAccount.nights: Map<String, Int> get() = sleepByDay

object Durations {
    fun format(minutes: Int): String = BedtimeStories2.formatMinutes(minutes)
}

fun JourneyMode.faithMode(): Boolean = isFaith

/** Logs today as a morning with light (MORNING_LIGHT_DAYS, "|"-joined, the latest 60 kept). */
fun AppViewModel.onCheckIn() {
    val today = StreakRewards.todayKey()
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val days = (prefs[PrefKeys.MORNING_LIGHT_DAYS] ?: "").split("|").filter { it.isNotBlank() }.toMutableSet()
            if (days.add(today)) prefs[PrefKeys.MORNING_LIGHT_DAYS] = days.toList().takeLast(60).joinToString("|")
        }
    }
}

// The theme's getters as the screen calls them on AppColors.
@Composable fun AppColors.getBgDark(): Color = bgDark
@Composable fun AppColors.getTextPrimary(): Color = textPrimary
@Composable fun AppColors.getTextSecondary(): Color = textSecondary
@Composable fun AppColors.getTextMuted(): Color = textMuted
@Composable fun AppColors.getPurpleText(): Color = purpleText
