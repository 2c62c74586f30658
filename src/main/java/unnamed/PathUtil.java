// For the bundled copy of okio's Path (FilePath): the served okio keeps these path helpers (okio.internal.-Path) private or Kotlin-internal.
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import okio.Buffer;
import okio.ByteString;

/**
 * Parses, joins and normalizes paths that use slash or backslash separators, held as okio
 * ByteStrings in FilePath. bufferOf and makeFilePath write text into a Buffer and pass it to
 * fromBuffer, which runs toPath. toPath reads the root or drive prefix, splits the rest on either
 * separator, drops empty and "." parts, resolves ".." when normalizing, and rejoins the parts with
 * the first separator it sees. rootLength and separatorOf only inspect a path's bytes and change
 * nothing.
 */
public final class PathUtil {
    public static final ByteString SLASH = ByteString.encodeUtf8("/");
    public static final ByteString BACKSLASH = ByteString.encodeUtf8("\\");
    public static final ByteString ANY_SLASH = ByteString.encodeUtf8("/\\");
    public static final ByteString DOT = ByteString.encodeUtf8(".");
    public static final ByteString DOT_DOT = ByteString.encodeUtf8("..");

    private PathUtil() {
    }

    /**
     * Returns the root prefix length, or -1 for a relative path: "/a" gives 1, "C:\x" gives 3, and
     * "\\server\share" gives 8, the index of the backslash after the server name (or the whole
     * length when no backslash follows).
     */
    public static int rootLength(FilePath path) {
        ByteString bytes = path.bytes;
        if (bytes.size() == 0) return -1;
        if (bytes.getByte(0) == '/') return 1;
        if (bytes.getByte(0) == '\\') {
            if (bytes.size() > 2 && bytes.getByte(1) == '\\') {
                int uncRootEnd = bytes.indexOf(BACKSLASH, 2);
                return uncRootEnd == -1 ? bytes.size() : uncRootEnd;
            }
            return 1;
        }
        if (bytes.size() > 2 && bytes.getByte(1) == ':' && bytes.getByte(2) == '\\') {
            char c = (char) bytes.getByte(0);
            // A drive form whose first byte is not a letter counts as relative.
            if (!('a' <= c && c <= 'z') && !('A' <= c && c <= 'Z')) return -1;
            return 3;
        }
        return -1;
    }

    public static ByteString separatorOf(FilePath path) {
        // A forward slash wins when both kinds appear; neither gives null.
        if (path.bytes.indexOf(SLASH) != -1) return SLASH;
        if (path.bytes.indexOf(BACKSLASH) != -1) return BACKSLASH;
        return null;
    }

    public static ByteString toByteString(String separator) {
        if (separator.equals("/")) return SLASH;
        if (separator.equals("\\")) return BACKSLASH;
        throw new IllegalArgumentException("not a directory separator: " + separator);
    }

    private static ByteString toSlash(byte b) {
        if (b == '/') return SLASH;
        if (b == '\\') return BACKSLASH;
        throw new IllegalArgumentException("not a directory separator: " + b);
    }

    private static boolean startsWithVolumeLetterAndColon(Buffer buffer, ByteString slash) {
        if (!slash.equals(BACKSLASH) || buffer.size() < 2L || buffer.getByte(1L) != ':') return false;
        char c = (char) buffer.getByte(0L);
        return ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z');
    }

    public static FilePath bufferOf(String path, boolean normalize) {
        Buffer buffer = new Buffer();
        buffer.writeUtf8(path);
        return fromBuffer(buffer, normalize);
    }

    public static FilePath makeFilePath(FilePath parent, FilePath child, boolean normalize) {
        // A rooted child, or one whose volumeLetter() is non-null, replaces the parent outright.
        if (rootLength(child) != -1 || child.volumeLetter() != null) return child;
        ByteString slash = separatorOf(parent);
        if (slash == null) slash = separatorOf(child);
        if (slash == null) slash = toByteString(FilePath.separator);
        Buffer buffer = new Buffer();
        buffer.write(parent.bytes);
        // No separator follows an empty parent, so joining "" and "a" gives "a".
        if (buffer.size() > 0L) buffer.write(slash);
        buffer.write(child.bytes);
        return fromBuffer(buffer, normalize);
    }

    public static FilePath fromBuffer(Buffer buffer, boolean normalize) {
        try {
            return toPath(buffer, normalize);
        } catch (EOFException e) {
            // toPath reads only bytes it has already found in the buffer, so an EOFException is
            // treated as impossible.
            throw new AssertionError(e);
        }
    }

    private static FilePath toPath(Buffer buffer, boolean normalize) throws EOFException {
        ByteString slash = null;
        Buffer result = new Buffer();
        int leadingSlashCount = 0;
        // Consumes every leading separator; the first one fixes the separator for the whole
        // result.
        while (buffer.rangeEquals(0L, SLASH) || buffer.rangeEquals(0L, BACKSLASH)) {
            byte b = buffer.readByte();
            if (slash == null) slash = toSlash(b);
            leadingSlashCount++;
        }
        // Two or more leading backslashes give a UNC prefix of exactly two; with forward slashes,
        // "//a" collapses to "/a".
        boolean windowsUncPath = leadingSlashCount >= 2 && BACKSLASH.equals(slash);
        if (windowsUncPath) {
            result.write(slash);
            result.write(slash);
        } else if (leadingSlashCount > 0) {
            result.write(slash);
        } else {
            long limit = buffer.indexOfElement(ANY_SLASH);
            // Without a leading separator, the first separator inside the path decides, else
            // FilePath.separator.
            if (slash == null) slash = limit == -1L ? toByteString(FilePath.separator) : toSlash(buffer.getByte(limit));
            if (startsWithVolumeLetterAndColon(buffer, slash)) {
                // Keeps the drive prefix: "C:\x" has its first separator at index 2, so "C:\" (3
                // bytes) is kept; "C:x" keeps only "C:".
                result.write(buffer, limit == 2L ? 3L : 2L);
            }
        }
        // Any root or drive prefix written so far makes the path absolute, which changes how ".."
        // is handled.
        boolean absolute = result.size() > 0L;
        List<ByteString> canonicalParts = new ArrayList<>();
        while (!buffer.exhausted()) {
            long limit = buffer.indexOfElement(ANY_SLASH);
            ByteString part;
            if (limit == -1L) {
                part = buffer.readByteString();
            } else {
                part = buffer.readByteString(limit);
                buffer.readByte();
            }
            if (part.equals(DOT_DOT)) {
                // A ".." directly under a root is dropped, so "/../a" becomes "/a".
                if (absolute && canonicalParts.isEmpty()) continue;
                // Without normalize every ".." is kept; a relative path keeps a ".." with nothing
                // to cancel, so "../../a" stays as it is.
                if (!normalize || (!absolute && (canonicalParts.isEmpty() || canonicalParts.get(canonicalParts.size() - 1).equals(DOT_DOT)))) {
                    canonicalParts.add(part);
                } else if (!(windowsUncPath && canonicalParts.size() == 1) && !canonicalParts.isEmpty()) {
                    canonicalParts.remove(canonicalParts.size() - 1);
                }
            } else if (!part.equals(DOT) && !part.equals(ByteString.EMPTY)) {
                canonicalParts.add(part);
            }
        }
        for (int i = 0; i < canonicalParts.size(); i++) {
            if (i > 0) result.write(slash);
            result.write(canonicalParts.get(i));
        }
        // A path that reduces to nothing becomes ".", so normalizing "a/.." yields ".".
        if (result.size() == 0L) result.write(DOT);
        return new FilePath(result.readByteString());
    }
}
