/*
 * Kotlin zero-argument property reference whose get reads one delegated or computed property on
 * the bound receiver, chosen by kind. The receiver's type must match the kind, or the cast throws
 * ClassCastException. Kind 1 needs a PropertyOwner, kinds 2 to 6 a FeatureSet, and 0 or any other
 * value a DataChannelHolder.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;
import java.util.List;
import java.util.Set;

public final class PropertyReferenceGetter extends PropertyReference0Impl {
    public final int kind;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1: {
                return (Set) ((PropertyOwner) this.receiver).setDelegate.getValue();
            }
            case 2: {
                return ((FeatureSet) this.receiver).primaryValue();
            }
            case 3: {
                return ((FeatureSet) this.receiver).secondaryValue();
            }
            case 4: {
                return (List) ((FeatureSet) this.receiver).listDelegate.getValue();
            }
            case 5: {
                return ((FeatureSet) this.receiver).secondaryValue();
            }
            case 6: {
                return ((FeatureSet) this.receiver).primaryValue();
            }
            case 0: {
                // The delegate's Number is unboxed to long and returned boxed as a Long.
                return ((Number) ((DataChannelHolder) this.receiver).longDelegate.getValue()).longValue();
            }
            default: {
                return ((Number) ((DataChannelHolder) this.receiver).longDelegate.getValue()).longValue();
            }
        }
    }

    /**
     * n goes to the superclass as its flags argument. The other arguments give the owner class,
     * receiver, property name and signature.
     */
    public PropertyReferenceGetter(final int n, final int kind, final Class clazz, final Object o, final String s, final String s2) {
        super((Object) o, (Class) clazz, s, s2, n);
        this.kind = kind;
    }
}
