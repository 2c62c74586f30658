/*
 * Adds list rows in two layouts. inviteHeaderItems puts three fixed header items first, then one
 * row per entry whose category equals the selected category, then a footer. inviteListItems adds a
 * live session card only when a session is given and the feed's live id isn't blank. It then adds
 * an empty-feed item when there are no posts, and finally the posts that pass the block filter.
 * Each function filters first, so the row count and the key and lookup helpers all read the same
 * list.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.alvalio.app.data.AppViewModel

/** Header items, then the entries whose category matches the selected one, then a footer. */
fun LazyListScope.inviteHeaderItems(entries: List<ListEntry>, onHeaderAction: Function0<Unit>, showActions: Boolean, onAction: Function0<Unit>, onOpen: Function1<Any?, Unit>, selectedCategory: MutableState<String>, appState: AppState) {
    item { ListHeaderContent(6, onHeaderAction, entries).invoke(this, currentComposer, 0) }
    item { ListActionsContent(entries, showActions, onAction, onOpen, 5).invoke(this, currentComposer, 0) }
    item { CategoryTabsContent(entries, selectedCategory, 0).invoke(this, currentComposer, 0) }
    // The selected category is read while the items are built. If "A" is selected and entries have
    // categories A, B, A, there are two rows, at visible indexes 0 and 1.
    val visible = entries.filter { it.category == selectedCategory.value }
    items(visible.size, IndexedKey(1, EntryKey(13), visible), IndexedLookup(2, visible)) { index ->
        EntryRowContent(visible, showActions, appState, onAction, onOpen).invoke(this, index, currentComposer, 0)
    }
    item { ListSingletons.footer.invoke(this, currentComposer, 0) }
}

/** Optional live session card, an empty state, and the posts whose author is the user or isn't blocked. */
fun LazyListScope.inviteListItems(live: LiveSession?, feed: State<FeedState>, appState: AppState, model: AppViewModel, myUid: String, enabled: Boolean, replyText: MutableState<String>) {
    if (live != null && feed.value.liveId.isNotBlank()) {
        // The key is built from the live id, so the card stays the same list item only while that
        // id stays the same.
        item(key = "live_" + feed.value.liveId) { LiveSessionCard(live, appState, model, feed, 4).invoke(this, currentComposer, 0) }
    }
    // This checks every post, before the block filter. If all posts come from blocked authors,
    // neither this item nor any post row appears.
    if (feed.value.posts.isEmpty()) {
        item { FeedSingletons.emptyFeed.invoke(this, currentComposer, 0) }
    }
    val visible = feed.value.posts.filter {
        // Your own posts stay visible even if your uid is in blockedUids, because the author check
        // comes first.
        it.second.authorUid == myUid || !appState.blockedUids.containsKey(it.second.authorUid)
    }
    items(visible.size, IndexedLookup(PostKey(25), visible, 6), IndexedLookup(7, visible)) { index ->
        PostRowContent(visible, enabled, myUid, model, replyText).invoke(this, index, currentComposer, 0)
    }
}
