/*
 * Holds the one shared instance of this EmptyBase subtype, in INSTANCE.
 */
package unnamed;

public final class ShortVariant extends EmptyBase {
    public static final ShortVariant INSTANCE = new ShortVariant();

    private ShortVariant() {
    }
}
