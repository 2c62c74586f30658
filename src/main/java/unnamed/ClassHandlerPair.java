/*
 * Pairs a Class with a PrimitiveFactory2 handler; the constructor takes them in the opposite order
 * to the field declarations.
 */
package unnamed;

public final class ClassHandlerPair {
    public final PrimitiveFactory2 handler;
    public final Class type;

    public ClassHandlerPair(Class cls, PrimitiveFactory2 handler) {
        this.handler = handler;
        this.type = cls;
    }
}
