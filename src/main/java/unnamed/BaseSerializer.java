/*
 * Provides kotlinx.serialization decoding for collections through a mutable builder that
 * subclasses define. deserialize calls builder, builderSize, readElement and toResult in that
 * order. The shown code does not call sizeOf, iteratorOf or toBuilder.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Base of the collection serializers: decoding fills a builder element by element and turns it
 * into the collection at the end.
 */
public abstract class BaseSerializer implements KSerializer {

    public abstract int sizeOf(Object collection);

    public abstract Iterator iteratorOf(Object collection);

    public abstract Object builder();

    public abstract int builderSize(Object builder);

    public abstract Object toBuilder(Object collection);

    public abstract Object toResult(Object builder);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder, boolean checkIndex);

    @Override
    public Object deserialize(Decoder decoder) {
        Object builder = builder();
        // Element indices are offset by the builder's starting size, so new elements go after
        // anything the builder already holds. For an empty builder the offset is 0.
        int startIndex = builderSize(builder);
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // In sequential mode the size must be known up front, and indices run consecutively. For a
        // size of 3 they are start to start+2, so readElement skips the index check.
        if (compositeDecoder.decodeSequentially()) {
            int size = compositeDecoder.decodeCollectionSize(descriptor);
            if (size < 0) {
                throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
            }
            for (int index = 0; index < size; index++) {
                readElement(compositeDecoder, startIndex + index, builder, false);
            }
        } else {
            while (true) {
                // Otherwise the decoder names each element's index until DECODE_DONE, and
                // readElement is asked to check each index.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                readElement(compositeDecoder, startIndex + index, builder, true);
            }
        }
        // Closes the structure only after every element has been read, and converts the builder
        // afterwards.
        compositeDecoder.endStructure(descriptor);
        return toResult(builder);
    }
}
