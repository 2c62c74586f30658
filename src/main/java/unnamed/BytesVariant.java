/*
 * Keeps one shared instance, INSTANCE; the private constructor blocks outside construction.
 */
package unnamed;

public final class BytesVariant extends EmptyBase {
    public static final BytesVariant INSTANCE = new BytesVariant();

    private BytesVariant() {
    }
}
