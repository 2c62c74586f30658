/*
 * A kind of EmptyBase with no data. The private constructor keeps INSTANCE as its only instance.
 */
package unnamed;

public final class DoubleVariant extends EmptyBase {
    public static final DoubleVariant INSTANCE = new DoubleVariant();

    private DoubleVariant() {
    }
}
