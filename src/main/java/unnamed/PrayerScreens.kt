/*
 * Two Compose screens for praying through topics from TopicCatalog. The guide filters and ranks
 * topics by a search query and passes the chosen topic's id to navigate. The topic screen looks
 * that id up and shows its verses and prompts, plus a prayer worded either for the user or for a
 * named person. Its saved flags (forOther, name, prayed, addedToList) are keyed on topicId, and
 * changing who the prayer is for resets the prayed and added flags. Speech state is a flag plus a
 * Job; the read button, the Prayed button, a prayer-change effect and disposal all stop it through
 * cancelRunningJob.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Used directly as the header card's tint, and through readable() as the colour of verse
 * references and prompt bullets.
 */
private val prayerAccentColor = Color(0xFFC084FC)

// The header card's tint, the tile and tab borders, the selected tab's fill and the fields' accent.
private val glassTint: Color get() = prayerAccentColor
private val accentBorder: Color get() = Accent
/**
 * This getter is composable, so it can only be read during composition. It is read for the
 * selected tab's background and the Prayed button's container.
 */
private val accentFill: Color @Composable get() = accentFill(Accent)
private val accentColor: Color get() = Accent

/**
 * Header shared by both screens: a back link, then a highlighted card with a small label, a
 * headline marked as a heading for accessibility, a fixed italic line, and an optional subtitle.
 */
@Composable
private fun PrayHeader(title: String, headline: String, subtitle: String, onBack: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 48.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Small back text row
        Text("\u2190 Back", Modifier.clickable(onClick = onBack).padding(vertical = 4.dp), color = textMuted, fontSize = 13.sp)
        Spacer(Modifier.height(10.dp))
        // Glass card with label + heading
        GlassCard(Modifier.fillMaxWidth(), tint = glassTint, highlighted = true) {
            Text(title, color = harmonyAccent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp)
            Spacer(Modifier.height(4.dp))
            Text(headline, Modifier.semantics { heading() }, color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Light, lineHeight = 30.sp)
            HarmonyItalicAccent("bring every burden to God", size = 18, textAlign = TextAlign.Start)
            // A blank subtitle skips both the spacer and the text, so callers pass "" to leave no
            // gap under the italic line.
            if (subtitle.isNotBlank()) {
                Spacer(Modifier.height(6.dp))
                Text(subtitle, color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
            }
        }
    }
}

// ── Prayer Guide (topic tiles) ──
@Composable
fun PrayerGuideScreen(appState: AppState, navigate: (String) -> Unit, onBack: () -> Unit) {
    // rememberSaveable keeps the typed query across configuration changes.
    var query by rememberSaveable { mutableStateOf("") }
    // Recomputed only when query changes. Matching uses whole query words as substrings of the
    // topic's title, summary and verse text. Each topic is scored by how many query words appear,
    // zero scores are dropped, and the rest are sorted highest first. The sort is stable, so ties
    // keep catalog order. For example, "fear, sleep" gives the words fear and sleep: a topic
    // containing both scores 2 and comes before one containing only fear. A repeated word counts
    // twice.
    val list = remember(query) {
        val lowered = query.lowercase()
        // Splitting on runs of non-letters and non-digits can give empty strings, for instance at
        // a leading comma. Dropping words under two characters removes those, and makes a
        // one-letter query show the whole catalog instead of matching nearly everything.
        val words = lowered.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length >= 2 }
        if (words.isEmpty()) TopicCatalog.topics else TopicCatalog.topics.map { entry ->
            val hay = (entry.title + " " + entry.summary + " " + entry.verses.joinToString(" ") { it.text }).lowercase()
            Pair(entry, words.count { hay.contains(it) })
        }.filter { it.second > 0 }.sortedByDescending { it.second }.map { it.first }
    }

    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp), verticalArrangement = Arrangement.Top) {
        PrayHeader("🙏 PRAY ABOUT…", "What would you like to pray about?", "Pick a need, for yourself or for someone you love. Each one has verses to pray and words to begin with.", onBack)
        OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth().padding(horizontal = 20.dp), placeholder = { Text("Search a need") }, singleLine = true, colors = prayFieldColors())
        Spacer(Modifier.height(12.dp))
        // Empty only when the query had usable words but no topic scored above zero (or the
        // catalog itself is empty). The tile grid below then renders nothing.
        if (list.isEmpty()) {
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                Text("No topic matches “$query”.", color = textPrimary, fontSize = 14.sp)
                Spacer(Modifier.height(4.dp))
                Text("You can always pray in your own words, or add it to your Prayer List.", color = textMuted, fontSize = 13.sp, lineHeight = 18.sp)
                Spacer(Modifier.height(6.dp))
                Text("Open my Prayer List →", Modifier.clickable { navigate("prayer_list") }, color = purpleText, fontSize = 13.sp)
            }
        }
        Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tiles go in rows of two; when the count is odd, the last chunk holds one tile.
            list.chunked(2).forEach { pair ->
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    pair.forEach { e ->
                        Row(
                            Modifier.weight(1f).heightIn(min = 64.dp).clip(RoundedCornerShape(16.dp)).background(bgSurface)
                                .border(1.dp, accentBorder.copy(alpha = 0.22f), RoundedCornerShape(16.dp))
                                .clickable(role = Role.Button) { navigate(e.id) }.padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(e.emoji, fontSize = 22.sp)
                            Spacer(Modifier.width(10.dp))
                            Text(e.title, color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)
                        }
                    }
                    // The weighted spacer fills the missing second slot, so a lone last tile stays
                    // half width instead of stretching across the row.
                    if (pair.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

// ── A topic: verses + prayer ──
@Composable
fun PrayerTopicScreen(model: AppViewModel, appState: AppState, topicId: String, navigate: (String) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    // topicId is the same string the guide passed to navigate. An unknown id shows only the header
    // and returns before any state below is created.
    val topic = TopicCatalog.topics.find { it.id == topicId }
    if (topic == null) { Column(Modifier.fillMaxSize().background(bgDark)) { PrayHeader("🙏 PRAY ABOUT…", "Topic not found", "", onBack) }; return }

    // Keying these on topicId gives each topic fresh state, even if this composable stays in place
    // while the id changes.
    var forOther by rememberSaveable(topicId) { mutableStateOf(false) }
    var name by rememberSaveable(topicId) { mutableStateOf("") }
    var prayed by rememberSaveable(topicId) { mutableStateOf(false) }
    var addedToList by rememberSaveable(topicId) { mutableStateOf(false) }
    // The name's whitespace is collapsed and trimmed, then cut to 40 characters. For example, "  a
    // b " becomes "a b". who stays null unless the For-someone tab is active and something is
    // left.
    val who = name.replace(Regex("\\s+"), " ").trim().take(40).let { if (forOther && it.isNotEmpty()) it else null }
    // The second trim matters when take(40) cut just after a space and left a trailing one. With a
    // name, prayerForOther has {name} replaced. Otherwise the plain prayer is used.
    val prayer = who?.trim()?.takeIf { it.isNotEmpty() }?.let { Prayers.resolve(topic.prayerForOther).replace("{name}", it) } ?: Prayers.resolve(topic.prayer)

    // Plain remember, not saveable, so the reading flag and the Job start over after a
    // configuration change.
    val readAloud = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val ttsJob = remember { mutableStateOf<Job?>(null) }
    // Cancels speech when the screen leaves composition, so it does not keep reading after
    // navigating away.
    DisposableEffect(Unit) { onDispose { ttsJob.value?.cancel() } }
    // Runs on entry and again whenever the prayer text changes, for example on a new name or tab.
    // It stops any reading of the old wording. On entry the Job is still null, so this only clears
    // the flag.
    LaunchedEffect(prayer) { cancelRunningJob(ttsJob, readAloud) }

    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        PrayHeader("${topic.emoji} PRAY ABOUT…", topic.title, if (who != null) "Praying for $who" else "", onBack)

        // Who tabs
        Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(bgSurface).border(1.dp, accentBorder.copy(alpha = 0.24f), RoundedCornerShape(16.dp)).padding(4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each tab pairs its forOther value with a label. Tapping one also resets prayed and
            // addedToList, so the confirmation always refers to the current person.
            listOf(false to "For me", true to "For someone").forEach { (other, label) ->
                val on = forOther == other
                // Role.Tab together with the selected semantics lets accessibility services
                // announce which tab is active.
                Box(Modifier.weight(1f).clip(RoundedCornerShape(12.dp)).background(if (on) accentFill else Color.Transparent).clickable(role = Role.Tab) { forOther = other; prayed = false; addedToList = false }.semantics { selected = on }.padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                    Text(label, color = if (on) onAccent else textMuted, fontSize = 14.sp, fontWeight = if (on) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        if (forOther) {
            Spacer(Modifier.height(10.dp))
            // Every edit resets prayed and addedToList, because the prayer now names someone else.
            OutlinedTextField(name, { name = it; prayed = false; addedToList = false }, Modifier.fillMaxWidth().padding(horizontal = 20.dp), label = { Text("Their name") }, keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words), singleLine = true, colors = prayFieldColors())
            // Names from the open prayer list, offered as quick picks
            val suggestions = remember(appState.prayerItems) {
                // Titles from unanswered prayer items, trimmed, non-empty and at most 40
                // characters (the same cap as who), without duplicates, capped at 8 chips.
                // Recomputed when prayerItems changes.
                appState.prayerItems.filter { !it.isAnswered }.map { it.title.trim() }.filter { it.isNotEmpty() && it.length <= 40 }.distinct().take(8)
            }
            if (suggestions.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chip fills the name field. Chips only show on the For-someone tab, so
                    // who becomes the chip's text.
                    suggestions.forEach { suggestion ->
                        AssistChip(onClick = { name = suggestion; prayed = false; addedToList = false }, label = { Text(suggestion) })
                    }
                }
            }
        }

        // Crisis line for the depression topic
        if (topic.id == "depression") {
            Spacer(Modifier.height(12.dp))
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                Text("If you might hurt yourself, call or text 988 in the US, or your local emergency number, right now. You don't have to carry this alone.", color = textPrimary, fontSize = 13.sp, lineHeight = 19.sp)
                // The region is computed once while this card stays in composition.
                val region = remember { emergencyRegion(context) }
                // display is both the label and the number dialled: "988" when the region uses
                // that line, otherwise the formatted number for the region.
                val display = if (usesUsCrisisLine(region)) "988" else PhoneFormatter.format(region)
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Text("Call $display", Modifier.padding(top = 6.dp).clickable { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$display"))) }, color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                // The helpline-finder link appears only when the 988 line is not used.
                if (display != "988") Text("Find a helpline", Modifier.padding(top = 6.dp).clickable { openHelplineFinder(context) }, color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
        if (topic.id == "addiction") {
            Spacer(Modifier.height(12.dp))
            // The addiction topic adds a tappable row that opens the "freedom" route.
            Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(bgSurface).clickable { navigate("freedom") }.padding(14.dp), verticalAlignment = Alignment.CenterVertically) { Text("🕊️", fontSize = 20.sp); Spacer(Modifier.width(10.dp)); Text("Freedom walks with you day by day, free. Open Freedom →", color = textPrimary, fontSize = 13.sp, lineHeight = 18.sp) }
        }

        // Verses
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp)) {
            Text("Pray these verses", Modifier.semantics { heading() }, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            topic.verses.forEach { v ->
                Column(Modifier.fillMaxWidth().clickable(onClickLabel = "Open ${v.reference} in the Bible") { navigate(v.reference) }.padding(vertical = 8.dp)) {
                    Text("“${v.text}”", color = textPrimary, fontSize = 15.sp, lineHeight = 22.sp)
                    Text("${v.reference} · KJV", color = readable(prayerAccentColor), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }

        // As you pray
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp)) {
            Text("As you pray", Modifier.semantics { heading() }, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            topic.prompts.forEach { line -> Row(Modifier.padding(vertical = 3.dp), verticalAlignment = Alignment.Top) { Text("•", Modifier.width(16.dp), color = readable(prayerAccentColor), fontSize = 14.sp); Text(line, color = textMuted, fontSize = 14.sp, lineHeight = 20.sp) } }
        }

        // The prayer
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp)) {
            // Three headings: with a name, on the For-someone tab without one yet, and praying for
            // oneself.
            Text(if (who != null) "A prayer for $who" else if (forOther) "A prayer for them" else "A prayer to begin with", Modifier.semantics { heading() }, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            if (forOther && who == null) Text("Type their name above and the prayer is worded for them.", color = textSubtle, fontSize = 12.sp)
            Spacer(Modifier.height(6.dp))
            Text(prayer, color = textPrimary, fontSize = 16.sp, lineHeight = 25.sp)
            Spacer(Modifier.height(10.dp))
            OutlinedButton({
                // Works as a toggle. Stopping goes through cancelRunningJob, which clears the flag
                // itself, so the label does not depend on the cancelled coroutine reaching its
                // last line.
                if (readAloud.value) {
                    cancelRunningJob(ttsJob, readAloud)
                } else {
                    readAloud.value = true
                    // The flag is set before launching so the label switches at once. The Job is
                    // stored so the Prayed button, the prayer-change effect and disposal can
                    // cancel it. The coroutine clears the flag after speakPrayer returns.
                    ttsJob.value = scope.launch { speakPrayer(context, topic, who); readAloud.value = false }
                }
            }, Modifier.fillMaxWidth()) { Text(if (readAloud.value) "⏹ Stop reading" else "🔊 Read it to me", color = textPrimary) }
            Spacer(Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val innerContext = LocalContext.current
                val clip = LocalClipboardManager.current
                // Copy and Share use the resolved prayer text shown above, including the
                // substituted name.
                OutlinedButton({ copyPrayer(clip, prayer, innerContext) }, Modifier.weight(1f).defaultMinSize(minHeight = 48.dp)) { Text("Copy") }
                OutlinedButton({ sharePrayer(innerContext, prayer) }, Modifier.weight(1f).defaultMinSize(minHeight = 48.dp)) { Text("Share") }
            }
        }

        // Prayed / Tell them
        Spacer(Modifier.height(14.dp))
        if (!prayed) {
            // Records the prayer through the model, stops any reading, then sets prayed, which
            // swaps this button for the Amen card.
            Button({ model.markPrayed(); cancelRunningJob(ttsJob, readAloud); prayed = true }, Modifier.fillMaxWidth().padding(horizontal = 20.dp).height(52.dp), shape = RoundedCornerShape(16.dp), colors = ButtonDefaults.buttonColors(containerColor = accentFill, contentColor = onAccent)) { Text("Prayed", color = onAccent) }
        } else {
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                Text("Amen.", color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(if (who != null) "Keep praying for $who. You can come back to this anytime." else "You can come back to this anytime.", color = textMuted, fontSize = 13.sp, lineHeight = 18.sp)
                Spacer(Modifier.height(10.dp))
                if (!addedToList) {
                    // who is null when praying for oneself. Setting addedToList hides the button
                    // until the tab or name changes, which resets it so another person can be
                    // added.
                    OutlinedButton({ model.addToPrayerList(topic, who); addedToList = true }, Modifier.fillMaxWidth()) { Text("Add to my Prayer List") }
                } else {
                    // The confirmation line doubles as a link to the prayer list.
                    Text("\u2713 On your Prayer List", Modifier.clickable { navigate("prayer_list") }.padding(vertical = 6.dp), color = greenText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
                // Telling someone is offered only when a name is present.
                if (who != null) {
                    Spacer(Modifier.height(6.dp))
                    OutlinedButton({ sharePrayedFor(context, topic, who) }, Modifier.fillMaxWidth()) { Text("💬 Tell $who you prayed", color = textPrimary, textAlign = TextAlign.Center) }
                }
            }
        }
    }
}

/** Outlined text field colors for the prayer screens. */
@Composable
private fun prayFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = textPrimary,
    unfocusedTextColor = textPrimary,
    cursorColor = accentColor,
    focusedBorderColor = accentColor,
    unfocusedBorderColor = NeutralOverlay(0.2f),
    focusedLabelColor = purpleText,
    unfocusedLabelColor = textMuted
)

/** Cancels any in-flight speech job and clears the reading flag. */
private fun cancelRunningJob(ttsJob: MutableState<Job?>, readAloud: MutableState<Boolean>) {
    // A null Job is skipped. A finished Job is kept in the state, and cancelling it again has no
    // effect.
    ttsJob.value?.cancel()
    // Cleared unconditionally, so the read button goes back to "Read it to me" even when no speech
    // was running.
    readAloud.value = false
}
