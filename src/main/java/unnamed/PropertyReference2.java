package unnamed;

// Property reference without a bound receiver; get always fails after resolving the getter.
public class PropertyReference2 extends kotlin.jvm.internal.PropertyReference1 {
    public PropertyReference2(Class container, String property, String signature, int flags) {
        super(kotlin.jvm.internal.CallableReference.NO_RECEIVER, container, property, signature, flags);
    }
    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }
}
