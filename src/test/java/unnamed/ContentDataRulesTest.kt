/*
 * Tests content and data rules under Robolectric with the application context. It covers day
 * rotation, Bible reading plans and translations, stored highlights, plan access, reminder
 * schedules and alarms, day nudges through WorkManager, and restoring a JSON backup into the
 * DataStores. Tests that write to DataStore or schedule work read the result back from the same
 * store, the AlarmManager shadow or WorkManager before asserting. Global switches on the registry
 * and DebugFlags are reset in a finally block, so the tests after that one see their defaults.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.work.WorkManager
import java.time.LocalDateTime
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules of Bible reading, highlights, plan access, reminders, day nudges and backup restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDataRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun dayPicksWrapTheOffsetIntoTheList() {
        val seven = listOf("a", "b", "c", "d", "e", "f", "g")
        assertEquals(listOf("f", "g", "a", "b"), DateUtil.rotateList(seven, 4, 12))
        assertEquals(listOf("e"), DateUtil.rotateList(seven, 1, -3))
        assertEquals(listOf("b", "a"), DateUtil.rotateList(listOf("a", "b"), 5, 1))
        assertTrue(DateUtil.rotateList(emptyList<String>(), 3, 4).isEmpty())
        assertEquals("e", DateUtil.pickByDay(-3, seven))
    }

    @Test
    fun readingPlanDaysSplitTheChaptersAndNameTheRange() {
        val psalms = BiblePlans.findPlan("psalms_30")
        assertNull(BiblePlans.findPlan("nope"))
        // Psalms has 150 chapters over 30 days, five a day, and days outside 1 to 30 are empty.
        assertEquals("Psalms 1\u20135", BiblePlans.formatReadingRange(BiblePlans.dailyReading(psalms, 1)))
        assertEquals("Psalms 146\u2013150", BiblePlans.formatReadingRange(BiblePlans.dailyReading(psalms, 30)))
        assertTrue(BiblePlans.dailyReading(psalms, 0).isEmpty())
        assertTrue(BiblePlans.dailyReading(psalms, 31).isEmpty())
        assertEquals("", BiblePlans.formatReadingRange(emptyList<Chapter>()))
        // 50 chapters over 30 days: day 1 is [0, 1) and day 2 is [1, 3).
        val genesis = ReadingPlan("g", "g", "", "", 30, listOf("Genesis"))
        assertEquals(listOf(Chapter("Genesis", 1)), BiblePlans.dailyReading(genesis, 1))
        assertEquals("Genesis 2\u20133", BiblePlans.formatReadingRange(BiblePlans.dailyReading(genesis, 2)))
        // 44 chapters over 10 days: day 7 is [26, 30), Matthew 27 to Mark 2.
        val two = ReadingPlan("m", "m", "", "", 10, listOf("Matthew", "Mark"))
        assertEquals("Matthew 27 \u2013 Mark 2", BiblePlans.formatReadingRange(BiblePlans.dailyReading(two, 7)))
        // A single chapter of Psalms is named in the singular, with no range.
        assertEquals("Psalm 23", BiblePlans.formatReadingRange(listOf(Chapter("Psalms", 23))))
        // The whole Bible in a year runs Genesis to Revelation.
        assertEquals("Genesis 1\u20133", BiblePlans.formatReadingRange(BiblePlans.dailyReading(BiblePlans.findPlan("bible_365"), 1)))
        // Of 0, 3, 3 and 22, only one 3 is kept.
        assertEquals(listOf(3), BiblePlans.chaptersForPlan(BiblePlans.findPlan("john_21"), listOf(0, 3, 3, 22)))
    }

    @Test
    fun defaultTranslationFollowsLanguageThenCatholicChoice() {
        val all = BibleRepository.translations
        // The language is matched ignoring case. Within a language, the Catholic flag picks that
        // language's Catholic translation when there is one; German gives the same translation
        // either way, and an unknown language gets DRC or KJV depending on the flag.
        assertEquals("CRAMP", BibleRepository.defaultTranslation("fr", all, true))
        assertEquals("JNDFR", BibleRepository.defaultTranslation("FR", all, false))
        assertEquals("ABTL", BibleRepository.defaultTranslation("fil", all, false))
        assertEquals("ELBDE", BibleRepository.defaultTranslation("de", all, true))
        assertEquals("DRC", BibleRepository.defaultTranslation("xx", all, true))
        assertEquals("KJV", BibleRepository.defaultTranslation("xx", all, false))
    }

    @Test
    fun storedHighlightsDropBadEntriesAndKeepTheLastPerVerse() {
        // Entries with a blank book or chapter 0 are dropped. For a verse given twice the later
        // entry wins, so the first John entry and its unknown color are gone. Kept entries follow
        // the position of their last occurrence, which puts Ps|23|1 before John|3|16. A missing
        // translation reads as KJV, and the kept Psalms entry, which has no color, reads as GOLD.
        val json = """[{"b":"John","c":3,"v":16,"k":"NOPE","t":"a"},{"b":"","c":1,"v":1},{"b":"Ps","c":0,"v":1},
            {"b":"Ps","c":23,"v":1,"o":1,"n":" "},{"b":"Ps","c":23,"v":1,"t":"x"},{"b":"John","c":3,"v":16,"t":"b","tr":"ASV","k":"GOLD"}]"""
        val list = BibleRepository.parseHighlights(json)
        assertEquals(listOf("Ps|23|1", "John|3|16"), list.map { it.toKey() })
        assertEquals(listOf("x", "b"), list.map { it.text })
        assertEquals(listOf("KJV", "ASV"), list.map { it.translation })
        assertEquals(ThemeColor.GOLD, list[0].color)
        // Input that is not JSON gives an empty list instead of throwing.
        assertTrue(BibleRepository.parseHighlights("not json").isEmpty())
    }

    @Test
    fun aFreeUserStaysLockedAndOverridesApplyInOrder() {
        val free = UserProfile()
        val now = System.currentTimeMillis()
        // A default profile is level 0, is locked out of live rooms and trends, and is limited to
        // one habit. An unknown product id maps to level 0.
        assertEquals(0, PlanAccess.getPlanLevel(free))
        assertFalse(PlanAccess.hasPremiumAccessAt(free, now))
        assertFalse(PlanAccess.isAccessibleAt(free, AiQuota.LIVE_ROOMS, now))
        assertFalse(PlanAccess.isAccessibleAt(free, AiQuota.TRENDS, now))
        assertEquals(1, PlanAccess.getMaxHabitCount(free))
        assertEquals(0, PlanAccess.getLevelForProduct("unknown.product"))
        // The Bible features are open unless forced off.
        assertTrue(PlanAccess.isAccessibleAt(free, AiQuota.BIBLE_NOTES, now))
        try {
            // Naming a feature in paidSet locks it for a free user, and naming it in freeSet as
            // well opens it again, so freeSet wins over paidSet.
            AlvaLioRegistry.paidSet = setOf("BIBLE_NOTES")
            assertFalse(PlanAccess.isAccessibleAt(free, AiQuota.BIBLE_NOTES, now))
            AlvaLioRegistry.freeSet = setOf("BIBLE_NOTES")
            assertTrue(PlanAccess.isAccessibleAt(free, AiQuota.BIBLE_NOTES, now))
            // A flagged run zeroes even a premium profile's level.
            DebugFlags.tampered = true
            assertEquals(0, PlanAccess.getPlanLevel(UserProfile(isPremium = true, premiumTier = Cadence.PLUS)))
        } finally {
            // These values live on shared objects, so they are reset for the tests that run later.
            AlvaLioRegistry.paidSet = emptySet()
            AlvaLioRegistry.freeSet = emptySet()
            DebugFlags.tampered = false
        }
        // Level 3 unlocks only FAITH, level 4 adds FITNESS, and level 0 maps to every category.
        assertEquals(setOf(ChoiceValues.FAITH), PlanAccess.getCategoriesForLevel(3))
        assertEquals(setOf(ChoiceValues.FAITH, ChoiceValues.FITNESS), PlanAccess.getCategoriesForLevel(4))
        assertEquals(ChoiceValues.allCategories, PlanAccess.getCategoriesForLevel(0))
    }

    @Test
    fun reminderSchedulesReadStoredStringsAndSaveRoundTrips() = runBlocking {
        // A schedule is stored as four pipe-separated fields: the on flag, every hours, start hour
        // and end hour. Out-of-range numbers are clamped, so every 5 becomes 3, start 25 becomes
        // 23 and end -2 becomes 0. A field that is not a number makes the whole entry fall back to
        // its default, off with the kind's default start hour.
        DataStores.getDataStore(context, "alvalio_prefs").edit {
            it[stringPreferencesKey("selfcare_water")] = "1|5|25|-2"
            it[stringPreferencesKey("selfcare_movement")] = "1|x|8|20"
        }
        var s = ReminderScheduler.loadSchedules(context)
        val water = s.getValue(ReminderKind.WATER)
        assertEquals(listOf(true, 3, 23, 0), listOf(water.on, water.everyHours, water.startHour, water.endHour))
        val move = s.getValue(ReminderKind.MOVEMENT)
        assertFalse(move.on)
        assertEquals(ReminderKind.MOVEMENT.defaultStartHour, move.startHour)
        assertFalse(s.getValue(ReminderKind.BEDTIME).on)
        // Saving BEDTIME and loading again returns the same four values.
        ReminderScheduler.saveSchedule(context, ReminderKind.BEDTIME, ReminderSetting(true, 1, 21, 23))
        s = ReminderScheduler.loadSchedules(context)
        val bed = s.getValue(ReminderKind.BEDTIME)
        assertEquals(listOf(true, 1, 21, 23), listOf(bed.on, bed.everyHours, bed.startHour, bed.endHour))
    }

    @Test
    fun reminderAlarmGoesToTheNextSlotAndOffCancelsIt() {
        // Alarms are told apart by the request code of their pending intent, one code per reminder
        // kind.
        val am = shadowOf(context.getSystemService(AlarmManager::class.java))
        fun alarmOf(kind: ReminderKind) = am.scheduledAlarms.filter { shadowOf(it.operation).requestCode == kind.requestCode }
        // expected gives the first slot, today or tomorrow, that lies more than 30 seconds after
        // now, so a slot about to fire is skipped.
        fun expected(now: Long, hours: List<Int>) = (0..1).flatMap { d ->
            hours.map { h ->
                Calendar.getInstance().apply {
                    timeInMillis = now; add(Calendar.DAY_OF_YEAR, d); set(Calendar.HOUR_OF_DAY, h)
                    set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.timeInMillis
            }
        }.first { it > now + 30_000L }
        // Start 8, end 20, every 3 gives 8, 11, 14, 17 and 20.
        var now = System.currentTimeMillis()
        ReminderScheduler.scheduleAlarm(context, ReminderKind.WATER, ReminderSetting(true, 3, 8, 20))
        // Only one alarm is set per kind, for the next slot rather than for every slot.
        assertEquals(listOf(expected(now, listOf(8, 11, 14, 17, 20))), alarmOf(ReminderKind.WATER).map { it.triggerAtTime })
        // An end before the start leaves the start hour only.
        now = System.currentTimeMillis()
        ReminderScheduler.scheduleAlarm(context, ReminderKind.MOVEMENT, ReminderSetting(true, 2, 15, 10))
        assertEquals(listOf(expected(now, listOf(15))), alarmOf(ReminderKind.MOVEMENT).map { it.triggerAtTime })
        // Scheduling with on set to false cancels the earlier WATER alarm instead of setting a new
        // one.
        ReminderScheduler.scheduleAlarm(context, ReminderKind.WATER, ReminderSetting(false, 3, 8, 20))
        assertTrue(alarmOf(ReminderKind.WATER).isEmpty())
    }

    @Test
    fun dayNudgeGoesToTodaysSlotOrTomorrowsWithinAMinute() {
        initWorkManager(context)
        val wm = WorkManager.getInstance(context)
        fun delay(at: LocalDateTime, minute: Int): Long {
            NudgeScheduler.scheduleNudge(wm, "rule_nudge", "steps", at, minute)
            // single takes the one unfinished entry under the unique name and fails if there is
            // not exactly one.
            return wm.getWorkInfosForUniqueWork("rule_nudge").get().single { !it.state.isFinished }.initialDelayMillis
        }
        // Minute 930 is 15:30. At 16:00 the slot has passed, so the delay is 23.5 hours, or
        // 84,600,000 ms, and at 15:00 it is 30 minutes. At 15:29:30 the slot is only 30 seconds
        // away, so it moves to tomorrow, 24 hours and 30 seconds ahead.
        assertEquals(84_600_000L, delay(LocalDateTime.of(2026, 3, 2, 16, 0), 930))
        assertEquals(1_800_000L, delay(LocalDateTime.of(2026, 3, 2, 15, 0), 930))
        assertEquals(86_430_000L, delay(LocalDateTime.of(2026, 3, 2, 15, 29, 30), 930))
    }

    @Test
    fun nudgeSnapshotNeedsSevenFieldsWithNumbersWhereNumbersGo() {
        // Exactly seven fields are needed, and the numeric ones must parse. A boolean is true only
        // for the lower-case text true, so TRUE and x both read as false, and null input gives
        // null.
        assertEquals(NudgeSnapshot("d", 1200, 8000, false, 3, false, true), NudgeScheduler.parseSnapshot("d|1200|8000|false|3|false|true"))
        assertEquals(NudgeSnapshot("d", 1, 2, false, 4, true, false), NudgeScheduler.parseSnapshot("d|1|2|TRUE|4|true|x"))
        assertNull(NudgeScheduler.parseSnapshot("d|1200|8000|false|3|false"))
        assertNull(NudgeScheduler.parseSnapshot("d|1200|8000|false|three|false|true"))
        assertNull(NudgeScheduler.parseSnapshot(null))
    }

    @Test
    fun restoreMergesTaggedValuesAndLeavesExcludedKeys() = runBlocking {
        val main = DataStores.getDataStore(context, "alvalio_prefs")
        main.edit { it[stringPreferencesKey("keep_me")] = "old"; it[booleanPreferencesKey("is_premium")] = false }
        val backup = JSONObject(
            """{"main":{"name":["s","Ann"],"count":["i",3],"big":["l",5000000000],"flag":["b",true],"ratio":["f",1.5],
            "dbl":["d",2.25],"tags":["ss",["a","b"]],"is_premium":["b",true],"bad":["x",1],"plain":7},"baby":{"feeds":["i",4]}}"""
        )
        assertTrue(CloudBackup.restoreBackup(context, backup, "file", false).isSuccess)
        val p = main.data.first()
        assertEquals("Ann", p[stringPreferencesKey("name")])
        assertEquals(3, p[intPreferencesKey("count")])
        assertEquals(5_000_000_000L, p[longPreferencesKey("big")])
        assertEquals(true, p[booleanPreferencesKey("flag")])
        assertEquals(1.5f, p[floatPreferencesKey("ratio")])
        assertEquals(2.25, p[doublePreferencesKey("dbl")])
        assertEquals(setOf("a", "b"), p[stringSetPreferencesKey("tags")])
        assertEquals("old", p[stringPreferencesKey("keep_me")])
        assertEquals(false, p[booleanPreferencesKey("is_premium")])
        assertFalse(p.asMap().keys.any { it.name == "bad" || it.name == "plain" })
        assertEquals(4, DataStores.getDataStore(context, "baby_log").data.first()[intPreferencesKey("feeds")])
    }

    @Test
    fun restoreWithReplaceDropsStoredKeysTheBackupLacks() = runBlocking {
        val main = DataStores.getDataStore(context, "alvalio_prefs")
        main.edit { it[stringPreferencesKey("stale")] = "old"; it[booleanPreferencesKey("is_premium")] = true }
        assertTrue(CloudBackup.restoreBackup(context, JSONObject("""{"main":{"name":["s","Ann"]},"baby":{}}"""), "file", true).isSuccess)
        val p = main.data.first()
        assertNull(p[stringPreferencesKey("stale")])
        assertEquals("Ann", p[stringPreferencesKey("name")])
        assertEquals(true, p[booleanPreferencesKey("is_premium")])
    }
}
