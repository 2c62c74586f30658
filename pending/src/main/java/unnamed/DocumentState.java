/*
 * Maps an ItemFilter to one of four states, each with a fixed int code from 1 to 4. forDocument
 * tests missing, then found, then flag 4, so the first test that matches decides the state.
 */
package unnamed;

public enum DocumentState {
    NO_DOCUMENT(1),
    FOUND_DOCUMENT(2),
    UNKNOWN_DOCUMENT(3),
    INVALID_DOCUMENT(4);

    public final int value;

    DocumentState(int value) {
        this.value = value;
    }

    public static DocumentState forDocument(ItemFilter document) {
        if (document.isMissing()) {
            return NO_DOCUMENT;
        }
        if (document.isFound()) {
            return FOUND_DOCUMENT;
        }
        if (ActionMapper.hasFlag(document.flags, 4)) {
            return UNKNOWN_DOCUMENT;
        }
        Preconditions.checkArgument(!document.isKnownType(), "MutableDocument has an unknown type");
        return INVALID_DOCUMENT;
    }
}
