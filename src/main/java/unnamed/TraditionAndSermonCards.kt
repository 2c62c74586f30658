/*
 * Renders two home-screen cards: a daily practice card chosen by the user's tradition, and a
 * weekly sermon card. The practice card picks the rosary mysteries by weekday and a saint by
 * day-of-year modulo the list size, caching each with remember. The sermon card reads settings
 * from SermonNotifier's state flow, or loads them from storage when the flow is null. It derives
 * today's ISO weekday from the epoch day to decide whether today is the reveal day, and asks
 * SermonNotifier to ensure scheduling when it first composes.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

// ── Cards for the selected tradition ─────────────────────────────────────────

@Composable
fun TraditionPracticeCard(appState: AppState) {
    when (appState.user.tradition) {
        Tradition.CATHOLIC -> {
            // remember has no keys, so the mysteries are computed once when the card enters
            // composition and do not change at midnight while it stays on screen.
            val todaysMysteryRosary = remember {
                val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                val mysteries = DateUtil.rosaryMysteries as Map<String, RosaryMystery>
                // Calendar.DAY_OF_WEEK is one of seven values; six are matched explicitly, so the
                // else branch is reached only on Thursday.
                val mysteryName = when (dayOfWeek) {
                    Calendar.MONDAY, Calendar.SATURDAY -> "Joyful"
                    Calendar.TUESDAY, Calendar.FRIDAY -> "Sorrowful"
                    Calendar.WEDNESDAY, Calendar.SUNDAY -> "Glorious"
                    else -> "Luminous"
                }
                // getValue throws NoSuchElementException if the map has no entry under the chosen
                // name, so the map must hold all four names.
                mysteries.getValue(mysteryName)
            }
            // DAY_OF_YEAR runs 1..366, so the index cycles through the list; for example, day 45
            // with 30 saints gives index 15. The list must be non-empty for the modulo to work.
            val saint = remember { DateUtil.saints[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % DateUtil.saints.size] }
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                Text("Today's Rosary — ${todaysMysteryRosary.name}", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(8.dp))
                // The index is zero-based, so one is added to number the meditations from 1.
                todaysMysteryRosary.meditations.forEachIndexed { i, m ->
                    Text("${i + 1}. $m", color = textMuted, fontSize = 12.sp, modifier = Modifier.padding(vertical = 2.dp))
                }
                Spacer(Modifier.height(10.dp))
                Text("\"Hail Mary, full of grace, the Lord is with thee. Blessed art thou among women, and blessed is the fruit of thy womb, Jesus. Holy Mary, Mother of God, pray for us sinners, now and at the hour of our death. Amen.\"", color = textSecondary, fontSize = 12.sp, fontStyle = FontStyle.Italic, lineHeight = 18.sp)
                Spacer(Modifier.height(12.dp))
                SaintSpotlight(saint.name, saint.title, saint.fact)
            }
        }
        Tradition.PENTECOSTAL -> {
            GlassCard(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        content = {
                            Text("The ACTS Prayer Model", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                            Spacer(Modifier.height(8.dp))
                            listOf(
                                "A — Adoration: Begin in praise. Share what is in your heart toward God.",
                                "C — Confession: Pause and acknowledge where you missed the mark.",
                                "T — Thanksgiving: Name three things you are grateful for today.",
                                "S — Supplication: Bring your needs, your worries, and your grief to Him."
                            ).forEach { step -> Text(step, color = textMuted, fontSize = 12.sp, modifier = Modifier.padding(vertical = 2.dp)) }
                            Spacer(Modifier.height(10.dp))
                            Text("\"Cast all your anxiety on him, because he cares for you.\" — 1 Peter 5:7", color = textSecondary, fontSize = 13.sp, fontStyle = FontStyle.Italic, lineHeight = 19.sp)
                        }
        )
        }
        Tradition.ORTHODOX -> {
            // Held with remember, not rememberSaveable, so the count starts at 0 whenever the card
            // re-enters composition or the activity is recreated; it is not stored anywhere.
            var prayCount by remember { mutableStateOf(0) }
            // Uses the same day-of-year modulo as the Catholic saint, but over the eastern list,
            // and is also fixed once the card has composed.
            val saint = remember { DateUtil.easternSaints.let { DateUtil.easternSaints[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % DateUtil.easternSaints.size] } }
            GlassCard(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        content = {
                            Text("The Jesus Prayer", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                            Spacer(Modifier.height(8.dp))
                            Text("\"Lord Jesus Christ, Son of God, have mercy on me, a sinner.\"", color = textSecondary, fontSize = 13.sp, fontStyle = FontStyle.Italic, lineHeight = 19.sp)
                            Spacer(Modifier.height(12.dp))
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column {
                                    Text("Repetitions today", color = textMuted, fontSize = 11.sp)
                                    Text("$prayCount", color = goldText, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                                }
                                // Each tap increments prayCount, which recomposes the number shown
                                // in the Column above.
                                Button(
                                    onClick = { prayCount++ },
                                    colors = ButtonDefaults.buttonColors(containerColor = accentFill(sapphire)),
                                    content = { Text("Pray again", fontSize = 12.sp) }
                                )
                            }
                            Spacer(Modifier.height(10.dp))
                            Text("\"Holy God, Holy Mighty, Holy Immortal, have mercy on us.\"", color = textMuted, fontSize = 11.sp, fontStyle = FontStyle.Italic, lineHeight = 16.sp)
                            Spacer(Modifier.height(12.dp))
                            SaintSpotlight(saint.name, saint.title, saint.fact)
                        }
        )
        }
        // Nothing is emitted for these traditions, so no card or padding takes up space.
        Tradition.OTHER, Tradition.NON_DENOMINATIONAL -> {
            // No practice card for this tradition.
        }
    }
}

// ── Weekly sermon ────────────────────────────────────────────────────────────

/**
 * This week's sermon card. On the user's chosen sermon day it is headed as
 * a new sermon.
 */
@Composable
fun WeeklySermonCard(onNavigate: (String) -> Unit, reveal: Boolean, compact: Boolean = true) {
    val context = LocalContext.current
    // When the flow's value is null, settings are loaded from the context and cached for later
    // recompositions; once the flow emits, its value is used instead.
    val settings = SermonNotifier.settings.collectAsState().value ?: remember { SermonNotifier.loadSettings(context) }
    val todayEpochDay = DateUtil.epochDay()
    // Keyed on the date, the chosen weekday and the reveal flag, so the sermon is looked up again
    // only when one of these changes.
    val sermon = remember(todayEpochDay, settings.day, reveal) { SermonNotifier.sermonForDay(context, todayEpochDay, reveal) }
    // ISO weekday (1 = Monday .. 7 = Sunday); epoch day 0 was a Thursday.
    val todayWeekday = Math.floorMod(todayEpochDay + 3, 7) + 1
    // Example: epoch day 4 gives floorMod(7, 7) + 1 = 1, Monday. settings.day is compared on the
    // same 1..7 scale.
    val isRevealDay = todayWeekday == settings.day
    val spanish = LanguageManager.isSpanish()
    val spanishDayNames = listOf("lunes", "martes", "miércoles", "jueves", "viernes", "sábado", "domingo")
    val revealWeekday = if (spanish) {
        // This indexes without clamping, so settings.day must be 1..7 here; the English path below
        // clamps the index into 0..6.
        spanishDayNames[settings.day - 1]
    } else {
        SermonConfig.dayNames[(settings.day - 1).coerceIn(0, 6)]
    }

    // rememberSaveable keeps the expanded state across configuration changes.
    var showText by rememberSaveable { mutableStateOf(false) }
    // A Unit key runs this once each time the card enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        SermonNotifier.ensureScheduled(context)
    }

    // The heading depends only on whether today's weekday matches the configured sermon day.
    SectionHeader(if (isRevealDay) "New sermon today" else "This week's sermon")
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("🔥", fontSize = 18.sp)
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the title all the row width left after the emoji and spacer.
                Text(
                    sermon.title,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(Modifier.height(6.dp))
            Text(sermon.blurb, color = textSecondary, fontSize = 12.sp, lineHeight = 17.sp)
            Spacer(Modifier.height(9.dp))
            Text(
                if (isRevealDay) {
                    "New every $revealWeekday · today's dropped at ${SermonNotifier.hourLabel(settings.startTime)} — 3–5 min"
                } else {
                    "New every $revealWeekday at ${SermonNotifier.hourLabel(settings.startTime)}"
                },
                color = textMuted,
                fontSize = 11.sp
            )

            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The player is opened first, then any posted notification with this sermon's tag
                // is cancelled, so a notification for a sermon already being played does not stay
                // in the shade.
                Button(
                    onClick = {
                        SermonNotifier.openPlayer(context, sermon)
                        SermonNotifier.cancelPosted(context, sermon.tag)
                    },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = gold)
                ) {
                    Text("Listen", color = onGold, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                // Toggling showText switches this button's label and shows or hides the script
                // block below.
                OutlinedButton(
                    onClick = { showText = !showText },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        if (showText) "Hide text" else "Read the text",
                        fontSize = 12.sp,
                        color = goldText
                    )
                }
            }

            if (showText) {
                Spacer(Modifier.height(10.dp))
                // Splitting on blank lines and joining with the same separator yields the script
                // text as stored.
                Text(
                    sermon.script.split("\n\n").joinToString("\n\n"),
                    color = textSecondary,
                    fontSize = 13.sp,
                    lineHeight = 21.sp
                )
            }
        }
    )
}
