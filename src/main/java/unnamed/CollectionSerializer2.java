/*
 * One serializer class serves three collection types, chosen by the kind code. kind 0 builds an
 * ArrayList, kind 1 a HashSet, and any other code a LinkedHashSet. builder, insertElement and
 * toResult create, fill and return that collection. sizeOf and iteratorOf read any Collection the
 * same way for every kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.HashSetClassDesc;
import kotlinx.serialization.internal.LinkedHashSetClassDesc;
import kotlinx.serialization.internal.ListLikeDescriptor;

public final class CollectionSerializer2 extends CollectionSerializer {
    /**
     * For kinds 0, 1 and 2, the descriptor chosen in the constructor and the collection built by
     * the methods name the same type: ArrayList, HashSet and LinkedHashSet.
     */
    public final int kind;
    public final ListLikeDescriptor descriptor;

    public CollectionSerializer2(KSerializer kSerializer, int i) {
        super(kSerializer);
        this.kind = i;
        // Each descriptor wraps the element serializer's descriptor, so the collection's
        // description carries its element type.
        this.descriptor = i == 1 ? new HashSetClassDesc(kSerializer.getDescriptor()) : i == 2 ? new LinkedHashSetClassDesc(kSerializer.getDescriptor()) : new ArrayListClassDesc(kSerializer.getDescriptor());
    }

    @Override
    public final Object builder() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new HashSet();
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final int builderSize(Object obj) {
        // Size of the collection under construction, cast to the type this kind creates.
        switch (this.kind) {
            case 0:
                return ((ArrayList) obj).size();
            case 1:
                return ((HashSet) obj).size();
            default:
                return ((LinkedHashSet) obj).size();
        }
    }

    @Override
    public final Iterator iteratorOf(Object obj) {
        // Needs no kind switch because any Collection can be iterated the same way.
        return ((Collection) obj).iterator();
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((Collection) obj).size();
    }

    @Override
    public final Object toBuilder(Object obj) {
        switch (this.kind) {
            case 0:
                // Copies the input into a new collection of this kind, so set kinds drop
                // duplicates: [a, a, b] becomes a set of two elements.
                return new ArrayList((Collection) obj);
            case 1:
                return new HashSet((Collection) obj);
            default:
                return new LinkedHashSet((Collection) obj);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // All branches return the same field, which the constructor already chose by kind.
        switch (this.kind) {
            case 0:
                return this.descriptor;
            case 1:
                return this.descriptor;
            default:
                return this.descriptor;
        }
    }

    @Override
    public final Object toResult(Object obj) {
        switch (this.kind) {
            case 0:
                return (ArrayList) obj;
            case 1:
                return (HashSet) obj;
            default:
                return (LinkedHashSet) obj;
        }
    }

    @Override
    public final void insertElement(int i, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ArrayList) obj).add(i, obj2);
                return;
            case 1:
                ((HashSet) obj).add(obj2);
                return;
            default:
                ((LinkedHashSet) obj).add(obj2);
                return;
        }
    }
}
