/*
 * Lazily builds and caches two views over the backing map, and the subclass must be a
 * ValueCollectionSource because both getters cast this to it. The ValueMap from getEntryMap also
 * drives equals, hashCode and toString. Two instances are equal when their value maps are equal,
 * and hashing and text come from the underlying HashValueCollection.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class AbstractFlatMap {
  public transient KeySetView entrySetCache;
  public transient ValueMap mapCache;

  public final Map getEntryMap() {
    ValueMap valueMap = this.mapCache;
    // The view is created on the first call and stored, so later calls return the same object.
    if (valueMap == null) {
      ValueCollectionSource valueCollectionSource = (ValueCollectionSource) this;
      valueMap = new ValueMap(valueCollectionSource, valueCollectionSource.backingMap, 0);
      this.mapCache = valueMap;
    }
    return valueMap;
  }

  public final Set getKeySet() {
    KeySetView keySetView = this.entrySetCache;
    if (keySetView == null) {
      ValueCollectionSource valueCollectionSource = (ValueCollectionSource) this;
      keySetView = new KeySetView(valueCollectionSource, valueCollectionSource.backingMap);
      this.entrySetCache = keySetView;
    }
    return keySetView;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AbstractFlatMap) {
      return getEntryMap().equals(((AbstractFlatMap) obj).getEntryMap());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    ValueMap valueMap = (ValueMap) getEntryMap();
    // This cast requires the value map's multiValueMap to be a HashValueCollection, and toString
    // below makes the same cast.
    return ((HashValueCollection) valueMap.multiValueMap).hashCode();
  }

  @Override
  public final String toString() {
    ValueMap valueMap = (ValueMap) getEntryMap();
    return ((HashValueCollection) valueMap.multiValueMap).toString();
  }
}
