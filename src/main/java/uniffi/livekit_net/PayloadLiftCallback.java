/*
 * Function1 callback that lifts a RustBuffer into an HttpResponse via PayloadConverter, freeing
 * the buffer.
 */
package uniffi.livekit_net;

import kotlin.jvm.functions.Function1;
import unnamed.HttpResponse;
import kotlin.jvm.internal.Lambda;

public final class PayloadLiftCallback extends Lambda<HttpResponse> implements Function1<RustBuffer.ByValue, HttpResponse> {
    public static final PayloadLiftCallback INSTANCE = new PayloadLiftCallback(1);

    public PayloadLiftCallback(int arity) {
        super(arity);
    }

    @Override
    public HttpResponse invoke(RustBuffer.ByValue byValue) {
        return (HttpResponse) RustBufferLifting.lift(PayloadConverter.INSTANCE, byValue);
    }
}
