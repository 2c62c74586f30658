/*
 * Builds the Compose UI for learned daily rhythms: home cards (a "for you" section, a shortcut
 * strip and a compact routine row), the full rhythms page, and a per-routine card. Every view
 * starts from rememberAnalysis, which gathers data through RhythmsActions.collect and runs
 * InsightsAnalyzer.compute on a background dispatcher. It produces a nullable HomeState that is
 * recomputed when the actions revision changes, every fifteen minutes, or when the walk or
 * check-in counts change. The views only read that state. Taps go out either as route strings
 * through onNavigate or as RhythmsActions calls that take the Context. The shortcut strip also
 * keeps its chosen keys for the calendar day in a private SharedPreferences file.
 */
package unnamed

import android.content.Context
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Shared accent for chips, card borders, buttons and the progress bar. The lower-alpha copies used
 * below (0.14 for chip fills, 0.3 and 0.35 for borders) are all derived from this one value, so
 * changing it retints every card at once.
 */
private val accentColor = Color(0xFF8B5CF6)

private const val noneIndex = 0

/**
 * Home section that shows up to three routine chips, one finding card or an onboarding card, and
 * the best reminder suggestion. It draws nothing until an analysis exists and reports ready. It
 * passes forDisplay = true, so each recomputation it triggers also runs nudge evaluation.
 */
@Composable
fun HomeForYou(
    appState: AppState,
    onNavigate: (String) -> Unit,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // produceState starts at null, so on first composition this returns early and the section only
    // appears once the background computation has finished.
    val lb = rememberAnalysis(appState, forDisplay = true) ?: return
    // The same ready flag is the checked state of the "Learn my rhythms" switch on the full
    // screen, so with that switch off the whole home section stays empty.
    if (!lb.ready) return
    // May be null. The suggestion card further down and the onboarding condition both branch on
    // it.
    val best = RhythmsActions.pickBestSuggestion(lb)
    // Prefers the first finding marked as a lever and falls back to the first finding of any kind.
    // For example, findings [A(lever=false), B(lever=true)] give B, findings [A(lever=false)] give
    // A, and an empty list gives null, which hides the finding card.
    val finding = lb.findings.firstOrNull { it.lever } ?: lb.findings.firstOrNull()
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The heading wording depends only on whether there are routine chips to show beneath
            // it.
            Text(
                text = if (lb.topRoutines.isNotEmpty()) "For you now" else "For you",
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            // The outer horizontal padding sits outside the clickable, so it is a margin that does
            // not react to taps. The inner 6dp padding is inside the touch area and enlarges the
            // tap target around the text.
            Text(
                text = "About you ›",
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable { onNavigate(AppRoutes.INSIGHTS) }
                    .padding(6.dp),
                color = AppColors.purpleText,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        // With no top routines the chip row is skipped entirely rather than left as an empty
        // scroller.
        if (lb.topRoutines.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Caps the home chips at three. A key without a definition is skipped instead of
                // replaced, so fewer than three chips can appear.
                for (rb in lb.topRoutines.take(3)) {
                    val mb = RhythmsActions.findDefinition(rb.key) ?: continue
                    // Width is held between 132 and 180 dp, so short labels keep a uniform chip
                    // and long ones ellipsize on their single line.
                    Column(
                        modifier = Modifier
                            .widthIn(min = 132.dp, max = 180.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(accentColor.copy(alpha = 0.14f))
                            .border(1.dp, accentColor.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
                            .clickable {
                                // A routine with a known route opens it directly. Otherwise the
                                // tap opens the home_maker_seed route, carrying the emoji, the
                                // localized label and the category as query parameters.
                                val route = RhythmsActions.routineNavRoute(mb.key)
                                if (route != null) {
                                    onNavigate(route)
                                } else {
                                    // Emoji and label go through Uri.encode so that spaces, '&' or
                                    // '=' in them cannot split or corrupt the query string. The
                                    // category is inserted as it stands.
                                    onNavigate(
                                        "home_maker_seed?e=${Uri.encode(mb.emoji)}&l=${Uri.encode(
                                            Localizer.localize(
                                                mb.labelKey))}&c=${mb.category}",
                                    )
                                }
                            }
                            .padding(12.dp),
                    ) {
                        Text(
                            text = "${mb.emoji} ${Localizer.localize(mb.labelKey)}",
                            color = AppColors.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // rb.minutes is handed to TimeUtils.formatMinutes, the same formatter used
                        // for every time shown in this file.
                        Text(
                            text = "Usually ${TimeUtils.formatMinutes(rb.minutes)}",
                            color = AppColors.textMuted,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
        }
        // Shared frame for the finding, onboarding and suggestion cards
        val cardModifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.bgSurface)
            .border(1.dp, accentColor.copy(alpha = 0.3f), RoundedCornerShape(14.dp))
        // Card precedence: a finding card whenever a finding exists. The onboarding card appears
        // only when there is no finding, no suggestion and no routine chips. The suggestion card
        // below is independent and can appear together with the finding card.
        if (finding != null) {
            Column(
                modifier = cardModifier
                    .clickable { onNavigate(AppRoutes.INSIGHTS) }
                    .padding(14.dp),
            ) {
                // Uppercasing with Locale.ROOT keeps the label's case mapping the same on every
                // device language, avoiding locale rules such as Turkish dotted and dotless i.
                Text(
                    text = "WHAT YOUR DAYS SHOW · ${confidenceLabel(finding.confidence).uppercase(
                        Locale.ROOT)}",
                    color = AppColors.purpleText,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 1.sp,
                )
                Text(
                    text = "${finding.emoji} ${finding.title}",
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The detail is cut to three lines here; the full text appears on the insights
                // route this card opens.
                Text(
                    text = finding.detail,
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
                // The "Try:" line is shown only when the finding carries a suggestion.
                finding.suggestion?.let {
                    Text(
                        text = "Try: $it",
                        modifier = Modifier.padding(top = 6.dp),
                        color = AppColors.textPrimary,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                }
                Text(
                    text = "Learned on this phone only · see everything ›",
                    modifier = Modifier.padding(top = 6.dp),
                    color = AppColors.textMuted,
                    fontSize = 11.sp,
                )
            }
        } else if (best == null && lb.topRoutines.isEmpty()) {
            // Unlike the finding card, this card has no clickable of its own; its only actions are
            // the two buttons inside it.
            Column(modifier = cardModifier.padding(14.dp)) {
                Text(
                    text = "✨ Getting to know you",
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Picks the onboarding copy. A dayCount of 0 or 1 gives the introductory message,
                // while a dayCount of 5 gives "Day 5 of learning…".
                val day = lb.dayCount
                Text(
                    text = if (day <= 1) "Use AlvaLio as you normally do and check in once a day. In about a week, what helps you, your routines and your best times show up right here." else "Day $day of learning. Keep checking in: the more days it sees, the more it can tell you about what helps you.",
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The caller decides what this action does through onAction; this card only
                    // forwards the click.
                    Button(
                        onClick = onAction,
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = accentColor,
                            contentColor = Color.White,
                        ),
                    ) {
                        Text(text = "Learn my rhythms")
                    }
                    // Opens the PLANT_BED route as the explanation target for the onboarding card.
                    TextButton(onClick = { onNavigate(AppRoutes.PLANT_BED) }) {
                        Text(text = "See why")
                    }
                }
            }
        }
        // If the suggested key has no definition, return@let skips the whole card rather than
        // showing it without an emoji or label.
        best?.let { routine ->
            val mb = RhythmsActions.findDefinition(routine.key) ?: return@let
            Column(modifier = cardModifier.padding(14.dp)) {
                Text(
                    text = "🔔 ${mb.emoji} ${Localizer.localize(mb.labelKey)}",
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The count comes from the suggestion, while the 28-day window in this sentence is
                // fixed text.
                Text(
                    text = "You've done this around ${TimeUtils.formatMinutes(routine.minutes)} on ${routine.count} of the last 28 days. Want a gentle reminder then?",
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The card only calls RhythmsActions and does not hide itself. It stays on
                    // screen as long as a recomputed HomeState still yields it from
                    // pickBestSuggestion.
                    Button(
                        onClick = { RhythmsActions.acceptReminder(context, routine) },
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = accentColor,
                            contentColor = Color.White,
                        ),
                    ) {
                        Text(text = "Yes, remind me")
                    }
                    TextButton(onClick = {
                        RhythmsActions.dismissSuggestion(
                            context,
                            routine)
                    }) {
                        Text(text = "Not now")
                    }
                }
            }
        }
    }
}

/**
 * Row of up to five one-tap shortcuts. The selection is chosen from the analysis at most once per
 * calendar day and is kept in the "home_shortcuts" preferences, so the row does not reshuffle
 * during the day. Tiles open a routine route when one exists and otherwise launch an activity
 * resolved by RhythmsActions.openLookup.
 */
@Composable
fun HomeShortcuts(appState: AppState, onNavigate: (String) -> Unit) {
    val context = LocalContext.current
    // forDisplay is false, so this call never triggers nudge evaluation. There is no early return
    // on null, because a stored list can still be shown while the analysis is pending.
    val lb = rememberAnalysis(appState, forDisplay = false)
    // Keyed on the analysis's shortcut keys, so the block runs again when that list changes. On a
    // day that already has a saved non-empty list, it still returns the saved list.
    val shortcuts = remember(lb?.shortcutKeys) {
        val prefs = context.applicationContext
            .getSharedPreferences("home_shortcuts", Context.MODE_PRIVATE)
        // LocalDate.toString gives an ISO yyyy-MM-dd string, which is compared as plain text with
        // the saved "day" value.
        val today = LocalDate.now().toString()
        // An empty saved value splits into a single blank entry, which the filter drops, so a
        // missing or empty save becomes an empty list.
        val stored = prefs.getString("list", null)?.split(',')?.filter { !it.isBlank() }
            ?: emptyList()
        // Three cases. If today's list is saved and non-empty, it is reused. If the analysis is
        // still null, whatever is saved is shown, even from an earlier day or empty. Otherwise a
        // fresh pick is made and saved. A saved empty list for today does not count as cached, so
        // the pick is retried.
        when {
            prefs.getString("day", "") == today && stored.isNotEmpty() -> stored
            lb == null -> stored
            else -> {
                // Pipeline: drop duplicate keys, exclude the two listed open: keys, keep only keys
                // with a definition, keep the first key per category, then take at most five. For
                // example, [a(cat x), a, b(cat x), c(cat y)] becomes [a, c].
                val picked = lb.shortcutKeys
                    .distinct()
                    .filter { it != "open:sermon_topics" && it != "open:bible_sermons" }
                    .filter { RhythmsActions.findDefinition(it) != null }
                    .distinctBy { RhythmsActions.findDefinition(it)?.category }
                    .take(5)
                // apply() writes asynchronously. The returned pick is used at once, so the display
                // does not wait for the write.
                prefs.edit()
                    .putString("day", today)
                    .putString("list", picked.joinToString(","))
                    .apply()
                picked
            }
        }
    }
    // The profile and home categories are dropped only at display time, after caching. Five saved
    // keys can therefore still yield fewer tiles.
    val defs = shortcuts.mapNotNull { key ->
        RhythmsActions.findDefinition(key)?.let { key to it }
    }.filter { it.second.category != "profile" && it.second.category != "home" }
    // With nothing to show, the whole block, heading included, is omitted.
    if (defs.isEmpty()) return
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
    ) {
        Text(
            text = "Your usual",
            color = AppColors.textMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            defs.forEach { (_, b) ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // The route is tried first. If routineNavRoute returns null, the run
                            // block asks openLookup to resolve the key and receives an id, a mode
                            // and the activity class to start; the two middle callback arguments
                            // are not used.
                            RhythmsActions.routineNavRoute(b.key)
                                ?.let { route -> onNavigate(route) }
                                ?: run {
                                    // For the "video" and "category" modes the id loses its type
                                    // prefix before it is sent. For example, "video:abc" is sent
                                    // as "abc", while other modes pass the id unchanged.
                                    RhythmsActions.openLookup(
                                        b.key) { id, mode, _, _, calling ->
                                        val arg = when (mode) {
                                            "video" -> id.removePrefix("video:")
                                            "category" -> id.removePrefix("category:")
                                            else -> id
                                        }
                                        // An explicit intent to the class returned by openLookup,
                                        // carrying the shared action and the mode and id extras.
                                        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the
                                        // context is not an Activity.
                                        context.startActivity(Intent(context,
                                            calling)
                                            .setAction(RhythmsActions.ACTION_OPEN_ITEM)
                                            .putExtra(RhythmsActions.EXTRA_MODE, mode)
                                            .putExtra(RhythmsActions.EXTRA_ID, arg)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    }
                                }
                        }
                        .padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(50))
                            .background(Color.White.copy(alpha = 0.08f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = b.emoji, fontSize = 18.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = Localizer.localize(b.labelKey),
                        color = AppColors.textSecondary,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // Pads with empty weighted spacers up to five slots, so each tile keeps one fifth of
            // the row. For example, three tiles get two spacers. coerceAtLeast keeps the repeat
            // count from going negative.
            repeat((5 - defs.size).coerceAtLeast(0)) {
                // This is the same Spacer as the imported one, written with its full package name.
                androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * Compact home variant with routine chips and the suggestion card, but without the finding and
 * onboarding cards. Unlike HomeForYou, it does not check ready, lists every top routine rather
 * than three, links its heading to the rhythms route, and never evaluates nudges.
 */
@Composable
fun RhythmsNowRow(
    appState: AppState,
    onNavigate: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val lb = rememberAnalysis(appState, forDisplay = false) ?: return
    val best = RhythmsActions.pickBestSuggestion(lb)
    val routines = lb.topRoutines
    // Nothing is drawn when there is neither a routine nor a suggestion, so the row leaves no gap
    // on the home screen.
    if (routines.isEmpty() && best == null) return
    Column(modifier = modifier) {
        if (routines.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "For you now",
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "Your rhythms ›",
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { onNavigate(AppRoutes.RHYTHMS) }
                        .padding(6.dp),
                    color = AppColors.purpleText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Not capped here; the horizontal scroll makes room for however many top routines
                // the analysis returns.
                for (rb in routines) {
                    val mb = RhythmsActions.findDefinition(rb.key) ?: continue
                    Column(
                        modifier = Modifier
                            .widthIn(min = 132.dp, max = 180.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(accentColor.copy(alpha = 0.14f))
                            .border(1.dp, accentColor.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
                            .clickable {
                                val route = RhythmsActions.routineNavRoute(mb.key)
                                if (route != null) {
                                    onNavigate(route)
                                } else {
                                    onNavigate(
                                        "home_maker_seed?e=${Uri.encode(mb.emoji)}&l=${Uri.encode(
                                            Localizer.localize(
                                                mb.labelKey))}&c=${mb.category}",
                                    )
                                }
                            }
                            .padding(12.dp),
                    ) {
                        Text(
                            text = "${mb.emoji} ${Localizer.localize(mb.labelKey)}",
                            color = AppColors.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = "Usually ${TimeUtils.formatMinutes(rb.minutes)}",
                            color = AppColors.textMuted,
                            fontSize = 11.sp,
                        )
                    }
                }
            }
        }
        // Same suggestion card as in HomeForYou, except for the shorter button label. It is not
        // clickable as a whole, only through its two buttons.
        best?.let { routine ->
            val mb = RhythmsActions.findDefinition(routine.key) ?: return@let
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(AppColors.bgSurface)
                    .border(1.dp, accentColor.copy(alpha = 0.3f), RoundedCornerShape(14.dp))
                    .padding(14.dp),
            ) {
                Text(
                    text = "🔔 ${mb.emoji} ${Localizer.localize(mb.labelKey)}",
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = "You've done this around ${TimeUtils.formatMinutes(routine.minutes)} on ${routine.count} of the last 28 days. Want a gentle reminder then?",
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Button(
                        onClick = {
                            RhythmsActions.acceptReminder(context,
                                routine)
                        },
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = accentColor,
                            contentColor = Color.White,
                        ),
                    ) {
                        Text(text = "Remind me")
                    }
                    TextButton(onClick = {
                        RhythmsActions.dismissSuggestion(context,
                            routine)
                    }) {
                        Text(text = "Not now")
                    }
                }
            }
        }
    }
}

/**
 * Full page for the learned rhythms. The header always shows. The scrollable body, with the master
 * switch, routines, sleep, screen time, findings, most-used items and the reset button, appears
 * only once the analysis is available. The reset confirmation dialog is composed outside the
 * column so that it overlays the page.
 */
@Composable
fun RhythmsScreen(
    appState: AppState,
    onNavigate: (String) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // While this is still null, only the header is visible.
    val lb = rememberAnalysis(appState, forDisplay = true)
    var dayCount by remember { mutableIntStateOf(noneIndex) }
    var showDialog by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.bgDark),
    ) {
        // The header's back action is wired straight to onBack.
        CareHeader("✨ YOUR RHYTHMS",
            "What AlvaLio has learned",
            accentColor,
            onBack)
        lb?.let { home ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
                    .padding(bottom = 40.dp),
            ) {
                CareCard(
                    modifier = Modifier.clickable(
                        indication = null,
                        interactionSource = androidx.compose.runtime.remember {
                            androidx.compose.foundation.interaction.MutableInteractionSource()
                        },
                    ) { dayCount++ },
                    containerColor = accentColor,
                ) {
                    Text(
                        text = "Learned on this phone, from how you use AlvaLio and what your phone already notices: walks, sleep and screen time. It never leaves your phone and only you see it.",
                        color = AppColors.textSecondary,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "Learn my rhythms",
                            modifier = Modifier.weight(1f),
                            color = AppColors.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // The switch reflects home.ready rather than local state, so its position
                        // updates only after setMasterEnabled leads to a recomputed analysis.
                        Switch(
                            checked = home.ready,
                            onCheckedChange = {
                                RhythmsActions.setMasterEnabled(context,
                                    it)
                            },
                        )
                    }
                }
                Spacer(Modifier.height(16.dp))
                // This uses the full routine list, whereas the home cards use topRoutines.
                val routines = home.routines
                if (routines.isEmpty()) {
                    CareCard {
                        CareTitle("Still learning")
                        // coerceAtMost keeps the counter from passing the target. For example,
                        // dayCount 3 shows "3 of 6", while 9 shows "6 of 6".
                        Text(
                            text = "Use AlvaLio the way you normally would. A routine shows up here once you've done something around the same time on 6 of the last 4 weeks. (${home.dayCount.coerceAtMost(
                                6)} of 6 days so far.)",
                            modifier = Modifier.padding(top = 4.dp),
                            color = AppColors.textSecondary,
                            fontSize = 13.sp,
                            lineHeight = 18.sp,
                        )
                    }
                } else {
                    Text(
                        text = "Your day",
                        modifier = Modifier.padding(
                            start = 20.dp,
                            bottom = 8.dp),
                        color = AppColors.textPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    for (rb in routines) {
                        // Reminder settings are looked up by settingsKey, not by key. A null
                        // result means no reminder exists, and RoutineCard then offers to create
                        // one.
                        val nb = home.settings.routines[rb.settingsKey]
                        RoutineCard(
                            rb,
                            nb,
                            { onNavigate(RhythmsActions.routineNavRoute(rb.key) ?: AppRoutes.RHYTHMS) },
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    Text(
                        text = "Habits took about 66 days on average to feel automatic in research at University College London, anywhere from 18 to 254. Missing a day now and then makes little difference.",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                        color = AppColors.textSubtle,
                        fontSize = 11.sp,
                        lineHeight = 15.sp,
                    )
                }
                // The sleep card is shown only when the analysis produced a sleep summary.
                home.sleep?.let { sleep ->
                    Spacer(Modifier.height(16.dp))
                    CareCard {
                        CareTitle("🌙 Sleep")
                        Text(
                            text = "Usually asleep around ${TimeUtils.formatMinutes(sleep.bedtime)} and up around ${TimeUtils.formatMinutes(
                                sleep.wake)} (${sleep.nights} nights).",
                            modifier = Modifier.padding(top = 4.dp),
                            color = AppColors.textPrimary,
                            fontSize = 14.sp,
                        )
                        // The threshold is 45 minutes, inclusive. For example, a variance of 30
                        // reads as steady, and 60 gives "moves by about 60 minutes".
                        Text(
                            text = if (sleep.variance <= 45) "Your bedtime is steady. Keeping it that way helps your body clock." else "Your bedtime moves by about ${sleep.variance} minutes from night to night. A steadier bedtime, even on weekends, helps your body clock.",
                            modifier = Modifier.padding(top = 4.dp),
                            color = AppColors.textSecondary,
                            fontSize = 12.sp,
                            lineHeight = 17.sp,
                        )
                    }
                }
                // The screen-time card is shown only when an average is present. The card's
                // content scope is passed explicitly as this.
                home.screenTimeMinutes?.let { avgMinutes ->
                    Spacer(Modifier.height(12.dp))
                    CareCard {
                        screenTimeSection(avgMinutes, home, this)
                    }
                }
                if (home.findings.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = "What seems to help you",
                        modifier = Modifier.padding(start = 20.dp, bottom = 8.dp),
                        color = AppColors.textPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Every finding is listed here with its evidence line, whereas the home card
                    // shows only one finding and no evidence.
                    for (vi in home.findings) {
                        CareCard {
                            Text(
                                text = "${vi.emoji} ${vi.title}",
                                color = AppColors.textPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Text(
                                text = vi.detail,
                                modifier = Modifier.padding(top = 2.dp),
                                color = AppColors.textSecondary,
                                fontSize = 13.sp,
                                lineHeight = 18.sp,
                            )
                            Text(
                                text = vi.evidence,
                                modifier = Modifier.padding(top = 2.dp),
                                color = AppColors.textMuted,
                                fontSize = 11.sp,
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                }
                if (home.shortcutKeys.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = "What you use most",
                        modifier = Modifier.padding(start = 20.dp, bottom = 8.dp),
                        color = AppColors.textPrimary,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Keys without a definition are dropped before pairing. For example, five
                        // usable items chunk into rows of 2, 2 and 1.
                        val used = home.shortcutKeys.mapNotNull { RhythmsActions.findDefinition(it) }
                        // Two tiles per row; an odd last tile keeps half the width
                        for (pair in used.chunked(2)) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                for (mb in pair) {
                                    Text(
                                        text = "${mb.emoji} ${Localizer.localize(mb.labelKey)}",
                                        modifier = Modifier
                                            .weight(1f)
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(AppColors.bgSurface)
                                            .clickable {
                                                val route = RhythmsActions.routineNavRoute(mb.key)
                                                if (route != null) {
                                                    onNavigate(route)
                                                } else {
                                                    onNavigate(
                                                        "home_maker_seed?e=${Uri.encode(mb.emoji)}&l=${Uri.encode(
                                                            Localizer.localize(
                                                                mb.labelKey))}&c=${mb.category}",
                                                    )
                                                }
                                            }
                                            .padding(12.dp),
                                        color = AppColors.textPrimary,
                                        fontSize = 13.sp,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                                if (pair.size == 1) {
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
                Spacer(Modifier.height(24.dp))
                // This only opens the confirmation; nothing is cleared until the user confirms in
                // the dialog.
                TextButton(
                    onClick = { showDialog = true },
                    modifier = Modifier.padding(horizontal = 12.dp),
                ) {
                    Text(text = "Forget what it has learned", color = AppColors.purpleText)
                }
            }
        }
    }
    // The dialog closes on outside tap or Cancel without any action. Only Forget calls forgetAll,
    // and it then closes the dialog itself.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    RhythmsActions.forgetAll(context)
                    showDialog = false
                }) { Text(text = "Forget") }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) { Text(text = "Cancel") }
            },
            title = { Text(text = "Start over?") },
            text = {
                Text(
                    text = "This clears everything learned on this phone.",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                )
            },
            containerColor = AppColors.solidSurface,
        )
    }
}

/**
 * Card for one routine, showing its time, day pattern, frequency and variance, a progress bar
 * toward 66 days, and a reminder row. The reminder row has three states taken from nb: no entry
 * offers a reminder, a paused entry offers to resume, and an active entry offers to change. The
 * card renders nothing when the key has no definition.
 */
@Composable
private fun RoutineCard(
    rb: ReminderSuggestion,
    nb: ReminderEntry?,
    onTap: () -> Unit,
) {
    val context = LocalContext.current
    val mb = RhythmsActions.findDefinition(rb.key) ?: return
    // Each card keeps its own menu state, so opening one card's menu does not affect the others.
    var menuOpen by remember { mutableStateOf(false) }
    CareCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onTap() },
            ) {
                Text(
                    text = "${mb.emoji} ${Localizer.localize(mb.labelKey)}",
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // A when over the enum used as an expression must be exhaustive, so adding a
                // DayPattern value will not compile until it gets a phrase here.
                val whenText = when (rb.dayType) {
                    DayPattern.EVERY -> "most days"
                    DayPattern.WEEKDAYS -> "on weekdays"
                    DayPattern.WEEKENDS -> "on weekends"
                }
                Text(
                    text = "Usually around ${TimeUtils.formatMinutes(rb.minutes)}, $whenText",
                    color = AppColors.textSecondary,
                    fontSize = 12.sp,
                )
                Text(
                    text = "${rb.count} of the last 28 days · varies by about ${rb.varianceMinutes} min",
                    color = AppColors.textMuted,
                    fontSize = 11.sp,
                )
            }
            Box {
                // The same padding, clickable, padding order as elsewhere: only the inner padding
                // is part of the tap area.
                Text(
                    text = "⋯",
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .clickable { menuOpen = true }
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = AppColors.textMuted,
                    fontSize = 20.sp,
                )
                DropdownMenu(
                    expanded = menuOpen,
                    onDismissRequest = { menuOpen = false },
                ) {
                    // The menu closes before hideRoutine is called. The card itself goes away only
                    // when a recomputed analysis no longer lists the routine.
                    DropdownMenuItem(
                        text = { Text(text = "Not a routine") },
                        onClick = {
                            menuOpen = false
                            RhythmsActions.hideRoutine(context, rb)
                        },
                    )
                }
            }
        }
        // Progress toward the ~66 days a habit takes to feel automatic
        val progress = (rb.progressDays / 66f).coerceIn(0f, 1f)
        // Worked values: progressDays 33 gives 0.5, 80 is clamped to 1.0, and a negative value
        // would be clamped to 0. The lambda form reads the value at draw time.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(5.dp)
                .clip(RoundedCornerShape(3.dp)),
            color = accentColor,
            trackColor = AppColors.NeutralOverlay(0.08f),
        )
        // The label switches at 66 days, the same point at which the bar becomes full.
        Text(
            text = if (rb.progressDays >= 66) "A settled habit" else "Day ${rb.progressDays} of about 66 to feel automatic",
            modifier = Modifier.padding(top = 2.dp),
            color = AppColors.textMuted,
            fontSize = 11.sp,
        )
        Row(
            modifier = Modifier.padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A missing entry means no reminder has been set. An existing entry is either paused
            // or active.
            if (nb == null) {
                TextButton(onClick = {
                    RhythmsActions.acceptReminder(context, rb)
                }) {
                    // The label shows a time ten minutes before the routine, wrapping within a
                    // 1440-minute day. For example, 480 becomes 470, and 5 becomes (5 + 1430) %
                    // 1440 = 1435. The label alone does not set the reminder's time;
                    // acceptReminder receives the whole suggestion.
                    Text(
                        text = "🔔 Remind me around ${TimeUtils.formatMinutes((rb.minutes + 1430) % 1440)}",
                        color = AppColors.purpleText,
                    )
                }
            } else if (nb.paused) {
                Text(
                    text = "Reminder paused: the last few went unused.",
                    modifier = Modifier.weight(1f),
                    color = AppColors.textMuted,
                    fontSize = 12.sp,
                )
                // Resuming is left to RhythmsActions, and this row changes only after a
                // recomputation reports the entry as no longer paused.
                TextButton(onClick = {
                    RhythmsActions.resumeReminder(context, rb)
                }) {
                    Text(text = "Turn back on")
                }
            } else {
                Text(
                    text = "🔔 Reminder on",
                    modifier = Modifier.weight(1f),
                    color = accentColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Change passes the same suggestion object; the reminder time itself is not edited
                // here.
                TextButton(onClick = {
                    RhythmsActions.changeReminder(context, rb)
                }) {
                    Text(text = "Change")
                }
            }
        }
    }
}

/**
 * Returns null until the first background computation completes, then the latest HomeState. Each
 * call site composes its own producer, so two cards on one screen each compute their own copy.
 * forDisplay additionally runs RhythmsActions.evaluateNudges on every computed state.
 */
@Composable
fun rememberAnalysis(
    appState: AppState,
    forDisplay: Boolean,
): HomeState? {
    val context = LocalContext.current
    // Any new revision value restarts the producer below, which is how RhythmsActions calls lead
    // to a fresh analysis.
    val revision by RhythmsActions.revisionView.collectAsState()
    var tick by remember { mutableIntStateOf(0) }
    // Runs for as long as this call stays in composition and is cancelled when it leaves. It
    // forces a recomputation even when no data has changed.
    LaunchedEffect(Unit) {
        while (true) {
            // 900,000 ms is 15 minutes between forced recomputations.
            delay(900_000L)
            tick++
        }
    }
    // The keys are the revision, the tick and the two list sizes. Only additions or removals of
    // walks and check-ins restart the producer, not edits that keep the counts the same. The
    // previous value stays visible until the new result arrives.
    return produceState<HomeState?>(
        initialValue = null,
        revision,
        tick,
        appState.walkRecords.size,
        appState.checkIns.size,
    ) {
        // Collection and analysis run on Dispatchers.Default, off the main thread. If the keys
        // change mid-run, the coroutine is cancelled and its result is discarded.
        value = withContext(Dispatchers.Default) {
            val home = InsightsAnalyzer.compute(RhythmsActions.collect(context,
                appState))
            // Only display callers pass forDisplay = true: HomeForYou and RhythmsScreen. The row
            // and shortcut callers never evaluate nudges.
            if (forDisplay) RhythmsActions.evaluateNudges(context, home)
            home
        }
    }.value
}
