package unnamed

import android.content.Context
import android.widget.VideoView
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

// Names that the screen lambdas (ScreenContentLambda3, BirthOptionLambda, the Bible loaders) use
// for classes the app declares under other names.

/** The Bible store: translations, downloads, highlights and the parsed book index. */
typealias BibleStore = BibleRepository

/** The recovery plan's trusted contact (name and phone), as the pending BirthOptionLambda names it. */
typealias ActionInfo = TrustedPerson

/** The struggle an urge is logged for (ScreenLambda2 kind 7 reads its id). */
typealias EntryTemplate = FreedomEntry

/** The Bible book index whose books the book picker lists by name (ScreenLambda2 kind 3). */
typealias OptionGroup = BookIndex

val BookIndex.options: List<Pair<String, List<List<String>>>> get() = books

/** The two-argument callback given to the book picker. */
typealias BiCallback = TwoArgSuspendFunction

/** An on-back action. */
typealias Action = () -> Unit

/** The wake alarm's on/off switch (kind 15): WakeAlarmScreen's enableAlarm, [prompt] being its exact-alarm prompt flag. */
@Suppress("UNCHECKED_CAST")
fun Context.saveAlarmSettings(scope: CoroutineScope, prompt: MutableState<*>, settings: AlarmSettings) =
    enableAlarm(this, scope, prompt as MutableState<Boolean>, settings)

/** The gift-code checkout's e-mail field action (ScreenLambda2's keyboard body). */
fun AppViewModel.updateEmail(product: GiftCodeProduct, enabled: Boolean, email: String) = purchaseGift(product, enabled, email)

/** The widget-hint job as its callers launch it (the trailing continuation is always null). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WidgetHintLoader(context: Context, showHint: Boolean, widgetCount: MutableIntState, hintText: MutableState<*>, continuation: Nothing?): suspend CoroutineScope.() -> Unit =
    { WidgetHintLoader(context, showHint, widgetCount, hintText as MutableState<String?>).load() }

/** The trainer video dialog's player view (ScreenLambda2 kind 14). */
fun createDialogVideoView(context: Context, url: String, player: MutableState<*>, loading: MutableState<*>, failed: MutableState<*>): VideoView =
    ScreenLambda2(loading, failed, player, url).invoke(context) as VideoView
