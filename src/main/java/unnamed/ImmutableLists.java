// The collection library's empty ImmutableList for the second ImmutableList copy
// (ImmutableListBase3), the list its subList and listIterator hand out when empty.
package unnamed;

import com.google.common.base.Preconditions;

public final class ImmutableLists {
    public static final ImmutableListBase3 EMPTY_LIST = new EmptyList();

    private ImmutableLists() {
    }

    static final class EmptyList extends ImmutableListBase3 {
        EmptyList() {
            super(0);
        }

        @Override
        public int size() {
            return 0;
        }

        @Override
        public Object get(int index) {
            // Every index is out of range.
            Preconditions.checkElementIndex(index, 0);
            return null;
        }
    }
}
