/*
 * Suspending helper that runs ItemActions.run for the given item's id, passing false.
 */
package unnamed

import android.content.Context

suspend fun runItemAction(context: Context, item: Item) {
    ItemActions.run(context, false) { item.id }
}
