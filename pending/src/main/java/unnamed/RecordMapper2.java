/*
 * Converts an EntityData into an EntityRecord: the attribute and property maps pass through as
 * they are, and each item becomes an ItemRef built from its id.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class RecordMapper2 {
    public static final EntityRecord convert(EntityData entityData) {
        Map map1 = entityData.getAttributes();
        Map map2 = entityData.getProperties();
        Iterable dataItems = entityData.getItems();
        // The result is a set, so items whose ItemRefs are equal are kept only once.
        HashSet set = new HashSet();
        Iterator iterator = dataItems.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Each item must be an EntityItem, or the cast throws ClassCastException.
            ItemRef next = new ItemRef(((EntityItem) item).getId());
            set.add(next);
        }
        EntityRecord record = new EntityRecord(map1, map2, set);
        return record;
    }
}
