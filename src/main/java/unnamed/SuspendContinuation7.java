/*
 * Continuation for AlarmSettingsStore.saveSettings that keeps the context, settings, result and
 * label across a suspension.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public Context context;
    public AlarmSettings settings;
    public Object result;
    public int label;
    public final AlarmSettingsStore store;

    public SuspendContinuation7(AlarmSettingsStore alarmSettingsStore, Continuation continuation3) {
        super(continuation3);
        this.store = alarmSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumption before saveSettings is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.store.saveSettings(null, null, this);
    }
}
