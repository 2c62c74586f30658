/*
 * Holds one shared LongVariant; the private constructor allows no other.
 */
package unnamed;

public final class LongVariant extends EmptyBase {
    public static final LongVariant INSTANCE = new LongVariant();

    private LongVariant() {
    }
}
