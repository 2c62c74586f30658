/*
 * Acts as one single-argument function that switches on kind to serve many unrelated callers: grid
 * spans and item keys, live-room toggles, chat, question and request submission, filter-function
 * factories, and age-based values for a UserProfile. Each branch casts arg to the type it expects,
 * so pairing a kind with the wrong argument throws ClassCastException. The three text branches
 * (12, 14 and 16) follow one pattern: pass the input through cleanInput with a limit of 300, check
 * a rate limiter, record the message locally, then send the encoded event. They return an error
 * string, or null when nothing went wrong or the cleaned text was empty.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatCommandHandler(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? = when (kind) {
        // The span covers the whole line, so the item fills a full row; kind 2 gives the same
        // result.
        0 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        // An item with id 7 gets the key "a_7".
        1 -> "a_" + (arg as KeyedItem).id
        2 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        // "ann" gives "A"; an empty string makes first() throw NoSuchElementException.
        3 -> (arg as String).first().uppercase()
        4 -> {
            val on = arg as Boolean
            // The send is launched only when newMessage returns a message, and it runs in
            // LiveRooms.scope, so this branch returns Unit at once.
            LiveRooms.newMessage("openMic")?.put("on", on)?.let { json ->
                LiveRooms.scope.launch { sendOpenMic(json, on) }
            }
            Unit
        }
        5 -> {
            val on = arg as Boolean
            LiveRooms.newMessage("lock")?.put("on", on)?.let { json ->
                LiveRooms.scope.launch { sendLock(json, on) }
            }
            Unit
        }
        6 -> {
            (arg as SemanticsPropertyReceiver).contentDescription = localized("Live")
            Unit
        }
        7 -> {
            val enabled = arg as Boolean
            // The preference is stored and the in-memory flag updated before publishState runs, so
            // the published state already carries the new value.
            LiveRooms.context.getSharedPreferences("live_rooms", 0).edit()
                .putBoolean("share_steps", enabled).apply()
            LiveRooms.state.update { it.copy(shareSteps = enabled) }
            if (enabled) {
                LiveRooms.sendSteps(null)
            }
            LiveRooms.publishState()
            Unit
        }
        8 -> arg as Int
        // Negates the argument, so 5 becomes -5.
        9 -> -(arg as Int)
        10 -> {
            arg as Boolean
            Unit
        }
        11 -> {
            arg as String
            "Someone"
        }
        12 -> {
            val input = arg as String
            val user = LiveChat.currentUser()
            val text = cleanInput(300, input)
            var error: String? = null
            // Empty cleaned text skips the limiter and the send, and the caller gets null.
            if (text.isNotEmpty()) {
                if (!LiveChat.questionLimiter.tryAcquire()) {
                    error = "Wait a few seconds before the next question."
                } else {
                    val name = LiveChat.displayName(user.id)
                    val avatar = user.avatarFor(user.id)
                    // The entry goes into the local queue before the event is sent; the first
                    // argument is true here and false in the request branch.
                    LiveChat.addQueueEntry(
                        true, ChatMessage(System.currentTimeMillis(), name, user.id, avatar, text), true
                    )
                    LiveChat.send(QuestionEvent(name, text).encode(), null)
                }
            }
            error
        }
        13 -> {
            arg as DisposableEffectScope
            LiveChat.setActive(true)
            // Marks chat active when the effect starts and returns EffectDisposer(2) as its
            // dispose handle.
            EffectDisposer(2)
        }
        14 -> {
            val input = arg as String
            val user = LiveChat.currentUser()
            val text = cleanInput(300, input)
            var error: String? = null
            if (text.isNotEmpty()) {
                if (!LiveChat.requestLimiter.tryAcquire()) {
                    error = "Wait a few seconds before the next request."
                } else {
                    val name = LiveChat.displayName(user.id)
                    val avatar = user.avatarFor(user.id)
                    LiveChat.addQueueEntry(
                        false, ChatMessage(System.currentTimeMillis(), name, user.id, avatar, text), true
                    )
                    LiveChat.send(RequestEvent(name, text).encode(), null)
                }
            }
            error
        }
        15 -> {
            // The argument means chat is on, so it is inverted: true stores chatDisabled as false.
            val chatOff = !(arg as Boolean)
            val user = LiveChat.currentUser()
            // Only the leader may switch chat on or off
            if (LiveChat.isLeader(user.id, user)) {
                LiveChat.state.update { it.copy(chatDisabled = chatOff) }
                LiveChat.send(ChatToggleEvent(chatOff).encode(), null)
            }
            Unit
        }
        16 -> {
            val input = arg as String
            val user = LiveChat.currentUser()
            val text = cleanInput(300, input)
            var error: String? = null
            if (text.isNotEmpty()) {
                // Disabled chat blocks only non-leaders, and this check runs before the limiter,
                // so a blocked message never calls tryAcquire.
                if (LiveChat.state.value.chatDisabled && !LiveChat.isLeader(user.id, user)) {
                    error = "The leader turned chat off for now."
                } else if (!LiveChat.chatLimiter.tryAcquire()) {
                    error = "Slow down a little."
                } else {
                    val name = LiveChat.displayName(user.id)
                    val avatar = user.avatarFor(user.id)
                    LiveChat.addMessage(
                        ChatMessage(System.currentTimeMillis(), name, user.id, avatar, text), true
                    )
                    LiveChat.send(ChatEvent(name, text).encode(), null)
                }
            }
            error
        }
        17 -> ListFunction(arg as List<*>, 13)
        18 -> ListFunction(arg as List<*>, 12)
        19 -> {
            val params = arg as List<*>
            // With two params, the message reads "exactly 1 params, but 2 were given."
            if (params.size != 1) {
                failFormatted("IsNull function should have exactly 1 params, but %d were given.", params.size)
            }
            @Suppress("UNCHECKED_CAST")
            CheckFunction(params[0] as (Any?) -> Any?, 10)
        }
        20 -> {
            val params = arg as List<*>
            if (params.size != 1) {
                failFormatted("IsNotNull function should have exactly 1 params, but %d were given.", params.size)
            }
            @Suppress("UNCHECKED_CAST")
            CheckFunction(params[0] as (Any?) -> Any?, 9)
        }
        21 -> {
            val params = arg as List<*>
            // Odd counts such as 3 are rejected before ListFunction sees the list.
            if (params.size % 2 != 0) {
                failFormatted("Function should have even number of params, but %d were given.", params.size)
            }
            ListFunction(params, 14)
        }
        22 -> {
            val pair = arg as IdPair
            // A pair of 4 and "x" gives "4:x".
            pair.first.toString() + ":" + pair.second
        }
        // Ages below 40 give 3 and older ages give 1; kind 24 always gives 10, and unmatched kinds
        // give 5.
        23 -> if ((arg as UserProfile).age < 40) 3 else 1
        24 -> {
            arg as UserProfile
            10
        }
        25 -> (arg as UserProfile).age >= 19
        26 -> (arg as UserProfile).age >= 50
        27 -> (arg as UserProfile).age >= 50
        // until leaves out 46, so ages 19 through 45 pass; kind 25 accepts 19 and up, and kinds 26
        // and 27 accept 50 and up.
        28 -> (arg as UserProfile).age in 19 until 46
        else -> {
            arg as UserProfile
            5
        }
    }
}
