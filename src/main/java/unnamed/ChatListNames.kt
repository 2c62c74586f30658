// Names the chat screen and the list and drawer lambda classes (AppComponents, ListItemBinder, DrawerRendererSwitch) use for things that stand under other names, and the chat's send action.
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive

/** The user's journey mode (faith or wellness), as the chat and vitality screens name it. */
val UserProfile.journeyMode: JourneyMode get() = contentMode

/** Opens route on the nav host, as the chat screen names AppViewModel.openRoute. */
fun AppViewModel.navigateTo(route: String) = openRoute(route)

/** A list item whose content is a composable lambda instance (the compiled form of item { }). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, content as @Composable LazyItemScope.() -> Unit)

/** Items whose key, content type and content are the compiled lambdas of items(list, key) { }. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** The Scripture passages a chat reply names, found with CellParser's reference pattern. */
object PassageParser {
    fun matches(text: String): Sequence<MatchResult> = CellParser.matcher.findAll(text)

    /** The passage a match names; null when its book or chapter is not one the Bible has. */
    fun toRef(match: MatchResult): ScriptureRef? = CellParser.parse(match.value).firstOrNull() as ScriptureRef?
}

/** The light markdown of chat replies: **bold**, *italic* and "- " or "* " bullets shown as "•". */
object ChatMarkdown {
    private val emphasis = Regex("\\*\\*(.+?)\\*\\*|\\*(.+?)\\*")
    /** The emphasis pattern, as ActionLambda3's copy action reads it (MessageFormatter.pattern). */
    @JvmField val pattern: Regex = emphasis

    fun render(text: String): AnnotatedString = buildAnnotatedString {
        text.lines().forEachIndexed { i, raw ->
            if (i > 0) append('\n')
            val line = if (raw.startsWith("- ") || raw.startsWith("* ")) "• " + raw.substring(2) else raw
            var at = 0
            for (m in emphasis.findAll(line)) {
                append(line.substring(at, m.range.first))
                val bold = m.groups[1]
                if (bold != null) withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(bold.value) }
                else withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(m.groupValues[2]) }
                at = m.range.last + 1
            }
            append(line.substring(at))
        }
    }
}

/** Writes a JSON object member's key as a quoted, escaped JSON string. */
object JsonStringWriter {
    fun write(out: StringBuilder, text: String) {
        out.append(JsonPrimitive(text).toString())
    }
}

/** The reminders by id, as ListItemBinder names ReminderSettings2.reminders. */
val ReminderSettings2.entries: Map<String, ReminderEntry> get() = reminders

/**
 * Sends text to the coach chat. Without a premium plan or unlimited questions and with no free
 * one left, the paywall opens instead. Otherwise the message joins the history, which is saved
 * (SaveChatHistoryAction spends one free question), and the reply (sendChatMessage in
 * SendChatMessage.kt) follows it; chatLoading is on meanwhile.
 */
fun AppViewModel.sendChatMessage(text: String) {
    val state = mutableUiState.value
    val premium = state.user.isPremium
    if (!premium && !FeatureGate.isAccessibleNow(state.user, AiQuota.AI_UNLIMITED) && state.freeAiQueriesLeft <= 0) {
        startFreeTrial(CoachType.GENERIC)
        return
    }
    val messages = ArrayList(state.chatHistory)
    messages.add(ChatMessage(UUID.randomUUID().toString(), "user", text.trim()))
    mutableUiState.update { it.copy(chatHistory = messages, chatLoading = true) }
    viewModelScope.launch {
        try {
            @Suppress("UNCHECKED_CAST")
            dataStore.edit(SaveChatHistoryAction(this@sendChatMessage, messages, premium, state, null) as suspend (MutablePreferences) -> Unit)
            sendChatMessage(messages, this@sendChatMessage, state, premium)
        } finally {
            mutableUiState.update { it.copy(chatLoading = false) }
        }
    }
}
