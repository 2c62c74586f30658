/*
 * Draws the chat screen: a header with the mode title and remaining free questions, then either a
 * welcome panel of quick prompts or a scrolling list of message bubbles, then a safety line and an
 * input bar. All chat data comes in through uiState. The screen keeps only the draft text, the
 * scroll position and a focus requester locally. Every send goes out through
 * viewModel.sendChatMessage, and the updated history arrives in a later uiState. When generated
 * features are off, a turned-off panel linking to settings replaces the whole layout. Bubbles
 * render replies through ChatMarkdown and, in faith mode, add links for passages that
 * PassageParser finds.
 */
@file:JvmName("AiChatScreenKt")
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/**
 * History, loading flag, user and quota are read from uiState on each recomposition, so the screen
 * changes only when the caller passes a new state. onPassageClick defaults to a no-op, so passage
 * links do nothing unless the caller supplies a handler.
 */
@Composable
fun AiChatScreen(
    viewModel: AppViewModel,
    uiState: UiState,
    onPassageClick: (ScriptureRef) -> Unit = {}
) {
    // History decides between the welcome panel and the message list, and its size keys the
    // auto-scroll effect.
    val history = uiState.chatHistory
    // The loading flag blocks keyboard sends, disables the send button and shows the typing
    // indicator.
    val isLoading = uiState.chatLoading
    val user = uiState.user
    // When generated features are off, say so instead of presenting a dead input.
    if (!uiState.aiFeaturesOn) {
        // This returns before any remember call below, so the list state and draft exist only
        // while features are on. Turning features off and on again starts with a fresh, empty
        // draft.
        AiTurnedOff(isFaith = user.journeyMode.isFaith, onOpenSettings = { viewModel.navigateTo("settings") })
        return
    }

    // The auto-scroll effect and the LazyColumn share this state, but the list is only composed
    // while history is non-empty.
    val listState = rememberLazyListState()
    // The unsent draft survives recomposition but not leaving the screen, and each successful send
    // clears it.
    var input by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    val isFaith = user.journeyMode.isFaith

    // Auto-scroll to bottom on new messages
    LaunchedEffect(history.size) {
        // The effect is keyed on the count, so it runs again when a message is added or removed
        // but not when a message's text changes in place. The guard avoids scrolling to index -1
        // on an empty history. With 5 messages it scrolls to index 4, the last message; the typing
        // indicator after it is not the target.
        if (history.isNotEmpty()) {
            listState.scrollToItem(history.size - 1)
        }
    }

    // imePadding lifts the whole column above the soft keyboard, so the input bar stays visible
    // while typing. The weight(1f) message area takes whatever height the header, optional banner,
    // safety line and input bar leave.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(AppColors.bgDark)
        .imePadding()
    ) {
        // Header
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(
                AppColors.headerBrush(
                    Brush.verticalGradient(listOf(AppColors.Deep(0xFF1E0A3C), AppColors.bgDark))
                )
            )
            .padding(start = 20.dp, end = 20.dp, top = 48.dp, bottom = 16.dp)
        ) {
            Text(
                if (isFaith) "✝️ Faith Chat" else "💬 Coach Chat",
                color = AppColors.purpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text("Ask Anything", color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            // When the gate grants unlimited use, the remaining count is ignored. Otherwise
            // freeAiQueriesLeft is shown, with singular wording only for exactly 1. A value of 0
            // reads "0 free questions remaining today", and 3 reads "3 free questions remaining
            // today".
            val unlimited = FeatureGate.isAccessibleNow(user, AiQuota.AI_UNLIMITED)
            val remaining = uiState.freeAiQueriesLeft
            Text(
                if (unlimited)
                    if (isFaith) "Unlimited faith guidance" else "Unlimited coaching"
                else
                    if (remaining == 1) "1 free question remaining today"
                    else "$remaining free questions remaining today",
                color = if (unlimited) AppColors.accentDark else AppColors.textSecondary,
                fontSize = 12.sp
            )
            // Disclaimer: generated answers can be wrong.
            Text(
                "Answers are generated and can be wrong. " +
                    if (isFaith) "Weigh them against Scripture and wise people you trust."
                    else "Check anything important with someone qualified.",
                color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 15.sp
            )
        }

        // The banner only informs. Nothing in the input bar depends on isOffline, so sends still
        // reach the view model while offline.
        if (uiState.isOffline) {
            AppComponents.OfflineBanner(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                message = "You're offline — chat needs a connection, but nothing you type is lost."
            )
        }

        // Messages
        if (history.isEmpty()) {
            // Welcome state
            Column(modifier = Modifier
                .weight(1f)
                .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    if (isFaith) "🙏" else "💬",
                    fontSize = 48.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    if (isFaith) "Ask me about faith, prayer,\nscripture, or spiritual growth."
                    else "Ask me about fitness, sleep, stress,\nhabits, or building a healthier routine.",
                    color = AppColors.textMuted, fontSize = 15.sp,
                    textAlign = TextAlign.Center, lineHeight = 24.sp
                )
                Spacer(modifier = Modifier.height(24.dp))

                // Quick prompts
                val genderVal = user.gender
                // Branches are tested top to bottom, so gender is checked before mode. A female
                // user in faith mode gets the first list. Any gender other than FEMALE or MALE
                // falls through to the last two lists, which are chosen by journey mode alone.
                val suggestions = when {
                    genderVal == Gender.FEMALE && isFaith -> listOf(
                        "How can I deepen my prayer life?",
                        "What does the Bible say about strength for women?",
                        "I'm feeling overwhelmed — help me find peace in scripture"
                    )
                    genderVal == Gender.FEMALE -> listOf(
                        "How can I build a walking routine I will keep?",
                        "What helps me sleep better when I feel stressed?",
                        "I'm feeling overwhelmed. Help me reset today"
                    )
                    genderVal == Gender.MALE && isFaith -> listOf(
                        "How can I be a man of God?",
                        "What does the Bible say about purpose and strength?",
                        "I'm struggling with discipline — what does scripture say?"
                    )
                    genderVal == Gender.MALE -> listOf(
                        "How can I build strength without burning out?",
                        "What helps me stay disciplined with workouts?",
                        "I'm feeling stressed. Help me reset today"
                    )
                    isFaith -> listOf(
                        "How can I deepen my prayer life?",
                        "What does the Bible say about strength?",
                        "Help me find peace in scripture"
                    )
                    else -> listOf(
                        "How can I build a walking routine I will keep?",
                        "What helps me sleep better when I feel stressed?",
                        "Help me reset and feel calm today"
                    )
                }

                // Tapping a chip sends its text straight to the view model and leaves the draft
                // field untouched.
                suggestions.forEach { suggestion ->
                    QuickPromptChip(suggestion) { viewModel.sendChatMessage(suggestion) }
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        } else {
            // Chat messages
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // No key is given, so each bubble is identified by its position in history. The
                // typing indicator is one extra trailing item, present only while chatLoading is
                // true, and it goes away on the recomposition where that flag turns false.
                items(history) { msg ->
                    ChatBubble(message = msg, onPassageClick = onPassageClick)
                }
                // Typing indicator while a reply is loading
                if (isLoading) item { TypingIndicator() }
            }
        }

        // Safety notice
        Text(
            text = "This can make mistakes and isn't medical advice. In an emergency, call 911.",
            color = AppColors.textSubtle,
            fontSize = 10.sp,
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.bgSurface)
                .padding(start = 16.dp, end = 16.dp, top = 6.dp)
        )
        // Input bar
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.bgSurface)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field is controlled: each keystroke writes input, and the send button's colour
            // and enabled state recompose from it. maxLines = 4 lets the field grow up to four
            // lines and then scroll inside.
            OutlinedTextField(
                value = input,
                onValueChange = { input = it },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                shape = RoundedCornerShape(24.dp),

                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    focusedContainerColor = AppColors.bgSurface,
                    unfocusedContainerColor = AppColors.bgSurface,
                    cursorColor = AppColors.accentBright,
                    focusedBorderColor = AppColors.accent,
                    unfocusedBorderColor = AppColors.NeutralOverlay(0.1f)
                ),
                textStyle = LocalTextStyle.current.copy(fontSize = 14.sp),
                placeholder = { aiChatScreenHint(isFaith) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = {
                    if (input.isNotBlank() && !isLoading) {
                        // A keyboard send needs a non-blank draft and no reply in progress. The
                        // text is sent exactly as typed, untrimmed, and the draft is cleared only
                        // after the call returns.
                        viewModel.sendChatMessage(input)
                        input = ""
                    }
                }),
                maxLines = 4
            )
            // Send button
            IconButton(
                onClick = {
                    if (input.isNotBlank()) {
                        // The button is disabled when the draft is blank or a reply is loading, so
                        // this check repeats only the blank test. The draft is sent as typed and
                        // then cleared.
                        viewModel.sendChatMessage(input)
                        input = ""
                    }
                },
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        if (input.isBlank()) Color(0xFF2D1B69)
                        else AppColors.accent,
                        CircleShape
                    )
                    .clip(CircleShape),
                enabled = input.isNotBlank() && !isLoading
            ) {
                Text("➤",
                    color = AppColors.textPrimary,
                )
            }
        }
    }
}

/**
 * Fills the whole screen in place of the chat when smart features are off. Its only action is
 * onOpenSettings, which AiChatScreen wires to navigate to the "settings" route.
 */
@Composable
private fun AiTurnedOff(isFaith: Boolean, onOpenSettings: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.bgDark).padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Chat is turned off", color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "${if (isFaith) "Faith Chat" else "Coach Chat"} is generated, so it's off while " +
                "smart features are off. Nothing you write is sent to the service.",
            color = AppColors.textSecondary, fontSize = 14.sp, lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(onClick = onOpenSettings) { Text("Turn on smart features") }
    }
}

/**
 * Only a role exactly equal to "user" counts as the user's own message and aligns right with no
 * avatar. Any other role string, including different casing, is drawn as a left-aligned reply with
 * an icon.
 */
@Composable
private fun ChatBubble(message: ChatMessage, onPassageClick: (ScriptureRef) -> Unit = {}) {
    val isUser = message.role == "user"

    // The bubble's width is capped at 290dp. Its clip and border use the same shape, so the
    // outline follows the clipped corners. The sharp 4dp corner sits top-end for the user and
    // top-start for replies, on the speaker's side.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // AI icon
        if (!isUser) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(AppColors.accent.copy(alpha = 0.2f), CircleShape)
                    .border(1.dp, AppColors.accent.copy(alpha = 0.4f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The journey mode comes from the composition local rather than a parameter, so
                // the icon follows whatever mode the enclosing tree provides.
                Text(if (LocalJourneyMode.current.isFaith) "✝️" else "💬", fontSize = 14.sp)
            }
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Bubble
        Column(modifier = Modifier
            .widthIn(max = 290.dp)
            .clip(
                RoundedCornerShape(
                    topStart = if (isUser) 18.dp else 4.dp,
                    topEnd = if (isUser) 4.dp else 18.dp,
                    bottomStart = 18.dp, bottomEnd = 18.dp
                )
            )
            .background(
                if (isUser) AppColors.accent.copy(alpha = 0.85f)
                else AppColors.bgSurface
            )
            .border(
                1.dp,
                if (isUser) Color.Transparent else AppColors.NeutralOverlay(0.08f),
                RoundedCornerShape(
                    topStart = if (isUser) 18.dp else 4.dp,
                    topEnd = if (isUser) 4.dp else 18.dp,
                    bottomStart = 18.dp, bottomEnd = 18.dp
                )
            )
            .padding(horizontal = 14.dp, vertical = 10.dp)
        ) {
            val content = message.content
            // Replies are rendered with formatting; the user's own text stays plain.
            val text = if (isUser) {
                // User text is wrapped as-is, so any markup characters the user typed show
                // literally.
                AnnotatedString(content)
            } else {
                // The rendered result is cached per content string, so a reply is parsed again
                // only when its text changes, not on every recomposition.
                remember(content) { ChatMarkdown.render(content) }
            }
            Text(
                text,
                color = if (isUser) Color.White else AppColors.textPrimary,
                fontSize = 14.sp,
                lineHeight = 22.sp
            )

            // Links to up to three scripture passages named in a faith reply.
            if (!isUser && LocalJourneyMode.current.isFaith) {
                // Cached per content string, the chain finds passage references, drops any the
                // parser cannot turn into a ScriptureRef, and keeps the first per book and
                // chapter, so two verses from one chapter give one link. It then stops after three
                // links. For example, refs for Romans 8, Romans 8 and John 3 yield two links.
                val passages = remember(content) {
                    PassageParser.matches(content)
                        .mapNotNull { PassageParser.toRef(it) }
                        .distinctBy { "${it.book} ${it.chapter}" }
                        .take(3)
                        .toList()
                }
                // Each link passes the full ScriptureRef to onPassageClick, though its label shows
                // only book and chapter.
                passages.forEach { ref ->
                    Text(
                        text = "📖 Read ${ref.book} ${ref.chapter}",
                        color = AppColors.accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .clickable { onPassageClick(ref) }
                    )
                }
            }
        }
    }
}

@Composable
private fun QuickPromptChip(text: String, onClick: () -> Unit) {
    // A clickable Surface provides the chip's click handling and ripple. Its border reuses the
    // Material outlined-button stroke.
    Surface(
        modifier = Modifier,
        shape = RoundedCornerShape(20.dp),
        color = AppColors.bgSurface,
        border = ButtonDefaults.outlinedButtonBorder,
        onClick = onClick
    ) {
        Text(text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppColors.purpleText, fontSize = 13.sp
        )
    }
}

/**
 * Mirrors a reply bubble, with the same avatar and the same shape with the 4dp top-start corner. A
 * small spinner takes the place of text, so the pending reply appears where the answer will land.
 */
@Composable
private fun TypingIndicator() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(32.dp)
                .background(AppColors.accent.copy(alpha = 0.2f), CircleShape)
                .border(1.dp, AppColors.accent.copy(alpha = 0.4f), CircleShape),
            contentAlignment = Alignment.Center
        ) { Text(if (LocalJourneyMode.current.isFaith) "✝️" else "💬", fontSize = 14.sp) }
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 18.dp, bottomStart = 18.dp, bottomEnd = 18.dp))
                .background(AppColors.bgSurface)
                .border(1.dp, AppColors.NeutralOverlay(0.08f), RoundedCornerShape(topStart = 4.dp, topEnd = 18.dp, bottomStart = 18.dp, bottomEnd = 18.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = AppColors.purpleText,
                strokeWidth = 2.dp
            )
        }
    }
}

/** The typing indicator under the name the screen's restart lambda calls. */
@Composable
fun showTypingIndicator() = TypingIndicator()

/** The message field's placeholder: faith and prayer questions, or fitness, sleep and stress ones. */
@Composable
fun aiChatScreenHint(isFaith: Boolean): Any = Text(
    if (isFaith) "Ask about faith, prayer..." else "Ask about fitness, sleep, stress...",
    color = AppColors.textMuted, fontSize = 13.sp
)
