/*
 * Bundles many small UI callbacks into one Function1 whose behavior is picked by the constructor's
 * kind. Invoke casts its argument to the type each case expects, so a mismatched argument throws
 * ClassCastException. Cases build a fade transition, pull keys or fields from models, and switch
 * settings on or off in state copies. Others format entries into strings or set accessibility
 * headings and descriptions.
 */
package unnamed

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import com.google.firebase.firestore.pipeline.Ordering

import java.io.File

/** Small UI lambda bodies, selected by [kind]. */
internal class UiLambdaSwitch(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> fadeIn() togetherWith fadeOut()
        1 -> (p as CycleDay).date
        2 -> (p as Question).answer
        // Re-enables settings and clears both the stopped flag and its timestamp.
        3 -> {
            val state = p as AppUiState
            state.copy(
                settings = state.settings.copy(
                    enabled = true,
                    vpnStopped = false,
                    stoppedAtMillis = 0L
                )
            )
        }
        // Marks settings stopped at the current time, but only while they are enabled; disabled
        // settings come back unchanged inside a fresh state copy.
        4 -> {
            val state = p as AppUiState
            state.copy(settings = state.settings.let {
                if (!it.enabled) it
                else it.copy(vpnStopped = true, stoppedAtMillis = System.currentTimeMillis())
            })
        }
        5 -> (p as DiaryEntry).date
        6 -> (p as SemanticsPropertyReceiver).heading()
        7 -> (p as SemanticsPropertyReceiver).heading()
        8 -> (p as Session).id
        9 -> "libkids_${(p as LibraryItem).id}"
        10 -> {
            val sort = p as Ordering
            // The column name is followed directly by asc or desc with no separator, so a column
            // named name sorted descending gives namedesc.
            val dir = if (sort.direction == Ordering.Direction.ASCENDING) "asc" else "desc"
            "${sort.key.toSqlColumn()}$dir"
        }
        11 -> (p as Map.Entry<*, *>).let { (k, v) -> "$k:$v" }
        12 -> (p as Map.Entry<*, *>).let { (k, v) -> "$k:$v" }
        13 -> (p as Map.Entry<*, *>).let { (date, bread) -> "$date:$bread" }
        14 -> {
            // Writes the bucket as six comma-separated fields, with charging written as 1 or 0.
            val bucket = p as Bucket
            "${bucket.endWallMs},${bucket.durMs},${bucket.steps},${bucket.credited},${if (bucket.charging) 1 else 0},${bucket.day}"
        }
        15 -> (p as Pair<*, *>).let { (name, win) -> "$name,$win" }
        16 -> (p as Map.Entry<*, *>).let { (owner, missionId) -> "$owner:$missionId" }
        // Gives two lowercase hex digits per byte: -1 becomes ff and 10 becomes 0a.
        17 -> "%02x".format(p as Byte)
        18 -> (p as BestRecord).value.toString()
        19 -> (p as Pair<*, *>).first
        20 -> (p as Pair<*, *>).first
        21 -> {
            val stripEmoji = LocalStripEmoji
            Unit
        }
        22 -> (p as File).isFile
        23 -> {
            val file = p as File
            // Records path, modification time and length; for a file that does not exist,
            // lastModified and length both return 0.
            CacheEntry(path = file.path, lastModified = file.lastModified(), size = file.length())
        }
        24 -> (p as SemanticsPropertyReceiver).heading()
        25 -> (p as SemanticsPropertyReceiver).heading()
        26 -> {
            (p as SemanticsPropertyReceiver).contentDescription = localize("Previous day")
            Unit
        }
        27 -> {
            (p as SemanticsPropertyReceiver).contentDescription = localize("Next day")
            Unit
        }
        28 -> (p as SemanticsPropertyReceiver).heading()
        else -> {
            (p as SemanticsPropertyReceiver).contentDescription = localize("Group options")
            Unit
        }
    }
}
