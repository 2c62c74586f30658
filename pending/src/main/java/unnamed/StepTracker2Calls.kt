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
