// Names the update, about-you, sub-tab, how-it-works and prayer-walk screens call, pointed at the theme and localizer that hold them.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** The localizer as the update screen's back icon names it (Local.Card("Back")). */
typealias Local = StringResources

fun StringResources.Card(text: String): String = translate(text)

/** The journey mode (faith or not) as HowItWorksScreen and the paywall read it. */
val LocalAppMode: ProvidableCompositionLocal<JourneyMode> get() = LocalJourneyMode

/** The accent style of the sub tabs: set under the premium theme, where accents turn gold. */
val LocalAccentStyle: ProvidableCompositionLocal<Boolean> get() = LocalPremiumTheme

/** The theme's accent for fills, borders and text: violet, gold inside a premium dark glass wrapper. */
val AccentFill: Color @Composable get() = accentFill(Accent)
val AccentBorder: Color @Composable get() = accentFill(Accent)
val AccentText: Color @Composable get() = if (PremiumDark) goldText else purpleText

/** The update banner's green edge over its EmeraldDeep fill. */
val green: Color get() = Emerald

/** Short vibrations the screens give on taps that matter. */
object Haptics {
    /** A firm 40 ms tap, as before dialing a crisis line. */
    fun tapStrong(context: android.content.Context) {
        context.getSystemService(android.os.Vibrator::class.java)
            ?.vibrate(android.os.VibrationEffect.createOneShot(40L, 255))
    }
}

/** A toast of the given Toast length (LENGTH_SHORT or LENGTH_LONG). */
fun android.content.Context.showToast(text: String, length: Int) =
    android.widget.Toast.makeText(this, text, length).show()

/** A place's heading on the prayer walk card: its name, or its kind when it has none. */
val PlaceInfo.title: String get() = if (name.isBlank()) StringResources.resolve(kind.label) else name

/** The prayer walk card's controls over the running walk (PrayerLiveHub.tracker). */
object PrayerWalkEngine {
    /** Turns reading aloud on or off for the running walk; the card follows the state's aloud flag. */
    fun setReadAloud(on: Boolean) {
        val tracker = PrayerLiveHub.tracker ?: return
        tracker.ttsEnabled = on
        if (on) {
            if (tracker.tts == null) tracker.tts = AudioFocusController(tracker.context)
        } else {
            tracker.tts?.let { controller ->
                controller.focusJob?.cancel()
                controller.focusJob = null
                controller.abandonFocus()
            }
            tracker.tts = null
        }
        PrayerLiveHub.state.value = PrayerLiveHub.state.value.copy(aloud = on)
    }

    /** Speaks the latest place's prayer again, as the walk spoke it (name in place of its kind). */
    fun readAgain() {
        val tracker = PrayerLiveHub.tracker ?: return
        val place = PrayerLiveHub.state.value.latest ?: return
        val controller = tracker.tts ?: AudioFocusController(tracker.context).also { tracker.tts = it }
        val spoken = if (place.name.isNotBlank()) {
            TextReplacer.replace(place.text, place.name, StringResources.resolve(place.kind.label))
        } else {
            place.text
        }
        controller.focusJob?.cancel()
        controller.focusJob = controller.scope.launch { speakPlace(controller, spoken) }
    }
}

/** A glass card's edge: the faint overlay GlassCard itself falls back to. */
val glassBorder: Color @Composable get() = NeutralOverlay(0.08f)

/** A tool tile's colour: ToolItem keeps it packed in a long, as Compose's Color holds its value. */
val ToolItem.tileColor: Color get() = Color(color.toULong())

/** The wake alarm screen's narrator recordings are VoiceManager's packs (version "wake"). */
typealias WakeVoices = VoiceManager

fun VoiceManager.isDownloaded(context: android.content.Context, voiceId: String, version: String): Boolean =
    isVoiceAvailable(context, voiceId, version)

/** The wake alarm's narrator: the chosen sanctuary voice when it is a built-in one, else Grace (af_heart), as the alarm itself picks. */
fun selectedVoiceId(appState: AppState): String =
    if (VoiceManager.builtinVoices.any { it.id == appState.sanctuaryVoice }) appState.sanctuaryVoice else "af_heart"

/** The true stories screen's crisis-line names, pointed at the ones the prayer screens use. */
fun detectRegion(context: android.content.Context): String = emergencyRegion(context)

fun isUsRegion(region: String): Boolean = usesUsCrisisLine(region)

fun crisisNumberFor(region: String): String = PhoneFormatter.format(region)

/** Opens the dialer on the crisis number; nothing is called until the user taps. */
fun callCrisisLine(context: android.content.Context, number: String) =
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$number")))

/** Opens a text to the 988 line. */
fun textCrisisLine(context: android.content.Context) =
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:988")))

val TrueStoriesSingletons.headerLambda get() = trueStoriesHeader
val TrueStoriesSingletons.placeholderLambda get() = text988
val TrueStoriesSingletons.helplineLambda get() = findHelpline

/** A glass card washed in [tint] (none when null), with a hairline of it along the top edge when [topHairline]. */
@Composable
fun GlassCard(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    tint: Color?,
    topHairline: Boolean,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
) = GlassCard(
    modifier = if (!topHairline || tint == null) modifier else modifier.drawWithContent {
        drawContent()
        val inset = 16.dp.toPx()
        drawLine(tint, Offset(inset, 0f), Offset(size.width - inset, 0f), 1.dp.toPx())
    },
    containerColor = bgSurface,
    accent = tint,
    content = content,
)

typealias ReportCard = ContentCard

val WeeklyReport.summary: String get() = defaultLine
val WeeklyReport.hasData: Boolean get() = enabled
@Suppress("UNCHECKED_CAST")
val WeeklyReport.whatHelps: List<String> get() = lines as List<String>

/** A report card's emoji, which the builder keeps as its id. */
val ContentCard.emoji: String get() = cardId

/** Whether faith wording is on: the user's journey mode. */
val UserProfile.prayerSettings: JourneyMode get() = contentMode
val JourneyMode.isFaithEnabled: Boolean get() = isFaith
@Suppress("UNCHECKED_CAST")
val WeeklyReport.reportCards: List<ContentCard> get() = cards as List<ContentCard>

/** A tradition's mark in a screen's kind label ("✝️ FAITH"); the dove, as the other faith screens show, for one without a mark. */
val Denomination.shortName: String get() = badge ?: "🕊️"

/** The user's faith setting, as the about-you page reads it: the journey mode. */
val UserProfile.faithSetting: JourneyMode get() = contentMode

fun isPerimenopausal(state: AppState): Boolean = state.isPerimenopausal()
