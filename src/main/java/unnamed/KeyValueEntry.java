/*
 * Holds one key and one value that encode as key, separator, quote, value, quote, and serves as a
 * Map.Entry. Equality ignores case in keys, and also in string values unless hideEmptyValue is
 * set. hashCode lowercases the full encoding, so entries that differ only in case hash alike.
 * clone copies the value where it can, so the copy does not share mutable state. getValue and
 * setValue work in strings, while the field itself can hold other objects.
 */
package unnamed;

import android.gov.nist.core.GenericObject;
import android.gov.nist.core.GenericObjectList;
import android.gov.nist.core.InternalErrorHandler;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class KeyValueEntry extends GenericObject implements Map.Entry {
    /**
     * A null key makes encode write the value on its own.
     */
    public String key;
    public Object value;
    public String separator;
    /**
     * Wrapped around plain text values and GenericObject values, but not around GenericObjectList
     * values.
     */
    public String quote;
    /**
     * When set, only the key is written by {@link #encode(StringBuilder)}.
     */
    public final boolean hideValue;

    /**
     * When set, an empty value is written as an empty quoted string and string values compare case-sensitively.
     */
    public boolean hideEmptyValue;

    /**
     * Returns "" when the value is hidden, otherwise the value itself.
     */
    public final Object getEffectiveValue() {
        return this.hideValue ? "" : this.value;
    }

    @Override
    public final Object clone() {
        // The superclass copy shares the value reference until it is replaced below.
        final KeyValueEntry copy = (KeyValueEntry)super.clone();
        Object val = value;
        // A null value needs no copying and stays null in the copy.
        if (val != null) {
            if (val == null) {
                throw new NullPointerException("null obj!");
            }
            final Class type = val.getClass();
            // types listed as immutable are shared, anything else is copied where possible
            if (!GenericObject.immutableClasses.contains(type)) {
                if (type.isArray()) {
                    final Class componentType = type.getComponentType();
                    // Object arrays are cloned shallowly, so the new array holds the same element
                    // objects.
                    if (!componentType.isPrimitive()) {
                        val = ((Object[]) val).clone();
                    } else if (componentType == byte.class) {
                        val = ((byte[]) val).clone();
                    } else if (componentType == short.class) {
                        val = ((short[]) val).clone();
                    } else if (componentType == int.class) {
                        val = ((int[]) val).clone();
                    } else if (componentType == long.class) {
                        val = ((long[]) val).clone();
                    } else if (componentType == float.class) {
                        val = ((float[]) val).clone();
                    } else if (componentType == double.class) {
                        val = ((double[]) val).clone();
                    } else if (componentType == char.class) {
                        val = ((char[]) val).clone();
                    } else if (componentType == boolean.class) {
                        val = ((boolean[]) val).clone();
                    }
                } else if (GenericObject.class.isAssignableFrom(type)) {
                    val = ((GenericObject) val).clone();
                } else if (GenericObjectList.class.isAssignableFrom(type)) {
                    val = ((GenericObjectList) val).clone();
                } else if (Cloneable.class.isAssignableFrom(type)) {
                    try {
                        // getMethod finds only a public clone method; its result replaces the
                        // value when the call succeeds.
                        val = type.getMethod("clone", (Class[]) null).invoke(val, (Object[]) null);
                    } catch (SecurityException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                        // the original reference is kept when no public clone is available
                    } catch (IllegalArgumentException e) {
                        InternalErrorHandler.handleException(e);
                        throw null;
                    }
                }
            }
            copy.value = val;
        }
        return copy;
    }
    /**
     * Defaults: no key, empty string value, "=" separator, no quote, so encode writes only the
     * bare value text.
     */
    public KeyValueEntry() {
        super();
        this.key = null;
        this.value = "";
        this.separator = "=";
        this.quote = "";
        this.hideValue = false;
    }

    /**
     * hideEmptyValue stays false here, so string values compare ignoring case until it is set.
     */
    public KeyValueEntry(String key, String value, boolean hideValue) {
        super();
        this.key = key;
        this.value = value;
        this.separator = "=";
        this.quote = "";
        this.hideValue = hideValue;
    }



    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (!obj.getClass().equals(KeyValueEntry.class)) {
            return false;
        }
        final KeyValueEntry other = (KeyValueEntry)obj;
        if (this == other) {
            return true;
        }
        final String s1 = this.key;
        // A key present on only one side means not equal. Two keys match ignoring case, so Name
        // equals NAME.
        if (((s1 == null) && (other.key != null)) || ((s1 != null) && (other.key == null))) {
            return false;
        }
        if (s1 != null) {
            final String s2 = other.key;
            if ((s2 != null) && (s1.compareToIgnoreCase(s2) != 0)) {
                return false;
            }
        }
        final Object v1 = this.value;
        if (((v1 != null) && (other.value == null)) || ((v1 == null) && (other.value != null))) {
            return false;
        }
        final Object v2 = other.value;
        // Covers the same object and the case where both values are null.
        if (v1 == v2) {
            return true;
        }
        if (v1 instanceof String) {
            if (hideEmptyValue) {
                return v1.equals(v2);
            }
            // For example, ABC and abc are equal here, but not when hideEmptyValue is set. A
            // String never equals a non-String value.
            return (v2 instanceof String) && ((String) v1).compareToIgnoreCase((String) v2) == 0;
        }
        // Non-string values use their own equals.
        return v1.equals(v2);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        // Always returns the value's string form, so a GenericObject or GenericObjectList value comes back as
        // text, not as the stored object.
        if(value == null){
            return null;
        }
        return value.toString();
    }

    @Override
    public final int hashCode() {
        // Lowercasing keeps the hashes equal for entries that equals accepts despite case. The
        // separator and quote also enter the hash.
        final String s = this.encode().toLowerCase();
        return s.hashCode();
    }

    @Override
    public final Object setValue(final Object val) {
        // Any non-String argument throws ClassCastException from this cast. null is stored as it
        // is, and the old value is returned in string form.
        final String newValue = (String) val;
        final String old = this.value == null ? null : this.value.toString();
        this.value = newValue;
        return old;
    }

    @Override
    public final String encode() {
        final StringBuilder b = new StringBuilder();
        encode(b);
        return b.toString();
    }

    @Override
    public final StringBuilder encode(final StringBuilder b) {
        // The full form needs a key, a value and hideValue unset. For key a, value b, separator =
        // and quote " it writes a="b".
        if ((this.key != null) && (this.value != null) && !this.hideValue) {
            if (GenericObject.class.isAssignableFrom(this.value.getClass())) {
                final GenericObject arr = (GenericObject)this.value;
                b.append(this.key);
                b.append(this.separator);
                b.append(this.quote);
                arr.encode(b);
                b.append(this.quote);
                return b;
            }
            final Class valueType = this.value.getClass();
            if (GenericObjectList.class.isAssignableFrom(valueType)) {
                final GenericObjectList arr2 = (GenericObjectList)this.value;
                b.append(this.key);
                b.append(this.separator);
                // List values are appended as their own encoding, with no quotes around them.
                b.append(arr2.encode());
                return b;
            }
            // Empty text gives a= normally, and a="" when hideEmptyValue is set and the quote is
            // ".
            if (this.value.toString().length() == 0) {
                if(this.hideEmptyValue) {
                    b.append(this.key);
                    b.append(this.separator);
                    b.append(this.quote);
                    b.append(this.quote);
                } else {
                    b.append(this.key);
                    b.append(this.separator);
                }
                return b;
            }
            b.append(this.key);
            b.append(this.separator);
            b.append(this.quote);
            // Other values use their toString text between the quotes.
            b.append(this.value.toString());
            b.append(this.quote);
            return b;
        }
        else if ((this.key == null) && (this.value != null)) {
            if (GenericObject.class.isAssignableFrom(this.value.getClass())) {
                final GenericObject arr = (GenericObject)this.value;
                arr.encode(b);
                return b;
            }
            final Class valueType = this.value.getClass();
            if (GenericObjectList.class.isAssignableFrom(valueType)) {
                b.append(((GenericObjectList)this.value).encode());
                return b;
            }
            b.append(this.quote);
            b.append(this.value.toString());
            b.append(this.quote);
            return b;
        }
        else {
            // A key with a null or hidden value writes the key alone. With no key and no value,
            // nothing is appended.
            if ((this.key != null) && ((this.value == null) || this.hideValue)) {
                b.append(this.key);
                return b;
            }
            return b;
        }
    }
}
