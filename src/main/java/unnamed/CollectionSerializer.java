/*
 * Writes a collection as an encoder collection, with each element written by one shared element
 * serializer. Reading works the other way, adding decoded elements one index at a time into a
 * builder. The sizeOf, iteratorOf and insertElement hooks decide how the concrete collection is
 * measured, walked and filled.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public abstract class CollectionSerializer extends BaseSerializer {
    public final KSerializer elementSerializer;

    public CollectionSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    public abstract void insertElement(int index, Object builder, Object element);

    @Override
    public void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex) {
        // Decodes the element at index using the collection's descriptor and the element
        // serializer, then passes it to insertElement. checkIndex is not used here.
        insertElement(index, builder, decoder.decodeSerializableElement(getDescriptor(), index, this.elementSerializer, null));
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        int size = sizeOf(value);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder elementEncoder = encoder.beginCollection(descriptor, size);
        Iterator iterator = iteratorOf(value);
        // The loop is bounded by sizeOf, not hasNext. The iterator must yield at least that many
        // elements, or next throws NoSuchElementException.
        for (int i = 0; i < size; i++) {
            SerialDescriptor elementDescriptor = getDescriptor();
            Object next = iterator.next();
            elementEncoder.encodeSerializableElement(elementDescriptor, i, this.elementSerializer, next);
        }
        elementEncoder.endStructure(descriptor);
    }
}
