/*
 * Continuation whose resumption stores the resumed value in result, then re-enters
 * WakeAlarmService.announce with two null arguments and itself.
 */
package unnamed;

import com.alvalio.app.audio.WakeAlarmService;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saved state of WakeAlarmService.speakAll between resumptions.
public final class WakeAlarmContinuation2 extends ContinuationImpl {
    public AudioSource item;
    public Iterator iterator;
    public int phase;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final WakeAlarmService service;

    public WakeAlarmContinuation2(WakeAlarmService wakeAlarmService, Continuation continuation) {
        super(continuation);
        this.service = wakeAlarmService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption; Kotlin's generated state machine
        // checks that bit to reuse this object instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.service.announce(null, null, this);
    }
}
