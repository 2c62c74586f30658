package unnamed;

// Property reference without a bound receiver; get always fails after resolving the getter.
public class PropertyReference2 extends PropertyRef {
    public PropertyReference2(Class container, String property, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, container, property, signature, flags);
    }
    @Override
    public Object get(Object receiver) {
        getGetter();
        throw null;
    }
}
