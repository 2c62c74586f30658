/*
 * Adapts a javax.inject Provider to ExtensionMarker; each get asks the delegate anew and casts its
 * value to ProvidedValue.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderAdapter implements ExtensionMarker {
    public final Provider delegate;

    public ProviderAdapter(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return (ProvidedValue) this.delegate.get();
    }
}
