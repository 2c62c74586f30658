package uniffi.livekit_net;

import java.nio.ByteBuffer;

// The FfiConverter interface handles converter types to and from the FFI
public interface FfiConverter {
    // Calculate bytes to allocate when creating a `RustBuffer`
    //
    // This must return at least as many bytes as the write() function will
    // write. It can return more bytes than needed, for example when writing
    // Strings we can't know the exact bytes needed until we the UTF-8
    // encoding, so we pessimistically allocate the largest size possible (3
    // bytes per codepoint).
    long allocationSize(Object value);

    // Write a Kotlin type to a `ByteBuffer`
    void write(Object value, ByteBuffer buf);

    // Read a Kotlin type from a `ByteBuffer`
    Object read(ByteBuffer buf);
}
