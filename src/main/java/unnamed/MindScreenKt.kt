/*
 * Renders one scrolling Compose screen of calm and reflection tools from a UiState snapshot. User
 * actions go back out through the AppViewModel and the navigation callbacks. MindScreen lays the
 * sections out top to bottom and calls the private helpers: HourglassWeek counts this week's
 * active days and animates an hourglass fill, mindCardContent shows a tip picked by day,
 * renderPracticeStatus draws each ritual card, and renderFaithOffNotice shows a button labelled to
 * turn faith content on. The tip, the fill animation and the click handlers are remembered across
 * recompositions, while the other counts are worked out again from state on each pass.
 */
@file:JvmName("MindScreenKt")
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Air
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.DirectionsWalk
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.SelfImprovement
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.SelfImprovement
import androidx.compose.material.icons.outlined.Spa
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel

import java.time.LocalDate

@Composable
private fun HourglassWeek(state: UiState) {
    // Read from the system clock on every recomposition, so the week window moves once the date
    // changes and the composable recomposes.
    val today = LocalDate.now()
    // Week starts on Sunday: DayOfWeek.value % 7 is 0 for Sunday.
    val weekStart = today.minusDays((today.dayOfWeek.value % 7).toLong())
    // Builds the seven ISO date strings from Sunday to Saturday and counts those found in
    // activeDays that are not later than today. ISO yyyy-MM-dd strings sort in date order, so a
    // plain string compare works. Example: on a Wednesday with Sunday, Tuesday and Friday active,
    // Friday is cut as a future day and the count is 2. The result always falls between 0 and 7.
    val prayed = remember(state.activeDays, today) {
        (0..6).map { weekStart.plusDays(it.toLong()).toString() }
            .count { it in state.activeDays && it <= today.toString() }
    }
    // Starts at 0 on the first composition, so the sand rises from empty rather than appearing
    // already full.
    val fill = remember { Animatable(0f) }
    // Restarts whenever the count changes and animates to the new fraction over one second. For
    // example, 3 days gives 3/7 ≈ 0.43. A new count cancels the running animation and continues
    // from the current value.
    LaunchedEffect(prayed) { fill.animateTo(prayed / 7f, tween(1000)) }
    val sand = AppColors.accentDark()
    val sand2 = AppColors.accentMuted()

    val journals = state.journalEntries
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Fixed 44 by 66 dp canvas; every coordinate below is a fraction of its width and height,
        // so the shape scales with this size.
        Canvas(Modifier.size(44.dp, 66.dp)) {
            val w = size.width; val h = size.height
            // The neck sits at half the height. band is 9% of the width and pulls the curve's
            // control points around the neck, rounding the waist.
            val neck = h * 0.5f; val band = w * 0.09f
            // The outline runs along the top from 6% to 94% of the width. The right side curves in
            // to the neck at 56% and back out to the bottom corner, and the left side mirrors it
            // to 44%, leaving a neck 12% of the width wide.
            val glass = Path().apply {
                moveTo(w * 0.06f, 0f); lineTo(w * 0.94f, 0f)
                cubicTo(w * 0.94f, h * 0.32f, w * 0.56f + band, neck - band, w * 0.56f, neck)
                cubicTo(w * 0.56f + band, neck + band, w * 0.94f, h * 0.68f, w * 0.94f, h)
                lineTo(w * 0.06f, h)
                cubicTo(w * 0.06f, h * 0.68f, w * 0.44f - band, neck + band, w * 0.44f, neck)
                cubicTo(w * 0.44f - band, neck - band, w * 0.06f, h * 0.32f, w * 0.06f, 0f)
                close()
            }
            // Faint white body fill drawn first, so the outline stroke and the sand sit on top of
            // it.
            drawPath(glass, Color.White.copy(alpha = 0.14f))
            drawPath(
                glass, sand2,
                style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1.5f, join = StrokeJoin.Round)
            )
            // The sand is a rectangle anchored at the bottom: its top is at h × (1 − fill) and its
            // height is h × fill, clipped to the glass shape. At 0.43 it fills only the lower
            // bulb; past 0.5 it rises through the neck. Reading fill.value inside the draw block
            // redraws the canvas on each animation frame.
            clipPath(glass) {
                drawRect(
                    sand, Offset(0f, h * (1f - fill.value)), Size(w, h * fill.value)
                )
            }
        }
        Spacer(Modifier.width(14.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "$prayed", color = AppColors.textPrimary, fontSize = 17.sp
                )
                Text(
                    text = " of 7 days this week",
                    color = AppColors.textMuted,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(bottom = 2.dp)
                )
            }
            // The journal count picks the singular word only at exactly 1, so 0 shows "0 journal
            // entries".
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "${journals.size}", color = AppColors.textPrimary, fontSize = 13.sp
                )
                Text(
                    text = if (journals.size == 1) " journal entry" else " journal entries",
                    color = AppColors.textMuted,
                    fontSize = 12.sp
                )
            }
            // Points balance
            Row(verticalAlignment = Alignment.Bottom) {
                // %,d groups thousands with the default locale's separator; for example 12345
                // shows as "12,345" in an English locale.
                Text(
                    text = String.format("%,d", state.user.points),
                    color = AppColors.accentDark(),
                    fontSize = 13.sp
                )
                Text(text = " points", color = AppColors.textMuted, fontSize = 12.sp)
            }
            // The streak line is shown only above 1 day. At 0 or 1 the general encouragement line
            // is shown instead.
            val s = state.prayerStreakDays
            Text(
                text = if (s > 1) "$s-day streak · turns over Sunday" else "Each day you show up falls to the bottom",
                color = AppColors.textSubtle,
                fontSize = 10.sp,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

/**
 * Takes state only for display. model is passed to the ritual cards and the faith button. Every
 * navigation callback defaults to a no-op, so a caller can leave out any it does not handle.
 */
@Composable
fun MindScreen(
    model: AppViewModel,
    state: UiState,
    onCoachChat: () -> Unit = {},
    onCalmSessions: () -> Unit = {},
    onJournal: () -> Unit = {},
    onNavigate: Function1<Any?, Unit> = {},
){
    // Picked once per composition so it doesn't change beneath the user's eyes.
    val tip = remember { DateUtil.pickByDay(DateUtil.epochDay(), MotivationLibrary.allTips) as MotivationTip }
    // Done flags are matched to rituals by position in MotivationLibrary.rituals; the list may be
    // shorter than the rituals, which the grid below allows for.
    val done = state.prayerDone

    // A single vertical scroll wraps the whole screen, so every section below scrolls together
    // with the header photo.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.bgDark)
            .verticalScroll(rememberScrollState())
    ) {
        ScreenPhoto(R.drawable.screen_calm)
        Box(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 44.dp, end = 20.dp, bottom = 14.dp)) {
            // Decorative drawing at the top-right corner behind the header text. The draw lambda
            // is remembered, so each recomposition reuses the same instance.
            Canvas(Modifier.align(Alignment.TopEnd).size(140.dp), onDraw = remember { DrawLambda(24) })
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    HarmonyIconBadge(Icons.Outlined.SelfImprovement, AppColors.skyBlue, size = 30.dp)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "Mind",
                        color = AppColors.goldText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.6.sp
                    )
                }
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Daily Reflection",
                    color = AppColors.textPrimary,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Normal
                )
                HarmonyItalicAccent(text = "Small habits for a calmer, steadier you", fontSize = 17, textAlign = TextAlign.Start)
                Spacer(Modifier.height(16.dp))

                // Weekly progress
                HourglassWeek(state = state)
            }
        }
        Spacer(Modifier.height(10.dp))

        // Today's reflection card
        SectionHeader("Today's Reflection")
        // The card content comes from the day's tip remembered above; its button calls the same
        // onJournal as the Journal tool item further down.
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
            mindCardContent(tip, onJournal)
        }

        Spacer(Modifier.height(16.dp))

        // Daily practices
        SectionHeader("Daily Practice")
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // withIndex keeps each ritual's position before windowed(2, 2, partialWindows = true)
            // splits the list into rows of two. Five rituals give rows [0, 1], [2, 3] and [4], and
            // the last card takes the full width because it is the only weighted child.
            for (row in MotivationLibrary.rituals.withIndex().windowed(2, 2, partialWindows = true)) {
                // IntrinsicSize.Min together with fillMaxHeight on each card makes both cards in a
                // row as tall as the taller one.
                Row(
                    modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (block in row) {
                        val r = block.value as Ritual
                        // Positions past the end of the done list count as not done; an empty list
                        // shows every ritual undone.
                        val isDone = if (block.index in 0 until done.size) done[block.index] else false
                        // The click label tracks the done state for accessibility services. The
                        // handler is remembered per model and ritual index, with 3 passed as its
                        // last argument.
                        GlassCard(
                            modifier = Modifier.weight(1f).fillMaxHeight().clickable(
                                onClickLabel = if (isDone) "Done" else "Mark as done",
                                onClick = remember(model, block.index) { ViewModelActionLambda(model, block.index, 3) }
                            )
                        ) {
                            renderPracticeStatus(r, isDone)
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(20.dp))

        // The AI coach text depends on access to the unlimited tier.
        val canUseAI = FeatureGate.isAccessibleNow(state.user, AiFeature.AI_UNLIMITED)
        // Used with the total request count below to split the intentions into in progress and
        // achieved.
        val achieved = state.prayerRequests.count { it.isAchieved }
        val pots = state.journalEntries
        // The fifth positional ToolItem argument is a short label such as "+15 pts". Items that
        // leave it out pass onClick by name.
        ToolSection(
            "Listen",
            listOf(
                ToolItem(
                    Icons.Default.Headphones, AppColors.skyBlue,
                    "Calm Sessions", "Breathing, sleep and focus",
                    "+15 pts", onClick = onCalmSessions
                ),
                ToolItem(
                    Icons.Default.Bedtime, AppColors.skyBlue,
                    "Sleep stories", "Stories and wind-downs for sleep",
                    onClick = remember(onNavigate) { ClickHandler2(onNavigate, 22) }
                ),
            )
        )

        Spacer(Modifier.height(14.dp))

        // Mind and mood check-ins
        SectionHeader("Mind and mood")
        // The crisis box is placed just before the check-in tools, right under the section header.
        CrisisBox()
        // Each item gets its own remembered ClickHandler2 keyed on onNavigate, each with a
        // different number.
        ToolSection(
            "Check in",
            listOf(
                ToolItem(
                    Icons.Default.Psychology, AppColors.skyBlue,
                    "Mood check-in", "A private 1-minute check, kept on this phone",
                    onClick = remember(onNavigate) { ClickHandler2(onNavigate, 23) }
                ),
                ToolItem(
                    Icons.Default.Favorite, AppColors.skyBlueLight,
                    "Calm Check", "See your heart settle on the camera",
                    onClick = remember(onNavigate) { ClickHandler2(onNavigate, 24) }
                ),
                ToolItem(
                    Icons.Default.Air, AppColors.skyBlue,
                    "Breathing Pace", "Count your breaths, then slow them",
                    onClick = remember(onNavigate) { ClickHandler2(onNavigate, 25) }
                ),
            )
        )

        Spacer(Modifier.height(10.dp))

        ToolSection(
            "Support",
            listOf(
                ToolItem(
                    Icons.Default.SelfImprovement, AppColors.goldDark(),
                    "Mind tracks", "Short daily tracks for what you're carrying",
                    onClick = remember(onNavigate) { ClickHandler2(onNavigate, 26) }
                ),
                ToolItem(
                    Icons.Default.Shield, AppColors.goldLight,
                    "Freedom", "Private help to break a habit",
                    "Private", onClick = remember(onNavigate) { ClickHandler2(onNavigate, 27) }
                ),
            )
        )

        Spacer(Modifier.height(14.dp))

        // listOfNotNull drops Coach Chat when aiFeaturesOn is false, leaving three items. With
        // access the subtitle reads "Unlimited questions" and the label is null; without access it
        // gets the crown label. Example: 5 requests with 2 achieved show "3 in progress · 2
        // achieved".
        ToolSection(
            "Reflect and grow",
            listOfNotNull(
                if (state.aiFeaturesOn) ToolItem(
                    Icons.Default.Forum, AppColors.goldDark(),
                    "Coach Chat", if (canUseAI) "Unlimited questions"
                        else state.freeAiQueriesLeft.let {
                            // A free count of 2 shows "2 free questions left". At 0 or below the
                            // text points to Premium instead.
                            if (it > 0) "$it free questions left" else "Unlimited with Premium"
                        },
                    if (canUseAI) null else "\uD83D\uDC51", // 👑
                    onClick = onCoachChat
                ) else null,
                ToolItem(
                    Icons.Default.Book, AppColors.goldLight,
                    "Journal", "${pots.size} ${if (pots.size == 1) "entry" else "entries"} · daily prompt",
                    "+10 pts", onClick = onJournal
                ),
                ToolItem(
                    Icons.Default.Checklist, AppColors.bronzeLight,
                    "Intentions",
                    "${state.prayerRequests.size - achieved} in progress · $achieved achieved",
                    onClick = remember(onNavigate) { ClickHandler2(onNavigate, 28) }
                ),
                ToolItem(
                    Icons.Default.DirectionsWalk, AppColors.goldLight,
                    "Mindful Walk", "Prompts for calm and focus",
                    "+40 pts", onClick = remember(onNavigate) { ClickHandler2(onNavigate, 29) }
                ),
            )
        )

        Spacer(Modifier.height(14.dp))

        // Unlike the other tools, this item uses a remembered BackClickCallback with 0.
        ToolSection(
            "Together",
            listOf(
                ToolItem(
                    Icons.Default.Groups, AppColors.skyBlueLight,
                    "Habit Circles", "Build a habit with people you choose",
                    onClick = remember(onNavigate) { BackClickCallback(onNavigate, 0) }
                )
            )
        )

        // Lets the user turn faith content back on.
        Spacer(Modifier.height(20.dp))
        // Always shown at the end of the scroll, whatever the other state.
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            renderFaithOffNotice(model)
        }

        // Extra space at the end of the scroll, so the last card can scroll well up from the
        // bottom edge.
        Spacer(Modifier.height(100.dp))
    }
}

/** Today's reflection: source, passage, reflection and a suggested action, with a
 *  button that opens the journal. */
@Composable
private fun mindCardContent(tip: MotivationTip, onJournal: () -> Unit) {
    // Source label
    Text(
        text = tip.source.uppercase(),
        color = AppColors.goldText,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.2.sp
    )
    Spacer(Modifier.height(8.dp))

    // The passage itself
    Text(
        text = "\"${tip.text}\"",
        color = AppColors.textPrimary,
        fontSize = 17.sp,
        fontStyle = FontStyle.Italic,
        lineHeight = 26.sp
    )
    Spacer(Modifier.height(10.dp))

    // Reflection
    Text(
        text = tip.reflection,
        color = AppColors.textSecondary,
        fontSize = 13.sp,
        lineHeight = 20.sp
    )
    Spacer(Modifier.height(10.dp))

    // The suggested action
    Text(
        text = "Try this: ${tip.action}",
        color = AppColors.greenText,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 19.sp
    )
    // Arrangement.End pushes the single button to the right edge of the card.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onJournal) { Text("Write about it") }
    }
}

/** The off state promises it can be switched back on any time. */
@Composable
private fun renderFaithOffNotice(model: AppViewModel) {
    Text(
        text = "Faith content is off",
        color = AppColors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(4.dp))
    Text(
        text = "Turn it on any time for Bible journeys, prayer, devotionals and Christian music. Nothing you've done here is lost.",
        color = AppColors.textMuted,
        fontSize = 12.sp,
        lineHeight = 17.sp
    )
    Spacer(Modifier.height(12.dp))
    // The click handler is remembered per model, with 21 passed as its first argument.
    OutlinedButton(
        onClick = remember(model) { IAlreadyDidClick(21, model) },
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, AppColors.accentMuted().copy(alpha = 0.4f))
    ) {
        Text("Turn faith content on", color = AppColors.goldText)
    }
}

/**
 * Emits a header row, title and description straight into the caller's GlassCard, with no
 * container of its own, so the caller sets the layout.
 */
@Composable
private fun renderPracticeStatus(ritual: Ritual, isDone: Boolean) {
    // SpaceBetween puts the badge on the left and the "Done" label on the right. When the ritual
    // is not done, only the badge shows.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        HarmonyIconBadge(
            icon = if (isDone) Icons.Outlined.CheckCircle else Icons.Outlined.Spa,
            tint = if (isDone) AppColors.goldLight else AppColors.skyBlue,
            size = 32.dp
        )
        if (isDone) {
            Text(text = "Done", color = AppColors.greenText, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        }
    }
    Spacer(Modifier.height(10.dp))
    // A done ritual's title dims to the secondary colour, while the description keeps the same
    // muted colour either way.
    Text(
        text = ritual.title,
        color = if (isDone) AppColors.textSecondary else AppColors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(Modifier.height(2.dp))
    Text(
        text = ritual.description,
        color = AppColors.textMuted,
        fontSize = 12.sp,
        lineHeight = 16.sp
    )
}

/** A closed bulb from (left, top) curving down to a point at (width / 2, bottom)
 *  and back up to (right, top). */
fun heartPath(left: Float, width: Float, right: Float, top: Float, bottom: Float): Path {
    val p = Path()
    // Example: with left 0, width 100, right 100, top 0 and bottom 80, the left curve uses
    // controls (0, 44) and (45, 64) and ends at (50, 80). The right curve mirrors it through (55,
    // 64) and (100, 44) back to (100, 0).
    p.moveTo(left, top)
    // left half
    p.cubicTo(left, 0.55f * (bottom - top) + top, width / 2 - width * 0.05f, bottom - (bottom - top) * 0.2f, width / 2, bottom)
    // right half
    p.cubicTo(width / 2 + width * 0.05f, bottom - (bottom - top) * 0.2f, right, 0.55f * (bottom - top) + top, right, top)
    // close adds a straight top edge from (right, top) back to (left, top).
    p.close()
    return p
}
