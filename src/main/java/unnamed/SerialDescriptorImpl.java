/*
 * Describes a serializable class for kotlinx.serialization by copying the builder's element names,
 * child descriptors, annotations and optionality into arrays indexed by element position, plus a
 * name-to-index map and a hash holder. Every per-element getter indexes those arrays directly, so
 * an index past the builder's lists throws ArrayIndexOutOfBoundsException. Equality compares the
 * serial name, type parameters, element count and each child's serial name and kind; hashCode
 * reads hashHolder, and toString renders the name followed by the elements in parentheses.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Pair;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterable;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;

/**
 * Implementation of the [SerialDescriptor] interface.
 */
public final class SerialDescriptorImpl implements SerialDescriptor, CachedNames {
    /**
     * Taken from the constructor argument rather than from the builder's lists; equals and
     * toString loop up to it, so it must not exceed the number of elements the builder added.
     */
    public final int elementCount;
    /**
     * Returned by getSerialNames; being a HashSet, it does not keep element order.
     */
    public final HashSet elementNames;
    public final String[] names;
    public final SerialDescriptor[] descriptors;
    public final List[] elementAnnotations;
    public final boolean[] optionalFlags;
    public final Map<String, Integer> indexByName;
    public final SerialDescriptor[] typeParameters;
    public final SynchronizedLazy hashHolder;
    public final SerialKind kind;
    public final String serialName;

    public SerialDescriptorImpl(String serialName, SerialKind kind, int elementsCount, List typeParameters, ClassSerialDescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementsCount;
        List elementNameList = builder.getElementNames$kotlinx_serialization_core();
        this.elementNames = ListUtils.toHashSet(elementNameList);

        this.names = (String[]) elementNameList.toArray(new String[0]);
        this.descriptors = Platform_commonKt.compactArray(builder.getElementDescriptors$kotlinx_serialization_core());
        this.elementAnnotations = (List[]) builder.getElementAnnotations$kotlinx_serialization_core().toArray(new List[0]);
        this.optionalFlags = ListUtils.toBooleanArray(builder.getElementOptionality$kotlinx_serialization_core());
        // Each IndexedValue from iterating the names becomes a (name, index) pair, so names id and
        // name yield id → 0 and name → 1.
        IndexingIterable iterable = new IndexingIterable(new TaskRunner2(names, 1));
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        Iterator iter = iterable.iterator();
        while (iter.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) iter.next();
            arrayList.add(new Pair(indexedValue.getValue(), indexedValue.getIndex()));
        }
        this.indexByName = MapUtils.toMap(arrayList);
        // compactArray turns the type parameter list into the array that equals compares element
        // by element.
        this.typeParameters = Platform_commonKt.compactArray(typeParameters);
        TaskRunner2 taskRunner2 = new TaskRunner2(this, 27);
        this.hashHolder = new SynchronizedLazy(taskRunner2);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final SerialKind getKind() {
        return this.kind;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final String getElementName(int i) {
        return this.names[i];
    }

    @Override
    public final int getElementIndex(String str) {
        Integer num = (Integer) this.indexByName.get(str);
        // -3 is kotlinx.serialization's CompositeDecoder.UNKNOWN_NAME, returned for any name the
        // builder did not add.
        return num != null ? num : -3;
    }

    @Override
    public final List getElementAnnotations(int i) {
        return this.elementAnnotations[i];
    }

    @Override
    public final List getAnnotations() {
        // Class-level annotations are never stored, so this list is always empty.
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.optionalFlags[i];
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.descriptors[i];
    }

    public final boolean equals(Object obj) {
        boolean flag = true;
        if (this != obj) {
            // Only another SerialDescriptorImpl can be equal; a different SerialDescriptor with
            // the same shape is not.
            if (obj instanceof SerialDescriptorImpl) {
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                if (Intrinsics.areEqual(this.serialName, serialDescriptor.getSerialName())) {
                    SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) obj;
                    if (Arrays.equals(this.typeParameters, serialDescriptorImpl.typeParameters) && this.elementCount == serialDescriptor.getElementsCount()) {
                        int countAsInt = 0;
                        while (true) {
                            if (countAsInt >= this.elementCount) {
                                return flag;
                            }
                            // Children are compared by serial name and kind only, not recursively,
                            // and element names, annotations and optionality are ignored, so two
                            // descriptors differing only in which elements are optional are equal.
                            if (!Intrinsics.areEqual(this.descriptors[countAsInt].getSerialName(), serialDescriptor.getElementDescriptor(countAsInt).getSerialName()) || !Intrinsics.areEqual(this.descriptors[countAsInt].getKind(), serialDescriptor.getElementDescriptor(countAsInt).getKind())) {
                                break;
                            }
                            countAsInt++;
                        }
                    }
                }
            }
            flag = false;
        }
        return flag;
    }

    public final int hashCode() {
        return ((Number) this.hashHolder.getValue()).intValue();
    }

    public final String toString() {
        String serialName = this.serialName;
        IntRange range = MathUtils.range(0, this.elementCount);
        StringBuilder sb = new StringBuilder();
        // For serial name User this starts "User(", appends each index rendered by a
        // TaggedCallback over this descriptor, separated by ", ", and closes with ")".
        return ListUtils.joinToString(range, ", ", SpacerHelper.appendTo(sb, serialName, '('), ")", new TaggedCallback(this, 8), 24);
    }

    @Override
    public final Set getSerialNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }
}
