// The collection library's private Preconditions.badPositionIndex, the message for a position index
// out of range.
package unnamed;

import com.google.common.base.Strings;

public final class IndexMessages {
    private IndexMessages() {
    }

    public static String positionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
}
