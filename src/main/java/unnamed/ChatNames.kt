// Names the coach chat's reply (SendChatMessage.kt) and the journal reply (JournalReplyCoroutine) use for things that stand under other names or are made of what the code holds.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/** The chat's style is the user's journey mode: the faith coach signs with 🙏 (SendChatMessage's fallback text). */
val UserProfile.chatStyle: JourneyMode get() = contentMode

/** Faith mode writes with emoji, as the PromptTemplate lines take the faith flag. */
fun JourneyMode.usesEmoji(): Boolean = isFaith

/** The coach's opening line by journey mode, the devotional guide or the wellbeing coach (as JournalReplyCoroutine's prompts open). */
fun AppViewModel.buildCoachPrompt(user: UserProfile): String =
    if (user.contentMode.isFaith) "You are a compassionate Christian devotional guide."
    else "You are a warm, thoughtful wellbeing coach."

/** Today's score so far (dailyScoreBreakdown: its label and focus), the signal the coach note's request carries too. */
fun AppViewModel.buildContext(state: AppState): String =
    dailyScoreBreakdown(state).let { it.label + ". " + it.focus }

/** The journal reply's closing lines: the coach prompts' footer. */
fun PromptTemplate.render(faith: Boolean): String = footer(faith)

/** The chat reply's closing lines for the last user message: the coach prompts' footer (no file holds more text). */
@Suppress("UNUSED_PARAMETER")
fun PromptTemplate.format(lastUserMessage: String, faith: Boolean): String = footer(faith)

/** The stored chat history's key: faith and wellness keep separate histories, picked as SaveChatHistoryAction and PreferencesStateCollector pick them. */
object SK_CHAT_HISTORY

operator fun MutablePreferences.set(key: SK_CHAT_HISTORY, value: String) =
    set(if (appFlags(this).isFaith) PrefKeys.CHAT_HISTORY else PrefKeys.WELLNESS_CHAT_HISTORY, value)

/** The chat history's stored form: a JSON array of {id, role, content, ts}, as SaveChatHistoryAction writes it and parseChatHistory reads it. */
object ChatHistoryJson {
    fun encodeToString(messages: List<ChatMessage>): String = JSONArray().also { array ->
        for (m in messages) {
            array.put(JSONObject().put("id", m.id).put("role", m.role).put("content", m.content).put("ts", m.timestamp))
        }
    }.toString()
}

val AppViewModel.json: ChatHistoryJson get() = ChatHistoryJson

/** The crisis line reply (its text is LossSupportState's 988 contact); "local-" keeps it from being sent on. */
fun AppViewModel.createCrisisMessage(): ChatMessage =
    ChatMessage("local-${UUID.randomUUID()}", "assistant", LossSupportState.supportContacts.last())

/** The chat shown, as SendChatMessage names AppState.chatHistory. */
fun AppState.copy(chatMessages: List<ChatMessage>): AppState = copy(chatHistory = chatMessages)
