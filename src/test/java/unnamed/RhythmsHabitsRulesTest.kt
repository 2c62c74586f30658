/*
 * Checks, under Robolectric, how open events become rhythm suggestions, how a reminder is offered,
 * scheduled and posted, and how habit nudges are planned and logged. Opens are stored as
 * "key|epochMillis" segments joined by ";" under "events" in the "rhythms" preferences.
 * RhythmReminderManager caches them in its events field, so that field is set to null before each
 * rebuild, or set directly to bypass the preferences. Settings are changed through updateSettings
 * and read back with loadSettings. Alarms and notifications are read from Robolectric's shadows of
 * AlarmManager and NotificationManager. Habit tests set HabitNudges' static state first and read
 * the plan and log back from its preferences.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.navigation.NavDestination
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rhythms the home state learns from opens, the reminder offer, alarm and post, and the habit nudge plan and log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RhythmsHabitsRulesTest {
    /**
     * The Robolectric application; its SharedPreferences and system services hold every result the
     * tests read back.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val zone = ZoneId.systemDefault()
    private val today = LocalDate.now()
    /**
     * Epoch milliseconds of a given minute after local midnight of day in the system zone, e.g.
     * minute 495 is 08:15 that day.
     */
    private fun ms(day: LocalDate, minute: Int) = day.atStartOfDay(zone).plusMinutes(minute.toLong()).toInstant().toEpochMilli()
    /**
     * One "key|millis" segment per days-ago value, all at the same minute; days 1..3 give segments
     * for yesterday, two days ago and three days ago.
     */
    private fun opens(key: String, days: Iterable<Long>, minute: Int) = days.map { "$key|${ms(today.minusDays(it), minute)}" }
    private fun home(vararg segments: String): HomeState {
        // commit writes synchronously, so buildState reads the new string straight after.
        context.getSharedPreferences("rhythms", 0).edit().putString("events", segments.joinToString(";")).commit()
        // Clearing the cached events makes buildState reread the string just stored rather than a
        // list left by an earlier call.
        RhythmReminderManager.events = null
        return RhythmReminderManager.buildState(context, initialAppState(), false)
    }
    /**
     * The stored settings are cast to ReminderSettings2 so each test can edit them with copy.
     */
    private fun settings(change: (ReminderSettings2) -> ReminderSettings2) = RhythmReminderManager.updateSettings(context) { change(it as ReminderSettings2) }
    /**
     * Maps each scheduled alarm's "id" extra to its trigger time; two alarms with the same id
     * would keep the later one in the map.
     */
    private fun rhythmAlarms() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .associate { shadowOf(it.operation).savedIntent.getStringExtra("id") to it.triggerAtTime }

    @Before
    fun fresh() {
        // WorkManager.initialize throws if an instance already exists, so both static instances
        // are cleared by reflection before each test.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        WorkManager.initialize(context, Configuration.Builder().build())
        RhythmReminderManager.events = null
    }

    @Test
    fun routineNeedsSixDaysNearOneHourExcludedRoutesOnlyCountAsUse() {
        // Journal at 08:15 on the six days before and 40 days ago; verses on five days; the excluded rhythms screen on six more.
        val state = home(*(opens("open:journal", (1L..6L) + 40L, 495) + opens("open:verses", 1L..5L, 1200) +
            opens("open:rhythms", 7L..12L, 495) + "open:journal|soon" + "|5").toTypedArray())
        // single() requires exactly one suggestion: verses have five days, the rhythms route is
        // excluded, and the malformed "soon" and keyless segments must add nothing.
        val routine = state.suggestions.single()
        // Six days in a row hold workdays and weekend days: every day. weeksSeen counts the old open too.
        assertEquals(listOf("open:journal", 495, 0, 6, DayPattern.EVERY, 7),
            listOf(routine.key, routine.minute, routine.spread, routine.days, routine.pattern, routine.weeksSeen))
        // The 13 days are journal's seven (days 1 to 6 and 40) plus the rhythms screen's six (days
        // 7 to 12); verses days overlap journal's, so excluded routes still count as use.
        assertEquals(13, state.dayCount)
        // Top tools: open: routes on 3+ days in 28, by recency-weighted count, excluded routes left out.
        assertEquals(listOf("open:journal", "open:verses"), state.topToolKeys)
        // The hidden id is the key plus the hour of the usual minute: 495 / 60 = 8.
        settings { it.copy(hidden = setOf("open:journal@8")) }
        assertTrue(RhythmReminderManager.buildState(context, initialAppState(), false).suggestions.isEmpty())
        settings { it.copy(hidden = emptySet()) }
        val past = (1L..27L).map { today.minusDays(it) }
        for ((weekend, pattern) in listOf(false to DayPattern.WEEKDAYS, true to DayPattern.WEEKENDS)) {
            // Six past days that are all weekdays or all weekend days, as days-ago values; 27 past
            // days hold enough of each.
            val days = past.filter { TimeUtils.isWeekend(it) == weekend }.take(6).map { today.toEpochDay() - it.toEpochDay() }
            assertEquals(pattern, home(*opens("open:journal", days, 495).toTypedArray()).suggestions.single().pattern)
        }
    }

    @Test
    fun routineIsDueThirtyMinutesAheadToAnHourPastUnlessUsedToday() {
        // Current minute since local midnight, 0 to 1439.
        val now = LocalTime.now().let { it.hour * 60 + it.minute }
        val none = emptyList<String>()
        fun due(offset: Int, openedNow: Boolean = false): List<String> {
            // floorMod wraps across midnight, e.g. now 1430 plus 20 gives minute 10.
            val state = home(*(opens("open:journal", 1L..6L, Math.floorMod(now + offset, 1440)) +
                (if (openedNow) listOf("open:journal|${System.currentTimeMillis()}") else emptyList())).toTypedArray())
            // The routine is learned in every case, so only whether it is due changes.
            assertEquals(1, state.suggestions.size)
            return state.topRoutines.map { it.key }
        }
        // Due from 30 minutes ahead to 60 minutes past: +20 and -50 are inside, +40 and -70
        // outside.
        assertEquals(listOf("open:journal"), due(20))
        assertEquals(none, due(40))
        assertEquals(listOf("open:journal"), due(-50))
        assertEquals(none, due(-70))
        assertEquals(none, due(20, openedNow = true))
        // Two routines: "Your day" lists them by their usual minute; the due ones come strongest first (concentration x days).
        val two = home(*(opens("open:journal", 1L..9L, Math.floorMod(now + 10, 1440)) + opens("open:verses", 1L..6L, Math.floorMod(now - 10, 1440))).toTypedArray())
        // Journal on nine days outranks verses on six, so it comes first although both are due.
        assertEquals(listOf("open:journal", "open:verses"), two.topRoutines.map { it.key })
        assertEquals(two.suggestions.sortedBy { it.minute }, two.suggestions)
        // With the master switch off, no routine is listed as due.
        RhythmsActions.setMasterEnabled(context, false)
        assertEquals(none, due(20))
    }

    @Test
    fun offerIsTheStrongestTenDayRoutineNotDeclinedOrSetOncePerDay() {
        // Every test suggestion sits at minute 480; days is also passed as the last argument.
        fun s(key: String, days: Int, concentration: Double) = ReminderSuggestion(key, 480, 20, days, 1, concentration, days)
        val a = s("open:journal", 12, 0.8)
        val b = s("open:verses", 10, 0.9)
        val tie = s("open:devotional", 10, 0.9)
        val few = s("open:music", 9, 1.0)
        // Only the enabled flag and the suggestion list are set in the HomeState; the offer also
        // reads the stored settings.
        fun offer(list: List<ReminderSuggestion>, enabled: Boolean = true) = RhythmReminderManager.findOffer(
            HomeState(enabled, 0, list, emptyList(), emptyList(), null, null, 0, emptyList(), RhythmReminderManager.loadSettings(context)))
        // 0.8 x 12 = 9.6 beats 0.9 x 10 = 9.0; on a tie the earlier stays; under 10 days never.
        assertSame(a, offer(listOf(few, b, a)))
        assertSame(b, offer(listOf(b, tie)))
        assertNull(offer(listOf(few)))
        assertNull(offer(listOf(a), enabled = false))
        // Declined on the rhythms screen: no offer today, and never that one again.
        RhythmsActions.dismissSuggestion(context, a)
        assertNull(offer(listOf(a, b)))
        // Clearing the offer date allows an offer again, yet the declined one stays skipped.
        settings { it.copy(offerDate = "") }
        assertSame(b, offer(listOf(a, b)))
        // A suggestion that already has a stored reminder under its id is skipped, so the tie is
        // offered.
        settings { it.copy(reminders = mapOf(b.id() to ReminderEntry(b.id(), b.key, 480, 1, "", "", "", false, 0, 0L))) }
        assertSame(tie, offer(listOf(a, b, tie)))
    }

    @Test
    fun acceptedReminderIsStoredAndAlarmedTenMinutesEarlyOnItsNextDay() {
        // A walk at 00:05 on weekends: the alarm at 23:55 of the first weekend date still ahead.
        val now = System.currentTimeMillis()
        // A walk at minute 5 (00:05) with pattern 3, on eight days.
        RhythmReminderManager.enableSuggestion(context, ReminderSuggestion("move:walk", 5, 0, 8, 3, 1.0, 8))
        val stored = RhythmReminderManager.loadSettings(context)
        // The id is the key plus the hour of minute 5 (0); title, emoji and route come from the
        // walk's tile.
        assertEquals(mapOf("move:walk@0" to ReminderEntry("move:walk@0", "move:walk", 5, 3, "Walk", "\uD83D\uDEB6", "walk_live", false, 0, 0L)), stored.reminders)
        // Minute 1435 is 23:55, ten minutes before 00:05 of the next day; the day must be a
        // weekend and its alarm more than a minute ahead.
        val day = generateSequence(today) { it.plusDays(1) }.first { ms(it, 1435) > now + 60_000 && TimeUtils.isWeekend(it) }
        assertEquals(mapOf("move:walk@0" to ms(day, 1435)), rhythmAlarms())
        // A paused reminder sets no alarm; a key with no tile stores nothing.
        RhythmReminderManager.scheduleAlarm(context, stored.reminders.getValue("move:walk@0").copy(id = "x", paused = true))
        RhythmReminderManager.enableSuggestion(context, ReminderSuggestion("open:nowhere", 480, 0, 8, 1, 1.0, 8))
        assertEquals(setOf("move:walk@0"), RhythmReminderManager.loadSettings(context).reminders.keys)
        assertEquals(setOf("move:walk@0"), rhythmAlarms().keys)
        RhythmReminderManager.cancelAlarm(context, "move:walk@0")
        assertEquals(emptyMap<String, Long>(), rhythmAlarms())
        // Unreadable settings give the defaults: on, no reminders.
        context.getSharedPreferences("rhythms", 0).edit().putString("settings", "{bad").commit()
        RhythmReminderManager.loadSettings(context).let { assertEquals(true to emptyMap<String, ReminderEntry>(), it.enabled to it.reminders) }
    }

    @Test
    fun reminderPostsUnlessOpenedOrThreeFiredAndPausesAfterFiveIgnored() {
        // Without this permission the post would not be checked for its contents.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val nm = context.getSystemService(NotificationManager::class.java)
        val id = "move:walk@8"
        val entry = ReminderEntry(id, "move:walk", 480, 1, "Walk", "\uD83D\uDEB6", "walk_live", false, 0, 0L)
        val now = System.currentTimeMillis()
        // Resets notifications, alarm and settings, sets the opens directly in the cache, posts,
        // then returns the notification's title, text and open_route with the stored entry.
        fun fire(e: ReminderEntry?, fired: Int = 0, firedOn: String = "$today", opens: List<OpenEvent> = emptyList()): Pair<List<String?>?, ReminderEntry?> {
            nm.cancelAll()
            RhythmReminderManager.cancelAlarm(context, id)
            settings { ReminderSettings2(true, emptySet(), emptySet(), listOfNotNull(e).associateBy { it.id }, "", firedOn, fired) }
            RhythmReminderManager.events = opens
            RhythmReminderManager.postReminder(context, id)
            // The notification id is floorMod(id hash, 90) + 2200, so it lies in 2200 to 2289.
            return shadowOf(nm).getNotification(Math.floorMod(id.hashCode(), 90) + 2200)?.let { n -> listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT)
                .map { n.extras.getCharSequence(it)?.toString() } + shadowOf(n.contentIntent).savedIntent.getStringExtra("open_route") } to
                RhythmReminderManager.loadSettings(context).reminders[id]
        }
        val (shown, after) = fire(entry)
        // The text renders minute 480 as 8:00 AM.
        assertEquals(listOf("\uD83D\uDEB6 Walk", "You usually do this around 8:00 AM. A good time for it now?", "walk_live"), shown)
        // Posting stamps lastFired with the current time and records one fire for today.
        assertTrue(after!!.lastFired >= now)
        RhythmReminderManager.loadSettings(context).let { assertEquals("$today" to 1, it.firedDate to it.firedCount) }
        assertTrue(id in rhythmAlarms())
        // Three fired today, or opened within 3 hours: quiet, lastFired kept, alarm set again. Yesterday's three don't count.
        assertEquals(null to entry, fire(entry, fired = 3))
        assertEquals(3, RhythmReminderManager.loadSettings(context).firedCount)
        assertTrue(id in rhythmAlarms())
        assertEquals(null to entry, fire(entry, opens = listOf(OpenEvent("move:walk", now - 3_600_000L))))
        // A quiet day keeps the count too, so yesterday's ignored fire isn't counted again each day.
        val stale = entry.copy(ignored = 1, lastFired = now - 30 * 3_600_000L)
        // An entry ignored once, last fired 30 hours ago, keeps ignored at 1 on a quiet day.
        assertEquals(null to stale, fire(stale, opens = listOf(OpenEvent("move:walk", now - 3_600_000L))))
        // Three fires dated yesterday don't block today's post.
        assertEquals("\uD83D\uDEB6 Walk", fire(entry, 3, "${today.minusDays(1)}").first?.first())
        // A fifth fire in a row with no open within 3 hours after pauses it with no alarm; an open resets the count.
        val ignored = entry.copy(ignored = 4, lastFired = now - 5 * 3_600_000L)
        // Ignored four times, last fired five hours ago with no open since: the fifth makes it
        // paused with ignored 5 and removes its alarm.
        assertEquals(null to ignored.copy(paused = true, ignored = 5), fire(ignored))
        assertEquals(emptyMap<String, Long>(), rhythmAlarms())
        // An open four hours ago is one hour after the last fire, so the ignored count resets to 0
        // and the reminder posts.
        fire(ignored, opens = listOf(OpenEvent("move:walk", now - 4 * 3_600_000L))).let { assertEquals(0, it.second?.ignored); assertTrue(it.first != null) }
        // An id with no stored entry shows nothing, stores nothing and sets no alarm.
        assertEquals(null to null, fire(null))
        assertEquals(emptyMap<String, Long>(), rhythmAlarms())
    }

    @Test
    fun habitNudgeComesTenMinutesBeforeTheMedianFirstUseOnAFreeDay() {
        // HabitNudges reads these statics, so they are set before any plan.
        HabitNudges.appContext = context
        HabitNudges.enabledState.value = true
        HabitNudges.nudgesState.value = true
        val prefs = HabitNudges.getPrefs()!!
        val day = LocalDate.of(2026, 3, 10)
        // Planning happens at 07:00 on the fixed day.
        val now = ms(day, 420)
        fun plan(entries: List<LogEntry>): String {
            HabitNudges.entriesState.value = entries
            HabitNudges.scheduleNudge(now)
            return prefs.getString("planned", "")!!
        }
        fun at(d: LocalDate, minute: Int, key: String = "route:journal") = LogEntry(ms(d, minute), key)
        fun slot(d: LocalDate, minute: Int, key: String = "route:journal") = "$key@${ms(d, minute)}"
        // First opens 08:00 to 08:40 on the five days before (a later one the same morning does not count): median 08:20, nudge 08:10 today.
        val journal = (1..5).map { at(day.minusDays(it.toLong()), 470 + 10 * it) } + at(day.minusDays(1), 600)
        assertEquals(slot(day, 490), plan(journal))
        // 07:00 to 08:10 is a delay of 70 minutes.
        assertEquals(70 * 60_000L, WorkManager.getInstance(context).getWorkInfosForUniqueWork("habit_nudge").get().single().initialDelayMillis)
        // Dropping day 1's opens leaves four days, which plan nothing.
        assertEquals("", plan(journal.drop(1).dropLast(1)))
        // Done today already, or nudged today already: tomorrow.
        assertEquals(slot(day.plusDays(1), 490), plan(journal + at(day, 390)))
        prefs.edit().putString("last_nudge_day", day.toString()).commit()
        assertEquals(slot(day.plusDays(1), 490), plan(journal))
        prefs.edit().remove("last_nudge_day").commit()
        // After midnight counts for the night before: 00:30 opens give 00:20 after tonight; the earlier morning slot still wins.
        val night = (0..4).map { at(day.minusDays(it.toLong()), 30, "play:x") }
        assertEquals(slot(day.plusDays(1), 20, "play:x"), plan(night))
        assertEquals(slot(day, 490), plan(night + journal))
        // With nudges off, nothing is planned.
        HabitNudges.nudgesState.value = false
        assertEquals("", plan(journal))
        HabitNudges.nudgesState.value = true
    }

    @Test
    fun openedRoutesAreLoggedOncePerTwentyMinutesKeptSixtyDaysReadBack() {
        HabitNudges.appContext = context
        HabitNudges.enabledState.value = true
        val now = System.currentTimeMillis()
        // The 61-day-old entry falls outside the 60 days kept; the 59-day-old one stays.
        HabitNudges.entriesState.value = listOf(LogEntry(now - 61 * 86_400_000L, "route:journal"), LogEntry(now - 59 * 86_400_000L, "route:verses"))
        val handler = DeepLinkHandler(context)
        // Both journal routes fall within 20 minutes and log once; program/abc logs as
        // route:programs; not_a_habit logs nothing.
        for (route in listOf("journal?from=home", "journal", "program/abc", "not_a_habit")) handler.handleDeepLink(NavDestination("composable").apply { this.route = route }, null)
        val logged = { (HabitNudges.entriesState.value as List<LogEntry>).map { it.key to it.timestamp } }
        assertEquals(listOf("route:verses", "route:journal", "route:programs"), logged().map { it.first })
        val kept = logged()
        // Clearing the context and the in-memory log shows init restores the log from preferences.
        HabitNudges.appContext = null
        HabitNudges.entriesState.value = emptyList<LogEntry>()
        HabitNudges.init(context)
        assertEquals(kept, logged())
        // Tracking off wipes the log and logs nothing more.
        HabitNudges.INSTANCE.setEnabled(false)
        handler.handleDeepLink(NavDestination("composable").apply { this.route = "verses" }, null)
        assertEquals(emptyList<Pair<String, Long>>(), logged())
        assertNull(HabitNudges.getPrefs()!!.getString("log", null))
        HabitNudges.INSTANCE.setEnabled(true)
    }
}
