/*
 * Decides whether a session's processing data can be kept, filtered or must be replaced, and on
 * replacement starts a report collection in the background. The tracker's started flag is set on
 * replacement, so later calls skip the entry comparison.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateSyncCoroutine(private val store: NotesRepository) {

    fun sync(state: SessionData): SessionData {
        val shouldSync = store.shouldSync(state)
        val detector = store.tracker
        val diff = state.processDataMap

        // True unless one tracked entry still matches the stored data
        val needsRestrict = run {
            // A missing map forces a restrict, which also means the map is non-null whenever the
            // needFilter path below runs.
            if (diff == null) return@run true
            if (detector.started) return@run false
            val keys = Wp2.a(detector.entries)
                .mapNotNull { entry -> diff[entry.key]?.let { prec -> entry to prec } }
            if (keys.isEmpty()) return@run true
            keys.forEach { (p, k) ->
                val changed = if (detector.key() == p.key) {
                    p.index != k.version || detector.currentValue.value != k.value
                } else {
                    p.index != k.version
                }
                if (!changed) return@run false
            }
            true
        }

        val needFilter = store.needsFilter(state)
        var prec = diff

        when {
            needsRestrict -> prec = detector.restrict(emptyMap())
            needFilter -> prec = detector.restrict(prec!!)
        }

        val session = if (needsRestrict) null else state.sessionDetails
        return if (!shouldSync && !needsRestrict) {
            if (needFilter) {
                state.copy(processDataMap = detector.restrict(prec!!))
            } else state
        } else {
            val collector = store.sessions.resolve(session)
            val coroutine = store.gate as FeatureGate
            // Launched without waiting, so sync returns the new SessionData before collection
            // finishes.
            CoroutineScope(coroutine.logger).launch { ReportCollectionCoroutine(coroutine, collector).run() }
            detector.started = true
            SessionData(collector, null, prec)
        }
    }

}
