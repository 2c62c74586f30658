/*
 * Tests the Bring data import through buildResult, which reads files fed to Robolectric's content
 * resolver. It also tests the body and headache insights built from logged days. Each read
 * registers its bytes under a fresh content URI, so the importer reads periods, journal entries or
 * baby records as it would from a picked file, including from a zip. The journal case then runs
 * the deduplicating import edit three times on one MutablePreferences. The insight cases build
 * pipe-joined body log records with day() and compare the exact sentences and summary numbers.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.datastore.preferences.core.mutablePreferencesOf
import com.alvalio.app.data.AppViewModel
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Rules of the Bring data imports and of the body and headache insights. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportInsightRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private var files = 0

    /** A picked file, read as the Bring data screen reads it (buildResult). */
    private fun read(kind: ImportKind, bytes: ByteArray): ImportRequest? {
        val uri = Uri.parse("content://import/${files++}")
        shadowOf(context.contentResolver).registerInputStream(uri, bytes.inputStream())
        return buildResult(context, uri, kind, null)
    }
    private fun read(kind: ImportKind, text: String) = read(kind, text.trimIndent().toByteArray())!!
    private fun ms(local: String) = LocalDateTime.parse(local).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun periodRangesReadIsoSlashMonthFirstDottedDayFirstAndEpochDatesAndFoldNearStarts() {
        // The 03-08 range starts a week after 03-01 and folds into one range of 6 days. 3/20/2024
        // is read month first and 05.04.2024 day first. The 61-day range is kept as 14 days and
        // the range ending before its start as 0. 1700000000 seconds and the same instant in
        // millis give one 2023-11-14 start. 1/2/99 and 6000000000 give nothing, and results come
        // sorted by start.
        val found = read(ImportKind.PERIODS, """
            Start date,End date
            2024-03-01,2024-03-05
            2024-03-08,2024-03-13
            3/20/2024,3/22/2024
            05.04.2024,07.04.2024
            2024-05-01,2024-06-30
            2024-06-01,2024-05-30
            1700000000,
            1700000000000,
            1/2/99,1/3/99
            6000000000,
        """).periods
        assertEquals(listOf(DayRange("2023-11-14", 0), DayRange("2024-03-01", 6), DayRange("2024-03-20", 3),
            DayRange("2024-04-05", 3), DayRange("2024-05-01", 14), DayRange("2024-06-01", 0)), found)
        // A file whose first cell is a date has no header: start, then end.
        assertEquals(listOf(DayRange("2024-01-01", 3)), read(ImportKind.PERIODS, "2024-01-01,2024-01-03").periods)
    }

    @Test
    fun periodDayRowsCountPeriodTypesAndFlowsButNotSpottingOrNoValuesAndJoinDaysTwoApart() {
        // 02-01, 02-03 and 02-04 join into 4 days, because days two apart still join; a period
        // type or a medium or Heavy flow counts. The spotting and No rows do not count. 02-25,
        // five days after the 02-20 start, makes no range of its own, and a flow of 0 does not
        // count.
        val found = read(ImportKind.PERIODS, """
            date,type,flow
            2024-02-01,period,
            2024-02-03,symptom,medium
            2024-02-04,sleep,Heavy
            2024-02-05,period,spotting
            2024-02-06,mood,No
            2024-02-20,note,light
            2024-02-22,note,light
            2024-02-25,note,light
            2024-03-20,note,0
        """).periods
        assertEquals(listOf(DayRange("2024-02-01", 4), DayRange("2024-02-20", 3)), found)
        // Without a type or flow column every dated row is a period day.
        assertEquals(listOf(DayRange("2024-01-10", 2)), read(ImportKind.PERIODS, "day\n2024-01-10\n2024-01-11").periods)
    }

    @Test
    fun periodJsonTakesStartsUnderPeriodOrCycleKeysFlowDaysAndSkipsPredictions() {
        // The periods and cycle_start keys give starts, predictions are skipped, and the heavy and
        // true flows give 03-10 and 03-11. Length 2 shows that the flow of 0 on 03-12 and the
        // spotting note on 03-13 do not count, since either would have joined the run.
        val found = read(ImportKind.PERIODS, """
            {"periods":[{"start":"2024-01-05","end":"2024-01-09"}],"predictions":{"period":[{"start":"2024-05-01","end":"2024-05-05"}]},
             "cycles":[{"cycle_start":"2024-02-03"}],
             "log":[{"date":"2024-03-10","flow":"heavy"},{"date":"2024-03-11","flow":true},{"date":"2024-03-12","flow":0},
               {"date":"2024-03-13","type":"period","note":"spotting"},{"date":"2024-03-14","flow":["light"]}]}
        """).periods
        assertEquals(listOf(DayRange("2024-01-05", 5), DayRange("2024-02-03", 0), DayRange("2024-03-10", 2)), found)
    }

    @Test
    fun journalCsvReadsQuotedFieldsAndDatesAsEpochSecondsOrMillisAmPmOffsetsAndFractions() {
        // Fields split on semicolons. A quoted field keeps its semicolon, doubled quote and line
        // break. 9:30 pm reads as 21:30 local, and +02:00 puts 10:15 at 08:15 UTC. The .250
        // fraction still lands on 07:00 exactly. Rows out of range, without a date, or without
        // text are dropped, and entries come newest first.
        val found = read(ImportKind.JOURNAL, "Date;Entry\n\"2024-03-05 9:30 pm\";\"Walked; felt \"\"fine\"\"\nslept well\"\n" +
            "1700000000;Seconds\n1700000000123;Millis\n2024-03-05T10:15:00+02:00;Offset\n2024-03-06T07:00:00.250;Fraction\n" +
            "6000000000;Out of range\n;No date\n2024-03-07;\n").entries
        val expected = listOf(RawRecord(ms("2024-03-05T21:30"), "Walked; felt \"fine\"\nslept well"), RawRecord(1_700_000_000_000L, "Seconds"),
            RawRecord(1_700_000_000_123L, "Millis"), RawRecord(1_709_626_500_000L, "Offset"), RawRecord(ms("2024-03-06T07:00"), "Fraction"))
        assertEquals(expected.sortedByDescending { it.timestamp }, found)
    }

    @Test
    fun journalJsonTakesTextAndDateKeysAndTheImportAddsOnlyEntriesNotYetStored() {
        // Only the entries array is read; metadata and the nested tags object are ignored. Text is
        // trimmed, and blank text drops the entry. A body with a date_journal in epoch seconds
        // also works.
        val found = read(ImportKind.JOURNAL, """
            {"metadata":{"text":"x"},"entries":[{"creationDate":"2024-03-05T10:00:00Z","text":" First ","tags":{"text":"nested","date":"2024-03-01"}},
             {"creationDate":"2024-03-06T10:00:00Z","text":"  "},{"date_journal":"1709805600","body":"Second"}]}
        """).entries
        val first = RawRecord(1_709_632_800_000L, "First")
        val second = RawRecord(1_709_805_600_000L, "Second")
        assertEquals(listOf(second, first), found)
        // The journal import (importJournal) runs this edit on the stored journal.
        val model = AppViewModel(context)
        val prefs = mutablePreferencesOf()
        val kept = DisplayNameHolder()
        // Each add runs the import edit on the same preferences, so it sees what earlier adds
        // stored, and returns how many entries it added.
        fun add(entries: List<RawRecord>) =
            CounterBox().also { ImportDeduplicationSuspend(model, entries, kept, it, SimpleDateFormat("yyyy-MM-dd", Locale.US), null).invoke(prefs, null) }.count
        assertEquals(2, add(found))
        assertEquals(1, add(listOf(first, RawRecord(first.timestamp, "First, edited"))))
        assertEquals(0, add(listOf(second)))
        val list = (kept.value as List<*>).map { it as ImportedRecord }
        assertEquals(listOf("Second", "First", "First, edited"), list.map { it.text })
        // Ids join the timestamp and the text's hashCode, so two entries with one timestamp still
        // get different ids.
        assertEquals("imp-1709632800000-${"First".hashCode()}", list[1].id)
    }

    @Test
    fun babyLogTypesTakeVolumesSidesAndDiaperDetailsFromTheOtherColumns() {
        // Breastfeeding takes its side and notes. 4 oz of formula becomes 118 ml, 120ml of breast
        // milk stays 120, and a pump of 100 oz is stored as 2000. Wet + poop maps to 3, BM to 2,
        // dry to 4, and wet or nothing to 1. Nappy counts as a diaper.
        val found = read(ImportKind.BABY, """
            Type,Start time,End time,Detail,Notes
            Breastfeeding,2024-03-05 08:00,2024-03-05 08:20,Left,calm
            Bottle,2024-03-05 10:00,,4 oz formula,
            Feed,2024-03-05 11:00,,120ml breast milk,
            Breast pump,2024-03-05 12:00,2024-03-05 12:15,left right 100 oz,
            Diaper,2024-03-05 13:00,,Wet + poop,
            Diaper,2024-03-05 14:00,,BM,
            Diaper,2024-03-05 15:00,,dry,
            Diaper,2024-03-05 16:00,,,
            Nap,2024-03-05 17:00,2024-03-06 17:01,,
            Solid food,2024-03-05 18:00,,,
            Sleep,2024-03-05 19:00,2024-03-05 21:00,,
            Bath,2024-03-05 20:00,,,
            Diaper,2024-03-05 15:00,,wet,
            Nappy,2024-03-05 20:30,,wet,
        """).records
        fun t(hm: String) = ms("2024-03-05T$hm")
        // The nap lasting over a day and the bath give no record, and the second 15:00 diaper is
        // dropped in favour of the first. Records come newest first.
        assertEquals(listOf(
            BabyItem(EventType.DIAPER, t("20:30"), 0, null, 0, null, 1, "", 0),
            BabyItem(EventType.SLEEP, t("19:00"), t("21:00"), null, 0, null, 0, "", 0),
            BabyItem(EventType.SOLIDS, t("18:00"), 0, null, 0, null, 0, "", 0),
            BabyItem(EventType.DIAPER, t("16:00"), 0, null, 0, null, 1, "", 0),
            BabyItem(EventType.DIAPER, t("15:00"), 0, null, 0, null, 4, "", 0),
            BabyItem(EventType.DIAPER, t("14:00"), 0, null, 0, null, 2, "", 0),
            BabyItem(EventType.DIAPER, t("13:00"), 0, null, 0, null, 3, "", 0),
            BabyItem(EventType.PUMP, t("12:00"), t("12:15"), null, 2000, null, 0, "", 0),
            BabyItem(EventType.BOTTLE, t("11:00"), 0, null, 120, FeedingType.BREAST_MILK, 0, "", 0),
            BabyItem(EventType.BOTTLE, t("10:00"), 0, null, 118, FeedingType.FORMULA, 0, "", 0),
            BabyItem(EventType.BREAST, t("08:00"), t("08:20"), Side.LEFT, 0, null, 0, "calm", 0)), found)
    }

    @Test
    fun zipExportsReadOnlyImportableEntriesAndALockedOneAsksForThePassword() {
        // The zip holds CSV text under a folder with an upper-case extension, and the same kind of
        // text under a png name. Only the CSV's range comes back.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                listOf("export/periods.CSV" to "2024-01-01,2024-01-03", "photo.png" to "2024-02-01,2024-02-02").forEach { (name, text) ->
                    z.putNextEntry(ZipEntry(name)); z.write(text.toByteArray()); z.closeEntry()
                }
            }
        }.toByteArray()
        assertEquals(listOf(DayRange("2024-01-01", 3)), read(ImportKind.PERIODS, zip)!!.periods)
        // Byte 6 is the low byte of the first entry's general-purpose flags in its local header,
        // and in the ZIP format bit 0 there marks the entry as encrypted.
        zip[6] = (zip[6].toInt() or 1).toByte()
        val locked = runCatching { read(ImportKind.PERIODS, zip) }.exceptionOrNull()
        assertTrue(locked is FlaggedException); assertFalse((locked as FlaggedException).retryable)
    }

    /** A body log record: date~energy~pain~sleep~mood~flare~symptoms~hot flashes. */
    private fun day(d: Int, e: Int = 0, p: Int = 0, s: Int = 0, flare: Int = 0, hot: Int = -1) = "2026-03-%02d~$e~$p~$s~0~$flare~~$hot".format(d)

    @Test
    fun bodyPatternsCompareSleepAfterHotFlashDaysAndEnergyAfterGoodAndPoorNights() {
        // Hot flash days 1, 3 and 5 (5, 4 and 6) are followed by sleep of 2, 2 and 3, averaging
        // 2.3; days 7, 9 and 11 (3, 0 and 1) by 4, 4 and 4. Nights rated 4 go with energy 4, 5 and
        // 3 (4.0), and ratings of 2, 2 and 1 go with 2, 1 and 3 (2.0). The rating of 3 falls in
        // neither group, and 03-14, after today, is left out.
        val log = InsightEngine2.parseLog(listOf(day(1, hot = 5), day(2, e = 2, s = 2), day(3, hot = 4), day(4, e = 1, s = 2), day(5, hot = 6),
            day(6, e = 3, s = 3), day(7, hot = 3), day(8, e = 4, s = 4), day(9, hot = 0), day(10, e = 5, s = 4), day(11, hot = 1),
            day(12, e = 3, s = 4), day(13, e = 3, s = 1), day(14, e = 1, s = 1)).joinToString("|"))
        assertEquals(listOf("After days with 4 or more hot flashes, you rated your sleep 2.3 out of 5, vs 4.0 after calmer days.",
            "After a good night your energy was 4.0 out of 5, vs 2.0 after a poor one. Protecting sleep may be your best lever."),
            InsightEngine2.buildInsights("2026-03-13", emptyMap<String, Int>(), log))
    }

    @Test
    fun bodyPatternsSplitStepDaysAtTheMedianForFlaresAndNextDayEnergy() {
        val steps = mapOf(1 to 1000, 4 to 1000, 7 to 700, 10 to 100, 13 to 200, 16 to 300, 19 to 500, 22 to 500, 25 to 400, 27 to 0, 30 to 9000)
            .mapKeys { "2026-03-%02d".format(it.key) }
        // Days of 500 steps or more (the 1st, 4th, 7th, 19th and 22nd) are followed by energy 2,
        // 2, 1, 2 and 2, averaging 1.8. Quieter days 10, 13, 16 and 25 are followed by 4, 4, 3 and
        // 4, which is 3.75, shown as 3.8. The 27th has no logged next day.
        val log = InsightEngine2.parseLog(listOf(day(2, e = 2, flare = 1), day(5, e = 2), day(6, p = 4), day(8, e = 1, p = 3), day(11, e = 4, flare = 1),
            day(14, e = 4, p = 2), day(17, e = 3), day(20, e = 2, p = 1), day(23, e = 2), day(26, e = 4)).joinToString("|"))
        assertEquals(listOf("A flare or bad pain followed 67% of your big walking days within 2 days, vs 17% of steadier days. Spreading steps out may help.",
            "The day after walking 500 steps or more, your energy was 1.8 out of 5, vs 3.8 after quieter days."),
            InsightEngine2.buildInsights("2026-03-30", steps, log))
    }

    @Test
    fun bodyTrendAveragesLoggedScoresOfTheLast30DaysAndCountsTheConditionsSymptoms() {
        // Only 03-01 to 03-30 counts, so 02-28 and 03-31 are left out. Zero scores are not
        // averaged, so energy is the mean of 4 and 2. A hot flash count of 0 is averaged with 3,
        // while -1 is unlogged. Medication was answered on 03-01 (taken) and 03-10 (not taken).
        // zzz and Bad are not counted.
        val log = InsightEngine2.parseLog("2026-02-28~5~5~5~5~1~fatigue|2026-03-01~4~0~2~0~1~fatigue,cold,zzz~0~~1|" +
            "2026-03-10~2~3~0~0~0~fatigue,Bad~-1~30~0|2026-03-15~0~0~0~0~0~~~~x|2026-03-20~0~0~0~0~0~~3|2026-03-31~1~1~1~1~1~cold")
        val s = InsightEngine2.buildSummary("2026-03-30", log, setOf(Condition.THYROID))
        assertEquals(listOf(3, 3.0, 3.0, 2.0, null, 1, 1.5, 30.0, 2, 1), listOf(s.days, s.avgEnergy, s.avgPain, s.avgSleep, s.avgMood,
            s.flareDays, s.avgHotFlashes, s.avgWalkMinutes, s.medicationAnsweredDays, s.medicationTakenDays))
        assertEquals(listOf("Tiredness" to 2, "Feeling cold" to 1), s.topSymptoms)
    }

    @Test
    fun headacheFactorFindsLowStepDaysBeforeHeadachesAgainstTheMedianBaseline() {
        val today = StreakRewards.todayKey()
        fun ago(n: Int) = DateFormatUtil.shiftDate(-n, today)
        // Steps are 10000 on each of the last 61 days, except on the days before the four
        // headaches: 1000, 1000, 5999 and 6000.
        val steps = (0..60).associate { ago(it) to 10000 } + mapOf(ago(11) to 1000, ago(21) to 1000, ago(31) to 5999, ago(41) to 6000)
        // In the later check, take(3) plus a repeat of the first entry gives four records but only
        // three headache days.
        val headaches = listOf(10, 20, 30, 40).map { CycleEntry(ago(it), 5, 3, false, false) }
        val state = initialAppState().copy(stepHistory = steps, headaches = headaches)
        // 5999 counts as far fewer and 6000 does not, so three of the four headaches had a low day
        // before them, which is 75 percent.
        assertEquals(listOf(HeadacheFactor("A day with far fewer steps than usual the day before", 75, 0)), HealthInsightsHelper.buildInsightCards(state))
        // Fewer than four headache days give no factors.
        assertTrue(HealthInsightsHelper.buildInsightCards(state.copy(headaches = headaches.take(3) + headaches[0])).isEmpty())
    }
}
