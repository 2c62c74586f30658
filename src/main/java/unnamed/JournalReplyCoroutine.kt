/*
 * Builds a system prompt for replying to a journal entry, either faith-based or secular depending
 * on the flag. It sends the entry to the view model as a single user message and stores the reply
 * in the holder. Each prompt ends with the output of PromptTemplate.render called with the same
 * flag. If any step throws, the holder keeps its old value.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.Collections

suspend fun JournalReplyCoroutine(
    isChristian: Boolean,
    entryText: String,
    replyHolder: DisplayNameHolder,
    viewModel: AppViewModel
) {
    try {
        val prompt: String
        // The faith prompt asks for an encouragement, a quoted Bible verse with its reference and
        // a one-sentence prayer, under 100 words. The secular prompt asks for three sentences,
        // under 80 words.
        if (isChristian) {
            prompt = "You are a compassionate Christian devotional guide.\n" +
                    "The user just wrote a personal prayer journal entry.\n" +
                    "Respond with:\n" +
                    "1. One short (1 sentence) personalized encouragement\n" +
                    "2. One relevant, well-known Bible verse you can quote word for word, with its reference and translation, like (Psalm 34:18, KJV)\n" +
                    "3. One brief closing prayer sentence (1 sentence, starts with \"Lord,\")\n\n" +
                    "Keep the total response under 100 words. Be warm, faith-centered, and genuine.\n" +
                    "Never invent a verse or a reference. If the entry mentions self-harm or wanting to die, gently urge them to call or text 988 now.\n\n" +
                    PromptTemplate.render(true)
        } else {
            prompt = "You are a warm, thoughtful wellbeing coach.\n" +
                    "The user just wrote a private journal entry.\n" +
                    "Respond with:\n" +
                    "1. One short sentence that shows you understood what they wrote\n" +
                    "2. One gentle, practical suggestion for today (1 sentence)\n" +
                    "3. One short closing line of encouragement (1 sentence)\n\n" +
                    "Keep the total response under 80 words. Be warm and genuine, and keep it non-religious.\n\n" +
                    PromptTemplate.render(false)
        }

        // Only one message is sent, with no earlier conversation. The entry is labelled with a
        // fixed prefix.
        val messages = Collections.singletonList(ChatMessage("s", "user", "My journal entry: " + entryText))
        val reply = viewModel.fetchReply(prompt, messages)
        // This is set only after fetchReply returns normally.
        replyHolder.value = reply
    } catch (e: Exception) {
    }
}
