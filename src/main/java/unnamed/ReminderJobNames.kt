package unnamed

// Names the reminder, fasting, dose, widget, photo-save and journal jobs call things by.

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.data.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The widget's texts in the user's language. */
typealias DisplayText = StringResources

fun StringResources.format(text: String): String = translate(text)

/** A notification text in the user's language. */
fun displayText(text: String): String = StringResources.translate(text)

/** The content mode stored in the preferences, as the widget reads it. */
typealias SettingsRepository = MetricsMapper

fun MetricsMapper.from(prefs: Preferences): JourneyMode = fromPreferences(prefs)

fun MetricsMapper.fromPrefs(prefs: Preferences): JourneyMode = fromPreferences(prefs)

/** The content mode stored in the preferences, as the dose reminder reads it. */
fun SettingsFlags(prefs: Preferences): JourneyMode = appFlags(prefs)

/** Scripture, prayer and faith wording are shown only in the faith mode. */
val JourneyMode.scriptureEnabled: Boolean get() = isFaith

val JourneyMode.showFaithNotifs: Boolean get() = isFaith

fun JourneyMode.isFaithMode(): Boolean = isFaith

fun JourneyMode.isFaithBased(): Boolean = isFaith

/** Runtime permission check. */
object PermissionUtil {
    fun checkSelf(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

/** The "fasting" notification channel (importance default). */
object ChannelFactory {
    fun create(name: String): NotificationChannel =
        NotificationChannel("fasting", name, NotificationManager.IMPORTANCE_DEFAULT)
}

/** The journal reply as the block ReflectionSaver runs on the IO dispatcher. */
@Suppress("UNUSED_PARAMETER")
fun JournalReplyCoroutine(
    isChristian: Boolean,
    entryText: String,
    replyHolder: DisplayNameHolder,
    viewModel: AppViewModel,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = { JournalReplyCoroutine(isChristian, entryText, replyHolder, viewModel) }

/**
 * Writes a PNG to Pictures/AlvaLio through MediaStore: HealthInsightsHelper.saveBitmapToGallery,
 * for an image with no title. Below API 29 or on any failure it returns false.
 */
fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean =
    HealthInsightsHelper.saveBitmapToGallery(context, bitmap, ShareContent("", ""))
