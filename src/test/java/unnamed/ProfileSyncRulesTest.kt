/*
 * Checks pure parsing and formatting rules, plus two Firestore writes. CareStrings and
 * BabyLogRepository turn stored strings into baby records, clamping values and dropping malformed
 * or duplicate entries. PairingHelper and FirestoreRepository make and register codes.
 * syncUserProfile merges the users document and clamps the public profile. DateFormatUtil and
 * HealthSummaryExporter format dates and build the summary.
 */
package unnamed

import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of baby logs and ages, family and partner codes, the users doc, date formats and the health summary. */
class ProfileSyncRulesTest {
    /**
     * Returns the ISO date that lies the given number of days before today.
     */
    private fun ago(today: String, days: Long) = LocalDate.parse(today).minusDays(days).toString()
    /**
     * The code alphabet leaves out I, O, 0 and 1.
     */
    private val codeChars = "[A-HJ-NP-Z2-9]"

    @Test
    fun babyAgeReadsDaysThenWeeksThenMonthsThenYears() {
        val t = "2026-03-01"
        // A negative age reads "Due soon" and 0 reads "Born today". Up to 13 days the age is given
        // in days, and 14 to 22 days in weeks and days. 91 and 730 days read in months, and 731
        // days and later in years and months.
        assertEquals(listOf("Due soon", "Born today", "1 day old", "13 days old", "2 weeks old", "2 weeks, 6 days old", "3 weeks, 1 day old",
            "2 months old", "23 months old", "2 years old", "2 years, 1 month old", "2 years, 2 months old"),
            listOf(-1L, 0, 1, 13, 14, 20, 22, 91, 730, 731, 776, 800).map { CareStrings.describeAge(ago(t, it), t) })
    }

    @Test
    fun babyLogEntriesParseClampDropMalformedKeepFirstIdAndSortByStart() {
        val (bottle, diaper, sleep, growth) = listOf(EventType.BOTTLE, EventType.DIAPER, EventType.SLEEP, EventType.GROWTH).map { it.code }
        // Entries are split on "|", and fields on "~".
        val raw = listOf("$bottle~e2~b1~500~400~-5~90000~~3000~7~x~~50000~2000~800~note",
            "$diaper~e1~b1~100~200~0~0~~0~0~~b~0~0~0~a|b", "NOPE~e3~b1~1~2", "$sleep~e4~b1~0~5", "$sleep~e5~b?~10~20",
            "$sleep~e6~b1~10", "$bottle~e2~b1~50~60", "$growth~e7~~300~x").joinToString("|")
        val events = CareStrings.parseEntries(raw)
        // Only e1, e7 and e2 survive. They are sorted by start time: 100, 300, 500.
        assertEquals(listOf("e1", "e7", "e2"), events.map { it.id })
        // In e2's first entry, the end 400 lies before the start 500 and becomes 0. -5 becomes 0,
        // 90000 is capped at 86400, and 3000 is capped at 2000. Side is left out of the
        // comparison.
        assertEquals(BabyEvent("e2", "b1", EventType.BOTTLE, 500L, 0L, 0, 86400, null, 2000, 7, null, 0, 40000, 1500, 700, "note"), events[2].copy(side = null))
        // The note "a|b" is cut at the entry separator, leaving "a".
        assertEquals(listOf(200L, 3, "a"), listOf(events[0].endTime, events[0].diaperType, events[0].notes))
        fun noSide(list: List<BabyEvent>) = list.map { it.copy(side = null) }
        // The extra e7 copy has a duplicate id, so parsing keeps the first e7, and the round trip
        // returns the same list.
        assertEquals(noSide(events), noSide(CareStrings.parseEntries(CareStrings.encodeEntries(events + events[1].copy(startTime = 9L)))))
        // Separators become spaces, runs collapse, and the result is trimmed and cut to 5
        // characters: "a b c".
        assertEquals("a b c", CareStrings.sanitizeNote(5, " a|b~~c^d "))
    }

    @Test
    fun storedBabiesMilestonesSharesTimersAndOutboxKeepOnlyWellFormedRecords() {
        fun key(k: String) = stringPreferencesKey(k)
        val (sleep, bottle, breast) = listOf(EventType.SLEEP, EventType.BOTTLE, EventType.BREAST).map { it.code }
        val fam = "0123456789abcdef0123"
        val p = mutablePreferencesOf(
            key("babies") to listOf(Formatter(1).invoke(Baby("b1", "A|n~n", "2025-01-02", Gender.FEMALE)), "b1~Dup~2025-01-03~MALE",
                "b-2~X~2025-01-01~MALE", "b3~Bo", "b4~Cy~2025-1-1~MALE", "b5~Di~2025-02-01~ALIEN").joinToString("|"),
            key("milestones") to "roll:1:2:3,bad:123:1:1,sit:4:5:6, x",
            key("shares") to "b1~$fam~a2V5~7~99|b2~${fam.uppercase()}~a2V5~1~1|b1~$fam~b~2~2|b3~$fam~not base64~1~1|b4~$fam~a2V5~x~5",
            key("timers") to "b1~$sleep~100~~5~-3~7~|b1~$sleep~200~~0~0~0~|b1~$bottle~1~~0~0~0~|b2~$breast~x~~0~0~0~",
            key("outbox") to """[{"f":"fam","i":"","o":"p"},{"f":" ","i":"x","o":"p"},{"f":"fam","i":"y","o":""}]""")
        val s = BabyLogRepository.readSnapshot(p)
        // b1's name loses its separators. The second b1 is dropped, along with the b-2, b3 and b4
        // entries. b5's unknown gender becomes UNSET.
        assertEquals(listOf(Baby("b1", "A n n", "2025-01-02", Gender.FEMALE), Baby("b5", "Di", "2025-02-01", Gender.UNSET)), s.babies)
        // "bad:123:1:1" and " x" are dropped.
        assertEquals(setOf("roll:1:2:3", "sit:4:5:6"), s.milestones)
        // The first b1 share is kept. The upper-case family, the repeated b1 and the non-Base64
        // key are dropped. The non-numeric field of b4 reads as 0.
        assertEquals(listOf(SyncLink("b1", fam, 7, "a2V5", 99), SyncLink("b4", fam, 0, "a2V5", 5)), s.shares)
        // Only the first b1 sleep timer survives, with -3 read as 0.
        assertEquals(listOf(listOf("b1", EventType.SLEEP, 100L, 5L, 0L, 7L)), s.timers.map { listOf(it.baby, it.type, it.startedAt, it.accMs, it.leftMs, it.rightMs) })
        // An op is kept only if its f and o fields are not blank. An empty i is allowed.
        assertEquals(listOf(QueuedOp("fam", "", "p")), s.outbox)
        // Keys that are absent give an empty selection and a null unit choice.
        assertEquals(listOf("", null), listOf(s.selectedId, s.imperial))
        val seven = (1..7).joinToString("|") { "k$it~N~2025-01-01~MALE" }
        // Seven stored babies are read as six.
        assertEquals(6, BabyLogRepository.readSnapshot(mutablePreferencesOf(key("babies") to seven)).babies.size)
        // An outbox that is not valid JSON reads as empty.
        assertTrue(BabyLogRepository.readSnapshot(mutablePreferencesOf(key("outbox") to "[oops")).outbox.isEmpty())
    }

    @Test
    fun pairCodesAreSixteenUnambiguousCharactersJoinedToTheShareCode() {
        val codes = (1..40).map { PairingHelper.generateCode() }
        assertTrue(codes.all { Regex("$codeChars{16}").matches(it) })
        // All 40 codes are distinct.
        assertEquals(40, codes.toSet().size)
        assertEquals("PAIR-AB2C-XY", PairingHelper.join("PAIR-AB2C", "XY"))
        // Parsing trims and upper-cases the input, then splits off the part after the last "-".
        assertEquals(Pair("PAIR-AB2C", "XY"), PairingHelper.parsePairCode(" pair-ab2c-xy ", "PAIR"))
    }

    @Test
    fun familyRelayAndPartnerLinkStoreTheGroupAndRegisterTheirInviteCodes() = runBlocking {
        val db = FirebaseFirestore.getInstance()
        val repo = FirestoreRepository()
        // The relay starts with its creator as the only member and registers its code in
        // inviteCodes.
        val (relayId, relayCode) = repo.createFamilyRelay("u7", "Ann", "Our Family")
        assertTrue(Regex("RELAY-$codeChars{10}").matches(relayCode))
        val relay = db.collection("familyRelays").document(relayId).get().await()
        assertEquals(listOf(listOf("u7"), listOf("Ann"), relayCode, "u7", "Our Family"),
            listOf(relay.get("memberUids"), relay.get("memberNames"), relay.get("inviteCode"), relay.get("createdBy"), relay.get("name")))
        val invite = db.collection("inviteCodes").document(relayCode).get().await()
        assertEquals(listOf("familyRelay", relayId, "u7"), listOf(invite.get("type"), invite.get("targetId"), invite.get("createdBy")))
        // A partner link starts PENDING with no partner.
        val (linkId, linkCode) = repo.createPartnerLink("u8", "Bo")
        assertTrue(Regex("LINK-$codeChars{10}").matches(linkCode))
        val link = db.collection("partnerLinks").document(linkId).get().await()
        assertEquals(listOf("u8", "Bo", "", "PENDING", linkCode),
            listOf(link.get("ownerUid"), link.get("ownerName"), link.get("partnerUid"), link.get("status"), link.get("inviteCode")))
        val linkInvite = db.collection("inviteCodes").document(linkCode).get().await()
        assertEquals(listOf("partnerLink", linkId, "u8"), listOf(linkInvite.get("type"), linkInvite.get("targetId"), linkInvite.get("createdBy")))
    }

    @Test
    fun profileSyncMergesTheUsersDocAndClampsThePublicProfile() = runBlocking {
        val db = FirebaseFirestore.getInstance()
        // The field "keep" was seeded before the sync and is still there afterwards, so the sync
        // merges instead of overwriting.
        db.collection("users").document("sync1").set(mapOf("keep" to true)).await()
        val long = "N".repeat(120)
        FirestoreRepository().syncUserProfile("sync1", PublicUserDoc(long, 3, 9000L, 50, 5L, "1.2"))
        val user = db.collection("users").document("sync1").get().await()
        assertEquals(listOf(true, long, 3L, 9000L, 50L, 5L, "1.2"), listOf(user.get("keep"), user.get("displayName"),
            user.getLong("prayerStreak"), user.getLong("weeklySteps"), user.getLong("duelRating"), user.getLong("lastActiveAt"), user.get("appVersion")))
        suspend fun public() = db.collection("publicProfiles").document("sync1").get().await()
        // The public copy cuts the name to 100 characters and raises a duelRating of 50 to 100.
        // The users document keeps both as given.
        assertEquals(listOf("N".repeat(100), 100L), public().let { listOf(it.get("displayName"), it.getLong("duelRating")) })
        FirestoreRepository().syncUserProfile("sync1", PublicUserDoc("Al", duelRating = 3500))
        // 3500 is capped at 3000, while 1500 below passes unchanged.
        assertEquals(3000L, public().getLong("duelRating"))
        FirestoreRepository().syncUserProfile("sync1", PublicUserDoc("Al", duelRating = 1500))
        assertEquals(listOf("Al", 1500L), public().let { listOf(it.get("displayName"), it.getLong("duelRating")) })
    }

    @Test
    fun dayKeysCountDaysFrom1970AndFormatWeekdayAndShortMonth() {
        // Steps 13 days at a time across 800 years, checking the round trip against java.time.
        var day = LocalDate.of(1600, 1, 1)
        while (day.year < 2400) {
            assertEquals(day.toEpochDay(), DateFormatUtil.toEpochDay(day.toString()))
            assertEquals(day.toString(), DateFormatUtil.formatFromEpochDay(day.toEpochDay()))
            day = day.plusDays(13)
        }
        // The span crosses a leap day, so it counts as 2 days.
        assertEquals(2, DateFormatUtil.daysBetween("2024-02-28", "2024-03-01"))
        // 2100 is not a leap year, so the day after its February 28 is March 1.
        assertEquals(listOf("2024-02-29", "2024-02-29", "2100-03-01"),
            listOf(DateFormatUtil.shiftDate(1, "2024-02-28"), DateFormatUtil.shiftDate(-1, "2024-03-01"), DateFormatUtil.shiftDate(1, "2100-02-28")))
        assertEquals("Sunday, November 29", DateFormatUtil.formatWeekdayDate("2026-11-29"))
        // A day before the epoch has a negative epoch day and still formats correctly.
        assertEquals("Wednesday, December 31", DateFormatUtil.formatWeekdayDate("1969-12-31"))
        assertEquals("Mar 5", DateFormatUtil.formatMonthDay("2026-03-05"))
        // An unpadded date is returned unchanged.
        assertEquals(listOf("Mar 5", "Dec 31", "2026-3-5"), listOf("2026-03-05", "2025-12-31", "2026-3-5").map { HealthSummaryExporter.formatShortDate(it) })
        // A string without a day part throws IllegalArgumentException.
        assertTrue(runCatching { DateFormatUtil.toEpochDay("2026-03") }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun healthSummaryCountsOnlyDaysInRangeWithStepsAndAveragesCheckIns() {
        fun c(date: String, mood: Int, energy: Int, focus: Int, vararg tags: String) =
            CheckIn2(date, mood, energy, focus, 0, "", tags.toSet(), "", "", 0L)
        val state = initialAppState().copy(user = UserProfile(stepGoal = 8000),
            stepHistory = mapOf("2026-03-03" to 20000, "2026-03-04" to 8000, "2026-03-05" to 0, "2026-03-10" to 2001, "2026-03-11" to 9000),
            programDates = setOf("2026-03-04", "2026-03-11"),
            checkIns = listOf(c("2026-03-05", 2, 4, 3, "cramps", "headache"), c("2026-03-06", 5, 3, 4, "cramps"), c("2026-03-03", 1, 1, 1, "x")))
        // The range is the seven days ending on the given day, so the 3rd and the 11th fall
        // outside it. Steps 8000 and 2001 average 5,000 over the 2 days with steps, because the 0
        // day is not counted. Mood, energy and focus each average 3.5.
        val sections = HealthSummaryExporter.buildInsights(7, state, "2026-03-10").map { it as Pair<*, *> }
        assertEquals(listOf("Activity" to listOf("Average steps a day: 5,000 (2 days with steps)", "Days at their step goal (8,000): 1", "Program workouts: 1"),
            "Check-ins" to listOf("Daily check-ins: 2", "Average mood 3.5, energy 3.5, focus 3.5 (out of 5)", "Low-mood days (1 or 2 out of 5): 1",
                "Symptoms noted most: cramps (2), headache (1)")), sections)
        // A fresh state gives no sections at all.
        assertTrue(HealthSummaryExporter.buildInsights(7, initialAppState(), "2026-03-10").isEmpty())
    }
}
