/*
 * Holds one ProviderAdapter in a final field set at construction.
 */
package unnamed;

public final class ValueWrapper {
    public final ProviderAdapter value;

    public ValueWrapper(ProviderAdapter value) {
        this.value = value;
    }
}
