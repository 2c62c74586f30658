/*
 * Function1 callback that lifts a RustBuffer into a HandleRecord via HandleRecordConverter; the
 * lift frees the buffer.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import unnamed.HandleRecord;
import kotlin.jvm.internal.Lambda;

public final class HandleRecordLiftCallback extends Lambda<HandleRecord> implements Function1<RustBuffer.ByValue, HandleRecord> {
    public static final HandleRecordLiftCallback INSTANCE = new HandleRecordLiftCallback(1);

    public HandleRecordLiftCallback(int arity) {
        super(arity);
    }

    @Override
    public HandleRecord invoke(RustBuffer.ByValue byValue) {
        return (HandleRecord) RustBufferLifting.lift(HandleRecordConverter.INSTANCE, byValue);
    }
}
