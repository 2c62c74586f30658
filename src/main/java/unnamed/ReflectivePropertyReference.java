/*
 * A Kotlin property reference with no bound receiver that answers reflection requests with itself
 * instead of a separately resolved property.
 */
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty1;

public final class ReflectivePropertyReference extends PropertyReference implements KProperty1 {
    /**
     * Owner class, name, JVM signature and flags go straight to PropertyReference; NO_RECEIVER
     * marks the reference as unbound, so a receiver is supplied per call.
     */
    public ReflectivePropertyReference(Class ownerClass, String name, String signature, int flags) {
        super(CallableReference.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    @Override
    public final KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object getDelegate(Object obj) {
        return ((ReflectivePropertyReference) (KProperty1) getReflected()).getDelegate(obj);
    }

    @Override
    public final KProperty1.Getter getGetter() {
        return ((KProperty1) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object obj) {
        getGetter();
        throw null;
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }
}
