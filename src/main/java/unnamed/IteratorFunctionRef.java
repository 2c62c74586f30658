/*
 * Serves as a shared function that returns the iterator of an ItemCollection. Its constructor
 * arguments describe that method: one parameter, owner ItemCollection, the name iterator and its
 * JVM signature.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IteratorFunctionRef extends CallableReferenceAdapter implements Function1 {
    public static final IteratorFunctionRef INSTANCE = new IteratorFunctionRef(1, ItemCollection.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorFunctionRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ItemCollection) obj).iterator();
    }
}
