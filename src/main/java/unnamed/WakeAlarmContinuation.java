/*
 * Holds the saved state of a suspended WakeAlarmService.playRingtone call: four int slots, two
 * float slots, a MediaPlayer, the label and the last result. On resume, invokeSuspend records the
 * result, sets the top bit of label and calls playRingtone again with zero arguments and this
 * object as its continuation.
 */
package unnamed;

import android.media.MediaPlayer;

import com.alvalio.app.audio.WakeAlarmService;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WakeAlarmContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public float F$0;
    public float F$1;
    public MediaPlayer L$0;
    public int label;
    public Object result;

    public final WakeAlarmService service;

    public WakeAlarmContinuation(WakeAlarmService wakeAlarmService, Continuation continuation) {
        super(continuation);
        this.service = wakeAlarmService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        StateFlow mutableStateFlow = WakeAlarmService.alarmStateFlow;
        return service.playRingtone(0, 0.0f, 0.0f, 0, (Continuation) this);
    }
}
