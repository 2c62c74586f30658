package unnamed

// Names the reminder, fasting, dose, widget, photo-save and journal jobs call things by.

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.data.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The widget's texts in the user's language. */
typealias DisplayText = StringResources

fun StringResources.format(text: String): String = translate(text)

/** A notification text in the user's language. */
fun S(text: String): String = StringResources.translate(text)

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
 * Writes a PNG to Pictures/AlvaLio through MediaStore, as HealthInsightsHelper.saveBitmapToGallery
 * does for a titled verse image. Below API 29 (no RELATIVE_PATH, IS_PENDING) or on any failure it
 * returns false.
 */
fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
    if (Build.VERSION.SDK_INT < 29) return false
    return try {
        val resolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "AlvaLio ${System.currentTimeMillis()}.png")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/AlvaLio")
        // Hidden from other apps until written.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1)
        val item = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val out = resolver.openOutputStream(item)
        if (out == null) {
            resolver.delete(item, null, null)
            return false
        }
        out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(item, values, null, null)
        true
    } catch (_: Throwable) {
        false
    }
}
