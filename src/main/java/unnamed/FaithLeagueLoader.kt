/*
 * Suspends until observing the faithLeagues document at league.key yields a non-null
 * FaithLeagueDoc, then returns it.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.first

internal class FaithLeagueLoader(
    private val model: AppViewModel,
    private val league: KeyHolder
) {
    suspend fun load(): Any? =
        model.repository2.observe("faithLeagues", league.key, FaithLeagueDoc::class.java).first { it != null }
}
