// The prayer screens' names: the topic fields as the screens read them, the crisis line, reading a prayer aloud, copying and sharing it, and marking prayers done.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.Locale
import kotlinx.coroutines.launch

/** A prayer topic's emoji, search words, and its prayer for oneself and for someone ({name}). */
val TopicEntry.emoji: String get() = slug
val TopicEntry.summary: String get() = keywords
val TopicEntry.prayer: String get() = forMe
val TopicEntry.prayerForOther: String get() = forOther

/** The topic's prayer for who, or for oneself when who is null or blank. */
fun TopicEntry.prayerFor(who: String?): String =
    who?.trim()?.takeIf { it.isNotEmpty() }?.let { Prayers.resolve(prayerForOther).replace("{name}", it) }
        ?: Prayers.resolve(prayer)

/** "Book chapter:verse", as the verse rows show it. */
val VerseRef.reference: String get() = reference()

/** A prayer's words in the user's language. */
object Prayers {
    fun resolve(text: String): String = StringResources.localize(text)
}

@Composable
fun HarmonyItalicAccent(text: String, size: Int, textAlign: TextAlign, modifier: Modifier = Modifier) =
    HarmonyItalicAccent(text, modifier, fontSize = size, textAlign = textAlign)

/** The country the phone is in (from the network, else the SIM, else the locale), upper case. */
fun emergencyRegion(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return (tm?.networkCountryIso?.takeIf { it.isNotBlank() } ?: tm?.simCountryIso?.takeIf { it.isNotBlank() }
        ?: Locale.getDefault().country).uppercase(Locale.ROOT)
}

/** Whether the 988 Suicide & Crisis Lifeline answers in the region (the United States and its territories). */
fun usesUsCrisisLine(region: String): Boolean = region in setOf("US", "PR", "GU", "VI", "AS", "MP")

/** The emergency number to call in a region (FormatUtils.emergencyNumber, the safety circle's country default). */
object PhoneFormatter {
    fun format(region: String): String = FormatUtils.emergencyNumber(region)
}

/** Opens a directory of crisis helplines by country. */
fun openHelplineFinder(context: Context) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://findahelpline.com")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** Plays the topic's prayer (for who, if given) as the prayer guide's recording (loadPrayerGuide); returns when it has been played. */
suspend fun speakPrayer(context: Context, topic: TopicEntry, who: String?) {
    // The screen clears its own read-aloud flag when this returns, so the guide's flag stays here.
    loadPrayerGuide(context, arrayListOf(topic.prayerFor(who)), mutableStateOf<Boolean?>(true))
}

/** Copies the prayer and says so. */
fun copyPrayer(clipboard: ClipboardManager, prayer: String, context: Context) {
    clipboard.setText(AnnotatedString(prayer))
    Toast.makeText(context, "Prayer copied", Toast.LENGTH_SHORT).show()
}

fun sharePrayer(context: Context, prayer: String) = shareText(context, prayer)

/** Lets the person prayed for know: a short message naming the topic. */
fun sharePrayedFor(context: Context, topic: TopicEntry, who: String) =
    shareText(context, "$who, I just prayed for you (${topic.title.lowercase()}). 🙏")

/** A prayer from the Prayer Log (0 to 3) prayed today: stored, and the prayer streak moves on. */
fun AppViewModel.markPrayerDone(index: Int) {
    val keys = listOf(PrefKeys.PRAYER_0_DATE, PrefKeys.PRAYER_1_DATE, PrefKeys.PRAYER_2_DATE, PrefKeys.PRAYER_3_DATE)
    val today = StreakRewards.todayKey()
    viewModelScope.launch {
        dataStore.edit { prefs ->
            prefs[keys[index]] = today
            StreakRewards.advanceStreak(prefs, PrefKeys.PRAYER_STREAK, PrefKeys.LAST_PRAYER_DATE, today, StreakRewards.getSkipDays(prefs))
        }
    }
}

/** A topic prayed ("Amen."): the pray-about points, once a day (AmenPostCoroutine). */
fun AppViewModel.markPrayed() {
    viewModelScope.launch { AmenPostCoroutine(this@markPrayed).run() }
}

/** Puts the prayer on the Prayer List: under the name prayed for, with the topic, or under the topic. */
fun AppViewModel.addToPrayerList(topic: TopicEntry, who: String?) {
    val vm = this
    viewModelScope.launch { AddPrayerIntentionAction(vm, who ?: topic.title, if (who != null) topic.title else "").invoke() }
}
