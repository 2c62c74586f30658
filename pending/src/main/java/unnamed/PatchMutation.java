/*
 * A mutation that writes the values of a set of masked field keys onto an item, plus values
 * computed from the inherited entries. applyLocal applies it optimistically and returns a widened
 * mask of touched keys. applyResult applies it against the server's results and version. Both
 * check the item and the precondition first. A failed precondition leaves a local item untouched,
 * but resets a server-confirmed item to an empty one carrying the server version.
 */
package unnamed;

import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class PatchMutation extends Mutation {
    public final ValueStore value;
    public final MaskSet mask;

    @Override
    public final MaskSet applyLocal(ItemFilter itemFilter, MaskSet maskSet, Timestamp randomizer) {
        this.checkItem(itemFilter);
        if (!this.precondition.isValidFor(itemFilter)) {
            return maskSet;
        }
        HashMap values = this.localValues(randomizer, itemFilter);
        ValueStore valueStore = itemFilter.values;
        // Masked values go in first, so for any key they share, the values computed from the
        // entries are put afterwards and win.
        valueStore.putAll(this.collectValues());
        valueStore.putAll(values);
        itemFilter.update(itemFilter.version, itemFilter.values);
        itemFilter.state = 1;
        // The local path resets the version to StateConstants.INITIAL with state 1, whereas
        // applyResult keeps the server's version and sets state 2.
        itemFilter.version = StateConstants.INITIAL;
        if (maskSet == null) {
            return null;
        }
        HashSet hashSet = new HashSet(maskSet.keys);
        hashSet.addAll(this.mask.keys);
        ArrayList list = new ArrayList();
        for (MaskEntry maskEntry : (List<MaskEntry>) this.entries) {
            list.add(maskEntry.key);
        }
        hashSet.addAll(list);
        return new MaskSet(hashSet);
    }

    @Override
    public final void applyResult(ItemFilter itemFilter, WrappedItems wrappedItems) {
        this.checkItem(itemFilter);
        if (!this.precondition.isValidFor(itemFilter)) {
            // On a failed precondition the item takes the server version, kind 4 and an empty
            // ValueStore.
            itemFilter.version = wrappedItems.source;
            itemFilter.kind = 4;
            itemFilter.values = new ValueStore();
            itemFilter.state = 2;
            return;
        }
        HashMap values = this.serverValues(itemFilter, wrappedItems.items);
        ValueStore valueStore = itemFilter.values;
        valueStore.putAll(this.collectValues());
        valueStore.putAll(values);
        ValueStore valueStore2 = itemFilter.values;
        itemFilter.update(wrappedItems.source, valueStore2);
        itemFilter.state = 2;
    }

    @Override
    public final MaskSet getMask() {
        return this.mask;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PatchMutation.class != o.getClass()) {
            return false;
        }
        PatchMutation patchMutation = (PatchMutation) o;
        return this.baseEquals(patchMutation) && this.value.equals(patchMutation.value) && this.entries.equals(patchMutation.entries);
    }

    @Override
    public final int hashCode() {
        // Computed as base hash times 31 plus the value's hash.
        final int n = this.baseHashCode() * 31;
        return this.value.hashCode() + n;
    }

    public final HashMap collectValues() {
        final HashMap hashMap = new HashMap();
        // Maps each non-empty masked key to value.get of that key. Empty keys are skipped.
        for (MaskKey maskKey : (HashSet<MaskKey>) mask.keys) {
            if (!maskKey.isEmpty()) {
                hashMap.put(maskKey, value.get(maskKey));
            }
        }
        return hashMap;
    }

    @Override
    public final String toString() {
        return "PatchMutation{" + this.baseToString() + ", mask=" + this.mask + ", value=" + this.value + '}';
    }

    public PatchMutation(final MutationContext mutationContext, final ValueStore value, final MaskSet mask, final MutationConfig mutationConfig) {
        // Starts with an empty, mutable entry list.
        this(mutationContext, value, mask, mutationConfig, (List) new ArrayList());
    }

    public PatchMutation(final MutationContext mutationContext, final ValueStore value, final MaskSet mask, final MutationConfig mutationConfig, final List list) {
        super(mutationContext, mutationConfig, list);
        this.value = value;
        this.mask = mask;
    }
}
