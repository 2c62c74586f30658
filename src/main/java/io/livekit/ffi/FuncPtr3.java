/*
 * Runs a Rust callback that asks the registry delegate for a participant's capabilities and
 * returns its answer unlowered.
 */
package io.livekit.ffi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RemoteParticipantRegistryDelegate;

/**
 * Asks the registry for the capabilities of the participant whose identity Rust passed.
 */
public final class FuncPtr3 extends Lambda implements Function0 {
    public final RemoteParticipantRegistryDelegate delegate;
    public final RustBuffer.ByValue args;

    public FuncPtr3(RemoteParticipantRegistryDelegate delegate, RustBuffer.ByValue args) {
        super(0);
        this.delegate = delegate;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        // This read overload takes the whole buffer as bare UTF-8 bytes with no length prefix,
        // then frees it, so args must not be used again afterwards.
        return this.delegate.remoteCapabilities(StringReader2.INSTANCE.read(this.args));
    }
}
