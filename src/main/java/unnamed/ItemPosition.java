/*
 * Immutable snapshot of an ItemPositionBuilder: its item cast to InferenceDelegate and its
 * position cast to Integer, which may be null.
 */
package unnamed;

public final class ItemPosition {
    public final InferenceDelegate item;
    public final Integer position;

    public ItemPosition(ItemPositionBuilder sb) {
        this.item = (InferenceDelegate) sb.item;
        this.position = (Integer) sb.position;
    }
}
