// The walk through the Bible as its screen and the faith screen call it: the progress (BibleWalkProgress), the books, distances, and the view model's walk actions on the stored counts.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.launch

/** The walk's progress, as the screen names it. */
typealias BibleWalkSummary = BibleWalkProgress

val BibleWalkProgress.unreadCount: Int get() = unreadCount()

/** Metres walked since the walk began: a chapter is a kilometre (1,312 steps of 0.762 m). */
val BibleWalkProgress.totalDistanceM: Double get() = progress * 1000.0

/** The Bible's books and chapters as the walk screen reads them (BibleBooks). */
object BibleWalkBooks {
    @Suppress("UNCHECKED_CAST")
    val BOOKS: List<BibleBook> get() = BibleBooks.BOOKS as List<BibleBook>
    val TOTAL_CHAPTERS: Int get() = BibleBooks.TOTAL_CHAPTERS

    /** "Genesis 3" or "Psalm 23" for running chapter index (1 = Genesis 1). */
    fun formatReference(index: Int): String = BibleBooks.chapterTitle(index)

    fun findBook(index: Int): Pair<BibleBook, Int> = BibleBooksCalls.findBook(index)
}

/** Distances as the walk screen writes them: whole kilometres with the unit, metres as a number in the unit. */
fun DistanceFormat.formatKilometers(unit: DistanceUnit, km: Int): String = formatWithUnit(unit, km.toDouble(), 0)
fun DistanceFormat.formatMeters(unit: DistanceUnit, metres: Double, decimals: Int): String =
    formatNumber(unit, metres / 1000.0, decimals)

val DistanceUnit.label: String get() = suffix

@Composable
fun HarmonyItalicAccent(text: String, fontSizeSp: Int, textAlign: TextAlign) =
    HarmonyItalicAccent(text, fontSize = fontSizeSp, textAlign = textAlign)

/** The walk's progress from the stored counts and today's steps. */
fun AppViewModel.buildSummary(u: AppState): BibleWalkProgress = BibleBooks.computeProgress(
    u.bibleWalkStart.orEmpty(), u.bibleWalkBankedTo.orEmpty(), u.bibleWalkBank, u.bibleWalkRead,
    u.stepHistory, u.todaySteps, StreakRewards.todayKey(),
)

fun AppViewModel.bibleWalkProgress(u: AppState): BibleWalkProgress = buildSummary(u)

/** The faith screen's line for the walk (bibleWalkSubtitle) in the user's distance unit. */
fun BibleWalkProgress.subtitleFor(unit: DistanceUnit): String = bibleWalkSubtitle(this, unit)

/** The user's distance unit, which the faith screen's walk line is given under this name. */
val UserProfile.bibleTranslation: DistanceUnit get() = distanceUnit

/** Banks steps too old for the step history and celebrates a book finished since last time (BibleWalkUpdater). */
fun AppViewModel.claimPendingBibleEntry() {
    val state = mutableUiState.value
    val holder = DisplayNameHolder()
    viewModelScope.launch {
        dataStore.edit(
            BibleWalkUpdater(state, StreakRewards.todayKey(), buildSummary(state), holder, null)
                as suspend (MutablePreferences) -> Unit,
        )
        (holder.value as? String)?.let { showReward(RewardEvent(0, it, "📖", false, 17)) }
    }
}

/** Starts the walk today at Genesis 1, nothing banked, read or announced yet. */
fun AppViewModel.startBibleWalk() {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            prefs[PrefKeys.BIBLE_WALK_START] = StreakRewards.todayKey()
            prefs[PrefKeys.BIBLE_WALK_BANKED_TO] = ""
            prefs[PrefKeys.BIBLE_WALK_BANK] = 0L
            prefs[PrefKeys.BIBLE_WALK_READ] = 0
            prefs[PrefKeys.BIBLE_WALK_SEEN] = 0
            prefs[PrefKeys.BIBLE_WALK_NOTIFIED] = 0
        }
    }
}

fun AppViewModel.startOver() = startBibleWalk()

/** Counts the next open chapter as read (never past the open ones). */
fun AppViewModel.markChapterRead() = editChaptersRead(true)

/** Takes back the last chapter counted as read. */
fun AppViewModel.undoRead() = editChaptersRead(false)

private fun AppViewModel.editChaptersRead(increment: Boolean) {
    viewModelScope.launch { SavePreferenceAction2(this@editChaptersRead, increment).run { invoke() } }
}
