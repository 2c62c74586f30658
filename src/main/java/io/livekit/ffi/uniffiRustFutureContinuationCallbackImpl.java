/*
 * Resumes a suspended Kotlin coroutine when native code signals a future: data is the key of the
 * stored Continuation in RustCallChecker.continuationHandles, and the entry is removed as the
 * coroutine resumes.
 */
package io.livekit.ffi;

import kotlin.coroutines.Continuation;
import unnamed.InternalException;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {
    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

    private uniffiRustFutureContinuationCallbackImpl() {
    }

    @Override
    public void callback(long data, byte poll) throws InternalException {
        // The poll byte is boxed and passed as the resume value.
        Byte pollResult = poll;
        ((Continuation) RustCallChecker.continuationHandles.remove(data)).resumeWith(pollResult);
    }
}
