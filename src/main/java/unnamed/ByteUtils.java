// Byte-string helpers that BlobValue (a copy of Firestore's Blob) calls: unsigned byte order, and lower-case hex for toString.
package unnamed;

import com.google.protobuf.ByteString;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static int compare(ByteString left, ByteString right) {
        return ByteString.unsignedLexicographicalComparator().compare(left, right);
    }

    public static String toDebugString(ByteString bytes) {
        StringBuilder hex = new StringBuilder(bytes.size() * 2);
        for (int i = 0; i < bytes.size(); i++) {
            int b = bytes.byteAt(i) & 0xFF;
            hex.append(Character.forDigit(b >>> 4, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
