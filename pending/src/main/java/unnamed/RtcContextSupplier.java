/*
 * Lazily supplies one of two values from a Context held in a TaggedHolder, picked by kind. Kind 0
 * makes sure PeerConnectionFactory is initialized once and returns Holder.instance. Any other kind
 * returns the connectivity system service. Initialization runs on a thread whose name contains
 * LK_RTC_THREAD; from any other thread it is submitted to RtcDispatcher.LK_RTC_EXECUTOR and
 * awaited.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import livekit.org.webrtc.PeerConnectionFactory;

public final class RtcContextSupplier implements ExtensionMarker {
    public final int kind;
    public final TaggedHolder holder;

    public RtcContextSupplier(TaggedHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        try {
            ConnectivityManager connectivityManager;
            switch (this.kind) {
                case 0: {
                    Context context = (Context) this.holder.value;
                    if (!WebRtcInitState.initialized) {
                        if (NumberParser.contains(Thread.currentThread().getName(), "LK_RTC_THREAD", false)) {
                            // Checked again on the RTC thread, because another call may have
                            // completed initialization after the outer check.
                            if (!WebRtcInitState.initialized) {
                                DaggerApp daggerApp = new DaggerApp(14);
                                PeerConnectionFactory.k(new ValueHolder4(context, daggerApp));
                                WebRtcInitState.initialized = true;
                            }
                        } else {
                            // not on the RTC thread: run the initialization there and wait for it
                            RtcDispatcher.LK_RTC_EXECUTOR.submit(new DispatchCallable(context, 1)).get();
                        }
                    }
                    // Returned whether initialization happened now or earlier, and only after the
                    // submitted task has finished when it ran elsewhere.
                    return Holder.instance;
                }
                default:
                    // Any kind other than 0 takes this branch, for example kind 1 or 7.
                    connectivityManager = (ConnectivityManager) ((Context) this.holder.value).getSystemService("connectivity");
                    return connectivityManager;
            }
        } catch (Throwable thrown) {
            // Failures from the executor wait or from initialization reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Future.get()) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
