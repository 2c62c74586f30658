/*
 * Shows a wake alarm over the lock screen, turning the screen on and keeping it on. When it is
 * started or re-delivered with the wake.UP action, it skips the UI and calls
 * openMainAndDismissKeyguard. That method opens the main app on a route chosen from
 * WakeAlarmService.alarmStateFlow, unlocking first if needed. Otherwise the activity sets Compose
 * content: renderRootBody wraps the screen in the app theme, and renderContentBody collects the
 * alarm state, launches a one-time effect and hands two remembered handlers to WakeScreen.
 */
package com.alvalio.app.ui;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.alvalio.app.audio.WakeAlarmService;

import unnamed.AlarmUiState;
import kotlin.jvm.functions.Function0;
import unnamed.WakeAlarmHandler;
import unnamed.ComposeLambda3;
import unnamed.TwoArgSuspendFunction;
import unnamed.KeyguardDismissCallback;
import unnamed.BackPressCallback;
import unnamed.WakeAlarmEffect;
import unnamed.WakeAlarmComposablesKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WakeAlarmControl;
import androidx.activity.ComponentActivity;
import unnamed.ThemeKt;
import unnamed.ActivityComposeHelper;
import kotlin.Unit;

@StabilityInferred(
        parameters = 0
)
public final class WakeAlarmActivity extends ComponentActivity {

    /**
     * A gentle alarm opens the morning_light route; a non-gentle alarm, or no alarm state at all,
     * opens faith. WakeAlarmControl.cancelSnooze runs before anything is launched.
     */
    public final void openMainAndDismissKeyguard() {
        AlarmUiState alarmState = WakeAlarmService.alarmStateFlow.getValue();
        boolean opensFaith = alarmState != null ? !alarmState.gentle : true;
        WakeAlarmControl.cancelSnooze(this);
        // If the package has no launcher intent, MainActivity is addressed by class name instead.
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        if (launchIntent == null) {
            launchIntent = (new Intent()).setClassName(this, "com.alvalio.app.MainActivity");
        }

        // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
        Intent launch = launchIntent.putExtra("open_route", opensFaith ? "faith" : "morning_light").addFlags(335544320);
        KeyguardManager km = this.getSystemService(KeyguardManager.class);
        // On API 26 and later with the device locked, launching waits on the keyguard dismissal
        // request, and KeyguardDismissCallback receives the prepared intent. Otherwise it launches
        // and finishes at once.
        if (Build.VERSION.SDK_INT >= 26 && km != null && km.isKeyguardLocked()) {
            km.requestDismissKeyguard(this, new KeyguardDismissCallback(this, launch));
        } else {
            this.startActivity(launch);
            this.finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked and setTurnScreenOn need API 27; older releases use the window flags
        // instead.
        if (Build.VERSION.SDK_INT >= 27) {
            this.setShowWhenLocked(true);
            this.setTurnScreenOn(true);
        } else {
            // FLAG_SHOW_WHEN_LOCKED | FLAG_TURN_SCREEN_ON
            this.getWindow().addFlags(2621440);
        }

        // FLAG_KEEP_SCREEN_ON
        this.getWindow().addFlags(128);
        // An enabled callback takes the back press, so back does not just close the alarm screen.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
        Intent action = this.getIntent();
        // areEqual is null-safe: a missing intent or action falls through to the UI.
        if (Intrinsics.areEqual(action != null ? action.getAction() : null, "com.alvalio.app.wake.UP")) {
            this.openMainAndDismissKeyguard();
        } else {
            // Key -1677311081 matches the trace key in renderRootBody.
            ActivityComposeHelper.setComposeContent(this, ComposableLambdaKt.composableLambdaInstance(-1677311081, true, new ComposeLambda3(this, 0)));
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only wake.UP does anything here. getIntent still returns the launch intent, because
        // setIntent is not called.
        if (Intrinsics.areEqual(intent.getAction(), "com.alvalio.app.wake.UP")) {
            this.openMainAndDismissKeyguard();
        }

    }

    // Entry points used by the composable lambdas.
    public static Unit renderRoot(WakeAlarmActivity activity, Composer composer, int changed) {
        return renderRootBody(activity, composer, changed);
    }

    public static Unit renderContent(WakeAlarmActivity activity, Composer composer, int changed) {
        return renderContentBody(activity, composer, changed);
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit renderRootBody(WakeAlarmActivity this$0, Composer $composer, int $changed) {
        // Compose skip check: when the low two bits of $changed equal 2 and the composer is
        // skipping, nothing has changed and the whole group is skipped.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1677311081, $changed, -1, "com.alvalio.app.ui.WakeAlarmActivity.onCreate.<anonymous> (WakeAlarmActivity.kt:56)");
            }

            // The content lambda key 846951035 matches the trace key in renderContentBody.
            ThemeKt.AlvaLioTheme(null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(846951035, true, new ComposeLambda3(this$0, 1), $composer, 54), $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit renderContentBody(WakeAlarmActivity this$0, Composer $composer, int $changed) {
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(846951035, $changed, -1, "com.alvalio.app.ui.WakeAlarmActivity.onCreate.<anonymous>.<anonymous> (WakeAlarmActivity.kt:57)");
            }

            // Collecting the flow as state makes this body recompose whenever the alarm state
            // changes.
            State state$delegate = SnapshotStateKt.collectAsState(WakeAlarmService.alarmStateFlow, null, $composer, 0, 1);
            boolean changed = $composer.changedInstance(this$0);
            Object effect = $composer.rememberedValue();
            // Each rememberedValue call reads the next remembered slot, so these three remember
            // blocks must stay in this order. Each is rebuilt only on first composition or when
            // the activity instance changes.
            if (changed || effect == Composer.Companion.getEmpty()) {
                effect = new WakeAlarmEffect(this$0, null);
                $composer.updateRememberedValue(effect);
            }

            // Keyed on Unit, the effect starts once when this body enters composition and is not
            // restarted by recompositions.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (TwoArgSuspendFunction) effect, $composer, 6);
            AlarmUiState alarmState = (AlarmUiState) state$delegate.getValue();
            changed = $composer.changedInstance(this$0);
            Object primaryAction = $composer.rememberedValue();
            if (changed || primaryAction == Composer.Companion.getEmpty()) {
                primaryAction = new WakeAlarmHandler(this$0, 0);
                $composer.updateRememberedValue(primaryAction);
            }

            Function0 primary = (Function0) primaryAction;
            changed = $composer.changedInstance(this$0);
            Object secondaryAction = $composer.rememberedValue();
            if (changed || secondaryAction == Composer.Companion.getEmpty()) {
                // Handlers 0 and 1 become WakeScreen's two callbacks.
                secondaryAction = new WakeAlarmHandler(this$0, 1);
                $composer.updateRememberedValue(secondaryAction);
            }

            WakeAlarmComposablesKt.WakeScreen(alarmState, primary, (Function0) secondaryAction, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
