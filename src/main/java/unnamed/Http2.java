/*
 * Reads 24-bit lengths, subtracts frame padding with a bounds check, and raises IOException
 * unchecked so callers need not declare it; also holds a shared logger and the connection preface
 * bytes.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.logging.Logger;
import okio.BufferedSource;
import okio.ByteString;

/// Constants and codec utilities for the HTTP/2 frame format.
public final class Http2 {
    public static final Logger LOGGER = Logger.getLogger(Http2.class.getName());

    /// Reads a 24-bit big-endian integer from `source`.
    public static int readMedium(BufferedSource source) throws IOException {
        return (source.readByte() & 255) << 16 | (source.readByte() & 255) << 8 | (source.readByte() & 255);
    }

    /**
     * When flag bit 0x08 is set, one byte of length goes to the pad-length field; with length 10,
     * the flag set and padding 4 the result is 5.
     */
    public static int remainingAfterPadding(int length, byte b, short padding) {
        if ((b & 0x08) != 0){
            length--; // padding by flag
        };

        if (padding > length){
            throwFormatted(
                    "PROTOCOL_ERROR padding %s > remaining length %s", padding, length);
        };
        return (short) (length - padding);
    }

    public static void throwFormatted(String message, Object... args) {
        // The outer throw is never reached, because sneakyThrow throws the IOException itself,
        // unchecked at this call site.
        throw Http2.<RuntimeException>sneakyThrow(new IOException(String.format(Locale.US, message, args)));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is rethrown unchanged.
        throw (T) thrown;
    }

    public static final ByteString CONNECTION_PREFACE;

    static {
        ByteString preface = new ByteString("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        // Stores the string form in the ByteString so it does not have to be decoded from the
        // bytes later.
        preface.setUtf8$okio("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
        CONNECTION_PREFACE = preface;
    }
}
