/*
 * kotlinx.serialization serializer for ReadOnlyUShortList values held in a short[] storage array,
 * built on PrimitiveArraySerializer. When encoding, the base takes the count from collectionSize
 * and writeContent emits each element as an inline UShort. When decoding, readElement appends each
 * short to an UnsignedShortArrayBuilder, whose buffer and position track the filled prefix.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class UnsignedShortArraySerializer extends PrimitiveArraySerializer {
    /**
     * The singleton encodes each element with UShortSerializer.
     */
    public static final UnsignedShortArraySerializer INSTANCE = new UnsignedShortArraySerializer(UShortSerializer.INSTANCE);

    public UnsignedShortArraySerializer(KSerializer primitiveSerializer) {
        super(primitiveSerializer);
    }

    @Override
    public final int collectionSize(Object collection) {
        return ((ReadOnlyUShortList) collection).storage.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index2, Object builder, boolean checkIndex) {
        UnsignedShortArrayBuilder out = (UnsignedShortArrayBuilder) builder;
        // The element is read through the inline decoder for the UShort descriptor as a raw 16-bit
        // short, so values above 32767 are held as negative shorts.
        short element = decoder.decodeInlineElement(getDescriptor(), index2).decodeShort();
        // Room is ensured before the write, because position is used directly as the next free
        // index and then advanced by one.
        ArrayBuilderBase.ensureRoom(out);
        out.buffer[out.position++] = element;
    }

    // The bridge Kotlin emits for the served base's typed readElement; it reads as the method above.
    @Override
    public final void readElement(CompositeDecoder decoder, int index2, PrimitiveArrayBuilder builder, boolean checkIndex) {
        readElement(decoder, index2, (Object) builder, checkIndex);
    }

    @Override
    public final Object toBuilder(Object array) {
        // The builder takes the list's storage array as its buffer, and position starts at its
        // length so later elements go after the existing ones.
        short[] copyOf = ((ReadOnlyUShortList) array).storage;
        UnsignedShortArrayBuilder builder = new UnsignedShortArrayBuilder();
        builder.buffer = copyOf;
        builder.position = copyOf.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        // The empty value is a list with zero-length storage, so collectionSize reports 0 for it.
        return new ReadOnlyUShortList(new short[0]);
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object collection, int size) {
        short[] content = ((ReadOnlyUShortList) collection).storage;
        // Only the first size entries are written, using each index as the element position in the
        // descriptor.
        for (int i = 0; i < size; i++) {
            ((CompositeEncoder) compositeEncoder).encodeInlineElement(getDescriptor(), i).encodeShort(content[i]);
        }
    }
}
