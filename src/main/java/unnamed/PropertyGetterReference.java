/*
 * Base for a bound, read-only Kotlin property reference: invoke reads the property through get,
 * getDelegate forwards to the reflected property, and computeReflected returns the reference
 * itself.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

public abstract class PropertyGetterReference extends PropertyReference implements KProperty0 {
    /**
     * The five arguments go straight to PropertyReference as receiver, owner class, name,
     * signature and flags.
     */
    public PropertyGetterReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public KProperty0.Getter getGetter() {
        ((KProperty0) getReflected()).getGetter();
        return null;
    }

    public MutableSource getPropertyGetter() {
        getGetter();
        return null;
    }

    @Override
    public Object getDelegate() {
        return ((KProperty0) getReflected()).getDelegate();
    }

    @Override
    public KCallable computeReflected() {
        return this;
    }
}
