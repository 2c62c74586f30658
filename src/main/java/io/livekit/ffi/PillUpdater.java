package io.livekit.ffi;

import java.nio.ByteBuffer;

import uniffi.livekit_datatrack.DecryptionProviderConverter;
import uniffi.livekit_datatrack.DecryptionProviderHandle;
import unnamed.KeyLoader;

/**
 * Moves an optional decryption provider across the FFI: a presence byte (0 for null), then its
 * 8-byte handle. A provider Rust implements passes a clone of its own handle; any other is kept in
 * DecryptionProviderConverter's handle map and passes the handle it gets there.
 */
public final class PillUpdater implements FfiConverter {
    public static final PillUpdater INSTANCE = new PillUpdater();

    private PillUpdater() {
    }

    @Override
    public long allocationSize(Object value) {
        return value == null ? 1L : 9L;
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
            return;
        }
        buf.put((byte) 1);
        buf.putLong(value instanceof DecryptionProviderHandle
                ? ((DecryptionProviderHandle) value).cloneHandle()
                : DecryptionProviderConverter.handleMap.insert(value));
    }

    @Override
    public KeyLoader read(ByteBuffer buf) {
        return buf.get() == 0 ? null : DecryptionProviderConverter.readHandle(buf);
    }
}
