package unnamed;

/**
 * The Kotlin standard library's internal DropTakeSequence, for the copy's sequences
 * (ItemCollection).
 */
public interface SliceableMarker extends ItemCollection {
    ItemCollection drop(int n);

    ItemCollection take(int n);
}
