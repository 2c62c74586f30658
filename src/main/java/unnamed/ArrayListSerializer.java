/*
 * Serializes object arrays of one component type with kotlinx.serialization. Decoding collects
 * elements in an ArrayList builder. toBuilder copies an existing array into such a list,
 * insertElement adds decoded elements at their index, and toResult turns the list into an array.
 * The runtime type of that array comes from componentClassProvider. Encoding reads the finished
 * array through iteratorOf and sizeOf.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayClassDesc;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

public final class ArrayListSerializer extends CollectionSerializer {
    /**
     * Must be a ClassBasedDeclarationContainer, because toResult casts it to one to get the
     * component's Java class.
     */
    public final KClass componentClassProvider;
    public final ArrayClassDesc descriptor;

    public ArrayListSerializer(KClass componentClassProvider, KSerializer elementSerializer) {
        super(elementSerializer);
        this.componentClassProvider = componentClassProvider;
        this.descriptor = new ArrayClassDesc(elementSerializer.getDescriptor());
    }

    @Override
    public final Object builder() {
        return new ArrayList();
    }

    @Override
    public final int builderSize(Object obj) {
        // Counts builder elements, while sizeOf counts the finished array.
        return ((ArrayList) obj).size();
    }

    @Override
    public final Iterator iteratorOf(Object obj) {
        // Walks the array itself, not a builder.
        return ArrayIteratorKt.iterator((Object[]) obj);
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((Object[]) obj).length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        // Copies into a new ArrayList because Arrays.asList is fixed-size and would reject
        // insertElement's add.
        return new ArrayList(Arrays.asList((Object[]) obj));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object toResult(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // The component type comes from componentClassProvider's Java class, so the
        // result can be a String[] rather than Object[]. The exact size lets toArray fill this
        // array.
        return arrayList.toArray((Object[]) Array.newInstance(((ClassBasedDeclarationContainer) this.componentClassProvider).getJClass(), arrayList.size()));
    }

    /**
     * Inserts at index i and shifts later elements up. i must lie between 0 and the current size,
     * or add throws IndexOutOfBoundsException.
     */
    @Override
    public final void insertElement(int i, Object obj, Object obj2) {
        ((ArrayList) obj).add(i, obj2);
    }
}
