/*
 * Applies a changed setting, picked by kind, by persisting it and mirroring it into the shared
 * Compose state. The boolean kinds store their flag in SharedPreferences, and some of them also
 * switch launcher components or clear tracked data. Kinds not listed do nothing.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.compose.runtime.MutableState
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingToggle(
    val context: Context,
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val p1 = p1 as Boolean
                // Turning the lock on requires a secure keyguard; if the check fails or throws,
                // the change is dropped and the state keeps its old value.
                if (p1) {
                    val ok = try {
                        val km = context.getSystemService(KeyguardManager::class.java)
                        km != null && km.isDeviceSecure
                    } catch (t: Throwable) {
                        false
                    }
                    if (!ok) return Unit
                }
                try {
                    context.applicationContext.getSharedPreferences("cycle_lock", 0)
                        .edit().putBoolean("on", p1).apply()
                } catch (ignored: Throwable) {
                }
                if (!p1) ComponentToggler.lastToggleTime = 0L
                state.value = p1
            }
            1 -> {
                val p1 = p1 as Boolean
                val pm = context.getPackageManager()
                // Read before the launchers switch, so the help shortcut is updated afterwards
                // only if it was present; ShortcutManager exists from API 25.
                val hadHelp = Build.VERSION.SDK_INT >= 25 && run {
                    try {
                        context.getSystemService(ShortcutManager::class.java)
                            ?.dynamicShortcuts?.any { it.id == "freedom_help" } == true
                    } catch (t: Throwable) {
                        false
                    }
                }
                try {
                    // In both branches the target launcher is enabled before the other is
                    // disabled, so at least one entry stays enabled at every step.
                    if (p1) {
                        ComponentToggler.setComponentEnabled(pm, context, "com.alvalio.app.DiscreetLauncher", true)
                        ComponentToggler.setComponentEnabled(pm, context, "com.alvalio.app.DefaultLauncher", false)
                    } else {
                        ComponentToggler.setComponentEnabled(pm, context, "com.alvalio.app.DefaultLauncher", true)
                        ComponentToggler.setComponentEnabled(pm, context, "com.alvalio.app.DiscreetLauncher", false)
                    }
                } catch (ignored: Throwable) {}
                if (hadHelp) try { HelpShortcut.update(context, true) } catch (ignored: Throwable) {}

                state.value = p1
            }
            9 -> {
                HealthHelperStore.saveMedication(context, p1 as Medicine)
                // Saving a medication resets the state to null instead of storing the value.
                state.value = null
            }
            10 -> {
                val p1 = p1 as Boolean
                val c = context
                state.value = p1
                // Read before the new value is written, so prev holds the consent as it was.
                var prev = FeatureUsageTracker.getShareConsent(c)
                c.applicationContext.getSharedPreferences("feature_use", 0).edit().putBoolean("share", p1).apply()
                if (!p1) {
                    // Withdrawing consent clears buffered events under the tracker's lock before
                    // the counters are persisted.
                    synchronized(FeatureUsageTracker.lock) {
                        FeatureUsageTracker.events.clear()
                    }
                    FeatureUsageTracker.persistCounters(c)
                }
                // A forget request is marked only on a change from consented to not; turning it
                // off when it was already off or unknown (null) marks nothing.
                if (!p1 && prev == true) FeatureUsageTracker.markForgetPending(c)
            }
            12 -> {
                val p1 = p1 as Boolean
                context.getSharedPreferences("sleep_sounds", 0).edit()
                    .putBoolean("save_clips", p1).apply()
                state.value = p1
            }
        }
        return Unit
    }
}
