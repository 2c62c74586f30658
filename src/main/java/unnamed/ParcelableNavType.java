/*
 * Navigation argument type for values whose class implements Parcelable or Serializable, storing
 * them in a Bundle under a key. Its name is the wrapped class name, and two instances are equal
 * when they wrap the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavType;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelableNavType extends NavType {
    public final Class valueClass;

    public ParcelableNavType(Class valueClass) {
        // Passing true lets arguments of this type be null.
        super(true);
        // Any other class is rejected here, so put only has to handle the two interfaces.
        if (!Parcelable.class.isAssignableFrom(valueClass) && !Serializable.class.isAssignableFrom(valueClass)) {
            StringBuilder sb = new StringBuilder();
            sb.append(valueClass);
            sb.append(" does not implement Parcelable or Serializable.");
            throw new IllegalArgumentException(sb.toString().toString());
        }
        this.valueClass = valueClass;
    }

    @Override
    public Object get(Bundle bundle, String key) {
        return bundle.get(key);
    }

    @Override
    public String getName() {
        return this.valueClass.getName();
    }

    @Override
    public Object parseValue(String value) {
        // These values have no string form, so any default given as a string throws.
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        // The cast throws ClassCastException when a non-null value is not of valueClass.
        this.valueClass.cast(value);
        // A null value takes the Parcelable branch and is stored as a null Parcelable; a value
        // that implements both interfaces is also stored as Parcelable.
        if (value != null && !(value instanceof Parcelable)) {
            if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            }
        } else {
            bundle.putParcelable(key, (Parcelable) value);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the exact same runtime class counts as equal; a subclass instance does not.
        if (other == null || !ParcelableNavType.class.equals(other.getClass())) {
            return false;
        }
        ParcelableNavType parcelableNavType = (ParcelableNavType) other;
        return Intrinsics.areEqual(this.valueClass, parcelableNavType.valueClass);
    }

    @Override
    public int hashCode() {
        return this.valueClass.hashCode();
    }
}
