package unnamed;

/**
 * A [TypedBase] that exposes its underlying Java class.
 */
public interface TypedItem extends TypedBase {
    /**
     * Returns the Java class of this item's underlying type.
     */
    Class type();
}
