/*
 * A singleton EmptyBase subtype; its private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class BoolVariant extends EmptyBase {
    public static final BoolVariant INSTANCE = new BoolVariant();

    private BoolVariant() {
    }
}
