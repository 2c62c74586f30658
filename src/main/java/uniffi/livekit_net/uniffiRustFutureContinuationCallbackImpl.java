/*
 * Singleton native callback that resumes a suspended continuation when a Rust future reports a
 * poll result.
 */
package uniffi.livekit_net;

import kotlin.coroutines.Continuation;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE =
            new uniffiRustFutureContinuationCallbackImpl();

    private uniffiRustFutureContinuationCallbackImpl() {}

    /**
     * data is a key into the continuation handle map; the continuation stored there is resumed
     * with the poll byte.
     */
    @Override
    public void callback(long data, byte pollResult) {
        ((Continuation) UniffiRustCalls.INSTANCE
                .getContinuationHandles()
                .get(data))
                .resumeWith(pollResult);
    }
}
