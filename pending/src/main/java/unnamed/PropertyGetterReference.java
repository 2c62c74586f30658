package unnamed;

public abstract class PropertyGetterReference extends PropertyReferenceBase implements PropertyGetter {
    public PropertyGetterReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public Getter getGetter() {
        ((PropertyGetter) getReflected()).getGetter();
        return null;
    }

    public MutableSource getPropertyGetter() {
        getGetter();
        return null;
    }

    @Override
    public Object getDelegate() {
        return ((PropertyGetter) getReflected()).getDelegate();
    }

    @Override
    public CallableRef computeReflected() {
        ReflectionSupport.factory.getClass();
        return this;
    }
}
