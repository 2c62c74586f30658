// The collection library's index checks under the names the second ImmutableList copy calls
// (ImmutableListBase3, WindowedList): Guava's Preconditions, and the message of its private
// badPositionIndex (IndexMessages).
package unnamed;

import com.google.common.base.Preconditions;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkIndex(int index, int size) {
        Preconditions.checkElementIndex(index, size);
    }

    public static void checkFromToIndex(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static void checkRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static String badIndexMessage(int index, int size, String desc) {
        return IndexMessages.positionIndex(index, size, desc);
    }
}
