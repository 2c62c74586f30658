/*
 * Shows the wrapped content only after the user passes device authentication, when a lock switch
 * stored in private preferences is on. When the lock is on, the gate starts locked unless
 * AuthGrace records a recent authentication. It also marks the hosting activity's window secure
 * and watches the lifecycle to lock again on stop. While locked, it composes only a prompt screen.
 * The system authentication request, built by rememberCycleAuth, runs once when that screen
 * appears and again on each button press; a success flips the shared unlocked state so the content
 * is composed instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun CycleLockGate(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Read once, because remember has no keys: a preference change while this gate stays composed
    // is not seen. Any failure reading it counts as the lock being off.
    val enabled = remember {
        try {
            context.applicationContext
                .getSharedPreferences("cycle_lock", Context.MODE_PRIVATE)
                .getBoolean("on", false)
        } catch (e: Throwable) {
            false
        }
    }
    // Come up unlocked if we are still inside the two-minute auth grace window.
    var unlocked by remember {
        // Example: if lastAuthAt is 1,000,000 ms and elapsedRealtime is 1,090,000 ms, the gap of
        // 90,000 ms is under 120,000 ms, so the gate starts unlocked; at 1,130,000 ms it starts
        // locked. A lastAuthAt of 0 means no authentication was recorded.
        mutableStateOf(
            if (!enabled) true
            else if (AuthGrace.lastAuthAt != 0L && (SystemClock.elapsedRealtime() - AuthGrace.lastAuthAt) < 120_000L) true
            else false
        )
    }

    // While the lock is on, keep the screen out of screenshots.
    if (enabled) {
        // Follows the ContextWrapper baseContext chain until it finds an Activity; the result is
        // null if the chain holds none.
        val activity = run {
            var c: Context? = context
            var found: Activity? = null
            while (c != null) {
                if (c is Activity) { found = c; break }
                c = (c as? ContextWrapper)?.baseContext
            }
            found
        }
        DisposableEffect(activity) {
            // ok is true only when there is an activity and setFlags did not throw, so onDispose
            // clears the flag only when it was actually set.
            val ok = try {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
                activity != null
            } catch (e: Throwable) {
                false
            }
            onDispose {
                try {
                    if (ok) {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    // Lock again when the screen is left.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on enabled as well as the owner, so the observer is removed and added again when
    // either one changes.
    DisposableEffect(lifecycleOwner, enabled) {
        val observer = LifecycleEventObserver { _, event ->
            if (!enabled) return@LifecycleEventObserver
            // Relocks only when AuthGrace has no recorded authentication (lastAuthAt is 0); once
            // any time is recorded, stopping the screen leaves it unlocked.
            if (event == Lifecycle.Event.ON_STOP && AuthGrace.lastAuthAt == 0L) {
                unlocked = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    if (unlocked) {
        content()
        return
    }

    // Locked: the only thing on screen is the gate. Your cycle data is not composed here.
    var err by remember { mutableStateOf("") }

    val doUnlock = rememberCycleAuth(
        onSuccess = { unlocked = true },
        onError = { t -> err = t }
    )
    // Runs once each time the locked branch enters composition, so the prompt appears without a
    // tap; the button below retries it.
    LaunchedEffect(Unit) { doUnlock() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark)
            .padding(28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("\uD83D\uDD12", fontSize = 44.sp)
        Spacer(Modifier.height(12.dp))
        Text("Your cycle is locked", color = textPrimary, fontSize = 20.sp)
        Spacer(Modifier.height(6.dp))
        Text(
            "Use your fingerprint, face or screen lock to open it.",
            color = textMuted, fontSize = 14.sp,
        )
        if (err.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(err, color = textMuted, fontSize = 12.sp)
        }
        Spacer(Modifier.height(16.dp))
        OutlinedButton(onClick = { doUnlock() }, content = CycleLockSingletons.unlockLabel)
    }
}

/** Returns an action that asks the system to authenticate the user, reporting the outcome to the callbacks. */
@Composable
private fun rememberCycleAuth(onSuccess: () -> Unit, onError: (String) -> Unit): () -> Unit {
    val context = LocalContext.current
    // Wrapped in updated state so the launcher's result callback always calls the latest lambdas,
    // even though the launcher itself is kept across recompositions.
    val currentOnSuccess = rememberUpdatedState(onSuccess)
    val currentOnError = rememberUpdatedState(onError)
    val launcher = rememberLauncherForActivityResult(
        PermissionContract(allowed = false)
    ) { result ->
        if (result.success) {
            currentOnSuccess.value()
            // After a success, the error is reset to empty so a message left by an earlier failure
            // disappears.
            currentOnError.value("")
        } else {
            currentOnError.value(result.error)
        }
    }
    // The launch action is rebuilt only when the context changes, so callers such as
    // LaunchedEffect and the button get the same action across recompositions.
    return remember(context) {
        {
            launcher.launch(
                PermissionRequest(
                    sheetTitle = "Unlock your cycle",
                    confirmSubtitle = "Use your phone to open your cycle",
                    deniedTitle = "Unlock your cycle",
                    deniedBody = "It is locked for your privacy. Use this phone " +
                        "(fingerprint, face, or screen lock) to open it.",
                    negativeButton = "Not now",
                    signInText = "Use your phone to unlock",
                    allowDeviceCredential = true,
                )
            )
        }
    }
}
