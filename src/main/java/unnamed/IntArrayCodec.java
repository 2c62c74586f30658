/*
 * Serializes int arrays with kotlinx.serialization's primitive-array machinery. Writing encodes
 * each int as an indexed element, and reading appends each decoded int to an accumulator.
 * toBuilder turns an existing array into an accumulator so that decoding continues after its
 * elements, and empty supplies the zero-length array.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class IntArrayCodec extends PrimitiveArraySerializer {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        return ((int[]) obj).length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj, boolean z) {
        IntArrayAccumulator accumulator = (IntArrayAccumulator) obj;
        int value = decoder.decodeIntElement(getDescriptor(), i);
        // Capacity is requested for position + 1 before the write, so the store at the current
        // position lands inside the buffer. Position then advances by one.
        accumulator.ensureCapacity(accumulator.position + 1);
        int[] iArr = accumulator.buffer;
        int i2 = accumulator.position;
        accumulator.position = i2 + 1;
        iArr[i2] = value;
    }

    // Against the raw supertype, PrimitiveArraySerializer's readElement takes the builder's
    // erased type, so it is implemented here apart from the Object form above.
    @Override
    public final void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder builder, boolean z) {
        readElement(decoder, i, (Object) builder, z);
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] iArr = (int[]) obj;
        IntArrayAccumulator accumulator = new IntArrayAccumulator();
        accumulator.buffer = iArr;
        // Position starts at the array's length, so later reads append after the existing ints.
        // For a 3-element array the next decoded value goes to index 3.
        accumulator.position = iArr.length;
        accumulator.ensureCapacity(10);
        return accumulator;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        int[] iArr = (int[]) obj;
        // Only the first i elements are written, each under its own index. With [7, 8, 9] and i =
        // 2, indices 0 and 1 are encoded.
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            encoder.encodeIntElement(getDescriptor(), i2, i3);
        }
    }

    public IntArrayCodec(KSerializer serializer) {
        super(serializer);
    }
}
