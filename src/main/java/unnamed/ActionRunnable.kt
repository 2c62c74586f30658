/*
 * Runs one of a fixed set of Android context actions, chosen by an integer id, as a no-argument
 * function that returns Any. The work is done through the app's stores (BodyBasicsStore,
 * CheckupRepo, LossSupportState, AccountVault), shared preferences and system intents. Nearly
 * every branch runs for its side effect and ends at the final return of Unit. Id 10 returns a
 * Compose MutableState<Boolean>, and ids 14 and 15 return a prepared DataStore File. Any id
 * without its own branch, including 1 and 16, falls through to the reminder toggle.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.dataStoreFile

/** Context actions selected by [actionId]; most return Unit, a few return a value. */
class ActionRunnable(val context: Context, val actionId: Int) : () -> Any {

    /**
     * The owner argument is dropped, so this overload behaves exactly like the primary
     * constructor.
     */
    constructor(owner: Any?, context: Context, actionId: Int) : this(context, actionId)

    /**
     * Each call repeats the action. The toggle branches read the current flag and then write its
     * negation, so two calls in a row bring the flag back to where it started.
     */
    override fun invoke(): Any {
        when (actionId) {
            0 -> AccountVault.signOut(context)
            // Ids 2 to 5 and ids 6 to 9 are matching pairs. For example, 2 and 6 both call
            // adjustHydration with -1.
            2 -> BodyBasicsStore.adjustHydration(context, -1)
            3 -> BodyBasicsStore.adjustHydration(context, +1)
            4 -> BodyBasicsStore.adjustEnergy(context, -1)
            5 -> BodyBasicsStore.adjustEnergy(context, +1)
            6 -> BodyBasicsStore.adjustHydration(context, -1)
            7 -> BodyBasicsStore.adjustHydration(context, +1)
            8 -> BodyBasicsStore.adjustEnergy(context, -1)
            9 -> BodyBasicsStore.adjustEnergy(context, +1)
            // Spoken coaching state, read from the "training_voice" prefs (defaults to on).
            10 -> {
                // If the preferences can't be obtained, sp is null and the elvis below yields
                // true.
                val sp = runCatching {
                    context.applicationContext.getSharedPreferences("training_voice", Context.MODE_PRIVATE)
                }.getOrNull()
                // Every call builds a new MutableState seeded from the stored value, so later
                // writes to the preference don't update a state returned earlier. A missing key or
                // a read error both give true.
                return mutableStateOf(runCatching { sp?.getBoolean("spoken_coaching", true) ?: true }.getOrDefault(true))
            }
            11 -> LossSupportState.resumePausedState(context)
            12 -> LossSupportState.reset(context)
            // Friend duel invite: open the system share sheet with a pre-written message.
            13 -> {
                val text = "Duel me on Bible verses in Wayfarer! Open the Faith tab, tap " +
                    "Scripture Duels, then Find a Duel at the same time as me."
                // ACTION_SEND wrapped in a chooser lets the user pick the target app. If starting
                // it throws, for example because no activity handles it, runCatching swallows the
                // error and nothing happens.
                val send = android.content.Intent(android.content.Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, Localizer.localize(text))
                runCatching {
                    context.startActivity(
                        android.content.Intent.createChooser(send, Localizer.localize("Invite a friend to duel"))
                    )
                }
            }
            // Firebase Sessions DataStore file locations.
            14 -> {
                // DataStoreFiles.prepare runs on the file before it is handed back, so callers get
                // it only after that step.
                val f = context.dataStoreFile("firebaseSessions/sessionConfigsDataStore.data")
                DataStoreFiles.prepare(f)
                return f
            }
            15 -> {
                val f = context.dataStoreFile("firebaseSessions/sessionDataStore.data")
                DataStoreFiles.prepare(f)
                return f
            }
            17 -> {
                // Open Health Connect permission settings (API 34+) or the Health Connect settings
                // screen; retry with the settings screen if the first intent can't be started.
                val intent = android.content.Intent(
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        "android.health.connect.action.MANAGE_HEALTH_PERMISSIONS"
                    } else {
                        "androidx.health.ACTION_HEALTH_CONNECT_SETTINGS"
                    }
                ).apply {
                    // NEW_TASK is set because the context may not be an Activity, and Android
                    // requires this flag to start an activity from outside one.
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package-name extra is attached only on API 34 and above, the same level
                    // that selects the permissions action.
                    if (android.os.Build.VERSION.SDK_INT >= 34) {
                        putExtra(
                            android.content.Intent.EXTRA_PACKAGE_NAME,
                            context.packageName
                        )
                    }
                }
                // This catches any Exception. The retry uses the plain settings action without the
                // package extra, and a failure of the retry is ignored.
                try {
                    context.startActivity(intent)
                } catch (_: Exception) {
                    runCatching {
                        context.startActivity(
                            android.content.Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS")
                                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
            18 -> {
                // Open the Play Store listing for Health Connect, falling back to the web listing.
                val pkg = "com.google.android.apps.healthdata"
                // The market URI carries the Health Connect package id plus an encoded onboarding
                // url parameter. setPackage limits resolution to the Play Store app.
                val intent = android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=$pkg&url=healthconnect%3A%2F%2Fonboarding")
                ).setPackage("com.android.vending")
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                // Only ActivityNotFoundException leads to the web listing. Any other exception
                // from startActivity propagates out of invoke.
                try {
                    context.startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    runCatching {
                        context.startActivity(
                            android.content.Intent(
                                android.content.Intent.ACTION_VIEW,
                                android.net.Uri.parse("https://play.google.com/store/apps/details?id=$pkg")
                            ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
            // ACTION_DIAL opens the dialer with the number filled in but doesn't place the call,
            // so no call permission is needed. Failures are swallowed.
            19 -> {
                runCatching {
                    context.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_DIAL,
                            android.net.Uri.parse("tel:988")
                        ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // ACTION_SENDTO with an smsto URI opens a message compose screen addressed to that
            // number.
            20 -> {
                runCatching {
                    context.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_SENDTO,
                            android.net.Uri.parse("smsto:988")
                        ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            21 -> {
                runCatching {
                    context.startActivity(
                        android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse("https://findahelpline.com")
                        ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // Checkup risk-flag toggles
            22 -> CheckupRepo.setBooleanFlag(context, "smoked", !CheckupRepo.getBooleanFlag(context, "smoked"))
            // Id 26 repeats this logic. Turning "heavy" off leaves "smoked" as it was.
            23 -> {
                // Turning "heavy" on also marks "smoked".
                val on = !CheckupRepo.getBooleanFlag(context, "heavy")
                CheckupRepo.setBooleanFlag(context, "heavy", on)
                if (on) CheckupRepo.setBooleanFlag(context, "smoked", true)
            }
            24 -> CheckupRepo.setBooleanFlag(context, "bone_risk", !CheckupRepo.getBooleanFlag(context, "bone_risk"))
            // Same toggle as id 22.
            25 -> CheckupRepo.setBooleanFlag(context, "smoked", !CheckupRepo.getBooleanFlag(context, "smoked"))
            26 -> {
                val on = !CheckupRepo.getBooleanFlag(context, "heavy")
                CheckupRepo.setBooleanFlag(context, "heavy", on)
                if (on) CheckupRepo.setBooleanFlag(context, "smoked", true)
            }
            27 -> CheckupRepo.setBooleanFlag(context, "prostate_risk", !CheckupRepo.getBooleanFlag(context, "prostate_risk"))
            else -> {
                // Reminder toggle: flip the stored flag, reschedule, and bump the revision so
                // readers pick up the new value.
                val now = !CheckupRepo.isReminderEnabled(context)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so reads of this preference that follow already see the new value.
                // The alarm is rescheduled only after that.
                context.applicationContext.getSharedPreferences("men_care", Context.MODE_PRIVATE)
                    .edit().putBoolean("remind", now).apply()
                CheckupRepo.scheduleMonthlyAlarm(context)
                CheckupRepo.bumpRevision()
            }
        }
        // Reached by every branch that doesn't return early, including the intent-launching ones
        // whose launch failed.
        return Unit
    }
}
