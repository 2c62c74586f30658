/*
 * Calling the action clears the NoteStore value stored under the walk's id.
 */
package unnamed

import android.content.Context

class WalkUploadAction(private val context: Context, private val walk: SermonNote) {

    suspend operator fun invoke() {
        NoteStore.clearValue(context, walk.id)
    }
}
