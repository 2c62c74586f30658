package unnamed;

import com.alvalio.app.ui.WakeAlarmActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The two buttons of the alarm screen: variant 0 snoozes the alarm and closes the screen, any other
 * variant ("I'm up") opens the app.
 */
public final class WakeAlarmHandler extends Lambda implements Function0 {
    public final WakeAlarmActivity activity;
    public final int variant;

    public WakeAlarmHandler(WakeAlarmActivity activity, int variant) {
        super(0);
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        if (this.variant == 0) {
            WakeAlarmControl.INSTANCE.snoozeAlarm(this.activity);
            this.activity.finish();
        } else {
            this.activity.openMainAndDismissKeyguard();
        }
        return Unit.INSTANCE;
    }
}
