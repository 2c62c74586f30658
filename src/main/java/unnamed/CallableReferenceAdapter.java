/*
 * Passes arity, owner class, name, signature and flags straight to Kotlin's FunctionReferenceImpl;
 * the second constructor also binds a receiver object.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class CallableReferenceAdapter extends FunctionReferenceImpl {
    public CallableReferenceAdapter(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    public CallableReferenceAdapter(int i, int i2, Class cls, Object obj, String str, String str2) {
        super(i, obj, cls, str, str2, i2);
    }
}
