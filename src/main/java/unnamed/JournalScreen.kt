/*
 * Builds the journal screen in Compose: a list of entry cards, a detail page for one entry, and an
 * editor for writing a new one. JournalScreen picks which of these to show from two remembered
 * values, composing and selected. The editor wins over the detail page, and the list is the
 * fallback. The three views hold no entry data of their own; they get entries and callbacks, and
 * saving goes back through the view model's addJournalEntry. Without journal-history access the
 * list is cut to the last seven days, and older entries show only as a count on a banner that
 * opens the plans.
 */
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// ─── Journal Screen ──────────────────────────────────

@Composable
private fun JournalEntryCard(entry: JournalEntry, onClick: () -> Unit) {
    // The stored date is parsed as year-month-day and reformatted with the full month name, day
    // and year in the default locale. Text that can't be parsed throws, and the catch shows the
    // raw stored string instead. If the parse returns null, the current date is used.
    val dateStr = try {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val d = sdf.parse(entry.date) ?: Date()
        SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(d)
    } catch (e: Exception) { entry.date }

    // A reflection that is empty or only whitespace counts as absent, and this one flag hides both
    // the header label and the quoted snippet below.
    val hasReflection = entry.reflection.isNotBlank()

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(NeutralOverlay(0.03f))
            .border(1.dp, NeutralOverlay(0.07f), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pins the date to the left edge and, when present, the reflection label
            // to the right edge of the row.
            Text(dateStr, color = PurpleText, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            if (hasReflection) {
                // Evaluated, but the label is the same either way
                val isVerseReflection = entry.reflection != "Thank you for taking a moment to write this down. Putting thoughts on the page helps clear your head.\n\nBe kind to yourself today, and take one small step that feels doable." &&
                    entry.reflection.startsWith("\"He gives strength to the weary.\"")
                Text("Reflection", color = readable(ReflectionTint), fontSize = 11.sp)
            }
        }
        Spacer(Modifier.height(8.dp))
        // The preview keeps the first 140 characters and appends an ellipsis only when the body is
        // longer. A 200-character body shows 140 characters plus "...", while a body of exactly
        // 140 shows whole with no ellipsis.
        Text(
            text = entry.body.take(140) + if (entry.body.length > 140) "..." else "",
            color = TextPrimary.copy(alpha = 0.85f),
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
        if (hasReflection) {
            Spacer(Modifier.height(10.dp))
            HorizontalDivider(color = NeutralOverlay(0.06f))
            Spacer(Modifier.height(10.dp))
            // The reflection is cut to 100 characters and wrapped in quotes, and the ellipsis is
            // appended whatever the length. A 40-character reflection therefore shows all 40
            // characters followed by "...".
            val reflectionSnippet = "\"${entry.reflection.take(100)}...\""
            Text(
                text = reflectionSnippet,
                color = PurpleText.copy(alpha = 0.8f),
                fontSize = 13.sp,
                fontStyle = FontStyle.Italic,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * Full-page view of one entry: a header with a back arrow, the date with weekday, the whole body,
 * and a reflection card. All sit in one LazyColumn, so long bodies scroll together with the
 * reflection.
 */
@Composable
private fun JournalEntryDetailView(entry: JournalEntry, onBack: () -> Unit, model: AppViewModel) {
    // Same parse-and-fallback as the card, but the output pattern adds the weekday name before the
    // month, day and year.
    val dateStr = try {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val d = sdf.parse(entry.date) ?: Date()
        SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault()).format(d)
    } catch (e: Exception) { entry.date }

    // The 40dp bottom content padding keeps the last card from sitting flush against the screen
    // edge when scrolled to the end.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(BgDark),
        contentPadding = PaddingValues(bottom = 40.dp)
    ) {
        // Header
        item {
            Row(
                Modifier.fillMaxWidth().padding(start = 8.dp, top = 48.dp, end = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The arrow only calls onBack; JournalScreen passes a callback that clears
                // selected, which returns to the list.
                IconButton(onClick = onBack) {
                    Text("\u2190", color = TextPrimary, fontSize = 20.sp)
                }
                Text(
                    "Journal Entry",
                    modifier = Modifier.weight(1f),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = TextPrimary
                )
            }
        }

        // Date + Body
        item {
            Column(Modifier.padding(horizontal = 20.dp)) {
                Text(dateStr, color = PurpleText, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(16.dp))
                Text(
                    text = entry.body,
                    color = TextPrimary,
                    fontSize = 15.sp,
                    lineHeight = 28.sp
                )
            }
        }

        // Reflection
        item {
            // Unlike the card, this section has no blank check, so the reflection card renders for
            // every entry, including one with no reflection text.
            Spacer(Modifier.height(24.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(cardBrush(Brush.linearGradient(listOf(Deep(Color(0xFF2D1B69)), BgSurface))))
                    .border(1.dp, Accent.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
                    .padding(18.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The journey mode is read from a composition local, so the same entry gets a
                    // different heading depending on the mode in effect when it is displayed.
                    val label = if (LocalJourneyMode.current.isFaith()) "Faith Reflection" else "Reflection"
                    Text(label, color = PurpleText, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                }
                Spacer(Modifier.height(12.dp))
                Text(
                    entry.reflection,
                    color = TextPrimary.copy(alpha = 0.9f),
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic,
                    lineHeight = 24.sp
                )
                // Both links receive the same reflection text shown above; AiReportLink also gets
                // the view model passed down from JournalScreen.
                AiReportLink(model, entry.reflection)
                ShareQuoteLink(entry.reflection)
            }
        }
    }
}

/**
 * Stateless list page: the caller decides which entries to pass and how many are hidden. The list
 * drives the header count, the empty state and the cards, while hiddenCount only controls the
 * banner after them.
 */
@Composable
private fun JournalListView(list: List<JournalEntry>, hiddenCount: Int, onPlans: () -> Unit, onNew: () -> Unit, onSelect: (JournalEntry) -> Unit) {
    val faith = LocalJourneyMode.current.isFaith()
    Box(Modifier.fillMaxSize().background(BgDark)) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // Header
            item {
                // The header gradient and the page background both end in BgDark, so the header
                // fades into the list without a visible edge.
                Box(
                    Modifier.fillMaxWidth().background(headerBrush(Brush.verticalGradient(listOf(Deep(Color(0xFF1E0A3C)), BgDark)))).padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 16.dp)
                ) {
                    Column {
                        Text(
                            if (faith) "\uD83D\uDCD3 Faith Journal" else "\uD83D\uDCD3 Journal",
                            color = PurpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(4.dp))
                        Text("Your Reflections", fontSize = 24.sp, fontWeight = FontWeight.Bold, color = TextPrimary)
                        // Pluralises on the size of the shown list, not the full journal. One
                        // entry reads "1 entry", zero reads "0 entries", and hidden older entries
                        // are not included.
                        Text(
                            "${list.size} ${if (list.size == 1) "entry" else "entries"}" +
                                if (faith) " \u00B7 scripture reflections" else " \u00B7 personal reflections",
                            color = TextMuted, fontSize = 12.sp
                        )
                    }
                }
            }

            // Entries
            if (list.isEmpty()) {
                // The empty state depends only on the shown list. When every entry is older than
                // seven days and history is locked, it appears together with the older-entries
                // banner below.
                item {
                    Column(
                        Modifier.fillMaxWidth().padding(40.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text("\uD83D\uDCD3", fontSize = 56.sp)
                        Spacer(Modifier.height(16.dp))
                        Text("Your first entry awaits", color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(8.dp))
                        Text(
                            if (faith)
                                "Write about your day, what you're feeling,\nor what God is showing you. You will\nreceive a personalized scripture reflection."
                            else
                                "Write about your day, what you're feeling,\nor what you're working toward. You will\nreceive a short personal reflection.",
                            color = TextMuted,
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else {
                // No key is given, so items are tracked by position in the list rather than by
                // entry identity.
                items(list) { entry ->
                    JournalEntryCard(entry = entry, onClick = { onSelect(entry) })
                }
            }

            // Entries outside the free 7-day window are counted and point to the plans
            if (hiddenCount > 0) {
                // The banner is the only way this view reaches onPlans. The click label gives
                // accessibility services a description of the action.
                item {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 8.dp)
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(16.dp))
                            .background(Accent.copy(alpha = 0.16f))
                            .clickable(onClickLabel = "See plans", onClick = onPlans)
                            .padding(16.dp)
                    ) {
                        // Singular wording applies only at exactly one hidden entry; any larger
                        // count uses the plural with the number inserted.
                        Text(
                            if (hiddenCount == 1) "\uD83D\uDC51 1 older entry"
                            else "\uD83D\uDC51 $hiddenCount older entries",
                            color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            "Free shows your last 7 days. Everything you wrote is safe on this phone, and any plan opens your whole journal.",
                            color = TextMuted, fontSize = 13.sp, lineHeight = 19.sp
                        )
                    }
                }
            }
        }

        // Add button
        FloatingActionButton(
            onClick = onNew,
            modifier = Modifier.align(Alignment.BottomEnd).padding(24.dp),
            shape = RoundedCornerShape(16.dp),
            containerColor = accentFill(Accent)
        ) { Text("+", fontSize = 24.sp, fontWeight = FontWeight.Bold) }
    }
}

/**
 * Editor for a new entry; the draft text lives only in this composable's remembered state. Leaving
 * the editor, whether by back or by save, removes it from composition and discards the draft.
 * isSaving comes from the caller and switches the button into its progress state.
 */
@Composable
private fun NewJournalEntryView(isSaving: Boolean, onSave: (String) -> Unit, onBack: () -> Unit) {
    var text by remember { mutableStateOf("") }
    // Counts words by trimming, splitting on runs of whitespace and discarding blank pieces. Empty
    // text splits to a single empty string and counts 0, and "  hello   world " counts 2.
    val wordCount = text.trim().split(Regex("\\s+")).count { it.isNotBlank() }
    val faith = LocalJourneyMode.current.isFaith()
    // Faith mode draws prompts from WellnessContent and the other mode from MotivationLibrary.
    val prompts = if (faith) WellnessContent.journalPrompts else MotivationLibrary.journalPrompts
    // The starting prompt is picked once and kept across recompositions. List.random throws if the
    // chosen prompt list is empty.
    var prompt by remember { mutableStateOf(prompts.random()) }

    Column(Modifier.fillMaxSize().background(BgDark)) {
        // Header
        Row(
            Modifier.fillMaxWidth().padding(start = 8.dp, top = 48.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Text("\u2190", color = TextPrimary, fontSize = 20.sp)
            }
            Text("New Entry", modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = TextPrimary)
            // Recomputed on every keystroke, since the count derives from the text state on each
            // recomposition.
            Text("${wordCount} words", color = TextMuted, fontSize = 12.sp)
        }

        // Prompt
        Box(
            Modifier.padding(horizontal = 20.dp).fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Accent.copy(alpha = 0.1f))
                .border(1.dp, Accent.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                .clickable { prompt = prompts.random() }
                .padding(12.dp)
        ) {
            // The whole prompt box is clickable and draws a new random prompt, which can be the
            // same one again.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("\uD83D\uDCA1", fontSize = 14.sp)
                Spacer(Modifier.width(8.dp))
                Text(prompt, modifier = Modifier.weight(1f), color = PurpleText, fontSize = 13.sp)
                Text("refresh", color = PurpleText.copy(alpha = 0.5f), fontSize = 11.sp)
            }
        }

        Spacer(Modifier.height(12.dp))

        // Text field
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().weight(1f),
            textStyle = LocalTextStyle.current.copy(fontSize = 15.sp, lineHeight = 26.sp),
            shape = RoundedCornerShape(16.dp),
            placeholder = { journalPlaceholderText(faith) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Accent.copy(alpha = 0.5f),
                unfocusedBorderColor = NeutralOverlay(0.08f),
                focusedTextColor = TextPrimary,
                unfocusedTextColor = TextPrimary,
                cursorColor = CursorColor,
                focusedContainerColor = Color(0xFF0F0A20),
                unfocusedContainerColor = Color(0xFF0F0A20)
            )
        )

        Spacer(Modifier.height(16.dp))

        // Reflection notice
        Row(
            Modifier.padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The notice tells the user a reflection will follow the save; its wording follows the
            // same faith flag as the placeholder.
            Text(
                if (faith)
                    "A personalized scripture reflection will be generated after you save."
                else
                    "A short personal reflection will be generated after you save.",
                color = TextMuted,
                fontSize = 12.sp,
                lineHeight = 18.sp
            )
        }

        Spacer(Modifier.height(12.dp))

        // Save button
        Button(
            onClick = { if (!isSaving) onSave(text) },
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentFill(Accent)),
            enabled = text.isNotBlank() && !isSaving
        ) {
            // The button is disabled while saving, and its onClick also checks isSaving before
            // calling onSave, so a save in progress can't be started twice from this editor.
            if (isSaving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
                Spacer(Modifier.width(8.dp))
                Text("Preparing your reflection...", color = Color.White)
            } else {
                // The label names a points reward.
                Text("Save Entry \u00B7 +10pts", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
        }

        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Entry point for the journal. It switches between editor, detail and list from two local state
 * values and gates older entries on the user's plan access.
 */
@Composable
fun JournalScreen(model: AppViewModel, appState: AppState) {
    // Both values use remember rather than a saved state, so they persist across recompositions
    // but reset when this screen leaves the composition.
    var composing by remember { mutableStateOf(false) }
    var selected by remember { mutableStateOf<JournalEntry?>(null) }

    when {
        // composing is cleared in the same callback that calls addJournalEntry, so the editor
        // closes as soon as the save is requested. The editor's spinner can appear only while the
        // editor is still showing and journalSaving is true.
        composing -> NewJournalEntryView(
            appState.journalSaving,
            { text -> model.addJournalEntry(text); composing = false },
            { composing = false }
        )
        // The delegated var can't be smart-cast after the null check, so it is read once with !!
        // into a local value.
        selected != null -> { val sel = selected!!; JournalEntryDetailView(sel, { selected = null }, model) }
        else -> {
            // Without journal-history access only entries from the last 7 days
            // are listed; the rest is counted as hidden.
            val historyOk = PlanAccess.isAccessibleNow(appState.user, AiQuota.JOURNAL_HISTORY)
            // The clock is read once per recomposition, so the seven-day cutoff moves forward only
            // when the screen recomposes.
            val nowMs = Clock.nowMillis()
            // With history access the full list passes through unfiltered, which makes hiddenCount
            // 0 and hides the banner.
            val shown = if (historyOk) {
                appState.journalEntries
            } else {
                // 604,800,000 ms is 7 × 24 × 60 × 60 × 1000, one week. The comparison is
                // inclusive, so an entry stamped exactly seven days before nowMs is still shown.
                appState.journalEntries.filter { it.timestamp >= nowMs - 604_800_000L }
            }
            // hiddenCount is the total minus the shown entries. With 10 entries and 3 in the last
            // week, the list shows 3 and the banner reports 7.
            JournalListView(
                list = shown,
                hiddenCount = appState.journalEntries.size - shown.size,
                onPlans = { model.openPlans() },
                onNew = { composing = true },
                onSelect = { selected = it }
            )
        }
    }
}

/** The entry field's placeholder, worded for faith or for wellness. */
@Composable
fun journalPlaceholderText(faith: Boolean): Any = Text(
    text = if (faith)
        "Write freely... this is between you and God."
    else
        "Write freely... this is just for you.",
    color = TextMuted.copy(alpha = 0.5f),
    fontSize = 15.sp,
    lineHeight = 24.sp
)
/** One journal entry's page, for the Java callers. */
@Composable
fun displayJournalEntryDetail(entry: JournalEntry, onBack: () -> Unit, model: AppViewModel) = JournalEntryDetailView(entry, onBack, model)
