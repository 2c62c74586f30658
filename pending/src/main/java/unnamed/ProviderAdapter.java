package unnamed;

public final class ProviderAdapter implements ExtensionMarker {
    public final ValueSource delegate;

    public ProviderAdapter(ValueSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return (ProvidedValue) this.delegate.get();
    }
}
