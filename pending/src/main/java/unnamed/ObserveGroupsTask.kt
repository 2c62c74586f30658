/*
 * Mirrors the readingGroups collection for uid into groupsLive.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * An upstream error sets groupsLive to an empty list and ends collection.
 */
fun AppViewModel.observeGroupsTask(uid: String): suspend CoroutineScope.() -> Unit = {
    repo.observeCollection("readingGroups", uid, ReadingGroupDoc::class.java)
        .catch { emit(emptyList<ReadingGroupDoc>()) }
        .collect { groupsLive = it }
}
