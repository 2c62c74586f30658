// Names the view-model action pieces call: small composables and helpers they name under another name.
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A Freedom card's title with its gap below, as the Freedom screens' own card titles (SBTitle, PCardTitle) draw it. */
@Composable
fun CardTitleSection(text: String) {
    Text(text, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
}

/** The decode job BitmapLoader2 runs on IO: the trainer image at [path] as its twin BitmapLoader loads it (loadFileBitmap: caches, then network). */
class BitmapDecoder(private val context: android.content.Context, private val path: String) : () -> android.graphics.Bitmap? {
    override fun invoke(): android.graphics.Bitmap? = loadFileBitmap(context, path)
}

/** The trainer image at [path], for the bitmap producer (LoadBitmapLambda) that is BitmapLoader's twin: loadFileBitmap. */
fun decodeBitmap(context: android.content.Context, path: String): android.graphics.Bitmap? = loadFileBitmap(context, path)

/** Adds [delta] to [state] (IntervalIncrementer's once-a-second tick): IntStateOps.add. */
fun IntStateOps.increment(state: androidx.compose.runtime.MutableIntState, delta: Int) = add(state, delta)

/** The stored form of a growth stage: its name, as FaithStageSaver writes it under FAITH_STAGE (ApplyPreferenceEditJob2). */
val ChurchGrowthStage.key: String get() = name

/** The dose time typed as "HH:mm", read as hour and minute. */
object DoseTimes {
    @Suppress("UNCHECKED_CAST")
    fun parseClockTime(raw: String): Pair<Int, Int>? = InsightEngine2.parseClockTime(raw) as Pair<Int, Int>?
}

/** Stores the dose time (BODY_DOSE_TIME) as setDoseReminder does, or removes it when [time] is null. */
fun reminderEdit(prefs: androidx.datastore.preferences.core.MutablePreferences, time: Pair<Int, Int>?) {
    if (time == null) prefs.remove(com.alvalio.app.data.PrefKeys.BODY_DOSE_TIME)
    else prefs[com.alvalio.app.data.PrefKeys.BODY_DOSE_TIME] = InsightEngine2.formatClock(time.first, time.second)
}
