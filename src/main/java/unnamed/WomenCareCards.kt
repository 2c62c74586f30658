/*
 * Draws two cards: one tracks period products, and one sets up birth-control reminders. Each card
 * collects a repository's refresh flow, so a write through that repository recomposes the card.
 * The card then re-reads its data through synchronous getters. Taps write straight back through
 * those repository objects, and only transient UI state (the open fullness picker, the guide
 * toggle, edit mode) lives in remember. The private Pill chip is the shared toggle/button control
 * for both cards. The period card chooses warnings from today's logs and flags. The birth-control
 * card chooses guidance text from the stored method, start date and hours since the last dose.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/** A tappable rounded chip, tinted and outlined in the accent color when on. */
@Composable
private fun Pill(
    label: String,
    on: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clipping, background and border come before clickable, and padding comes after it, so the
    // ripple stays inside the rounded shape and the whole padded area is tappable. The outline is
    // always drawn, either solid accent when on or the same faint accent tint used for the
    // on-state fill when off.
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(if (on) AppColors.accent.copy(alpha = 0.22f) else AppColors.bgSurface)
                .border(
                    1.dp,
                    if (on) AppColors.accent else AppColors.accent.copy(alpha = 0.22f),
                    RoundedCornerShape(12.dp),
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            label,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            color = if (on) AppColors.textPrimary else AppColors.textMuted,
        )
    }
}

/**
 * Renders one card from the period repository's current products, today's logs and today's flags.
 * periodDay is passed only to the heavy-bleeding check. flowCategory only selects the gentler note
 * when it equals exactly "Heavy".
 */
@Composable
fun PeriodProductsCard(
    periodDay: Int,
    flowCategory: String,
) {
    // The getter calls below run on every recomposition, so they pick up whatever the collected
    // refresh flow has just signalled.
    val context = LocalContext.current
    // Observe the refresh flow so logging or undoing redraws the card.
    PeriodCareReminders.refreshFlow.collectAsState().value
    val products = PeriodCareReminders.getProducts(context)
    val logs = PeriodCareReminders.getTodayLogs(context)
    // Holds at most one product key, so only one fullness picker can be open at a time; opening it
    // for another product closes the previous one.
    var pickingFor by remember { mutableStateOf<String?>(null) }
    var showGuide by remember { mutableStateOf(false) }

    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
    ) {
        Text("What are you using today?", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
        Text(
            "Pick all that apply — a pad as backup with a cup or tampon is fine.",
            fontSize = 11.sp,
            color = AppColors.textMuted,
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Every known product is offered in CycleChanges.ALL order, and tapping adds or
            // removes it from the saved set. The lambda checks the products list captured at the
            // last composition, which the refresh flow keeps current after each setProducts write.
            for (p in CycleChanges.ALL) {
                val name = "${CycleChanges.emoji(p)} ${CycleChanges.name(p)}"
                val selected = products.contains(p)
                Pill(
                    label = name,
                    on = selected,
                    onClick = {
                        PeriodCareReminders.setProducts(context, if (products.contains(p)) products - p else products + p)
                    },
                )
            }
        }

        // One block per selected product: today's count, next reminder, and the change interval.
        for (p in products.sortedBy { CycleChanges.ALL.indexOf(it) }) {
            Spacer(Modifier.height(10.dp))
            // Counts only today's log entries for this product, while getLatestLog may return an
            // older entry, so the count can be 0 while a due time still exists.
            val todayCount = logs.count { it.product == p }
            val latest = PeriodCareReminders.getLatestLog(context, p)
            // The due time is the last log time plus the interval converted to milliseconds. For
            // example, with a 240-minute interval and a last change at 10:00, due is 14:00. It
            // stays null when this product has never been logged.
            val due = latest?.let { PeriodCareReminders.getIntervalMinutes(context, p) * 60_000L + it.atMillis }
            // Read separately from the due calculation; it also drives the "over N h" text and
            // which interval pill is highlighted.
            val intervalMinutes = PeriodCareReminders.getIntervalMinutes(context, p)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(
                        "${CycleChanges.emoji(p)} ${CycleChanges.name(p)} · ${(if (CycleChanges.isVessel(p)) "Emptied" else "Changed").lowercase()} $todayCount× today",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = AppColors.textPrimary,
                    )
                    Text(
                        when {
                            due == null -> "Tap when you put a fresh one in"
                            // Integer division drops the remainder, so a 270-minute interval reads
                            // "over 4 h".
                            due < System.currentTimeMillis() -> "⏰ Due now — it's been over ${intervalMinutes / 60} h"
                            else -> "Next reminder " + SimpleDateFormat("h:mm a", Locale.US).format(Date(due))
                        },
                        fontSize = 11.sp,
                        color = if (due != null && due < System.currentTimeMillis()) Color(0xFFF43F5E) else AppColors.textMuted,
                    )
                }
                // Logs a change immediately, then opens the fullness picker for this product. The
                // picker's choice goes through a second logChange call that carries the fraction.
                Pill(
                    label = if (CycleChanges.isVessel(p)) "Emptied" else "Changed",
                    on = false,
                    onClick = {
                        PeriodCareReminders.logChange(context, p)
                        pickingFor = p
                    },
                )
            }
            // Shown only under the product whose Changed/Emptied pill was tapped last. Choosing a
            // fullness clears pickingFor, which hides it again.
            if (pickingFor == p) {
                Spacer(Modifier.height(6.dp))
                Text("How full was it?", fontSize = 11.sp, color = AppColors.textMuted)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    // The labels themselves are what gets passed to logChange as the fullness
                    // value.
                    for (f in listOf("¼", "½", "¾", "Full")) {
                        Pill(
                            label = f,
                            on = false,
                            modifier = Modifier.weight(1f),
                            onClick = {
                                PeriodCareReminders.logChange(context, p, f)
                                pickingFor = null
                            },
                        )
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Remind every", fontSize = 11.sp, color = AppColors.textMuted)
                // Caps the offered intervals at 12 hours for products that isVessel reports and 8
                // hours otherwise. For example, a 12-hour option appears only for vessel products.
                val maxMinutes = if (CycleChanges.isVessel(p)) 720 else 480
                // An interval is highlighted only when the stored minutes equal a whole-hour
                // option exactly, so a stored value that matches no option leaves every pill
                // unselected.
                for (h in CycleChanges.frequencyOptions.filter { it * 60 <= maxMinutes }) {
                    Pill(
                        label = "${h}h",
                        on = intervalMinutes == h * 60,
                        onClick = {
                            PeriodCareReminders.setIntervalMinutes(context, p, h * 60)
                        },
                    )
                }
            }
            // Matched against the literal key "tampon", so this note depends on that exact string
            // being a member of CycleChanges.ALL.
            if (p == "tampon") {
                Text(
                    "Use the lowest absorbency you need. Never more than 8 hours — toxic shock risk.",
                    fontSize = 10.sp,
                    color = AppColors.textMuted,
                )
            }
            if (CycleChanges.isVessel(p)) {
                Text(
                    "Empty at least every 12 hours. Wash hands before and after; rinse and reinsert.",
                    fontSize = 10.sp,
                    color = AppColors.textMuted,
                )
            }
        }

        // Undo is offered only while today has at least one log entry; undoLast decides which
        // entry is removed.
        if (logs.isNotEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(
                "Undo last",
                modifier =
                    Modifier.clickable {
                        PeriodCareReminders.undoLast(context)
                    },
                fontSize = 11.sp,
                color = AppColors.accent,
            )
        }

        // Heavy-flow flags for today.
        Spacer(Modifier.height(12.dp))
        Text("Any of these today?", fontSize = 11.sp, color = AppColors.textMuted)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each pair is a stored flag key and its chip label. The same three keys are read
            // again below when building the heavy-bleeding message.
            for ((key, label) in listOf(
                "clots" to "Clots ≥ a quarter",
                "double" to "Doubling up",
                "night" to "Changed overnight",
            )) {
                // The on value captured here is inverted on tap, so each chip toggles today's
                // stored flag.
                val on = PeriodCareReminders.isFlaggedToday(context, key)
                Pill(
                    label = label,
                    on = on,
                    onClick = {
                        PeriodCareReminders.setFlaggedToday(context, key, !on)
                    },
                )
            }
        }

        // All matching signs are combined into one message.
        val saturated = PeriodProductMerger.flaggedPhrases(
            PeriodCareReminders.getLogs(context),
            PeriodCareReminders.isFlaggedToday(context, "clots"),
            PeriodCareReminders.isFlaggedToday(context, "double"),
            PeriodCareReminders.isFlaggedToday(context, "night"),
            periodDay,
        )
        // Every phrase that flaggedPhrases returns is joined with "; " into one urgent bubble. The
        // plain "Heavy" note appears only when that list is empty, so the two never show together.
        if (saturated.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            InsightBubble(
                text =
                    "These can be signs of heavy menstrual bleeding: " +
                        saturated.joinToString("; ") { it.toString() } +
                        ". It's common and treatable — call your doctor. Dizzy, faint, short of breath, or chest pain? Get emergency care now.",
                accent = Color(0xFFF43F5E),
            )
        // Heavy flow on its own gets a gentler note.
        } else if (flowCategory == "Heavy") {
            Spacer(Modifier.height(8.dp))
            InsightBubble(
                text = "Heavy today. If you soak a pad or tampon every hour for several hours, or bleed over 7 days, tell your doctor.",
                accent = Color(0xFFF43F5E),
            )
        }

        // Change reminders switch and the product guide toggle.
        Spacer(Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The label reflects isReminderEnabled, but tapping it only asks AlarmScheduler for
            // the exact-alarm permission. It does not switch the stored setting here.
            Text(
                if (PeriodCareReminders.isReminderEnabled(context)) "🔔 Change reminders on" else "🔕 Change reminders off",
                fontSize = 11.sp,
                color = AppColors.textMuted,
                modifier = Modifier.weight(1f).clickable { AlarmScheduler.requestExactAlarmPermission(context) },
            )
            // The guide visibility is local remembered state, so it is not saved and does not
            // survive leaving the composition.
            Text(
                if (showGuide) "Hide guide" else "How each one works",
                color = AppColors.accent,
                fontSize = 11.sp,
                modifier = Modifier.clickable { showGuide = !showGuide },
            )
        }

        // The guide lines are fixed strings rendered in list order.
        if (showGuide) {
            Spacer(Modifier.height(6.dp))
            for (line in listOf(
                "🩹 Pad — sticks inside underwear. Change every 4–8 hours or when full. Good alone, overnight, or as backup.",
                "🌸 Tampon — goes inside and absorbs. Lowest absorbency you need, change every 4–8 hours, never over 8.",
                "🍷 Cup — folds, sits low in the vaginal canal and collects. Empty every 8–12 hours. Reusable for years.",
                "💿 Disc — sits higher, tucked behind the pubic bone. Empty every 8–12 hours. Can be worn during sex.",
                "🩲 Period underwear — absorbent layer built in. Change when full; rinse cold, then wash.",
                "Together: pad or period underwear + tampon, cup, or disc is fine as backup. Never a tampon with a cup or disc.",
            )) {
                Text(line, fontSize = 11.sp, color = AppColors.textSecondary, lineHeight = 16.sp, modifier = Modifier.padding(vertical = 2.dp))
            }
        }
    }
    Spacer(Modifier.height(10.dp))
}

/** Birth-control card: method setup, dose log and per-method reminders. */
@Composable
fun BirthControlCard() {
    // Reads the chosen method and start date from BirthControlRepo on each recomposition. The card
    // shows an editor while editing is true and a reminder/status block otherwise.
    val context = LocalContext.current
    // Observe the refresh flow so repo changes redraw the card.
    BirthControlRepo.refreshFlow.collectAsState().value
    val method = BirthControlRepo.getMethod(context)
    // Edit mode is local and starts closed, so the editor opens only after the header action is
    // tapped.
    var editing by remember { mutableStateOf(false) }
    // The current calendar day as an epoch-day number. It is used both as the fallback start date
    // and as "today" for the reminder hint.
    val todayEpoch = LocalDate.now().toEpochDay()
    val start = BirthControlRepo.getStartDate(context)

    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "💊 Birth control",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = AppColors.textPrimary,
                modifier = Modifier.weight(1f),
            )
            // The header action reads "Set up" when no method is saved and "Edit" otherwise, and
            // it becomes "Done" while editing. Every case toggles the same editing flag.
            Text(
                if (editing) "Done" else if (method == PillType.NONE) "Set up" else "Edit",
                fontSize = 12.sp,
                color = AppColors.accent,
                modifier = Modifier.clickable { editing = !editing },
            )
        }
        if (method == PillType.NONE && !editing) {
            Text(
                "Reminders for the pill, patch, ring, shot, IUD, or implant — private, free, on your phone only.",
                fontSize = 11.sp,
                color = AppColors.textMuted,
            )
        }

        if (editing) {
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Every PillType value is offered, including NONE, which is shown as "None".
                // Saving the method comes before CycleReminders.schedule so that scheduling reads
                // the new method.
                for (m in PillType.values()) {
                    val label = if (m == PillType.NONE) "None" else m.label
                    Pill(
                        label = label,
                        on = method == m,
                        onClick = {
                            BirthControlRepo.setMethod(context, m)
                            CycleReminders.schedule(context)
                        },
                    )
                }
            }
            if (method != PillType.NONE) {
                Spacer(Modifier.height(8.dp))
                val startLabel =
                    when (method.ordinal) {
                        // Selected by ordinal, so these labels depend on the declaration order of
                        // PillType, and reordering the enum changes which label each method gets.
                        1, 3 -> "Pack started"
                        2 -> "Started"
                        4 -> "First patch of this cycle"
                        5 -> "Ring inserted"
                        6 -> "Last shot"
                        else -> "Placed on"
                    }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // A start value of 0 or less is displayed as today's date; the stored value is
                    // left unchanged.
                    val startDate = LocalDate.ofEpochDay(if (start > 0L) start else todayEpoch)
                    Text(
                        "$startLabel: ${startDate.monthValue}/${startDate.dayOfMonth}/${startDate.year}",
                        modifier = Modifier.weight(1f),
                        fontSize = 12.sp,
                        color = AppColors.textSecondary,
                    )
                    // Nudge the start date by hand.
                    Pill(label = "−1 day", on = false, onClick = { BirthControlRepo.adjustDay(context, -1) })
                    Pill(label = "+1 day", on = false, onClick = { BirthControlRepo.adjustDay(context, 1) })
                }
                when (method) {
                    // Only SHOT, IUD and IMPLANT get month steps for the start date. Of these,
                    // only IUD and IMPLANT also get year steps.
                    PillType.SHOT, PillType.IUD, PillType.IMPLANT -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            Pill(label = "−1 month", on = false, onClick = { BirthControlRepo.adjustMonth(context, -1) })
                            if (method != PillType.SHOT) {
                                Pill(label = "−1 year", on = false, onClick = { BirthControlRepo.adjustYear(context, -1) })
                            }
                        }
                    }
                    else -> Unit
                }

                if (method == PillType.COMBINED) {
                    Spacer(Modifier.height(6.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text("Active pills", fontSize = 11.sp, color = AppColors.textMuted)
                        // The active-pill options are 21, 24 and 28. The saved value comes back
                        // through getActiveDays and is also passed to reminderHint below.
                        for (days in listOf(21, 24, 28)) {
                            Pill(
                                label = "$days",
                                on = BirthControlRepo.getActiveDays(context) == days,
                                onClick = { BirthControlRepo.setActiveDays(context, days) },
                            )
                        }
                    }
                }
                if (method == PillType.IUD || method == PillType.IMPLANT) {
                    Spacer(Modifier.height(6.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        Text("Lasts", fontSize = 11.sp, color = AppColors.textMuted)
                        // IMPLANT offers 3 or 5 years and IUD offers 3, 5, 8 or 10. The chosen
                        // value feeds both reminderHint and nextEventText.
                        for (years in if (method == PillType.IMPLANT) listOf(3, 5) else listOf(3, 5, 8, 10)) {
                            Pill(
                                label = "$years yr",
                                on = BirthControlRepo.getYears(context) == years,
                                onClick = { BirthControlRepo.setYears(context, years) },
                            )
                        }
                    }
                    Text(
                        if (method == PillType.IUD) {
                            "Check your card: Skyla 3, Kyleena 5, Mirena & Liletta 8, Paragard (copper) 10."
                        } else {
                            "Nexplanon is FDA-approved for 5 years (since Jan 2026). Older cards may say 3."
                        },
                        fontSize = 10.sp,
                        color = AppColors.textMuted,
                    )
                }

                Spacer(Modifier.height(6.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    val mins = BirthControlRepo.getReminderMinutes(context)
                    // Minutes after midnight are split into hour and minute; for example, 570
                    // becomes 9:30 AM. LocalTime.of throws if the stored value falls outside
                    // 0–1439.
                    val time = LocalTime.of(mins / 60, mins % 60).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
                    Text("Remind at $time", modifier = Modifier.weight(1f), fontSize = 12.sp, color = AppColors.textSecondary)
                    Pill(label = "−30m", on = false, onClick = { BirthControlRepo.adjustReminderTime(context, -30) })
                    Pill(label = "+30m", on = false, onClick = { BirthControlRepo.adjustReminderTime(context, 30) })
                }
            }
        }

        // Reminder block for the chosen method.
        if (method != PillType.NONE && !editing) {
            Spacer(Modifier.height(6.dp))

            // The hint is computed for every method from the start day, today, active days and
            // years, so daily and non-daily methods share this one text source.
            val hint = CycleReminders.reminderHint(method, start, todayEpoch, BirthControlRepo.getActiveDays(context), BirthControlRepo.getYears(context))
            if (method.isDaily()) {
                val today = BirthControlRepo.getTodayEpochDay()
                // Reads the taken marker straight from the "women_care" preferences under
                // "bc_taken" instead of through the repository. It counts as taken only when that
                // stored day equals getTodayEpochDay; the default 0 means not taken.
                val takenToday = context.applicationContext
                    .getSharedPreferences("women_care", Context.MODE_PRIVATE)
                    .getLong("bc_taken", 0L) == today
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = if (takenToday) "✓ Taken today" else (hint ?: "Take today's pill"),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = if (takenToday) AccentGreen else AppColors.textPrimary,
                        )
                        val mins = BirthControlRepo.getReminderMinutes(context)
                        Text(
                            "Reminder " + LocalTime.of(mins / 60, mins % 60)
                                .format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)) +
                                if (method == PillType.MINIPILL) " · 3-hour window" else "",
                            fontSize = 11.sp,
                            color = AppColors.textMuted,
                        )
                    }
                    // Once today is marked, the Taken pill is replaced by Undo, and both go
                    // through BirthControlRepo, whose refresh flow redraws this row.
                    if (takenToday) {
                        Text(
                            text = "Undo",
                            color = AppColors.accent,
                            fontSize = 11.sp,
                            modifier = Modifier.clickable { BirthControlRepo.undoTakenToday(context) },
                        )
                    } else {
                        // Pill's onClick is its last parameter, so it is passed here as a trailing
                        // lambda.
                        Pill(label = "Taken", on = false) { BirthControlRepo.markTakenToday(context) }
                    }
                }
                // Missed-pill guidance, chosen by how many hours have passed since the last dose.
                val hrs = BirthControlRepo.getHoursSinceLastTaken(context)
                // Guidance is chosen by method ordinal and by the whole hours since the last dose.
                // A null result means nothing is shown.
                val pillReply =
                    when (method.ordinal) {
                        // For ordinal 1, zero or fewer hours means no message, under 48 hours
                        // gives the single-missed-pill advice, and 48 hours or more gives the
                        // two-or-more advice. For example, 30 hours gives the single-missed-pill
                        // text.
                        1 ->
                            if (hrs <= 0) {
                                null
                            } else if (hrs < 48) {
                                "Take the missed pill now, even if that means two today, then keep going as usual. No backup is needed."
                            } else {
                                "Two or more pills missed: take the most recent missed pill now and throw away the other missed ones. Keep going as usual. Use condoms or avoid sex until you've taken 7 active pills in a row. If this happened in the last week of active pills, skip the inactive pills and start a new pack. If it was the first week and you had sex without a condom in the last 5 days, ask about emergency contraception."
                            }
                        // Ordinal 2 uses a much tighter threshold: anything over 3 hours (for
                        // example, 5) shows the late message, and 3 or fewer shows nothing.
                        2 ->
                            if (hrs > 3) {
                                "More than 3 hours late counts as missed: take one pill now and the next at your usual time. Use condoms or avoid sex for the next 2 days. If you had sex without a condom, ask about emergency contraception."
                            } else {
                                null
                            }
                        // Ordinal 3 uses the same 0 and 48-hour cut-offs as ordinal 1, with its
                        // own wording.
                        3 ->
                            if (hrs <= 0) {
                                null
                            } else if (hrs < 48) {
                                "Take the missed pill now, then keep going as usual. No backup is needed."
                            } else {
                                "Two or more missed (48 hours or more): take the last missed pill now and keep going with the pack. Use condoms or avoid sex until you've taken 7 active pills in a row. If this was the first week and you had sex without a condom, ask about emergency contraception."
                            }
                        else -> null
                    }
                // The missed-dose bubble uses an amber accent, unlike the red one on the period
                // card.
                if (pillReply != null) {
                    Spacer(Modifier.height(8.dp))
                    val miss = Color(0xFFF59E0B)
                    InsightBubble("Missed a pill? $pillReply", miss)
                }
            } else {
                // Non-daily methods show the hint and the next-event line only when each is
                // non-null, so either line can be missing.
                if (hint != null) Text(hint, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
                val nextEvent = CycleReminders.nextEventText(method, start, todayEpoch, BirthControlRepo.getYears(context))
                if (nextEvent != null) Text(nextEvent, fontSize = 11.sp, color = AppColors.textMuted)
                // What to do when a patch, ring or shot is late.
                val missed = when (method.ordinal) {
                    // The late-dose text is selected by ordinals 4, 5 and 6; any other non-daily
                    // ordinal shows no late line.
                    4 -> "Patch late or fell off for less than 48 hours: put on a new one now, no backup needed. 48 hours or more: put one on now and use condoms for 7 days."
                    5 -> "Ring out or late for less than 48 hours: put it in now, no backup needed. 48 hours or more: put it in now and use condoms for 7 days."
                    6 -> "The shot works for up to 15 weeks. Later than that, you can still get it if pregnancy is ruled out — use condoms for 7 days after."
                    else -> null
                }
                if (missed != null) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "If you're late: $missed",
                        fontSize = 10.sp,
                        color = AppColors.textMuted,
                        lineHeight = 14.sp,
                    )
                }
            }
            Spacer(Modifier.height(6.dp))
            // Shown under every set-up method while not editing, after the method-specific block.
            Text("Follows CDC guidance. Your clinician's instructions come first.", fontSize = 10.sp, color = AppColors.textMuted)
        }
    }
    Spacer(Modifier.height(10.dp))
}
