/*
 * Runs the app's one-time startup in a fixed order when the process is created. It first restores
 * the feature-use tally and runs a tamper check that may set DebugFlags.tampered. It then
 * initialises the many feature singletons, restoring their saved flags from SharedPreferences and
 * scheduling their reminders with the current time. Last, it restores any cached update manifest,
 * registers a 3-hourly network-bound update worker, and starts an immediate update check when the
 * last one is at least 12 hours old. The companion exposes the running instance to code without a
 * Context.
 */
package com.alvalio.app

import android.app.Application
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Debug
import com.alvalio.app.data.UpdateCheckWorker
import com.alvalio.app.live.LiveRoomService
import java.io.File
import java.security.MessageDigest
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppStore
import unnamed.AvailableState
import unnamed.BedtimeDnd
import unnamed.BibleStudyLoader
import unnamed.BodyBasicsStore
import unnamed.BootSetup
import unnamed.BpReminderState
import unnamed.BreathAdvisor
import unnamed.CareSignals
import unnamed.DebugFlags
import unnamed.FeatureUsageTracker
import unnamed.HabitNudges
import unnamed.HealthHelperStore
import unnamed.HealthSetup
import unnamed.LanguageManager
import unnamed.ListenPlanner
import unnamed.LossSupportState
import unnamed.ManifestParser
import unnamed.MorningStretchNotifier
import unnamed.NightSessionStore
import unnamed.NotificationChannels2
import unnamed.NudgeScheduler
import unnamed.PartnerSync
import androidx.work.PeriodicWorkRequest
import unnamed.PhoneSleepTracker
import unnamed.PrayerSlot
import unnamed.ReminderSetup
import unnamed.RoomManager
import unnamed.LiveRoomController
import unnamed.SafetySharing
import unnamed.ScriptureWidget
import unnamed.StringResources
import unnamed.SundayReflectionScheduler
import unnamed.UpdateManager
import androidx.work.NetworkType
import androidx.work.Constraints
import androidx.work.WorkManager
import androidx.work.ExistingPeriodicWorkPolicy
import unnamed.forget

class AlvaLioApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first, so anything started later in onCreate can already reach the instance.
        instance = this
        LanguageManager.INSTANCE.setLanguage(this)

        // Load the on-device feature-use tally.
        val usageContext = applicationContext
        FeatureUsageTracker.appContext = usageContext
        val usagePrefs = usageContext.applicationContext.getSharedPreferences("feature_use", MODE_PRIVATE)
        FeatureUsageTracker.enabled = usagePrefs.getBoolean("flag", false)
        // Holds the tracker lock while filling its shared collections. Each of the three parts is
        // parsed in its own try, so corrupt JSON in one part leaves the others loaded. A missing
        // key falls back to an empty object or array.
        synchronized(FeatureUsageTracker.lock) {
            try {
                val counts = JSONObject(usagePrefs.getString("counts", null) ?: "{}")
                for (key in counts.keys()) {
                    // optInt yields 0 for a value that is not a number.
                    FeatureUsageTracker.eventCounts[key] = counts.optInt(key)
                }
            } catch (e: Throwable) {}
            try {
                val problems = JSONArray(usagePrefs.getString("problems", null) ?: "[]")
                for (i in 0 until problems.length()) {
                    // Non-object entries are skipped rather than failing the whole array.
                    val item = problems.optJSONObject(i) ?: continue
                    FeatureUsageTracker.problems.add(Pair(item.optString("k"), item.optString("d")))
                }
            } catch (e: Throwable) {}
            try {
                val events = JSONArray(usagePrefs.getString("events", null) ?: "[]")
                for (i in 0 until events.length()) {
                    val item = events.optJSONObject(i) ?: continue
                    FeatureUsageTracker.events.add(Pair(item.optString("k"), item.optLong("t")))
                }
            } catch (e: Throwable) {}
        }
        // A pending forget runs after the saved tally has been loaded into memory.
        if (usagePrefs.getBoolean("forgetPending", false)) {
            FeatureUsageTracker.forget(usageContext)
        }

        // Tamper check: owner strings, signing certificate, hooking libraries mapped into
        // the process, debuggable build or attached debugger.
        val ownerName = "Jordan Example".trim()
        val ownerCode = "JEX-HS".trim()
        // Starts as null only when both trimmed owner strings equal their expected values; any
        // later check runs only while no reason has been found.
        var tamperReason: String? =
            if (ownerName == "Jordan Example" && ownerCode == "JEX-HS") null else "owner"
        if (tamperReason == null) {
            // Entries may be comma-separated and colon-delimited; after normalising, only
            // 64-character strings are kept. That is the hex length of a SHA-256 digest, so the
            // empty entry drops out.
            val approvedSigners = listOf(
                "0C6F1E145D2623B041156A42767D23BBBE2F8EC63FB1528654EEE90A16A6460B",
                ""
            )
                .flatMap { it.split(",") }
                .map { it.trim().uppercase().replace(":", "") }
                .filter { it.length == 64 }
                .toSet()
            tamperReason = run {
                // With no usable approved signer, the signature check is skipped rather than
                // failed.
                if (approvedSigners.isEmpty()) return@run null
                val certs = try {
                    DebugFlags.signingCertificates(this)
                } catch (e: Exception) {
                    // Failing to read certificates, or getting none, counts as not tampered.
                    return@run null
                }
                if (certs.isEmpty()) return@run null
                // digest() resets the instance, so one MessageDigest can be reused for every
                // certificate.
                val sha256 = MessageDigest.getInstance("SHA-256")
                // "%02X" turns each byte into two uppercase hex digits, so a 32-byte digest
                // becomes 64 characters in the same form as the approved set.
                val hashes = certs.map { cert ->
                    sha256.digest(cert).joinToString("") { "%02X".format(it) }
                }
                // Passes if any one certificate matches.
                if (hashes.any { it in approvedSigners }) null else "signature"
            }
            if (tamperReason == null) {
                tamperReason = try {
                    // Lists every mapping in this process. It is lowercased so markers match
                    // regardless of case.
                    val maps = File("/proc/self/maps").bufferedReader().use { it.readText() }.lowercase()
                    // "gmain" only counts together with a frida mapping
                    if (DebugFlags.hookMarkers.any { marker ->
                            maps.contains(marker) && !(marker == "gmain" && !maps.contains("frida"))
                        }) "hook" else null
                } catch (e: Exception) {
                    // If the maps file cannot be read, the process is not flagged.
                    null
                }
            }
            if (tamperReason == null) {
                // A debuggable build or a connected debugger counts as tampered, even on a signed
                // release.
                tamperReason =
                    if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 || Debug.isDebuggerConnected()) {
                        "debug"
                    } else {
                        null
                    }
            }
        }
        if (tamperReason != null) {
            // The flag is only ever raised here, never cleared.
            DebugFlags.tampered = true
        }

        AppStore.init(this)

        // Load saved recovery start date so stats survive process death
        try {
            val p = applicationContext.getSharedPreferences("loss_prefs", MODE_PRIVATE)
            LossSupportState.messageFlow.value = p.getString("since", "") ?: ""
            // Only trust the persisted "paused" flag when there's a real saved date to
            // resume against.
            LossSupportState.paused = p.getBoolean("paused", false) &&
                    LossSupportState.messageFlow.value.length == 10
            LossSupportState.pausedFlow.value = LossSupportState.paused
        } catch (e: Throwable) {}

        // Partner Sync: start its background jobs once per process
        val partnerContext = applicationContext
        PartnerSync.appContext = partnerContext
        // compareAndSet lets only the first caller in the process launch the three coroutines.
        if (PartnerSync.started.compareAndSet(false, true)) {
            val scope = PartnerSync.scope
            scope.launch { PartnerSync.restoreState(partnerContext) }
            scope.launch { PartnerSync.observeEmergencyState() }
            scope.launch { PartnerSync.observePartnerStatus() }
        }

        SafetySharing.init(this)

        RoomManager.init(this)

        BootSetup.init(this)
        LiveRoomController.ensureNotificationChannel(this)

        // Create the plan reminders notification channel (API 26+)
        if (Build.VERSION.SDK_INT >= 26) {
            val nm = getSystemService(NotificationManager::class.java)
            if (nm != null) {
                NotificationChannels2.noOp()
                val channel = NotificationChannels2.createPlanReminderChannel(StringResources.get("Plan reminders"))
                NotificationChannels2.describePlanReminderChannel(channel)
                nm.createNotificationChannel(channel)
            }
        }

        // Habit nudges
        HabitNudges.init(this)

        // Morning Word + Stretch -- load prefs for notifier
        MorningStretchNotifier.loadPreferences(this)
        // Bedtime Do-Not-Disturb -- restore enabled state
        BedtimeDnd.dndAccessState.value =
            applicationContext.getSharedPreferences("bedtime_dnd", MODE_PRIVATE).getBoolean("enabled", false)
        // Night bed sessions
        NightSessionStore.init(this)
        // Phone sleep tracker
        PhoneSleepTracker.restoreFromPrefs(this)
        // Smart Day Nudges -- restore state and schedule
        NudgeScheduler.enabledFlow.value =
            applicationContext.getSharedPreferences("day_nudges", MODE_PRIVATE).getBoolean("enabled", true)
        NudgeScheduler.scheduleNudges(this, LocalDateTime.now())
        ReminderSetup.init(this)
        CareSignals.init(this)
        // Sunday weekly reflection -- restore enabled state and schedule
        SundayReflectionScheduler.enabledFlow.value =
            applicationContext.getSharedPreferences("sunday_reflection", MODE_PRIVATE).getBoolean("enabled", true)
        SundayReflectionScheduler.scheduleWeeklyReport(this, LocalDateTime.now())
        // Listen plan -- restore state and schedule reminders
        ListenPlanner.loadState(this)
        // Runs loadState a second time only when the first call left the state empty.
        if (ListenPlanner.state.value.isEmpty()) {
            ListenPlanner.loadState(this)
        }
        // Schedules one reminder for each PrayerSlot value.
        PrayerSlot.values().forEach { slot ->
            ListenPlanner.scheduleReminder(this, slot, LocalDateTime.now())
        }
        BreathAdvisor.scheduleReminder(this, LocalDateTime.now())

        // Body-Help Basics -- restore prefs and schedule reminders
        HealthHelperStore.loadState(this)
        BodyBasicsStore.loadAll(this)
        BpReminderState.init(this)
        HealthSetup.init(this)
        BpReminderState.scheduleReminder(this, LocalDateTime.now())

        // Bible-Study Corpora -- check bundled study files
        BibleStudyLoader.loadStudies(this)

        HealthHelperStore.rescheduleNow(this)

        // Create Morning Word notification channel
        MorningStretchNotifier.createChannel(this)

        // Widget auto-refresh: app-scope observer of the prefs the widgets read
        val widgetContext = applicationContext
        ScriptureWidget.scope.launch { ScriptureWidget.observePreferences(widgetContext) }

        // Update check: restore dismissed code and any cached update manifest
        UpdateManager.appContext = this
        // Defaults to 0 when no update has been dismissed.
        UpdateManager.dismissedCodeFlow.value = UpdateManager.prefs().getInt("dismissedCode", 0)
        val cachedManifest = UpdateManager.prefs().getString("cachedManifest", null)
        if (cachedManifest != null) {
            // If the cached manifest fails to parse, nothing is shown and the cache is left in
            // place.
            val info = ManifestParser.parse(cachedManifest)
            if (info != null) {
                // Only a version code above 361 is surfaced. For example, 362 becomes
                // AvailableState, while 361 or lower clears the cache.
                if (info.versionCode > 361) {
                    UpdateManager.stateFlow.value = AvailableState(info)
                } else {
                    UpdateManager.clearCachedManifest()
                }
            }
        }

        // Register the repeating update check (every 3 hours, needs a network connection)
        try {
            // UPDATE keeps an existing "update_check" request and applies the new spec, instead of
            // enqueuing a duplicate. Any failure here is swallowed so startup continues.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                "update_check",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequest.Builder(UpdateCheckWorker::class.java, 3L, TimeUnit.HOURS)
                    .setConstraints(
                        Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, LinkedHashSet<Constraints.ContentUriTrigger>().toSet())
                    )
                    .build()
            )
        } catch (e: Throwable) {}

        // Immediate check, at most once every 12 hours
        if (System.currentTimeMillis() - UpdateManager.prefs().getLong("lastCheckMs", 0L) >= 43200000L) {
            UpdateManager.startUpdateCheck()
        }
    }

    companion object {
        /**
         * Null until onCreate runs. Only this class can assign it.
         */
        var instance: AlvaLioApp? = null
            private set
    }
}
