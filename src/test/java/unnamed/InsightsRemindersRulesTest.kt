/*
 * Checks which comfort card kind ComfortGuide, ComfortAdvice and ComfortTips pick from cycle
 * phase, symptoms, check-ins, sleep and loss state, and how the birth-control and period-product
 * reminders schedule alarms and post notifications. Reminder tests act as the system would: they
 * send explicit broadcasts to ReminderReceiver, then read alarms and notifications back from
 * Robolectric's shadow AlarmManager and NotificationManager. The preferences file is wiped before
 * each test and the global loss state is reset after it, so no test sees another's settings.
 * Alarms are keyed by the action's last segment, plus ':product' when a product extra is present.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import com.alvalio.app.data.ReminderReceiver
import java.time.LocalDate
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The cycle tab's, vitality card's and walk tab's comfort messages, and the birth-control and period-product reminders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InsightsRemindersRulesTest {
    /**
     * Robolectric's Application; every receiver, reminder and preferences call below uses this
     * same context.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val nm = context.getSystemService(NotificationManager::class.java)
    /**
     * Shadow of the system AlarmManager, so scheduled alarms can be listed with their
     * PendingIntents and trigger times without waiting for them to fire.
     */
    private val am = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Preferences file that the reminders keep their settings and their taken or logged times in;
     * tests write keys such as bc_taken, products and log into it directly to set up a case.
     */
    private val prefs = context.getSharedPreferences("women_care", 0)
    /**
     * Today as an epoch day, the unit that pill start days and bc_taken use; for example, today -
     * 1 means the pack started yesterday.
     */
    private val today = LocalDate.now().toEpochDay()

    @Before
    fun allowNotifications() {
        // Newer Android versions need this runtime permission to post notifications; without it
        // nothing would be posted and shown() would stay null.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // commit() writes synchronously, so the wipe is finished before the test body reads any
        // setting.
        prefs.edit().clear().commit()
    }

    @After
    fun noLoss() {
        // LossSupportState is process-wide and the loss test sets it; resetting it here keeps
        // later tests from getting CoachKind.LOSS.
        LossSupportState.messageFlow.value = ""
        LossSupportState.paused = false
    }

    /**
     * Polls done() up to 300 times, calling idle() and sleeping 20 ms while it is still false,
     * which gives a broadcast's background work about 6 seconds; on timeout it returns quietly and
     * the assertions that follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) = repeat(300) { if (!done()) { idle(); Thread.sleep(20) } }

    /**
     * Targets ReminderReceiver by component, with the action built on the shared prefix; the
     * optional product goes in extra 'p', the same key that alarms() reads back.
     */
    private fun send(action: String, product: String? = null) =
        context.sendBroadcast(Intent("com.alvalio.app.alarm.$action").setComponent(ComponentName(context, ReminderReceiver::class.java)).putExtra("p", product))

    /** Title and text of notification [id], or null when none is posted. */
    private fun shown(id: Int): List<String?>? = shadowOf(nm).getNotification(id)?.let { n ->
        listOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(), n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
    }

    /** Trigger time of each scheduled alarm by action (and product extra, for the period products). */
    private fun alarms(): Map<String, Long> = am.scheduledAlarms.associate { a ->
        val i = shadowOf(a.operation).savedIntent
        (i.action.orEmpty().substringAfterLast('.') + (i.getStringExtra("p")?.let { ":$it" } ?: "")) to a.triggerAtTime
    }

    /**
     * Passes when actual is within slackMillis (90 s by default) of expected; a null actual,
     * meaning no such alarm, fails with both values in the message.
     */
    private fun assertNear(expected: Long, actual: Long?, slackMillis: Long = 90_000L) =
        assertTrue("expected about $expected, was $actual", actual != null && Math.abs(actual - expected) <= slackMillis)

    /**
     * Base state with a logged period and a 28-day cycle, so the phase is read; tests that clear
     * lastPeriodStart start from this state.
     */
    private val female = initialAppState().copy(user = UserProfile(gender = Gender.FEMALE, lastPeriodStart = "2026-01-01", cycleLength = 28))

    /**
     * Returns the kind ComfortGuide.forState picks for the base state with the given phase, cycle
     * day, today's symptoms and at most one check-in.
     */
    private fun kind(phase: CyclePhase?, day: Int = 10, base: AppState = female, symptoms: Set<String> = emptySet(),
                     checkIn: CheckIn2? = null, sleepMinutes: Int? = null): CoachKind {
        // Health data exists only when sleepMinutes is given: the minutes go in as CycleLength's
        // third argument and every other field is zero, null or empty, so sleep is the only signal
        // it adds.
        val health = sleepMinutes?.let { BillingAccount(0L, null, emptyMap(), CycleLength(0L, 0L, it, 0, 0, 0, 0, ""), null, null, null, null, null, null, emptyList(), emptyList(), emptyMap(), emptyMap(), emptyList()) }
        return ComfortGuide.forState(base.copy(cyclePhase = phase, currentCycleDay = day, symptomsToday = symptoms, checkIns = listOfNotNull(checkIn)), health)
    }

    /**
     * Mood is the only score that varies; the date defaults to StreakRewards.todayKey(), so the
     * check-in counts as today's unless a past date is passed.
     */
    private fun checkIn(mood: Int, tags: Set<String> = emptySet(), date: String = StreakRewards.todayKey()) = CheckIn2(date, mood, 3, 3, 3, "", tags, "", "", 0L)

    @Test
    fun cycleComfortCardFollowsThePhaseWithTheLastFiveDaysOfTheCycleAsLateLuteal() {
        // Each phase maps to its own kind when no other signal applies.
        assertEquals(CoachKind.PERIOD, kind(CyclePhase.MENSTRUAL, 2))
        assertEquals(CoachKind.FRESH_START, kind(CyclePhase.FOLLICULAR, 8))
        assertEquals(CoachKind.STRONG, kind(CyclePhase.OVULATION, 14))
        // 28-day cycle: day 24 leaves 5 days counting today, day 23 leaves 6.
        assertEquals(CoachKind.LATE_LUTEAL, kind(CyclePhase.LUTEAL, 24))
        assertEquals(CoachKind.LUTEAL, kind(CyclePhase.LUTEAL, 23))
        // Without a logged period the phase is not read; perimenopause shows outside the period only.
        assertEquals(CoachKind.STEADY_DAY, kind(CyclePhase.FOLLICULAR, 8, female.copy(user = female.user.copy(lastPeriodStart = ""))))
        // Perimenopause replaces the phase card outside the period, but MENSTRUAL still gives
        // PERIOD.
        val peri = female.copy(user = female.user.copy(menopauseStage = MenopauseStage.PERIMENOPAUSE))
        assertEquals(CoachKind.PERIMENOPAUSE, kind(CyclePhase.FOLLICULAR, 8, peri))
        assertEquals(CoachKind.PERIOD, kind(CyclePhase.MENSTRUAL, 2, peri))
    }

    @Test
    fun cycleComfortCardPutsLossThenPainSleepMoodAndWorryBeforeThePhase() {
        // A headache is pain only during the period; cramps in today's check-in count in any phase.
        assertEquals(CoachKind.PERIOD_PAIN, kind(CyclePhase.MENSTRUAL, 2, symptoms = setOf("headache")))
        // The same symptom outside the period changes nothing, so the phase card stays.
        assertEquals(CoachKind.FRESH_START, kind(CyclePhase.FOLLICULAR, 8, symptoms = setOf("Headache")))
        // Mood 1 and a 300-minute night would also qualify, yet cramps win, which puts pain ahead
        // of sleep and mood.
        assertEquals(CoachKind.PERIOD_PAIN, kind(CyclePhase.FOLLICULAR, 8, checkIn = checkIn(1, setOf("Cramps")), sleepMinutes = 300))
        // A check-in dated on another day is ignored, so its cramps and mood 5 leave the phase
        // card in place.
        assertEquals(CoachKind.FRESH_START, kind(CyclePhase.FOLLICULAR, 8, checkIn = checkIn(5, setOf("Cramps"), "2020-01-01")))
        // Under six hours of sleep is short; six hours is not.
        assertEquals(CoachKind.SHORT_SLEEP, kind(CyclePhase.FOLLICULAR, 8, checkIn = checkIn(1), sleepMinutes = 359))
        // At 360 minutes sleep no longer counts, and mood 2 outranks the Anxious tag.
        assertEquals(CoachKind.LOW_MOOD, kind(CyclePhase.FOLLICULAR, 8, checkIn = checkIn(2, setOf("Anxious")), sleepMinutes = 360))
        // Mood 3 is not low, so the anxiety symptom decides.
        assertEquals(CoachKind.ANXIOUS, kind(CyclePhase.FOLLICULAR, 8, symptoms = setOf("anxiety"), checkIn = checkIn(3)))
        // A loss marked on the cycle tab pauses tracking and overrides every other signal.
        LossSupportState.messageFlow.value = "2026-01-01"
        LossSupportState.paused = true
        // With both the message flow and the paused flag set, the loss kind wins over the
        // menstrual phase and the cramps.
        assertEquals(CoachKind.LOSS, kind(CyclePhase.MENSTRUAL, 2, symptoms = setOf("Cramps")))
    }

    @Test
    fun walkAndVitalityComfortCardsAndTheDaysVerse() {
        val shortNight = BillingAccount(0L, null, emptyMap(), CycleLength(0L, 0L, 300, 0, 0, 0, 0, ""), null, null, null, null, null, null, emptyList(), emptyList(), emptyMap(), emptyMap(), emptyList())
        // Paired by position: the true flag gives SABBATH even after a 300-minute night; without
        // it the short night beats HIGH energy; RECOVER and LOW both map to TIRED; with no health
        // data, HIGH and STEADY map to their own kinds.
        assertEquals(listOf(CoachKind.SABBATH, CoachKind.SHORT_SLEEP, CoachKind.TIRED, CoachKind.TIRED, CoachKind.STRONG_DAY, CoachKind.STEADY_DAY),
            listOf(ComfortAdvice.forToday(EnergyLevel.HIGH, true, shortNight), ComfortAdvice.forToday(EnergyLevel.HIGH, false, shortNight),
                ComfortAdvice.forToday(EnergyLevel.RECOVER, false, null), ComfortAdvice.forToday(EnergyLevel.LOW, false, null),
                ComfortAdvice.forToday(EnergyLevel.HIGH, false, null), ComfortAdvice.forToday(EnergyLevel.STEADY, false, null)))
        val man = initialAppState().copy(user = UserProfile(gender = Gender.MALE))
        // The first four EnergyPhase values, in declaration order, map one to one onto the men's
        // kinds.
        assertEquals(listOf(CoachKind.MEN_PEAK, CoachKind.MEN_BUILD, CoachKind.MEN_REST, CoachKind.MEN_RESET),
            EnergyPhase.values().take(4).map { ComfortTips.forProfile(man.copy(mensPhase = it), null) })
        // Today's mood-2 check-in overrides the PEAK phase for men too.
        assertEquals(CoachKind.LOW_MOOD, ComfortTips.forProfile(man.copy(mensPhase = EnergyPhase.PEAK, checkIns = listOf(checkIn(2))), null))
        // A female profile with no lastPeriodStart gets LATER_LIFE from ComfortTips.
        assertEquals(CoachKind.LATER_LIFE, ComfortTips.forProfile(initialAppState().copy(user = UserProfile(gender = Gender.FEMALE)), null))
        // The verse turns with the day through the kind's list, also for days before the epoch.
        assertEquals(listOf("Matthew 11:28", "Psalm 46:10", "Psalm 46:10"), listOf(0, 3, -1).map { ComfortGuide.tipsFor(CoachKind.PERIOD, it).verse?.reference })
        // Day 0 also fixes the card's text for PERIOD.
        assertEquals("Your body is doing hard work this week. Slowing down is not falling behind.", ComfortGuide.tipsFor(CoachKind.PERIOD, 0).text)
    }

    @Test
    fun pillReminderRingsAtTheSetTimeFollowsUpTwoHoursLaterAndGoesQuietOnceTaken() {
        val now = System.currentTimeMillis()
        // Minute of the day with seconds dropped; the alarm lands on a whole minute, so for
        // minuteOfDay + 10 it is 540 to 600 seconds after now, hence the 570-second midpoint with
        // 90 seconds of slack.
        val minuteOfDay = LocalTime.now().let { it.hour * 60 + it.minute }
        // A time later today rings today; one already past rings tomorrow.
        BirthControlReminder.updateSettings(context, ContraceptiveMethod.COMBINED, minuteOfDay + 10, today - 1, 21, null, 0)
        assertNear(now + 570_000L, alarms()["BIRTH_CONTROL"])
        BirthControlReminder.adjustReminderTime(context, -20)
        // minuteOfDay - 10 has already passed, so the alarm moves to tomorrow: one day minus 600
        // to 660 seconds, midpoint 630.
        assertNear(now + 86_400_000L - 630_000L, alarms()["BIRTH_CONTROL"])
        // Acts as the alarm firing.
        send("BIRTH_CONTROL")
        // Firing both posts notification 2410 and arms the follow-up alarm.
        waitFor { shown(2410) != null && alarms().containsKey("BIRTH_CONTROL_FOLLOW") }
        // The pack started yesterday (today - 1), so today is day 2; the pack counts 28 days, 21
        // of them active pills.
        assertEquals(listOf("Combined pill Take today's pill (day 2 of 28)", "Tap Taken once you have."), shown(2410))
        // The follow-up is two hours (7,200,000 ms) after the ring.
        assertNear(now + 7_200_000L, alarms()["BIRTH_CONTROL_FOLLOW"])
        send("BIRTH_CONTROL_TAKEN")
        waitFor { shown(2410) == null }
        // Taken is stored as today's epoch day under bc_taken.
        assertEquals(today, prefs.getLong("bc_taken", 0L))
        // With today already taken, scheduling again posts nothing.
        BirthControlReminder.scheduleReminder(context, true)
        assertNull(shown(2410))
        // Past the pack's active pills, the reminder keeps the habit on the inactive ones.
        BirthControlReminder.undoTakenToday(context)
        // Nulls keep the other settings; a start 22 days ago makes today day 23, past the 21
        // active pills.
        BirthControlReminder.updateSettings(context, null, null, today - 22, null, null, 0)
        BirthControlReminder.scheduleReminder(context, true)
        // A post made by scheduleReminder with true carries the 'Still need to take it?' text,
        // unlike the broadcast's first ring above.
        assertEquals(listOf("Combined pill Inactive pill today (day 23 of 28) \u2014 keep the habit", "Still need to take it? Tap Taken once you have."), shown(2410))
    }

    @Test
    fun missedPillHoursCountFromTheFirstActiveDueTimeAfterTheLastTakenPill() {
        // Local midnight today in epoch milliseconds; hours() measures the time since then, which
        // is the missed span the first case expects.
        val midnight = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val hours = { (System.currentTimeMillis() - midnight) / 3.6E06 }
        // Taken three days ago; the two days since were the pack's last, inactive ones, so only today's 00:00 pill is missed.
        BirthControlReminder.updateSettings(context, ContraceptiveMethod.COMBINED, 0, today, 21, null, 0)
        prefs.edit().putLong("bc_taken", today - 3).commit()
        // The 0.01-hour tolerance (36 seconds) covers the time between the two clock reads.
        assertEquals(hours(), BirthControlReminder.getHoursSinceLastTaken(context), 0.01)
        // Taken yesterday and due at 23:59 today: nothing missed yet.
        BirthControlReminder.updateSettings(context, null, 1439, null, null, null, 0)
        prefs.edit().putLong("bc_taken", today - 1).commit()
        assertEquals(0.0, BirthControlReminder.getHoursSinceLastTaken(context), 0.0)
    }

    @Test
    fun otherBirthControlMethodsRemindOnlyOnTheirDaysAndNoMethodCancelsTheAlarms() {
        // The patch started two days ago, which is not a change day, so nothing posts.
        BirthControlReminder.updateSettings(context, ContraceptiveMethod.PATCH, 600, today - 2, null, null, 0)
        BirthControlReminder.scheduleReminder(context, false)
        assertNull(shown(2410))
        // Seven days after the start is a change day.
        BirthControlReminder.updateSettings(context, null, null, today - 7, null, null, 0)
        BirthControlReminder.scheduleReminder(context, true)
        // On the change day the call with true posts nothing, while the call with false below
        // posts the change notice.
        assertNull(shown(2410))
        BirthControlReminder.scheduleReminder(context, false)
        assertEquals("Patch Change your patch today", shown(2410)?.first())
        // Patches get no follow-up alarm.
        assertEquals(null, alarms()["BIRTH_CONTROL_FOLLOW"])
        // Switching the method to NONE removes the main alarm.
        BirthControlReminder.updateSettings(context, ContraceptiveMethod.NONE, null, null, null, null, 0)
        assertEquals(null, alarms()["BIRTH_CONTROL"])
    }

    @Test
    fun periodProductReminderWaitsItsIntervalCappedByKindThenPostsUntilTheChangeIsLogged() {
        // Tampon and cup are selected, each with a 900-minute interval, which is above both caps.
        prefs.edit().putStringSet("products", setOf("tampon", "cup")).putInt("min_tampon", 900).putInt("min_cup", 900).commit()
        // A notice is already posted under the tampon's id 2401, so the DONE broadcast can be seen
        // clearing it.
        nm.notify(2401, Notification.Builder(context, "x").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val now = System.currentTimeMillis()
        // Logging a change from the notification re-arms that product's alarm and clears its notice.
        send("PERIOD_PRODUCT_DONE", "tampon")
        // Waits until the notice is gone and the product's alarm is re-armed.
        waitFor { shown(2401) == null && alarms().containsKey("PERIOD_PRODUCT:tampon") }
        assertNull(shown(2401))
        // 900 minutes is capped at 8 hours for a tampon and 12 for a cup.
        assertNear(now + 480 * 60_000L, alarms()["PERIOD_PRODUCT:tampon"], 10_000L)
        // Recording a cup change directly also arms its alarm, at 720 minutes.
        PeriodReminders.recordEntry(context, "cup", "")
        assertNear(now + 720 * 60_000L, alarms()["PERIOD_PRODUCT:cup"], 10_000L)
        // Once due, the alarm posts; a product not selected, or a change logged over 48 hours ago, posts nothing.
        prefs.edit().putString("log", "tampon,${now - 481 * 60_000L},;pad,${now - 481 * 60_000L},;cup,${now - 49 * 3_600_000L},").commit()
        send("PERIOD_PRODUCT", "tampon")
        waitFor { shown(2401) != null }
        // The text states the tampon's 8-hour cap.
        assertEquals(listOf("\uD83C\uDF38 Time to change your tampon", "It's been about 8 hours. Never leave one in longer than 8 hours (FDA)."), shown(2401))
        listOf("pad", "cup").forEach { PeriodReminders.scheduleReminder(context, it) }
        // Ids 2400 and 2402 stay empty: the unselected pad and the stale cup post nothing.
        assertEquals(listOf(null, null), listOf(shown(2400), shown(2402)))
    }

    @Test
    fun birthYearStepsMoveTheStoredYearOneEarlierOrLaterAndNeverToUnderFifteen() {
        // Reads back the stored birth year through CheckupRepo.
        val year = { CheckupRepo.resolveBirthYear(context, 0) }
        // Latest year allowed, for a user aged exactly 15.
        val max = LocalDate.now().year - 15
        // Starting from year 0 with step 0, the stored year becomes 1984.
        AgeAdjustHandler(context, 0, 0).invoke()
        assertEquals(1984, year())
        // Step 1 moves the year one later.
        AgeAdjustHandler(context, year(), 1).invoke()
        assertEquals(1985, year())
        // Step 2 moves the year one earlier.
        AgeAdjustHandler(context, year(), 2).invoke()
        assertEquals(1984, year())
        // At the limit, step 3 leaves the year at max instead of going past it.
        AgeAdjustHandler(context, max, 3).invoke()
        assertEquals(max, year())
    }
}
