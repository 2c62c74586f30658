/*
 * Groups two Class objects with a Tink PrimitiveConstructionFunction in one value whose fields
 * cannot be reassigned.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction;

/**
 * Holds two classes and a PrimitiveConstructionFunction together, without checking them.
 */
public final class ConverterBinding {
    public final PrimitiveConstructionFunction mutable;
    public final Class firstClass;
    public final Class secondClass;

    /**
     * The parameters come in the order first class, second class, function, which differs from the
     * order of the field declarations.
     */
    public ConverterBinding(Class firstClass, Class secondClass, PrimitiveConstructionFunction mutable) {
        this.mutable = mutable;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }
}
