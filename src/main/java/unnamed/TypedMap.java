package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A mutable [CreationExtras] implementation.
 *
 * This is a map of [CreationExtras.Key] keys to values of arbitrary type.
 */
public final class TypedMap extends CreationExtras {

    /** Returns a new [TypedMap] holding the entries of [CreationExtras.Empty]. */
    public TypedMap() {
        this(CreationExtras.Empty.INSTANCE);
    }

    /**
     * Associates the specified [value] with the specified [key] in this map.
     * If the map previously contained a mapping for the key, the old value is replaced.
     */
    public final void putValue(CreationExtras.Key key, Object value) {
        getExtras$lifecycle_viewmodel_release().put(key, value);
    }

    /** Create a new [TypedMap] with the same keys and values as existing [map]. */
    public TypedMap(CreationExtras map) {
        // Copies entries straight from the other map's backing map, bypassing putValue; a key
        // already present here is overwritten by the source's value.
        getExtras$lifecycle_viewmodel_release().putAll(map.getExtras$lifecycle_viewmodel_release());
    }

    @Override
    public final Object get(CreationExtras.Key key) {
        return getExtras$lifecycle_viewmodel_release().get(key);
    }
}
