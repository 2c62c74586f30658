/*
 * Streams the church documents for one zip code. On each emission it updates both leader names and
 * keeps only churches of the requested category that are not removed. It then publishes that list
 * to the view model and to syncChurches.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

private suspend fun CoroutineScope.collectChurches(vm: AppViewModel, zip: String, category: String, leader: DisplayNameHolder, secondLeader: DisplayNameHolder)  {
    // Any error in the flow is replaced by one default Frozen emission, so the exception does not
    // escape collect.
    vm.repo.freezeFlow<ChurchDoc>("churches", zip, ChurchDoc::class.java)
        .catch { emit(FirestoreRepository.Frozen()) }
        .collect { fr ->
            leader.value = fr.leaderName; secondLeader.value = fr.secondLeaderName
            // Removed churches are dropped from the feed.
            vm.repo.cachedFreeze<ChurchDoc>("churches", zip).mapNotNull { it.osmId }.forEach { vm.removedChurchIds.add(it) }
            // "all" matches every category except festival; for example, with "all" a "parish"
            // church is kept and a "festival" one is dropped.
            val near = fr.items.filter {
                (it.category == category || (category == "all" && it.category != "festival"))
                    && it.osmId !in vm.removedChurchIds
            }
            vm.emitNearby(near, "church:$category")
            // Each id is the hash of osmId, or of "r" plus the list index when osmId is null,
            // masked to 31 bits so it is never negative; the label is capitalised, so "all"
            // becomes "All".
            syncChurches(vm, near.mapIndexed { i, c ->
                NearbyPlace(id = ((c.osmId ?: "r$i").hashCode().toLong() and 0x7FFFFFFF).toInt(),
                    name = c.name, address = c.address.orEmpty(),
                    lat = c.lat, lng = c.lng, rating = c.rating?.toFloat() ?: 0f, imageUrl = "")
            }, category.replaceFirstChar { it.uppercase() })
        }
}
