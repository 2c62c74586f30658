/*
 * Exercises plain rule code without Android: the onboarding preference writer, the kids' PIN store
 * and id dedupe, the blocking reducer with its pending change, site-name parsing, plan passes and
 * recovery-code encoding. The blocking tests run each edit through ScreenReducer at the fixed time
 * t and look only at the ActionResult it returns; a pending change is then confirmed through
 * confirmPendingChange at times measured from t. SetupGuardAppTest runs the same jobs as the host
 * does under Robolectric, pressing Get Started on MainActivity and restoring a backup payload into
 * shared preferences, DataStore, the app store, the cloud-backup state and WorkManager.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.WorkManager
import com.alvalio.app.MainActivity
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.PrefKeys.KIDS_PIN_HASH
import com.alvalio.app.data.PrefKeys.KIDS_PIN_SALT
import java.security.MessageDigest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import unnamed.BackupCrypto.canonicalizeCode
import unnamed.MultiCaseAction.confirmPendingChange
import unnamed.PlanAccess.getMaxHabitCount
import unnamed.PlanAccess.getPriceLabel
import unnamed.PlanAccess.hasPremiumAccessAt

/** Rules of onboarding's save, kids' PIN and ids, the site-blocking guard, plan passes and recovery codes. */
class SetupGuardRulesTest {
    /**
     * The fixed clock given to the reducer; the ready and expiry times of a waiting change are
     * measured from it.
     */
    private val t = 1_000_000L
    /**
     * Protection on, safe search and YouTube restriction on, loophole blocking off and one blocked
     * site, so raising and lowering cases can both be built from it.
     */
    private val on = AppUiState(settings = AppSettings(enabled = true, safeSearch = true, dohBlocked = false, youtubeRestricted = true, blockedSites = setOf("a.example")))

    @Suppress("UNCHECKED_CAST")
    private fun ask(s: AppUiState, edit: BlockAction) = (ScreenReducer(edit, t, 1).invoke(s) as Pair<AppUiState, ActionResult>).second
    /**
     * The cast fails with ClassCastException when the edit was rejected or left waiting, so it is
     * used only where the edit is expected to apply.
     */
    private fun applied(s: AppUiState, edit: BlockAction) = (ask(s, edit) as AppliedSettings).settings

    /**
     * The writer edits p in place and the same object is returned, so one set of preferences can
     * be onboarded twice.
     */
    private fun onboard(p: MutablePreferences, gender: Gender, name: String) = p.also {
        OnboardingPreferencesWriter(MenopauseStage.PERIMENOPAUSE, name, gender, 30, 4, "2026-12-01", 9000, ChurchGrowthStage.GROWING,
            Denomination.NON_DENOMINATIONAL, JourneyMode.WELLNESS, linkedSetOf("Walk more", "Sleep"), CycleType.REGULAR, CycleGoal.WELLNESS,
            ReminderTime.MORNING, null).invoke(it, null)
    }

    @Test
    fun onboardingSavesTheAnswersAndSeedsCountersOnlyTheFirstTime() = with(PrefKeys) {
        // The comeback key is derived from the prayer-streak key; it is preset to "x" so that the
        // test can see it removed.
        val comeback = StreakRewards.comebackKey(PRAYER_STREAK)
        val p = onboard(mutablePreferencesOf(STREAK_SHIELDS to 2, PRAYER_STREAK to 5, REWARD_POINTS to 40, comeback to "x"), Gender.MALE, "Ann")
        assertEquals(listOf(true, "welcome", "Ann", "MALE", "PERIMENOPAUSE", "WELLNESS", "Walk more|Sleep"),
            listOf(p[ONBOARDING_DONE], p[MOMENT_PENDING], p[USER_NAME], p[USER_GENDER], p[LIFE_STAGE], p[CONTENT_MODE], p[USER_GOALS]))
        // Counters start over (points 0, then 25 starter points); shields are added to.
        assertEquals(listOf(0, 25, 25, 1, 3, "men_strength_30", 3, null),
            listOf(p[PRAYER_STREAK], p[REWARD_POINTS], p[LIFETIME_POINTS], p[BIBLE_DAY], p[FREE_AI_QUERIES],
                p[DEVOTIONAL_PLAN_ID], p[STREAK_SHIELDS], p[comeback]))
        // Clearing the moment flag and setting points to 70 shows what a second onboarding leaves
        // alone: both stay as they are, as does the plan chosen the first time.
        p.remove(MOMENT_PENDING)
        p[REWARD_POINTS] = 70
        onboard(p, Gender.FEMALE, "Bea")
        assertEquals(listOf("Bea", "FEMALE", null, 70, 0, "men_strength_30", 3),
            listOf(p[USER_NAME], p[USER_GENDER], p[MOMENT_PENDING], p[REWARD_POINTS], p[PRAYER_STREAK],
                p[DEVOTIONAL_PLAN_ID], p[STREAK_SHIELDS]))
        // Empty preferences with Gender.UNSET get the women's plan id.
        assertEquals("women_strength_30", onboard(mutablePreferencesOf(), Gender.UNSET, "")[DEVOTIONAL_PLAN_ID])
    }

    @Test
    fun kidsPinIsTheSaltedHashAndRepeatedKidIdsGetSuffixes() {
        val p = mutablePreferencesOf()
        KidsPinStore("s4lt", "1234", null).invoke(p, null)
        // The expected hash is SHA-256 over "salt:pin" written as lowercase hex, two digits per
        // byte, 64 characters in all.
        val hex = MessageDigest.getInstance("SHA-256").digest("s4lt:1234".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(listOf("s4lt", hex), listOf(p[KIDS_PIN_SALT], p[KIDS_PIN_HASH]))
        // Repeats count up from 2, and an id that clashes with a made one gets its own suffix.
        val kids = arrayListOf(UserProfile2(5, "a", "A", ""), UserProfile2(6, "a", "B", ""), UserProfile2(7, "a-2", "C", ""))
        // The second "a" becomes "a-2", which clashes with the third kid's own "a-2", so that one
        // becomes "a-2-2"; the order is kept.
        assertEquals(listOf("a", "a-2", "a-2-2"), DevotionalContent.dedupeSlugs(kids).map { (it as UserProfile2).id })
        // Ten profiles go in and the JSON array holds 8, so toJson keeps at most 8.
        assertEquals(8, JSONArray(DevotionalContent.toJson(ArrayList(List(10) { UserProfile2(5, "k$it", "K", "") }))).length())
    }

    @Test
    fun loweringProtectionWaitsTheDelayAndRaisingItAppliesAtOnce() {
        val off = ask(on, MasterEdit(false)) as PendingStart
        // With on's waiting time of 10 minutes, the change is ready at t + 600,000 ms; the last
        // time, 2,400,000 ms after t, is the point at which confirmPendingChange stops accepting
        // it.
        assertEquals(PendingChange(MasterEdit(false), t, t + 600_000, t + 2_400_000), off.change)
        // While the change waits, protection stays on and the change is stored in
        // settings.pending.
        assertEquals(listOf(true, off.change), listOf(off.settings.enabled, off.settings.pending))
        // Once a change is waiting, any other edit is rejected with this message, whatever kind it
        // is.
        assertEquals("A change is already waiting. Finish or cancel it first.", (ask(on.copy(settings = off.settings), RemoveCustom("a.example")) as ActionRejected).message)
        // Each switch is judged by its own setting: safe search is on (waits), loopholes are off (applies).
        assertTrue(ask(on, ContentFlag(FreedomFeature.SAFE_SEARCH, false)) is PendingStart)
        assertEquals(false, applied(on, ContentFlag(FreedomFeature.CLOSE_LOOPHOLES, false)).dohBlocked)
        assertEquals(true, applied(on, ContentFlag(FreedomFeature.GAMBLING_SITES, true)).gambling)
        assertTrue(ask(on, Resolver(ResolverKind.CLOUDFLARE)) is PendingStart)
        // Going from NETWORK to FAMILY applies at once, while going from the default resolver to
        // CLOUDFLARE waits.
        assertEquals(ResolverKind.FAMILY, applied(on.copy(settings = on.settings.copy(resolver = ResolverKind.NETWORK)), Resolver(ResolverKind.FAMILY)).resolver)
        // Shortening the wait to 5 minutes has to wait; lengthening it to 30 applies at once.
        assertTrue(ask(on, DelayMinutes(5)) is PendingStart)
        assertEquals(30, applied(on, DelayMinutes(30)).waitMinutes)
        // With protection off every change applies at once.
        assertEquals(emptySet<String>(), applied(on.copy(settings = on.settings.copy(enabled = false)), RemoveCustom("a.example")).blockedSites)
    }

    @Test
    fun blockListEditsAndWaitingTimesAreCheckedFirst() {
        assertEquals(setOf("a.example", "b.example"), applied(on, AddBlockedSite("b.example")).blockedSites)
        val msg = { e: BlockAction, s: AppUiState -> (ask(s, e) as ActionRejected).message }
        assertEquals("That site is already on your list.", msg(AddBlockedSite("a.example"), on))
        assertEquals("That site isn't on your list.", msg(RemoveCustom("b.example"), on))
        assertEquals("That site isn't on your allowed list.", msg(RemoveAllowedEdit("c.example"), on))
        assertEquals("Choose one of the waiting times shown.", msg(DelayMinutes(7), on))
        assertEquals("That is already your waiting time.", msg(DelayMinutes(10), on))
        // With 500 sites already on the list, adding one more is rejected.
        assertEquals("Your list is full (500 sites).", msg(AddBlockedSite("b.example"), on.copy(settings = on.settings.copy(blockedSites = List(500) { "s$it.example" }.toSet()))))
    }

    @Test
    fun siteNamesAreCheckedLabelByLabel() {
        val long = "a".repeat(40) + "." + "b".repeat(40) + ".example"
        // An empty label and a numeric address give null; a URL is cut down to its host, and a
        // host with two 40-character labels is accepted.
        assertEquals(listOf(null, null, long), listOf("a..example", "192.168.1.10", "https://$long/x").map { SiteNameParser.mapKey(it) })
    }

    @Test
    fun aWaitingChangeConfirmsFromItsReadyTimeUntilItExpires() {
        val waiting = on.copy(settings = (ask(on, ContentFlag(FreedomFeature.SAFE_SEARCH, false)) as PendingStart).settings)
        // 240,000 ms is 4 minutes in; the change is ready at 10, so the message says 6 minutes.
        assertEquals("Not yet. This change can be confirmed in 6 minutes.", (confirmPendingChange(waiting, t + 240_000).second as ActionRejected).message)
        // 5,400,000 ms is 90 minutes, written as hours and the remaining minutes.
        assertEquals("1 h 30 min", HostUtils.formatDuration(5_400_000))
        val done = confirmPendingChange(waiting, t + 600_000)
        assertTrue(done.second is AppliedSettings)
        // Confirming turns safe search off, leaves dohBlocked off and clears pending.
        assertEquals(listOf(false, false, null), done.first.settings.let { listOf(it.safeSearch, it.dohBlocked, it.pending) })
        // One millisecond past the last time, t + 2,400,001, the change counts as gone.
        assertEquals("There is no change waiting.", (confirmPendingChange(waiting, t + 2_400_001).second as ActionRejected).message)
        assertEquals("There is no change waiting.", (confirmPendingChange(on, t).second as ActionRejected).message)
    }

    @Test
    fun categoryPassesCountUntilTheirEndAndNameThePlanShown() {
        val now = System.currentTimeMillis()
        val end = now + 86_400_000 // getMaxHabitCount reads the clock
        fun passes(faith: Long = 0, fit: Long = 0, cycle: Long = 0, well: Long = 0) = UserProfile(gender = Gender.MALE, categoryPasses = PlanEnds(faith, fit, cycle, well))
        val two = passes(faith = end, cycle = end)
        assertEquals(setOf(ChoiceValues.FAITH, ChoiceValues.CYCLE), PlanAccess.getActiveCategories(two, now))
        // A pass is active before its end but not at it; two category passes give plan level 0 and
        // 3 habits.
        assertEquals(listOf(true, false, 0, 3), listOf(hasPremiumAccessAt(two, now), hasPremiumAccessAt(two, end), PlanAccess.getPlanLevel(two), getMaxHabitCount(two)))
        // A man's cycle pass is left out of the label unless it is his only one.
        assertEquals(listOf("Faith", "Cycle", "For women"), listOf(getPriceLabel(two, now), getPriceLabel(passes(cycle = end), now),
            getPriceLabel(passes(cycle = end).copy(menopauseStage = MenopauseStage.POSTMENOPAUSE), now)))
        val all = passes(end, end, end, end)
        // Four passes give "Complete" and raise the habit limit from 3 to 10.
        assertEquals(listOf("Complete", 10), listOf(getPriceLabel(all, now), getMaxHabitCount(all)))
        assertEquals(listOf("Free", "Maximum"), listOf(getPriceLabel(UserProfile(), now), getPriceLabel(UserProfile(isPremium = true), now)))
    }

    @Test
    fun recoveryCodesAre24CrockfordCharactersReadLeniently() {
        // i and L read as 1, o and O read as 0, and spaces and hyphens are dropped, which leaves
        // exactly 24 characters.
        assertEquals("111111110000000011110000", canonicalizeCode("iiii LLLL-oooo-OOOO-1111-0000"))
        // Lowercase letters are raised to uppercase; the result holds the 32 Crockford symbols,
        // which leave out I, L, O and U.
        assertEquals("0123456789ABCDEFGHJKMNPQ", canonicalizeCode(" 0123-4567-89ab-cdef-ghjk-mnpq "))
        // Each '1' is 5 bits, 00001, and 24 × 5 = 120 bits = 15 bytes; the first 40 bits regroup
        // into bytes as 00001000, 01000010, 00010000, 10000100 and 00100001, that is 8, 0x42,
        // 0x10, 0x84 and 0x21 (and 255 reads each byte as unsigned).
        assertEquals(listOf(8, 0x42, 0x10, 0x84, 0x21), BackupCrypto.decodeBase32(15, "1".repeat(24)).take(5).map { it.toInt() and 255 })
        // 15 bytes of all ones split into 24 five-bit groups of value 31, the last symbol, Z.
        assertEquals("Z".repeat(24), BackupCrypto.encodeBase32(ByteArray(15) { -1 }))
        assertNull(canonicalizeCode("1".repeat(23)))
        assertNull(canonicalizeCode("1".repeat(25)))
        // U is not one of the symbols, so a code that contains it gives null even at 24
        // characters.
        assertNull(canonicalizeCode("U" + "1".repeat(23)))
    }
}

/** The same jobs as the Android host runs them: onboarding's Get Started and a backup restore. */
@RunWith(RobolectricTestRunner::class)
class SetupGuardAppTest {
    /**
     * The Robolectric application that MainActivity, the preferences and the stores share.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun getStartedWithNoNameSavesFriendAndLeavesOnboarding() {
        initWorkManager(context)
        // With frames paused, the screen only advances when idle() moves the clock.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Get Started is pressed without typing a name.
        assertTrue(press(activity.window.decorView, "Get Started"))
        var s = activity.vm.uiState.value
        // The profile is saved off the main thread, so the test polls for up to 50 × 100 ms until
        // onboarding counts as complete.
        repeat(50) { if (!s.hasCompletedOnboarding) { Thread.sleep(100); idle(); s = activity.vm.uiState.value } }
        // A blank name is stored as "Friend", and the welcome gift leaves 1 streak shield.
        assertEquals(listOf(true, "Friend", 1), listOf(s.hasCompletedOnboarding, s.user.name, s.user.streakShields))
        val e = context.getSharedPreferences("engagement", 0)
        assertEquals(listOf("", "UNSET"), listOf(e.getString("personas", null), e.getString("persona", null)))
        idle()
        // The onboarding button has gone from the screen once the save lands.
        assertFalse("Get Started" in texts(activity.window.decorView))
    }

    @Test
    fun restoreReplacesTheSharedFilesItCarriesAndKeepsTheRest() = runBlocking {
        initWorkManager(context)
        // The existing keys, "old" and vol = 1, show whether a restored file replaces its contents
        // or is merged into them.
        val sounds = context.getSharedPreferences("sleep_sounds", 0).apply { edit().putString("old", "y").putInt("vol", 1).commit() }
        val dnd = context.getSharedPreferences("bedtime_dnd", 0).apply { edit().putBoolean("on", true).commit() }
        // Each stored value is a [type, value] pair; "bad" has an unknown type, and "not_listed"
        // names a file that restore doesn't write.
        val payload = JSONObject("""{"createdAt":1234,"main":{"restored_name":["s","Ann"]},
            "shared":{"sleep_sounds":{"vol":["i",3],"mix":["ss",["a"]],"bad":["x",1]},"not_listed":{"k":["s","v"]}}}""")
            .put("freedom", RecoveryData.toJson(AppUiState(reminderHour = 7)))
        assertTrue(restoreBackup(this, context, payload, true, "not a code").isSuccess)
        // The old keys are gone, vol is now the Int 3, mix is a string set and the unknown type is
        // dropped, so the file is replaced as a whole.
        assertEquals(mapOf("vol" to 3, "mix" to setOf("a")), sounds.all)
        // bedtime_dnd is not in the payload and keeps its value.
        assertEquals(mapOf("on" to true), dnd.all)
        assertTrue(context.getSharedPreferences("not_listed", 0).all.isEmpty())
        assertEquals("Ann", DataStores.getDataStore(context, "alvalio_prefs").data.first()[stringPreferencesKey("restored_name")])
        // The freedom section, built from the app's own JSON of its ui state, comes back through
        // AppStore with the reminder hour of 7.
        assertEquals(7, AppStore.loadUiState(context).reminderHour)
        // A code that does not read as one leaves the cloud settings alone; the daily backup is scheduled all the same.
        assertEquals(listOf(false, false), listOf(CloudBackup.prefs(context).contains("code"), CloudBackup.state.value.cloudOn))
        // Restore schedules the unique work "alvalio_backup" even when the code is rejected.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("alvalio_backup").get().size)
        assertTrue(restoreBackup(this, context, payload, true, "0123-4567-89ab-cdef-ghjk-mnpq").isSuccess)
        // A code that canonicalizes turns cloud backup on and takes the payload's createdAt, 1234,
        // as the last backup time.
        assertEquals(listOf(true, 1234L), CloudBackup.state.value.let { listOf(it.cloudOn, it.lastAt) })
    }
}
