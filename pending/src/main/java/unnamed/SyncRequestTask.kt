/*
 * Starts NetworkRunner.execute with false and a SaveAction carrying callback.id.
 */
package unnamed

import android.content.Context

private suspend fun syncRequestTask(context: Context, callback: ActionCallback) {
    NetworkRunner.execute(context, false, SaveAction(6, callback.id, context))
}
