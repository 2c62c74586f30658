/*
 * Wraps a ContentInfoBuilder and returns that builder's toString as its own string form.
 */
package unnamed;

public final class ValueWrapper2 {
    public final ContentInfoBuilder delegate;

    public ValueWrapper2(ContentInfoBuilder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
