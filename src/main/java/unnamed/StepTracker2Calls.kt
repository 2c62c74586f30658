package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences

/** The step-tracking functions of StepTracker2.kt under the name their callers reach them by. */
object StepTracker2 {
    suspend fun queryStepCounter(context: Context, timeoutMs: Long): Int? = unnamed.queryStepCounter(context, timeoutMs)

    /** Folds a step-counter [sample] into the ledger of [today]. */
    suspend fun applyStepBatch(context: Context, sample: Int, today: String): Int = unnamed.applyStepBatch(context, sample.toLong(), today)

    suspend fun postBibleWalkNotification(context: Context) = unnamed.postBibleWalkNotification(context)

    suspend fun migrateLegacyClaims(context: Context) = unnamed.migrateLegacyClaims(context)

    @JvmStatic fun parseStepLedger(raw: String): Map<String, Int> = unnamed.parseStepLedger(raw)

    @JvmStatic fun serializeStepLedger(ledger: LinkedHashMap<String, Int>): String = unnamed.serializeStepLedger(ledger)

    @JvmStatic fun deductLedgerSteps(prefs: MutablePreferences, claw: Map<String, Int>) = unnamed.deductLedgerSteps(prefs, claw)

    @JvmStatic fun computeStepDelta(baseline: Long, sample: Long): StepDelta = unnamed.computeStepDelta(baseline, sample)
}

/** StepGuard's claw and credit calls as StepTracker2.kt makes them: typed for Kotlin, on StepGuard.LOCK. */
object StepGuardCalls {
    @Suppress("UNCHECKED_CAST")
    fun parseClaw(raw: String): Map<String, Int> = StepGuard.parseClaw(raw) as Map<String, Int>

    fun subtractClaw(context: Context, claw: Map<String, Int>) = StepGuard.LOCK.subtractClaw(context, claw)

    /** Credits the step-counter [sample] to [day]'s ledger in [prefs] (StepLedgerUpdate) and returns
     *  the steps credited and the stored claw it took out of the ledgers. */
    @Suppress("UNCHECKED_CAST")
    fun applySamples(context: Context, prefs: MutablePreferences, sample: Long, day: String): Pair<Int, Map<String, Int>> {
        val credited = CounterHolder()
        val claw = DisplayNameHolder()
        StepLedgerUpdate(sample, context, day, credited, claw, null).invoke(prefs, null)
        return credited.value to (claw.value as Map<String, Int>)
    }
}

/** StreakRewards's day key and count-map codec under the names StepTracker2.kt calls, typed for Kotlin. */
object StreakRewardsCalls {
    fun todayKey(): String = StreakRewards.todayKey()

    @Suppress("UNCHECKED_CAST")
    fun parseCounts(raw: String): Map<String, Int> = StreakRewards.parseCountMap(raw) as Map<String, Int>

    fun serializeCounts(counts: Map<String, Int>): String = StreakRewards.serializeCountMap(counts)
}

/** BibleBooks's progress and chapter lookup as StepTracker2.kt calls them. */
object BibleBooksCalls {
    fun computeProgress(
        startKey: String, resetKey: String, bank: Long, read: Int, counts: Map<String, Int>, todaySteps: Int, todayKey: String
    ): BibleWalkProgress = BibleBooks.computeProgress(startKey, resetKey, bank, read, counts, todaySteps, todayKey)

    /** The book and the chapter within it of running chapter [index]. */
    @Suppress("UNCHECKED_CAST")
    fun findBook(index: Int): Pair<BibleBook, Int> = BibleBooks.bookForChapter(index) as Pair<BibleBook, Int>
}

fun BibleWalkProgress.unread(): Int = unreadCount()

/** The entries whose value passes [predicate], put into [destination]. */
inline fun <K, V, M : MutableMap<in K, in V>> Map<out K, V>.filterValuesTo(destination: M, predicate: (V) -> Boolean): M =
    filterTo(destination) { predicate(it.value) }
