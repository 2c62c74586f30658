/*
 * Callback that, when not active, records count in the set stored under the item's key in
 * BodyBasicsStore.tracksState. It then publishes a new map, saves the store, and advances
 * countState by one while count is below 7. When active it changes nothing and returns the unit
 * value.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.collections.EmptySet;

public final class SelectionUpdater implements Function0 {
    public final boolean active;
    public final Context context;
    public final MindTrackTopic item;
    public final int count;
    public final MutableState countState;

    public SelectionUpdater(boolean active, Context context, MindTrackTopic mindTrackTopic, int i, MutableState mutableState) {
        this.active = active;
        this.context = context;
        this.item = mindTrackTopic;
        this.count = i;
        this.countState = mutableState;
    }

    @Override
    public final Object invoke() {
        if (!this.active) {
            MutableStateFlow mutableStateFlow = BodyBasicsStore.foodState;
            String key = this.item.key;
            MutableStateFlow mutableStateFlow2 = BodyBasicsStore.tracksState;
            Map map = (Map) mutableStateFlow2.getValue();
            Set set = (Set) ((Map) mutableStateFlow2.getValue()).get(key);
            // A key with no entry yet starts from the empty set.
            if (set == null) {
                set = EmptySet.INSTANCE;
            }
            int i = this.count;
            LinkedHashSet newSet = SetOps.plus(set, i);
            Map newMap;
            // A new map is built each time instead of the current one being changed, so the flow
            // receives a distinct value. An in-place edit would leave the flow's value equal to
            // itself, and the flow would not emit. Copying through LinkedHashMap keeps the
            // existing key order.
            if (map.isEmpty()) {
                newMap = Collections.singletonMap(key, newSet);
            } else {
                AbstractMap linkedHashMap = new LinkedHashMap<>(map);
                linkedHashMap.put(key, newSet);
                newMap = linkedHashMap;
            }
            mutableStateFlow2.setValue(newMap);
            BodyBasicsStore.saveAll(this.context);
            // Example: count 6 sets countState to 7, while a count of 7 or more leaves it as it
            // is.
            if (i < 7) {
                this.countState.setValue(Integer.valueOf(i + 1));
            }
        }
        return UnitValue.INSTANCE;
    }
}
