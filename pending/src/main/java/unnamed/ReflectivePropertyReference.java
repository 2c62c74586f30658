package unnamed;

/**
 * A property reference with no bound receiver. computeReflected returns this instance, so
 * getReflected resolves back to the same object.
 */
public final class ReflectivePropertyReference extends PropertyReferenceBase implements ReflectedProperty {
    public ReflectivePropertyReference(Class ownerClass, String name, String signature, int flags) {
        super(CallableReferenceBase.NO_RECEIVER, ownerClass, name, signature, flags);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // Null check on the reflection factory.
        Reflection.factory.getClass();
        // Reflection.factory must be non-null here, or getClass throws NullPointerException.
        return this;
    }

    @Override
    public final Object getDelegate(Object obj) {
        return ((ReflectivePropertyReference) (ReflectedProperty) getReflected()).getDelegate(obj);
    }

    @Override
    public final CacheStore2 getGetter() {
        ((ReflectivePropertyReference) (ReflectedProperty) getReflected()).getGetter();
        return null;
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
