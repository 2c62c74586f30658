/*
 * Robolectric tests that drive the reminder broadcast receiver, the reminder scheduler, the
 * account vault, the cloud backup and the weekly report builder, then check the notifications
 * posted, the alarms set and the values stored. The tests share the main preference DataStore, the
 * notification and alarm shadows, and an in-memory key store. Setup registers that key store under
 * the provider name "AndroidKeyStore" so that encrypting backup codes works here, and teardown
 * removes it and empties its keys. A firing test sends a broadcast, then polls until its expected
 * result shows or about six seconds (300 × 20 ms) pass. Alarm times are compared as epoch millis
 * in the system zone.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.ReminderReceiver
import com.google.firebase.auth.FirebaseAuth
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.time.LocalDateTime
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The account's sign-in state, what a backup carries, the daily, Freedom and self-care reminders, and the weekly report's check-in numbers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDataRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val nm = context.getSystemService(NotificationManager::class.java)
    private val am = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * The main preference store, opened by its file name; most tests that read it clear it first
     * so they start from known values.
     */
    private val main = DataStores.getDataStore(context, "alvalio_prefs")
    /**
     * Converts a local time to epoch millis in the system default zone, the same form as the
     * trigger times that alarms() reports, so the two can be compared with equals.
     */
    private fun millis(t: LocalDateTime) = t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Posting can be refused without POST_NOTIFICATIONS on newer API levels, so it is granted
     * before each test.
     */
    @Before
    fun allowNotificationsAndKeepKeys() {
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // addProvider appends the provider and adds nothing if one of the same name is already
        // installed; this provider then answers "AndroidKeyStore" and AES key generator lookups.
        Security.addProvider(TestKeyStoreProvider())
    }

    @After
    fun dropKeys() {
        // The key map lives in a companion object and so is shared by every test; clearing it
        // stops a key made in one test from being found in the next.
        Security.removeProvider("AndroidKeyStore")
        TestKeyStore.keys.clear()
    }

    /** Title, text and open_route of notification [id], or null when none is posted. */
    private fun shown(id: Int): List<String?>? = shadowOf(nm).getNotification(id)?.let { n ->
        listOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString(), n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString(),
            shadowOf(n.contentIntent).savedIntent.getStringExtra("open_route"))
    }

    /** The alarms set for ReminderReceiver, by action (and "kind" extra where there is one). */
    private fun alarms(): Map<String, Long> = am.scheduledAlarms.associate { alarm ->
        shadowOf(alarm.operation).savedIntent.let { it.action.orEmpty().removePrefix("com.alvalio.app.alarm.") + (it.getStringExtra("kind")?.let { k -> ":$k" } ?: "") } to alarm.triggerAtTime
    }

    private fun waitFor(done: () -> Boolean) = repeat(300) { if (!done()) { idle(); Thread.sleep(20) } }

    /** Sends the reminder alarm [action] and waits until [until] holds (a while, when it never does). */
    private fun fire(action: String, vararg extras: Pair<String, String>, until: () -> Boolean) {
        // Without this, shown(id) could return a notification from an earlier firing, and an
        // off-case assertNull would fail for the wrong reason.
        nm.cancelAll()
        // The explicit component delivers the broadcast straight to the receiver; the action
        // prefix is the same one that alarms() strips from scheduled intents.
        val intent = Intent("com.alvalio.app.alarm.$action").setComponent(ComponentName(context, ReminderReceiver::class.java))
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        context.sendBroadcast(intent)
        // With until always false, as the off-cases pass it, the loop runs its full 300 rounds, so
        // a notification posted late would still be caught before the assertNull.
        repeat(300) { if (!until()) { idle(); Thread.sleep(20) } }
    }

    /** The next of [hours] (at [minute]) more than [marginSeconds] from now, today or tomorrow. */
    private fun next(hours: List<Int>, minute: Int = 0, marginSeconds: Long = 0): Long {
        // Example: hours [8, 11, 14, 17, 20], now 19:59:45, margin 30 s: 20:00 is not after
        // 20:00:15, so the result is tomorrow at 8:00. Today's times come before tomorrow's, and
        // hours must be ascending for first to give the earliest.
        val now = LocalDateTime.now()
        return (0L..1L).flatMap { d -> hours.map { now.toLocalDate().plusDays(d).atTime(it, minute) } }.first { it.isAfter(now.plusSeconds(marginSeconds)) }.let(::millis)
    }

    @Test
    fun faithAlarmPostsTheDailyReminderForTheModeAndSetsItselfAgainAtTheStoredTime() {
        // No content mode is stored, so the receiver uses its faith wording and the "faith" route.
        runBlocking { main.edit { it.clear(); it[PrefKeys.REMINDER_TIME] = "MIDDAY" } }
        // MIDDAY rings at 12:30, MORNING at 7:00.
        val midday = next(listOf(12), 30)
        // The wait ends only once the alarm is set again for 12:30, which confirms the receiver
        // read the stored time.
        fire("FAITH") { alarms()["FAITH"] == midday }
        assertEquals(listOf("Your daily prayer and verse 🙏", "Take a quiet minute with God today and keep your streak going.", "faith"), shown(1001))
        assertEquals(midday, alarms()["FAITH"])
        // Switching to WELLNESS changes the title, and MORNING moves the next alarm to 7:00.
        runBlocking { main.edit { it[PrefKeys.REMINDER_TIME] = "MORNING"; it[PrefKeys.CONTENT_MODE] = "WELLNESS" } }
        val morning = next(listOf(7))
        fire("FAITH") { alarms()["FAITH"] == morning }
        assertEquals("Your daily reflection 🌿", shown(1001)?.get(0))
        assertEquals(morning, alarms()["FAITH"])
        // Today's living-faith message, when there is one, follows in the same notification.
        runBlocking { main.edit { it[PrefKeys.LIVING_FAITH_DATE] = StreakRewards.todayKey(); it[PrefKeys.LIVING_FAITH_MESSAGE] = "Be still." } }
        // The message is shown only when its stored date equals today's key, so the date is
        // written with it.
        fire("FAITH") { shown(1001)?.get(1) == "Be still." }
        // With a living-faith message, the title becomes the generic reminder title and the
        // message replaces the usual text.
        assertEquals(listOf("AlvaLio reminder", "Be still.", "faith"), shown(1001))
    }

    @Test
    fun freedomCheckInPostsOnlyWhileAnHourIsSetAndComesBackTheNextTimeThatHourComes() {
        // A reminder hour of -1 means the check-in is off: nothing is posted and no alarm is set
        // again.
        AppStore.save(context, AppUiState(reminderHour = -1))
        fire("FREEDOM") { false }
        assertNull(shown(1002))
        assertNull(alarms()["FREEDOM"])
        AppStore.save(context, AppUiState(reminderHour = 21))
        fire("FREEDOM") { alarms()["FREEDOM"] != null }
        assertEquals(listOf("Your daily check-in", "How is today going? Tap to check in.", "freedom"), shown(1002))
        assertEquals(next(listOf(21)), alarms()["FREEDOM"])
    }

    @Test
    fun selfCareSchedulesAreSavedReadBackClampedAndArmTheFirstSlotMoreThanHalfAMinuteAway() = runBlocking {
        main.edit { it.clear() }
        // The settings read as (on, hours between reminders, start hour, end hour), as the
        // schedule comment below traces.
        ReminderScheduler.saveSchedule(context, ReminderKind.WATER, ReminderSetting(true, 3, 8, 20))
        ReminderScheduler.saveSchedule(context, ReminderKind.BEDTIME, ReminderSetting(true, 1, 22, 22))
        val schedules = ReminderScheduler.loadSchedules(context)
        assertEquals(ReminderSetting(true, 3, 8, 20), schedules[ReminderKind.WATER])
        // A kind never saved is off at its defaults.
        assertEquals(ReminderSetting(false, 2, 9, 17), schedules[ReminderKind.MOVEMENT])
        // Water every 3 hours from 8 to 20: 8, 11, 14, 17 and 20; bedtime once, at its start hour.
        assertEquals(mapOf("SELFCARE:water" to next(listOf(8, 11, 14, 17, 20), marginSeconds = 30), "SELFCARE:bedtime" to next(listOf(22), marginSeconds = 30)), alarms())
        // Out-of-range fields are clamped; a damaged field leaves the kind off at its defaults.
        main.edit { it[stringPreferencesKey("selfcare_water")] = "1|9|30|-4"; it[stringPreferencesKey("selfcare_bedtime")] = "1|x|22|22" }
        // Trace of "1|9|30|-4": on, 9 hours clamped to 3, start 30 clamped to 23, end -4 clamped
        // to 0. In "1|x|22|22" the unparsable "x" makes bedtime fall back to off at its defaults
        // (false, 1, 22, 22).
        ReminderScheduler.loadSchedules(context).let {
            assertEquals(ReminderSetting(true, 3, 23, 0), it[ReminderKind.WATER])
            assertEquals(ReminderSetting(false, 1, 22, 22), it[ReminderKind.BEDTIME])
        }
        // Switching a kind off cancels its alarm.
        ReminderScheduler.saveSchedule(context, ReminderKind.WATER, ReminderSetting(false, 3, 8, 20))
        // Only bedtime's alarm remains, so saving WATER as off cancelled its alarm and left the
        // other kind alone.
        assertEquals(setOf("SELFCARE:bedtime"), alarms().keys)
    }

    @Test
    fun selfCareAlarmPostsItsKindOpeningItsScreenAndStaysQuietOnceSwitchedOff() {
        runBlocking {
            main.edit { it.clear() }
            ReminderScheduler.saveSchedule(context, ReminderKind.MOVEMENT, ReminderSetting(true, 2, 9, 17))
            ReminderScheduler.saveSchedule(context, ReminderKind.BEDTIME, ReminderSetting(true, 1, 22, 22))
        }
        // Movement posts under id 3241 and bedtime under 3242, and both open the "my_reminders"
        // route.
        fire("SELFCARE", "kind" to "movement") { shown(3241) != null }
        assertEquals(listOf("🚶 Stand up and move", "A minute of walking or stretching helps your back, your mood and your focus.", "my_reminders"), shown(3241))
        // Bedtime words follow the mode: the faith wording by default.
        fire("SELFCARE", "kind" to "bedtime") { shown(3242) != null }
        assertEquals("Put the phone away, pray, and rest. \"He giveth his beloved sleep.\" Psalm 127:2", shown(3242)?.get(1))
        runBlocking { main.edit { it[PrefKeys.CONTENT_MODE] = "WELLNESS" } }
        fire("SELFCARE", "kind" to "bedtime") { shown(3242) != null }
        assertEquals("Put the phone away and give yourself a calm, early night.", shown(3242)?.get(1))
        // Once movement is switched off, its firing posts nothing and does not set itself again.
        runBlocking { ReminderScheduler.saveSchedule(context, ReminderKind.MOVEMENT, ReminderSetting(false, 2, 9, 17)) }
        fire("SELFCARE", "kind" to "movement") { false }
        assertNull(shown(3241))
        assertNull(alarms()["SELFCARE:movement"])
    }

    @Test
    fun accountIsSignedInOnlyAsTheSavedUserAndFlagsABackupCodeOtherThanTheAccounts() = runBlocking {
        // The vault store keeps the saved user ("acct_user"), the account's code fingerprint, the
        // encrypted code and the pending-key marker.
        val vault = context.getSharedPreferences("hs_vault", 0)
        val auth = FirebaseAuth.getInstance()
        // refreshState recomputes the state, and the value is then read back from the state flow.
        fun state(): AccountVault.AccountInfo = AccountVault.refreshState(context).let { AccountVault.state.value }
        // Signed in holds only when the signed-in Firebase user is the email account for the saved
        // user; signed out, anonymous, or another user's email all read as not signed in.
        auth.signOut()
        vault.edit().clear().putString("acct_user", "ann").commit()
        assertFalse(state().signedIn)
        auth.signInAnonymously().await()
        assertFalse(state().signedIn)
        auth.signInWithEmailAndPassword(AlvaLioAccount.emailFor("bob"), "pw").await()
        assertFalse(state().signedIn)
        auth.signInWithEmailAndPassword(AlvaLioAccount.emailFor("ann"), "pw").await()
        assertEquals(AccountVault.AccountInfo("ann", true, false, false), state())
        // With the account's code fingerprint saved: no code on this phone, or another code, differs.
        vault.edit().putString("acct_code_fp", AlvaLioAccount.hashCode("CODE-1")).commit()
        assertTrue(state().codeDiffersFromAccount)
        // The code is stored encrypted, which needs the test key store set up earlier.
        vault.edit().putString("code", BackupCrypto.encryptString("CODE-2")).commit()
        assertTrue(state().codeDiffersFromAccount)
        vault.edit().putString("code", BackupCrypto.encryptString("CODE-1")).commit()
        assertFalse(state().codeDiffersFromAccount)
        // The phone's own code is known as the same code without asking the server.
        assertEquals(CodeCheck.SameCode, AccountVault.lookUpCode(context, "CODE-1"))
        // Any value under "acct_pending" sets hasPendingKey.
        vault.edit().putString("acct_pending", "x").commit()
        assertTrue(state().hasPendingKey)
        auth.signOut()
        // After signing out, neither signedIn nor codeDiffersFromAccount holds, even though the
        // fingerprint and code are still stored.
        assertEquals(listOf(false, false), state().let { listOf(it.signedIn, it.codeDiffersFromAccount) })
    }

    @Test
    fun backupCarriesTheMainStoreButNotThisDevicesPlanKeysAndOnlySharedStoresThatHoldSomething() = runBlocking {
        main.edit {
            // The values are of several types; the backup tags each one by type ("s", "i", "ss")
            // as the assertions below show. is_premium and league_id must be left out of it.
            it.clear(); it[stringPreferencesKey("user_name")] = "Ann"; it[intPreferencesKey("step_goal")] = 9000
            it[stringSetPreferencesKey("goals")] = setOf("walk"); it[booleanPreferencesKey("is_premium")] = true; it[stringPreferencesKey("league_id")] = "L1"
        }
        // sleep_sounds holds a value and so appears under "shared"; bedtime_dnd is empty and must
        // be missing.
        context.getSharedPreferences("sleep_sounds", 0).edit().clear().putInt("vol", 3).commit()
        context.getSharedPreferences("bedtime_dnd", 0).edit().clear().commit()
        context.getSharedPreferences("hs_vault", 0).edit().clear().commit()
        // Saves the Freedom state, with reminder hour 7, so that it can be read back from the
        // backup once the switch is on.
        AppStore.save(context, AppUiState(reminderHour = 7))
        val backup = CloudBackup.buildBackup(context)
        val mainJson = backup.getJSONObject("main")
        assertEquals(listOf("""["s","Ann"]""", """["i",9000]""", """["ss",["walk"]]"""), listOf("user_name", "step_goal", "goals").map { mainJson.get(it).toString() })
        assertEquals(setOf("user_name", "step_goal", "goals"), mainJson.keys().asSequence().toSet())
        assertEquals("""{"vol":["i",3]}""", backup.getJSONObject("shared").getJSONObject("sleep_sounds").toString())
        assertFalse(backup.getJSONObject("shared").has("bedtime_dnd"))
        // Freedom's state goes in only once its switch is on.
        assertFalse(backup.has("freedom"))
        // Turns the Freedom backup switch on, as the next assertion on includeFreedom confirms.
        SettingWriter(context, 0).invoke(true)
        assertTrue(CloudBackup.state.value.includeFreedom)
        assertEquals(7, RecoveryData.parseState(CloudBackup.buildBackup(context).getString("freedom")).reminderHour)
        // A restore neither brings a plan flag in nor drops this device's own.
        val restored = mutablePreferencesOf(booleanPreferencesKey("is_premium") to false)
        CloudBackup.restoreMain(restored, JSONObject("""{"is_premium":["b",true],"user_name":["s","Bo"]}"""))
        assertEquals(mapOf(kotlin.Pair(booleanPreferencesKey("is_premium"), false), kotlin.Pair(stringPreferencesKey("user_name"), "Bo")), restored.asMap())
    }

    @Test
    fun aRestoredBackupCodeIsKeptSoTheDailyBackupAndTheAccountReadItBack() = runBlocking {
        // WorkManager is set up before restoreBackup and runBackup are called.
        initWorkManager(context)
        val code = "0123-4567-89ab-cdef-ghjk-mnpq"
        // The code comes back from getCode in its normalized form, and the daily backup run then
        // succeeds with it.
        assertTrue(restoreBackup(this, context, JSONObject("""{"createdAt":1234,"main":{}}"""), true, code).isSuccess)
        assertEquals(BackupCrypto.normalizeCode(code), CloudBackup.getCode(context))
        assertTrue(CloudBackup.runBackup(context).isSuccess)
    }

    @Test
    fun sessionStoreFilesAreReturnedInAReadyFolderWithoutTouchingTheCheckupReminder() {
        // Remembered so that fetching the session store files can be shown to leave the checkup
        // reminder setting unchanged.
        val remind = CheckupRepo.isReminderEnabled(context)
        // Kinds 14 and 15 each return a file under filesDir/datastore/firebaseSessions, and the
        // folder exists once they return.
        val configs = ActionRunnable(context, 14).invoke() as java.io.File
        val data = ActionRunnable(context, 15).invoke() as java.io.File
        assertEquals(java.io.File(context.filesDir, "datastore/firebaseSessions/sessionConfigsDataStore.data"), configs)
        assertEquals(java.io.File(context.filesDir, "datastore/firebaseSessions/sessionDataStore.data"), data)
        assertTrue(configs.parentFile!!.isDirectory)
        assertEquals(remind, CheckupRepo.isReminderEnabled(context))
    }

    @Test
    fun weeklyReportAveragesThisWeeksCheckInsComparesMoodAndAdviceTakesTheFirstRuleThatHolds() {
        val today = StreakRewards.todayKey()
        // Only mood, peace and the day vary; energy is 3 and clarity 4 in every check-in, hence
        // the 3.0 and 4.0 below.
        fun checkIn(daysAgo: Int, mood: Int, peace: Int = 0) = CheckIn2(DayKeys.shift(-daysAgo, today), mood, 3, 4, peace, "", emptySet(), "", "", 0L)
        fun report(vararg checkIns: CheckIn2, mode: JourneyMode = JourneyMode.FAITH) =
            WeeklyReportBuilder.buildReport(initialAppState().copy(user = UserProfile(contentMode = mode), checkIns = checkIns.toList()), emptyList<Any>())
        fun card(r: WeeklyReport, title: String) = r.cards.map { it as ContentCard }.firstOrNull { it.title == title }?.lines
        // This week is days 0, 3 and 6: mood (2 + 2 + 3) / 3 = 2.33, shown as 2.3. Last week, days
        // 7 to 13, averages 4, so mood reads as lower. Peace averages only 4 and 5, since day 3's
        // 0 means no rating: 4.5.
        val low = report(checkIn(0, 2, 4), checkIn(3, 2, 0), checkIn(6, 3, 5), checkIn(7, 4), checkIn(13, 4), checkIn(14, 1))
        assertEquals(listOf("Mood 2.3/5 · energy 3.0/5 · clarity 4.0/5, over 3 check-ins.", "Your mood is lower than last week. Be gentle with yourself."), card(low, "Mind"))
        // Peace leaves out check-ins without a peace rating.
        assertEquals(listOf("Peace with God: 4.5/5."), card(low, "Faith"))
        assertTrue(low.defaultLine.startsWith("This week: be kind to yourself."))
        // One check-in last week is too few to compare; two are too few for advice.
        val few = report(checkIn(0, 2, 3), checkIn(1, 2), checkIn(8, 5), mode = JourneyMode.WELLNESS)
        assertEquals(listOf("Mood 2.0/5 · energy 3.0/5 · clarity 4.0/5, over 2 check-ins."), card(few, "Mind"))
        assertEquals(listOf("Inner peace: 3.0/5."), card(few, "Peace"))
        assertFalse(few.defaultLine.startsWith("This week: be kind to yourself."))
        // The sleep story insight pairs each story night with the next day's energy.
        fun energy(daysAgo: Int, energy: Int) = CheckIn2(DayKeys.shift(-daysAgo, today), 3, energy, 4, 0, "", emptySet(), "", "", 0L)
        // The story night is two days ago, and the next day (one day ago) had energy 5; the other
        // days, three and two days ago, both had energy 2, giving 5.0 vs 2.0.
        val stories = WeeklyReportBuilder.buildReport(initialAppState().copy(user = UserProfile(contentMode = JourneyMode.FAITH),
            checkIns = listOf(energy(3, 2), energy(2, 2), energy(1, 5)), sleepListenDays = setOf(DayKeys.shift(-2, today))), emptyList<Any>())
        assertEquals(listOf("After a Bible sleep story, your energy the next day averages 5.0 vs 2.0."), stories.lines)
    }
}

/** An in-memory stand-in for the device's AndroidKeyStore, which Robolectric does not have: AES keys by alias. */
internal class TestKeyStoreProvider : Provider("AndroidKeyStore", "1", "test key store") {
    /**
     * The engine classes are given by name, so the security framework creates TestKeyStore and
     * TestKeyGenerator itself when code asks this provider for them.
     */
    init {
        put("KeyStore.AndroidKeyStore", TestKeyStore::class.java.name)
        put("KeyGenerator.AES", TestKeyGenerator::class.java.name)
    }
}

internal class TestKeyStore : KeyStoreSpi() {
    /**
     * One map is shared by every key store instance and by TestKeyGenerator, which puts each key
     * it makes into it.
     */
    companion object { val keys = HashMap<String, Key>() }
    /**
     * Passwords are ignored, and a missing alias gives null.
     */
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineContainsAlias(alias: String) = alias in keys
    /**
     * Loading does nothing, so a freshly loaded store already sees every key made so far.
     */
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    override fun engineAliases() = Collections.enumeration(keys.keys)
    override fun engineSize() = keys.size
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineIsKeyEntry(alias: String) = alias in keys
    /**
     * The key is stored as given; the password and certificate chain are dropped.
     */
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = null
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineIsCertificateEntry(alias: String) = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
}

/** Makes a 256-bit AES key and keeps it under the alias of the KeyGenParameterSpec it was given. */
internal class TestKeyGenerator : KeyGeneratorSpi() {
    private var alias = ""
    override fun engineInit(random: SecureRandom?) = Unit
    override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        // Reads the alias from the spec's getKeystoreAlias method by reflection; a null spec fails
        // here with a NullPointerException.
        alias = params!!.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
    }
    /**
     * Each key is 32 random bytes, which makes AES-256, and it replaces any earlier key under the
     * alias from the last init.
     */
    override fun engineGenerateKey(): SecretKey = SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { TestKeyStore.keys[alias] = it }
}
