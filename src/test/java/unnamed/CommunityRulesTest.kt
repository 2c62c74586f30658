/*
 * Tests plain JVM rules with no Android runner. It covers SafetyFilter's host classification;
 * RecoveryData's streak, label, help-line, insight and JSON functions; the state changes made
 * through ScreenLambda2 and ValueProvider; and FeatureCatalog2's tiles. Most checks call a
 * function with hand-built values and compare the whole result. Checks that touch shared state,
 * namely the default time zone and AppStore, set it inside try and restore it in finally, so the
 * tests that follow start from defaults.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of site blocking, clean streaks, urge logs, the Freedom store, crisis help lines, mode tiles and relays. */
class CommunityRulesTest {
    /**
     * One day in milliseconds, used to build run spans and times.
     */
    private val day = 86_400_000L

    /**
     * Only the id, the start and the runs vary. Every other field is empty or zero, so equality
     * checks depend only on those three.
     */
    private fun entry(id: String, start: Long, runs: List<Run> = emptyList()) =
        FreedomEntry(id, AvoidanceTopic.OTHER, "", "", "", 0L, start, runs, emptySet(), "", 0, "")

    /**
     * Gives the category only when the host is redirected, and null for PacketDrop or any other
     * result.
     */
    private fun blocked(s: AppSettings, host: String) = (SafetyFilter.classify(s, host) as? PacketRedirect)?.category

    @Test
    fun siteBlockingNormalisesTheHostAndChecksUserListsFirst() {
        // Hosts are trimmed, lower-cased and stripped of a final dot, then matched by whole
        // labels. A subdomain of a blocked site is CUSTOM, a subdomain of an allowed site is not
        // redirected, notbad.example does not match bad.example, and a blank host is not blocked.
        // The built-in categories apply only while their flags are on, as the dohBlocked and
        // gambling checks show.
        val s = AppSettings(adult = false, safeSearch = false, blockedSites = setOf("bad.example", "gstatic.com"), allowedSites = setOf("ok.bad.example"))
        assertEquals(BlockCategory.CUSTOM, blocked(s, " Shop.BAD.example. "))
        assertSame(PacketDrop.INSTANCE, SafetyFilter.classify(s, "x.ok.bad.example"))
        assertSame(PacketDrop.INSTANCE, SafetyFilter.classify(s, "notbad.example"))
        assertSame(PacketDrop.INSTANCE, SafetyFilter.classify(s, " . "))
        assertEquals(BlockCategory.CUSTOM, blocked(s, "www.gstatic.com"))
        assertEquals(BlockCategory.LOOPHOLE, blocked(s, "dns.google"))
        assertSame(PacketDrop.INSTANCE, SafetyFilter.classify(s.copy(dohBlocked = false), "dns.google"))
        assertSame(PacketDrop.INSTANCE, SafetyFilter.classify(s, "www.draftkings.com"))
        assertEquals(BlockCategory.GAMBLING, blocked(s.copy(gambling = true), "www.draftkings.com"))
    }

    @Test
    fun cleanStreaksCountWholeDaysOfRunsAndTheCurrentOne() {
        // The expected numbers match adding each run's span, with a run whose second value is
        // below its first counting as nothing, plus the time since start, then flooring to whole
        // days. At 10 days that is 1.5 + 1.5 + 0 + 0, which floors to 3. At 12.5 days the 2.5 days
        // since start raise the total to 5, and the longest streak from 1 to 2. A start after now
        // gives 0 days since start.
        val e = entry("freedom_1", 10 * day, listOf(Run(0, 3 * day / 2), Run(2 * day, 7 * day / 2), Run(5 * day, 4 * day)))
        assertEquals(3, RecoveryData.totalDaysClean(e, 10 * day))
        assertEquals(1, RecoveryData.longestStreak(e, 10 * day))
        assertEquals(0, RecoveryData.daysSinceStart(e, 9 * day))
        assertEquals(2, RecoveryData.daysSinceStart(e, 25 * day / 2))
        assertEquals(5, RecoveryData.totalDaysClean(e, 25 * day / 2))
        assertEquals(2, RecoveryData.longestStreak(e, 25 * day / 2))
        assertEquals(3, RecoveryData.longestStreak(entry("b", 0, listOf(Run(0, 39 * day / 10))), 0))
    }

    @Test
    fun freeTimeAndMilestonesUseTheLargestUnitAndTheNamedDays() {
        // 5,400,000 ms is an hour and a half and shows as 1 hour. Anything under a minute,
        // negatives included, shows 0 minutes, and the unit is singular only for 1.
        assertEquals(Pair("1", "hour free"), RecoveryData.freeTimeLabel(5_400_000))
        assertEquals(Pair("0", "minutes free"), RecoveryData.freeTimeLabel(59_999))
        assertEquals(Pair("0", "minutes free"), RecoveryData.freeTimeLabel(-5))
        assertEquals(Pair("1", "minute free"), RecoveryData.freeTimeLabel(60_000))
        assertEquals(Pair("1", "day free"), RecoveryData.freeTimeLabel(day))
        assertEquals(Pair("2", "days free"), RecoveryData.freeTimeLabel(2 * day + 1))
        // 7 days becomes a week and 365 a year, but 400 days is not a whole year and stays in
        // days.
        assertEquals(listOf("1 day", "1 week", "30 days", "1 year", "400 days", "2 years"),
            listOf(1, 7, 30, 365, 400, 730).map { RecoveryData.describeDays(it) })
        // Day 2 earns nothing, and 400 days earns the same 250 as 365.
        assertEquals(listOf(10, 0, 50, 150, 250, 250),
            listOf(1, 2, 30, 180, 365, 400).map { RecoveryData.pointsForDays(it) })
    }

    @Test
    fun crisisHelpKeepsOnlyUnnumberedLinesAndAddsTheLocalEmergencyNumber() {
        val plan = RecoveryData.buildPlan(AvoidanceTopic.GAMBLING, true)
        assertEquals(listOf(RecoveryData.gamblingLine, RecoveryData.recoveryLine, RecoveryData.suicideLine), plan.helplines)
        assertSame(plan.helplines, RecoveryData.withCrisisHelp(" ", plan.helplines))
        // For gb the lines that carry a call number are dropped. One local emergency line, calling
        // 999 and saying so at the start of its detail, goes first, and the unnumbered recovery
        // line is kept as the same object.
        val gb = RecoveryData.withCrisisHelp("gb", plan.helplines)
        assertEquals(listOf("999", null), gb.map { (it as FreedomHelpline).call })
        assertSame(RecoveryData.recoveryLine, gb[1])
        assertTrue((gb[0] as FreedomHelpline).detail.startsWith("Call 999 "))
        assertEquals("112", (RecoveryData.withCrisisHelp("de", plan.helplines)[0] as FreedomHelpline).call)
        // Without the recovery flag only the middle line changes, to
        // SupportContent.recoveryResource, while the tips and warnings stay the same.
        val wellness = RecoveryData.buildPlan(AvoidanceTopic.GAMBLING, false)
        assertEquals(listOf(RecoveryData.gamblingLine, SupportContent.recoveryResource, RecoveryData.suicideLine), wellness.helplines)
        assertEquals(plan.tips, wellness.tips)
        assertEquals(RecoveryData.buildPlan(AvoidanceTopic.ALCOHOL, true).warning, RecoveryData.buildPlan(AvoidanceTopic.ALCOHOL, false).warning)
    }

    @Test
    fun urgeInsightsNeedEnoughUrgesInABandAndOnAWeekday() {
        // With UTC as the default, hours built with ZoneOffset.UTC read the same in the default
        // zone.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            fun u(d: Int, h: Int, out: Int, vararg t: UrgeTag) =
                Urge(LocalDateTime.of(2026, 12, d, h, 0).toInstant(ZoneOffset.UTC).toEpochMilli(), "h", 3, t.toSet(), out)
            // 14 December 2026 is a Monday.
            val six = listOf(u(14, 8, 1, UrgeTag.TIRED, UrgeTag.LONELY), u(14, 9, 3, UrgeTag.TIRED), u(14, 10, 1),
                u(14, 18, 2, UrgeTag.TIRED, UrgeTag.LONELY), u(15, 19, 3, UrgeTag.BORED), u(15, 20, 1),
                Urge(0, "other", 1, emptySet(), 1))
            // Of the six urges for h, three fall in the morning band and four on the Monday; TIRED
            // appears three times and LONELY twice, and the urge for other is not counted. An
            // added afternoon urge on the Wednesday leaves mornings at 3 of 7, which drops the
            // band, while Mondays stay at 4 of 7. The second number, 4 and later 2, matches the
            // count of urges whose outcome is not 3.
            val morning = "Mornings (5 a.m.\u2013noon)"
            assertEquals(Insights(6, 4, morning, "Mondays", listOf(UrgeTag.TIRED, UrgeTag.LONELY)), RecoveryData.buildInsights("h", six))
            assertEquals(Insights(7, 4, null, "Mondays", listOf(UrgeTag.TIRED, UrgeTag.LONELY)),
                RecoveryData.buildInsights("h", six + u(16, 14, 3, UrgeTag.BORED)))
            // With these four urges, two are mornings and two fall on Monday. The band is kept but
            // the weekday is dropped, and only TIRED, seen twice, is listed.
            assertEquals(Insights(4, 2, morning, null, listOf(UrgeTag.TIRED)),
                RecoveryData.buildInsights("h", listOf(six[0], six[1], six[4], six[5])))
            // Two urges are too few, so the result is null.
            assertNull(RecoveryData.buildInsights("h", six.take(2)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun freedomStateSurvivesSaveAndLoad() {
        // The nested partner link, pending change and block log are all filled in, so the round
        // trip through toJson and parseState has to carry each of them.
        val state = AppUiState(
            listOf(FreedomEntry("freedom_1", AvoidanceTopic.GAMING, "", "Nick", "why", 100L, 2000L, listOf(Run(5L, 900L)), setOf(1, 3), "focus", 4, "2026-12-01")),
            "freedom_1", listOf(CheckInEntry(2, "2026-12-01", "freedom_1")),
            listOf(Urge(1234L, "freedom_1", 4, setOf(UrgeTag.TIRED, UrgeTag.BORED), 2)), TrustedPerson("Ann", "555"),
            true, false, 7, true,
            PartnerLink("p1", "code", "sec", "Sam", "freedom_1", true, false, true, false, 11L, 22L, setOf(PartnerPending.NUDGE)),
            AppSettings(true, false, true, false, true, false, emptySet(), emptySet(), ResolverKind.CLOUDFLARE, 60,
                PendingChange(MasterEdit(false), 1L, 2L, 3L), listOf(BlockLogEntry("x.example", BlockCategory.GAMBLING, 9L)), 5L, true, 77L),
        )
        assertEquals(state, RecoveryData.parseState(RecoveryData.toJson(state)))
    }

    @Test
    fun freedomLoadDropsBrokenEntriesAndTakesDefaults() {
        // Entries with an unknown kind or a blank id are dropped, a run that is not a pair is
        // skipped, and the repeated award collapses into a set. reminderHour 24 reads as -1, HELD
        // becomes kind 2, and the MAYBE check-in and the urge with an unknown outcome are dropped.
        // The other urge's intensity 9 becomes 5, SLIPPED becomes outcome 3, and its unknown tag
        // is removed. A blank phone and an empty pair leave trusted and partnerLink null. Bad
        // block values fall back to defaults, and only the log entry with a known category is
        // kept.
        val json = """{"reminderHour":24,"struggles":[{"kind":"NOPE","id":"a"},{"kind":"PORN","id":" "},
            {"kind":"ALCOHOL","id":"b","runs":[[1,2],"x"],"awarded":[7,7]}],
            "checkIns":[["2026-12-01","b","HELD"],["2026-12-02","b","MAYBE"]],
            "urges":[{"at":5,"s":"b","i":9,"o":"SLIPPED","t":["LONELY","NOPE"]},{"at":6,"s":"b","o":"NOPE"}],
            "trusted":{"name":"A","phone":" "},"partner":{"pair":""},
            "block":{"delay":7,"resolver":"NOPE","total":-5,"log":[{"n":"a","r":"NOPE"},{"n":"b","r":"ADULT","t":3}]}}"""
        val s = RecoveryData.parseState(json)
        assertEquals(listOf(FreedomEntry("b", AvoidanceTopic.ALCOHOL, "", "", "", 0L, 0L, listOf(Run(1, 2)), setOf(7), "", 0, "")), s.struggles)
        assertEquals(-1, s.reminderHour)
        assertEquals(listOf(CheckInEntry(2, "2026-12-01", "b")), s.checkIns)
        assertEquals(listOf(Urge(5, "b", 5, setOf(UrgeTag.LONELY), 3)), s.urges)
        assertNull(s.trusted)
        assertNull(s.partnerLink)
        assertEquals(AppSettings(blockLog = listOf(BlockLogEntry("b", BlockCategory.ADULT, 3L))), s.settings)
        assertEquals(AppUiState(), RecoveryData.parseState("{}"))
    }

    @Test
    fun checkInsUrgesAndStrugglesReplaceAndKeepOrder() {
        // withoutCheckIn replaces the check-in with the same date and habit and returns the list
        // sorted by date. withUrge inserts by time. withStruggle replaces an entry by id in its
        // place and ignores an unknown id.
        val state = AppUiState(listOf(entry("a", 1), entry("b", 2)), "a",
            listOf(CheckInEntry(1, "2026-12-03", "a"), CheckInEntry(1, "2026-12-01", "a"), CheckInEntry(1, "2026-12-02", "b")),
            listOf(Urge(50, "a", 1, emptySet(), 1), Urge(10, "a", 1, emptySet(), 1)))
        val c = RecoveryData.withoutCheckIn(state, CheckInEntry(3, "2026-12-03", "a"))
        assertEquals(listOf(CheckInEntry(1, "2026-12-01", "a"), CheckInEntry(1, "2026-12-02", "b"), CheckInEntry(3, "2026-12-03", "a")), c.checkIns)
        assertEquals(3, RecoveryData.findCheckIn(c, "a", "2026-12-03").kind)
        // Only the check-ins change.
        assertEquals(state.copy(checkIns = c.checkIns), c)
        assertEquals(listOf(10L, 30L, 50L), RecoveryData.withUrge(state, Urge(30, "a", 1, emptySet(), 1)).urges.map { it.time })
        val b2 = entry("b", 9)
        assertEquals(state.copy(struggles = listOf(entry("a", 1), b2)), RecoveryData.withStruggle(state, b2))
        assertEquals(state, RecoveryData.withStruggle(state, entry("z", 9)))
    }

    @Test
    fun anUrgeLoggedThroughItsCallbackKeepsItsStrengthFeelingsAndOutcome() {
        // The callback is built from one habit entry, strength 4, the BORED feeling and true, then
        // applied to an empty state. It adds one urge carrying those values, with outcome 2.
        val next = ScreenLambda2(entry("a", 0), mutableIntStateOf(4), mutableStateOf(setOf(UrgeTag.BORED)), mutableStateOf(true)).invoke(AppUiState()) as AppUiState
        val u = next.urges.single()
        assertEquals(listOf("a", 4, setOf(UrgeTag.BORED), 2), listOf(u.habitId, u.intensity, u.tags, u.outcome))
    }

    /**
     * Seeds AppStore with the given state, marks it ready, runs ValueProvider for kind and returns
     * the state it leaves behind. The finally block clears ready and the state even when the
     * provider throws, so later tests see a fresh store.
     */
    private fun afterProvider(kind: Int, s: AppUiState): AppUiState {
        AppStore.state.value = s; AppStore.ready.value = true
        try { ValueProvider(kind).invoke(); return AppStore.state.value } finally { AppStore.ready.value = false; AppStore.state.value = AppUiState() }
    }
    private val logged = AppUiState(settings = AppSettings(blockLog = listOf(BlockLogEntry("b", BlockCategory.ADULT, 3L))))

    @Test
    fun providerKind19LocksAndKeepsTheBlockLog() = assertEquals(logged.copy(lock = true), afterProvider(19, logged))

    @Test
    fun providerKind21LeavesTheStateAsItIs() = assertEquals(logged, afterProvider(21, logged))

    @Test
    fun modeTilesFollowTheFaithAndFemaleFlags() {
        val wellnessHer = FeatureCatalog2.listTiles(false, true).map { (it as MenuItem2).title }
        val faithHim = FeatureCatalog2.listTiles(true, false).map { (it as MenuItem2).title }
        assertTrue(wellnessHer.containsAll(listOf("Walk", "Mindful Walk", "Coach Chat", "Vitality", "Cycle", "Cycle Circles")))
        assertFalse(wellnessHer.any { it in listOf("Prayer Walk", "Faith Chat", "Men's wellness", "Support her cycle") })
        assertTrue(faithHim.containsAll(listOf("Walk", "Prayer Walk", "Faith Chat", "Men's wellness", "Support her cycle")))
        assertFalse(faithHim.any { it in listOf("Mindful Walk", "Coach Chat", "Vitality", "Cycle", "Cycle Circles") })
        // Search text is lower-cased and stripped of accents, so ñ becomes n.
        assertEquals("espanol arbol nu", FeatureCatalog2.normalizeForSearch("Espa\u00F1ol \u00C1RBOL \u00D1u"))
    }

    @Test
    fun relayBatonHolderWrapsTheIndex() {
        val abc = listOf("a", "b", "c")
        assertEquals("c", FamilyRelayDoc(memberUids = abc, currentHolderIndex = -1).getCurrentHolderUid())
        assertEquals("b", FamilyRelayDoc(memberUids = abc, currentHolderIndex = 4).getCurrentHolderUid())
        assertEquals("", FamilyRelayDoc(currentHolderIndex = 2).getCurrentHolderUid())
    }
}
