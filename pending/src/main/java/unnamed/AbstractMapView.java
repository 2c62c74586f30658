/*
 * Gives a subclass that is also a KeyCollectionSource two lazily built, cached views of its
 * backingMap: a ValueMap from asMap and a KeySetView from keySet. equals, hashCode and toString
 * all go through the asMap view, so they rely on that view's backingMap being a MultiValueMap.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView implements GroupedMap {
    public transient KeySetView keySetView;
    public transient ValueMap mapView;

    /**
     * The first call builds the ValueMap and stores it in mapView, and later calls return that
     * same instance. The cast throws ClassCastException when the subclass is not a
     * KeyCollectionSource, and keySet uses the same cast.
     */
    public final Map asMap() {
        ValueMap map = this.mapView;
        if (map == null) {
            KeyCollectionSource source = (KeyCollectionSource) this;
            return this.mapView = new ValueMap(source, source.backingMap, 1);
        }
        return map;
    }

    public final Set keySet() {
        KeySetView set = this.keySetView;
        if (set == null) {
            KeyCollectionSource source = (KeyCollectionSource) this;
            return this.keySetView = new KeySetView(source, source.backingMap);
        }
        return set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupedMap)) {
            return false;
        }
        GroupedMap other = (GroupedMap) obj;
        // Two maps are equal when both are AbstractMapView and their asMap views are equal.
        return other instanceof AbstractMapView && asMap().equals(((AbstractMapView) other).asMap());
    }

    @Override
    public final int hashCode() {
        return ((MultiValueMap) ((ValueMap) asMap()).backingMap).hashCode();
    }

    @Override
    public final String toString() {
        return ((MultiValueMap) ((ValueMap) asMap()).backingMap).toString();
    }
}
