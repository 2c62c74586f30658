/*
 * Builds the Compose screens for the mental-health section: a Bible-stories screen, a hub used
 * both as a tab and as a pushed route, a talks list, and shared rows, chips and a sources dialog.
 * Each screen loads item lists from MindCatalog by a number and a gender string. It filters them
 * by a category chip held in saveable state and draws each item with MindRow. Every open action
 * goes through navigateToSanctuary, which returns without navigating for a premium item the
 * profile lacks access to. The screens read only AppState and hand routes such as "mood",
 * "postpartum" and "sanctuary/<id>" to the caller's onNavigate.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/** The mental-health surfaces: the hub tab and hub screen for men and women
 *  (with mood check-in), the talks list, and Bible stories for hard days. */

private val freeColor = Color(0xFF10B981)

// ---------- Scripture stories ----------

/** Bible stories for hard days, filterable by gender and category. */
@Composable
fun BibleHardDaysScreen(
    vm: AppViewModel, s: AppState,
    onNavigate: (String) -> Unit, onBack: () -> Unit,
) {
    // Any gender value other than "men" starts on the women tab (index 0). rememberSaveable then
    // keeps the user's choice across recreation, so a later change to s.gender does not move the
    // tab.
    var genderIdx by rememberSaveable { mutableIntStateOf(if (s.gender == "men") 1 else 0) }   // 0 women, 1 men
    val g = if (genderIdx == 0) "women" else "men"
    // Keyed on g, so the list and its chips are rebuilt only when the gender tab flips; kind 2 is
    // the same list MindMerged shows under "Bible stories".
    val items = remember(g) { MindCatalog.items(2, g) }
    // Chips keep the catalog's first-seen order of categories with "All" prepended; e.g. items in
    // Grief, Fear, Grief give All, Grief, Fear.
    val cats = remember(g) { listOf("All") + items.map { it.category }.distinct() }
    // Keyed on g, so switching gender resets the filter to "All" rather than keeping a category
    // that may not exist in the other gender's list.
    var category by rememberSaveable(g) { mutableStateOf("All") }

    Column(Modifier.fillMaxSize().background(AppColors.bgDark).verticalScroll(rememberScrollState())) {
        Column(Modifier.padding(start = 20.dp, top = 48.dp, end = 20.dp)) {
            Text("← Back", color = AppColors.textMuted, fontSize = 13.sp, modifier = Modifier.clickable(onClick = onBack))
            Spacer(Modifier.height(8.dp))
            Text("📖 Bible stories for hard days", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold, modifier = Modifier.semantics { heading() })
            Spacer(Modifier.height(4.dp))
            Text("Stories from Scripture about what you might be going through, read by Grace.", color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 18.sp)
        }
        Spacer(Modifier.height(12.dp))
        SubTabs(listOf("For women", "For men"), genderIdx, { genderIdx = it })
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (c in cats) {
                val sel = c == category
                // The selected chip is filled with the gender accent, and the others get the faint
                // neutral overlay.
                Text(c, color = if (sel) Color.White else AppColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.Medium,
                    modifier = Modifier.clip(RoundedCornerShape(50))
                        .background(if (sel) colorFor(g) else AppColors.NeutralOverlay(0.06f))
                        .clickable { category = c }.padding(horizontal = 14.dp, vertical = 7.dp))
            }
        }
        // With "All" every item passes; otherwise only exact category matches pass, and an empty
        // result just draws no rows.
        val filtered = items.filter { category == "All" || it.category == category }
        for (item in filtered) {
            // Opening goes through navigateToSanctuary, which ignores premium items the profile
            // cannot access.
            MindRow(item, s, colorFor(g), onOpen = { navigateToSanctuary(s, item, onNavigate) })
        }
        Spacer(Modifier.height(80.dp))
    }
}

/**
 * Returns one accent for "men" and the other for any other string, including "women" and
 * unexpected values.
 */
fun colorFor(g: String) = Color(if (g == "men") 0xFF8B5CF6 else 0xFFF472B6)

// ---------- Tab hub (top-level tab for each gender) ----------

@Composable
fun MindHubTab(vm: AppViewModel, s: AppState, gender: String, onNavigate: (String) -> Unit) {
    // Tab form of the hub: no back link, a 20 sp header and no vertical scroll of its own, unlike
    // MindHubScreen. The mood row appears here only for men; women reach it from the Check-ins
    // sub-tab inside MindMerged.
    Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        MindHubHeader(gender, big = false)
        if (gender == "men") MoodCheckRow(onNavigate)
        MindMerged(vm, s, gender, onNavigate)
        Text("Not medical advice. If you're in crisis, call or text 988. In an emergency, call 911.", color = AppColors.textSubtle, fontSize = 12.sp, modifier = Modifier.padding(20.dp, 8.dp))
    }
}

// ---------- Pushed hub screen (route) ----------

@Composable
fun MindHubScreen(
    vm: AppViewModel, s: AppState, gender: String,
    onNavigate: (String) -> Unit, onBack: () -> Unit,
) {
    // Route form of the hub: it scrolls itself, adds a back link and the 26 sp header, and ends
    // with an 80 dp spacer below the disclaimer.
    Column(Modifier.fillMaxSize().background(AppColors.bgDark).verticalScroll(rememberScrollState())) {
        Column(Modifier.padding(start = 20.dp, top = 48.dp, end = 20.dp)) {
            Text("← Back", color = AppColors.textMuted, fontSize = 13.sp, modifier = Modifier.clickable(onClick = onBack))
            Spacer(Modifier.height(8.dp))
        }
        MindHubHeader(gender, big = true)
        if (gender == "men") MoodCheckRow(onNavigate)
        MindMerged(vm, s, gender, onNavigate)
        Text("Not medical advice. If you're in crisis, call or text 988.", color = AppColors.textSubtle, fontSize = 12.sp, modifier = Modifier.padding(20.dp, 16.dp))
        Spacer(Modifier.height(80.dp))
    }
}

/**
 * Header shared by both hub forms; big picks 26 sp over 20 sp, and any gender other than "men"
 * gets the women's title and text.
 */
@Composable
private fun MindHubHeader(gender: String, big: Boolean) {
    Column(Modifier.padding(horizontal = 20.dp)) {
        Text(if (gender == "men") "🧠 Men's Mental Health" else "💜 Women's Mental Health",
            color = AppColors.textPrimary, fontSize = (if (big) 26 else 20).sp, fontWeight = FontWeight.ExtraBold,
            modifier = Modifier.semantics { heading() })
        Spacer(Modifier.height(4.dp))
        Text(
            if (gender == "men") "Spoken guidance for depression, anger, grief, anxiety, burnout and recovery. Read by Grace. Private, on your phone."
            else "Spoken guidance for anxiety, PMS/PMDD, postpartum, grief, burnout and self-worth. Read by Grace. Private, on your phone.",
            color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 18.sp,
        )
    }
}

/**
 * Card that routes to "mood"; Role.Button lets accessibility services announce the whole row as
 * one button.
 */
@Composable private fun MoodCheckRow(onNavigate: (String) -> Unit) {
    Row(
        Modifier.padding(horizontal = 20.dp, vertical = 10.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(AppColors.NeutralOverlay(0.05f))
            .border(1.dp, Color(0xFFA78BFA).copy(alpha = 0.35f), RoundedCornerShape(16.dp))
            .clickable(role = Role.Button) { onNavigate("mood") }.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("🧠", fontSize = 24.sp); Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text("Mood check-in", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text("A private 1-minute check, with 988 one tap away", color = AppColors.textMuted, fontSize = 12.sp)
        }
        Text("›", color = AppColors.textMuted, fontSize = 20.sp)
    }
}

/**
 * Entry card for either hub, tinted with colorFor(gender) at 10% fill and 30% border; the caller
 * decides what onClick opens.
 */
@Composable fun MindEntryCard(gender: String, onClick: () -> Unit) {
    val bc = colorFor(gender)
    Row(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(bc.copy(alpha = 0.1f))
            .border(1.dp, bc.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
            .clickable(role = Role.Button, onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(if (gender == "men") "🧠" else "💜", fontSize = 22.sp); Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text(if (gender == "men") "Men's Mental Health" else "Women's Mental Health", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(
                if (gender == "men") "Talks and audio on depression, anger, grief, anxiety, burnout and more. Read by Grace."
                else "Talks and audio on anxiety, PMDD, postpartum, grief, burnout and more. Read by Grace.",
                color = AppColors.textSecondary, fontSize = 12.sp, lineHeight = 16.sp,
            )
        }
        Text("›", color = AppColors.textMuted, fontSize = 20.sp)
    }
}

/** One suggested item: postpartum or luteal-phase topics first for women, then the
 *  category listened to most, preferring items outside the five latest listens. */
@Composable private fun MindForYou(vm: AppViewModel, s: AppState, gender: String, items: List<MindItem>, bc: Color, onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    val phase = s.cyclePhase
    val babies = s.babies
    // The pick is cached until gender, cycle phase, baby count or completed ids change, so
    // ListenHistory is re-read only then. items is not a key, so a different items list for the
    // same gender reuses the old pick.
    val cascade = remember(gender, phase, babies.size, s.completedIds) {
        // Premium items count only when the profile has the audio feature for this gender, in line
        // with the check navigateToSanctuary makes.
        val available = items.filter {
            !it.session.premium || AiGate.hasAccess(s.profile, if (gender == "men") AiFeature.MENS_MIND_AUDIO else AiFeature.WOMEN_MIND_AUDIO)
        }
        // With nothing available the block yields null, and the elvis below returns before
        // anything is drawn.
        if (available.isEmpty()) {
            null
        } else {
            val recent = ListenHistory.recentIds(context)
            val byId = available.associateBy { it.session.id }
            // Counts categories among recent ids still in available and keeps the largest only if
            // it reached 2; e.g. Anxiety, Grief, Anxiety give Anxiety, while three different
            // categories give null. On a tie, maxByOrNull keeps the first category it meets.
            val top = recent.mapNotNull { byId[it]?.category }
                .groupingBy { it }.eachCount()
                .maxByOrNull { it.value }
                ?.takeIf { it.value >= 2 }
                ?.key
            // Order matters: for women a baby outranks the luteal phase, both outrank listening
            // history, and the last case sets no category at all.
            val (category, reason) = when {
                gender == "women" && babies.isNotEmpty() -> "Postpartum" to "For the new-parent season"
                gender == "women" && s.cyclePhase == CyclePhase.LUTEAL -> "PMS/PMDD" to "For the days before your period"
                top != null -> top to "Because you often listen to " + top
                else -> null to "A good place to start"
            }
            // Fresh items are those whose id is not among the first five ids from recentIds.
            val fresh = available.filter { it.session.id !in recent.take(5) }
            // Falls back in four steps: a fresh item in the category, any item in the category,
            // any fresh item, then the first available item, which exists because available is
            // non-empty. A null category matches no item, so that case lands on the first fresh
            // item.
            val pick = fresh.firstOrNull { it.category == category }
                ?: available.firstOrNull { it.category == category }
                ?: fresh.firstOrNull()
                ?: available.first()
            // The reason is kept only when the pick really is from the target category; e.g.
            // Postpartum with no available Postpartum items picks another item and shows "A good
            // place to start".
            pick to if (pick.category == category) reason else "A good place to start"
        }
    } ?: return
    // a is the picked item and b its reason line, shown with the readingTimeLabel estimate.
    val (a, b) = cascade
    Column(
        Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth().clip(RoundedCornerShape(18.dp))
            .background(bc.copy(alpha = 0.16f))
            .border(1.dp, bc.copy(alpha = 0.4f), RoundedCornerShape(18.dp))
            .clickable(role = Role.Button) { navigateToSanctuary(s, a, onNavigate) }.padding(16.dp)
    ) {
        Text("FOR YOU NOW", color = bc, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        Text(a.session.title, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(b + " · " + readingTimeLabel(a.session), color = AppColors.textMuted, fontSize = 12.sp)
    }
}

@Composable
internal fun MindMerged(
    vm: AppViewModel, s: AppState, gender: String, onNavigate: (String) -> Unit,
) {
    // Faith content affects only the men's Bible tab; women always get Listen and Check-ins.
    val bibleOn = s.profile.faithContent.isEnabled()
    val bc = colorFor(gender)
    val bible = remember(gender) { MindCatalog.items(2, gender) }
    // Kinds 1 and 3 are concatenated, so the chips span both, and within any filter kind 1 rows
    // come before kind 3.
    val items = remember(gender) { MindCatalog.items(1, gender) + MindCatalog.items(3, gender) }
    val cats = remember(gender) { listOf("All") + items.map { it.category }.distinct() }
    // tab and category are saved per gender and reset when gender changes; info uses plain
    // remember, so an open sources dialog is not restored after recreation.
    var tab by rememberSaveable(gender) { mutableIntStateOf(0) }
    var category by rememberSaveable(gender) { mutableStateOf("All") }
    var info by remember { mutableStateOf<MindItem?>(null) }
    val isWomen = gender == "women"
    if (isWomen) {
        Spacer(Modifier.height(4.dp))
        SubTabs(listOf("Listen", "Check-ins"), tab, { t -> tab = t })
    } else if (bibleOn && bible.isNotEmpty()) {
        Spacer(Modifier.height(4.dp))
        SubTabs(listOf("Mental health", "Bible stories"), tab, { t -> tab = t })
    }
    // The women's second tab replaces the list with the two check-in rows, routing to "mood" and
    // "postpartum".
    if (isWomen && tab == 1) {
        MindSectionHeader("Check-ins", "Private, on your phone. Nothing is shared.")
        MoodCheckRow(onNavigate)
        CheckInRow("🤱", "Postpartum check-in", "The EPDS screening, tips, and help for you and your partner") { onNavigate("postpartum") }
    } else if (!isWomen && tab == 1 && bibleOn) {
        MindSectionHeader("Bible stories, read by Grace", "Stories from Scripture about what you might be going through.")
        for (item in bible) {
            MindRow(item, s, bc, onOpen = { navigateToSanctuary(s, item, onNavigate) })
        }
    } else {
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (c in cats) {
                val sel = c == category
                Text(c, color = if (sel) Color.White else AppColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.Medium,
                    modifier = Modifier.clip(RoundedCornerShape(50))
                        .background(if (sel) bc else AppColors.NeutralOverlay(0.06f))
                        .clickable { category = c }.padding(horizontal = 14.dp, vertical = 7.dp))
            }
        }
        // The suggestion card appears only while no category is chosen.
        if (category == "All") MindForYou(vm, s, gender, items, bc, onNavigate)
        Text("Sessions and talks, read by Grace. Practical, with no faith content; talks list their sources.",
            color = AppColors.textMuted, fontSize = 12.sp, modifier = Modifier.padding(20.dp, 2.dp))
        // Only kind-3 items with sources get an info callback, and MindRow checks sources again
        // before showing the link.
        for (item in items.filter { category == "All" || it.category == category }) {
            MindRow(item, s, bc, onOpen = { navigateToSanctuary(s, item, onNavigate) },
                onInfo = if (item.kind == 3 && item.sources.isNotEmpty()) ({ info = item }) else null)
        }
    }
    // While info holds an item the dialog lists its sources; dismissing or pressing OK clears
    // info, which removes the dialog on the next composition.
    info?.let { i ->
        val uriHandler = LocalUriHandler.current
        AlertDialog(
            onDismissRequest = { info = null },
            confirmButton = { TextButton(onClick = { info = null }) { Text("OK") } },
            title = { Text("Sources") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(i.session.title, fontWeight = FontWeight.SemiBold)
                    for (src in i.sources) {
                        // Each source title opens its url through the platform URI handler.
                        Text("↗ " + src.title, color = AppColors.purpleText, fontSize = 13.sp, modifier = Modifier.clickable { uriHandler.openUri(src.url) })
                    }
                    Text("These talks share general information, not medical advice. Talk to your doctor about your own care.", color = AppColors.textSubtle, fontSize = 11.sp)
                }
            },
        )
    }
}

/**
 * Generic check-in card with a fixed border accent; the caller supplies the emoji, both texts and
 * the action.
 */
@Composable private fun CheckInRow(emoji: String, title: String, sub: String, onClick: () -> Unit) {
    Row(
        Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(AppColors.NeutralOverlay(0.05f))
            .border(1.dp, Color(0xFFF472B6).copy(alpha = 0.35f), RoundedCornerShape(16.dp))
            .clickable(role = Role.Button, onClick = onClick).padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(emoji, fontSize = 24.sp); Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) { Text(title, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold); Text(sub, color = AppColors.textMuted, fontSize = 12.sp) }
        Text("›", color = AppColors.textMuted, fontSize = 20.sp)
    }
}

// ---------- Talks list (pushed screen) ----------

@Composable
fun MindTalksScreen(
    vm: AppViewModel, s: AppState, gender: String, onNavigate: (String) -> Unit,
    onBack: () -> Unit,
) {
    val bc = colorFor(gender)
    // Unlike MindMerged, category is not keyed on gender here, so its value stays as it is if
    // gender changes.
    var category by rememberSaveable { mutableStateOf("All") }
    var info by remember { mutableStateOf<MindItem?>(null) }
    // Chips are cached per gender, while filtered is rebuilt on every recomposition from a new
    // catalog call.
    val categories = remember(gender) { listOf("All") + MindCatalog.items(3, gender).map { it.category }.distinct() }
    val filtered = MindCatalog.items(3, gender).filter { category == "All" || it.category == category }

    // The header and chip row are the first two lazy items, so they scroll away with the list; the
    // 100 dp bottom padding follows the last row.
    LazyColumn(Modifier.fillMaxSize().background(AppColors.bgDark), contentPadding = PaddingValues(bottom = 100.dp)) {
        item {
            Column(Modifier.padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 10.dp)) {
                Text("← Back", color = AppColors.textMuted, fontSize = 13.sp, modifier = Modifier.clickable(onClick = onBack))
                Spacer(Modifier.height(8.dp))
                Text("Mental health talks", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold, modifier = Modifier.semantics { heading() })
                Spacer(Modifier.height(4.dp))
                Text((if (gender == "men") "Straight talk on what men go through" else "Honest talk on what women go through") + ", read by Grace. Every fact comes from a named source.",
                    color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 18.sp)
                Text("Not medical advice. In a crisis, call or text 988.", color = AppColors.textSubtle, fontSize = 11.sp)
            }
        }
        item {
            LazyRow(Modifier.padding(bottom = 10.dp), contentPadding = PaddingValues(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(categories) { c ->
                    val sel = c == category
                    Text(c, color = if (sel) Color.White else AppColors.textSecondary, fontSize = 13.sp, fontWeight = FontWeight.Medium,
                        modifier = Modifier.clip(RoundedCornerShape(50))
                            .background(if (sel) bc else AppColors.NeutralOverlay(0.06f))
                            .clickable { category = c }.padding(horizontal = 14.dp, vertical = 7.dp))
                }
            }
        }
        // Every talk with sources gets the info callback, because this list holds only kind 3.
        items(filtered) { i ->
            MindRow(i, s, bc, onOpen = { navigateToSanctuary(s, i, onNavigate) },
                onInfo = if (i.sources.isNotEmpty()) ({ info = i }) else null)
        }
    }
    // Same sources dialog as in MindMerged: it is shown while info is set and cleared by dismiss
    // or OK.
    info?.let { a ->
        val uriHandler = LocalUriHandler.current
        AlertDialog(
            onDismissRequest = { info = null },
            confirmButton = { TextButton(onClick = { info = null }) { Text("OK") } },
            title = { Text("Sources") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(a.session.title, fontWeight = FontWeight.SemiBold)
                    for (src in a.sources) {
                        Text("↗ " + src.title, color = AppColors.purpleText, fontSize = 13.sp, modifier = Modifier.clickable { uriHandler.openUri(src.url) })
                    }
                    Text("These talks share general information, not medical advice. Talk to your doctor about your own care.", color = AppColors.textSubtle, fontSize = 11.sp)
                }
            },
        )
    }
}

/** Opens the item in the sanctuary player unless it is premium and not unlocked. */
fun navigateToSanctuary(s: AppState, item: MindItem, onNavigate: (String) -> Unit) {
    // Premium items need the feature for the item's own gender, not the screen's; without it the
    // call returns and nothing navigates.
    if (item.session.premium && !AiGate.hasAccess(s.profile, if (item.gender == "men") AiFeature.MENS_MIND_AUDIO else AiFeature.WOMEN_MIND_AUDIO)) return
    // e.g. a session id abc becomes the route "sanctuary/abc".
    onNavigate("sanctuary/" + item.session.id)
}

// ---------- Shared pieces ----------

@Composable private fun MindRow(i: MindItem, s: AppState, bc: Color, onOpen: () -> Unit, onInfo: (() -> Unit)? = null) {
    val session = i.session
    val gender = i.gender
    // Uses the same test as navigateToSanctuary; a locked row gets Modifier.locked() in place of
    // the click handler.
    val locked = session.premium && !AiGate.hasAccess(s.profile, if (gender == "men") AiFeature.MENS_MIND_AUDIO else AiFeature.WOMEN_MIND_AUDIO)
    val done = s.completedIds.contains(session.id)
    Column(
        Modifier.padding(horizontal = 20.dp, vertical = 4.dp).fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .background(AppColors.NeutralOverlay(0.04f))
            .then(if (locked) Modifier.locked() else Modifier.clickable(onClick = onOpen))
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(session.title, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(session.summary, color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 16.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.height(4.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(readingTimeLabel(session), color = AppColors.textSubtle, fontSize = 11.sp)
                    Text(i.category, color = bc, fontSize = 11.sp, fontWeight = FontWeight.Medium)
                    // Tag rules: a locked row shows the plan name, a free row not yet done shows
                    // Free, and an unlocked premium row or a completed free row shows no tag.
                    if (locked) {
                        Text(if (gender == "men") "Wellness plan" else "Cycle plan", color = AppColors.textMuted, fontSize = 11.sp)
                    } else if (!session.premium && !done) {
                        Text("Free", color = freeColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            // Lock wins over done, and done wins over play.
            Text(if (locked) "🔒" else if (done) "✓" else "▶", color = if (locked) AppColors.textSecondary else bc, fontSize = 18.sp)
        }
        // The Sources link needs both a callback and non-empty sources.
        if (onInfo != null && i.sources.isNotEmpty()) {
            Text("Sources", color = AppColors.textMuted, fontSize = 11.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(top = 6.dp).clickable(onClick = onInfo))
        }
    }
}

/**
 * The title is marked as a heading for accessibility, with the muted hint below it.
 */
@Composable private fun MindSectionHeader(title: String, hint: String) {
    Column(Modifier.padding(start = 20.dp, end = 20.dp, top = 18.dp, bottom = 6.dp)) {
        Text(title, color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.semantics { heading() })
        Text(hint, color = AppColors.textMuted, fontSize = 12.sp)
    }
}

/** "N min" estimate for a session's spoken segments. */
fun readingTimeLabel(session: Session): String {
    // Sums seconds over all segments: text at 200 words a minute, pauses as given, and breaths as
    // one pattern's four phases times the cycle count.
    var secs = 0.0
    for (seg in session.segments) secs += when (seg) {
        is MindVoice.Seg.Text -> seg.text.split(Regex("\\s+")).size * 60.0 / 200
        is MindVoice.Seg.Pause -> seg.seconds
        is MindVoice.Seg.Breath -> (seg.pattern.inhale + seg.pattern.hold + seg.pattern.exhale + seg.pattern.holdAfter) * seg.cycles.toDouble()
    }
    // Adding 30 before truncating rounds to the nearest minute: 400 words give 120 s, a 20 s pause
    // makes 140, and (140 + 30) / 60 = 2.83 gives 2.
    val m = ((secs + 30) / 60).toInt()
    // Anything under 30 s rounds to 0 and is shown as 1 min.
    return "${if (m < 1) 1 else m} min"
}
