/*
 * Represents a file-system path as its raw bytes and treats both '/' and '\' as separators, along
 * with volume letters such as "C:". segments, name and parent take the path apart using PathUtil's
 * root lengths and separator constants. relativeTo builds a path of ".." steps from two segment
 * lists, and resolve hands joining to PathUtil.makeFilePath. equals, hashCode and compareTo use
 * the bytes alone, so "a/b" and "a\b" are different paths.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ByteString;

public final class FilePath implements Comparable {
    /**
     * The system separator, which relativeTo uses only when neither path has a separator of its
     * own.
     */
    public static final String separator = File.separator;
    public final ByteString bytes;

    public FilePath(ByteString bytes) {
        this.bytes = bytes;
    }

    /**
     * Splits the part after the root at every '/' (47) and '\' (92) byte and returns the pieces as
     * ByteStrings. The root itself is never a segment.
     */
    public final ArrayList segments() {
        ArrayList segments = new ArrayList();
        int rootLength = PathUtil.rootLength(this);
        ByteString bytes = this.bytes;
        int rootLen = rootLength;

        // A rootLength of -1 means no root, so splitting starts at byte 0. A backslash right after
        // the root is skipped so that it does not produce an empty first segment.
        if (rootLen == -1) {
            rootLen = 0;
        } else if (rootLen < bytes.size() && bytes.getByte(rootLen) == 92) {
            rootLen++;
        }

        int startIndex = rootLen;
        int size = bytes.size();
        int segmentStart = startIndex;
        // Each separator closes the current piece even when that piece is empty, while a trailing
        // separator adds nothing: "a//b/" gives "a", "", "b".
        while (rootLen < size) {
            boolean isSeparator = bytes.getByte(rootLen) == 47;
            if (!isSeparator && bytes.getByte(rootLen) != 92) {
            } else {
                segments.add(bytes.substring(segmentStart, rootLen));
                segmentStart = rootLen + 1;
            }
            rootLen++;
        }
        if (segmentStart < bytes.size()) {
            segments.add(bytes.substring(segmentStart, bytes.size()));
        }
        return segments;
    }

    /**
     * Returns the text after the last '/', or after the last '\' when there is no '/' at all. A
     * bare volume such as "C:" gives "", and a path with no separator is returned whole. Because
     * '\' is searched only when there is no '/', "x/a\b" gives "a\b".
     */
    public final String name() {
        ByteString lastSlash = PathUtil.SLASH;
        ByteString slash = PathUtil.SLASH;
        ByteString bytes = this.bytes;
        bytes.getClass();
        int index = bytes.lastIndexOf(slash);
        if (index == -1) {
            ByteString backslash = PathUtil.BACKSLASH;
            bytes.getClass();
            index = bytes.lastIndexOf(backslash);
        }

        ByteString subBytes;
        if (index != -1) {
            int start = index + 1;
            subBytes = bytes.substring(start);
        } else if (this.volumeLetter() != null && bytes.size() == 2) {
            subBytes = ByteString.EMPTY;
        } else {
            subBytes = bytes;
        }
        return subBytes.utf8();
    }

    /**
     * Returns null for ".", "/", "\" and for paths that end in a ".." step. Otherwise it cuts the
     * path at the last separator, with special cases for volumes.
     */
    public final FilePath parent() {
        FilePath parentPath = null;
        ByteString dot = PathUtil.DOT;
        ByteString bytes = this.bytes;
        boolean isDot = Intrinsics.areEqual(bytes, dot);
        if (!isDot) {
            ByteString slash = PathUtil.SLASH;
            boolean isSlash = Intrinsics.areEqual(bytes, slash);
            if (!isSlash) {
                ByteString backslash = PathUtil.BACKSLASH;
                boolean isBackslash = Intrinsics.areEqual(bytes, backslash);
                if (!isBackslash) {
                    ByteString dotDot = PathUtil.DOT_DOT;
                    byte[] dotDotData = dotDot.toByteArray();
                    int dotDotLength = dotDotData.length;
                    boolean endsWithDotDot = bytes.rangeEquals(bytes.size() - dotDotLength, dotDot, 0, dotDotData.length);
                    // A trailing ".." blocks the parent only when it is the whole path or follows
                    // a separator. So "a/.." gives null, while "a.." is cut like any other name.
                    if (!endsWithDotDot || (bytes.size() != 2 && !bytes.rangeEquals(bytes.size() - 3, slash, 0, 1) && !bytes.rangeEquals(bytes.size() - 3, backslash, 0, 1))) {
                        int lastSlashIndex = bytes.lastIndexOf(slash);
                        if (lastSlashIndex == -1) {
                            lastSlashIndex = bytes.lastIndexOf(backslash);
                        }

                        ByteString parentBytes;
                        if (lastSlashIndex == 2 && this.volumeLetter() != null) {
                            // a volume root such as "C:\" has no parent
                            if (bytes.size() != 3) {
                                // Example: "C:\dir" keeps its first three bytes, giving "C:\".
                                parentBytes = bytes.substring(0, 3);
                                parentPath = new FilePath(parentBytes);
                            }
                        } else if (lastSlashIndex == 1 && bytes.rangeEquals(0, backslash, 0, backslash.size())) {
                        } else if (lastSlashIndex == -1 && this.volumeLetter() != null) {
                            // a bare volume such as "C:" has no parent
                            if (bytes.size() != 2) {
                                // Example: "C:dir" keeps its first two bytes, giving "C:".
                                parentBytes = bytes.substring(0, 2);
                                parentPath = new FilePath(parentBytes);
                            }
                        } else {
                            // No separator gives ".". A separator only at byte 0 keeps just that
                            // byte, so "/a" gives "/". Otherwise the path is cut before the last
                            // separator, so "a/b/c" gives "a/b".
                            if (lastSlashIndex == -1) {
                                parentPath = new FilePath(dot);
                            } else if (lastSlashIndex == 0) {
                                parentBytes = bytes.substring(0, 1);
                                parentPath = new FilePath(parentBytes);
                            } else {
                                parentBytes = bytes.substring(0, lastSlashIndex);
                                parentPath = new FilePath(parentBytes);
                            }
                        }
                    }
                }
            }
        }
        return parentPath;
    }

    /**
     * Returns the path that leads from other to this: one ".." per segment of other beyond the
     * shared prefix, then this path's remaining segments. Example: this "a/b/c" and other "a/d"
     * share "a", so the buffer holds "../b/c/" before PathUtil.fromBuffer builds the result.
     */
    public final FilePath relativeTo(FilePath other) {
        int rootLength = PathUtil.rootLength(this);
        ByteString bytes = this.bytes;

        FilePath thisRoot;
        if (rootLength == -1) {
            thisRoot = null;
        } else {
            ByteString rootBytes = bytes.substring(0, rootLength);
            thisRoot = new FilePath(rootBytes);
        }
        other.getClass();
        FilePath actualThis = (FilePath) this;

        int otherRootLength = PathUtil.rootLength(other);
        ByteString otherBytes = other.bytes;
        FilePath otherRoot;

        if (otherRootLength == -1) {
            otherRoot = null;
        } else {
            ByteString otherRootBytes = otherBytes.substring(0, otherRootLength);
            otherRoot = new FilePath(otherRootBytes);
        }

        boolean rootsMatch = Intrinsics.areEqual(thisRoot, otherRoot);

        // Roots are compared as whole FilePaths, so a relative path against a rooted one, or two
        // different roots, throw IllegalArgumentException.
        if (!rootsMatch) {
            String message = "Paths of different roots cannot be relative to each other: " + actualThis + " and " + other;
            throw new IllegalArgumentException(message.toString());
        } else {
            ArrayList mySegments = this.segments();
            ArrayList otherSegments = other.segments();
            int minSize = Math.min(mySegments.size(), otherSegments.size());
            int commonPrefixLength = 0;
            while (true) {
                boolean areEqual;
                if (commonPrefixLength >= minSize) {
                    areEqual = false;
                } else {
                    Object mySegment = mySegments.get(commonPrefixLength);
                    Object otherSegment = otherSegments.get(commonPrefixLength);
                    areEqual = Intrinsics.areEqual(mySegment, otherSegment);
                }
                if (!areEqual) {
                    break;
                }

                commonPrefixLength++;
            }

            boolean isSameLength = false;
            // "." is returned only when one segment list is a prefix of the other and the byte
            // lengths match, as for two identical paths.
            if (commonPrefixLength == minSize) {
                isSameLength = bytes.size() == otherBytes.size();
            }

            FilePath resultPath;
            if (isSameLength) {
                resultPath = PathUtil.bufferOf(".", false);
            } else {
                List remainingSegments = otherSegments.subList(commonPrefixLength, otherSegments.size());
                // A ".." left among other's unmatched segments cannot be undone by writing another
                // "..", so it throws IllegalArgumentException.
                int upwardSteps = remainingSegments.indexOf(PathUtil.DOT_DOT);

                if (upwardSteps != -1) {
                    String message = "Impossible relative path to resolve: " + this + " and " + other;
                    throw new IllegalArgumentException(message.toString());
                } else {
                    Buffer buffer = new Buffer();
                    // The separator comes from other first, then from this, and falls back to the
                    // system separator only when neither path has one.
                    ByteString separator = PathUtil.separatorOf(other);
                    if (separator == null) {
                        separator = PathUtil.separatorOf(this);
                        if (separator == null) {
                            String systemSeparator = FilePath.separator;
                            separator = PathUtil.toByteString(systemSeparator);
                        }
                    }

                    // one ".." for each segment of other past the common prefix
                    int otherSize = otherSegments.size();
                    for (int i = commonPrefixLength; i < otherSize; i++) {
                        buffer.write(PathUtil.DOT_DOT);
                        buffer.write(separator);
                    }
                    int mySize = mySegments.size();
                    for (; commonPrefixLength < mySize; ++commonPrefixLength) {
                        buffer.write((ByteString) mySegments.get(commonPrefixLength));
                        buffer.write(separator);
                    }

                    boolean normalizeSlashes = false;
                    resultPath = PathUtil.fromBuffer(buffer, normalizeSlashes);
                }
            }

            return resultPath;
        }
    }

    /**
     * Parses child into a FilePath and passes both paths to PathUtil.makeFilePath, with false for
     * the same flag that fromBuffer receives.
     */
    public final FilePath resolve(String child) {
        Buffer buffer = new Buffer();
        buffer.writeUtf8(child);
        FilePath childPath = PathUtil.fromBuffer(buffer, false);
        boolean normalizeSlashes = false;
        FilePath path = PathUtil.makeFilePath((FilePath) this, childPath, normalizeSlashes);
        return path;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual;
        if (other instanceof FilePath) {
            ByteString otherBytes = ((FilePath) other).bytes;
            isEqual = Intrinsics.areEqual(otherBytes, this.bytes);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    public final File toFile() {
        String path = this.bytes.utf8();
        File file = new File(path);
        return file;
    }

    /**
     * Returns the first byte as a letter only when all of these hold: the path has no '/'
     * anywhere, it has at least two bytes, its second byte is ':' (58), and its first byte is an
     * ASCII letter. "C:\x" gives 'C', but "C:/x" gives null.
     */
    public final Character volumeLetter() {
        Character letter = null;
        ByteString s = PathUtil.SLASH;
        ByteString bytes = this.bytes;
        int indexOfSlash = bytes.indexOf(s);

        if ((indexOfSlash == -1) && (bytes.size() >= 2) && (bytes.getByte(1) == 58)) {
            char firstChar = (char) bytes.getByte(0);

            if (('a' <= firstChar && firstChar < '{') || (('A' <= firstChar && firstChar < '[')))
                letter = firstChar;
        }

        return letter;
    }

    @Override
    public final int hashCode() {
        return this.bytes.hashCode();
    }

    @Override
    public final String toString() {
        return this.bytes.utf8();
    }

    /**
     * Orders paths by their bytes. An argument that is not a FilePath throws ClassCastException.
     */
    @Override
    public final int compareTo(Object other) {
        FilePath f = (FilePath) other;
        return this.bytes.compareTo(f.bytes);
    }
}
