package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class IntArrayCodec extends PrimitiveArrayCodec {
    public static final IntArrayCodec INSTANCE = new IntArrayCodec(IntElementSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object obj) {
        return ((int[]) obj).length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj, boolean z) {
        IntArrayAccumulator accumulator = (IntArrayAccumulator) obj;
        int value = decoder.decodeIntElement(this.descriptor, i);
        ArrayAccumulator.ensureSpace(accumulator);
        int[] iArr = accumulator.buffer;
        int i2 = accumulator.position;
        accumulator.position = i2 + 1;
        iArr[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] iArr = (int[]) obj;
        IntArrayAccumulator accumulator = new IntArrayAccumulator();
        accumulator.buffer = iArr;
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
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            AbstractEncoder streamEncoder = (AbstractEncoder) encoder;
            streamEncoder.encodeElement(this.descriptor, i2);
            streamEncoder.encodeInt(i3);
        }
    }

    public IntArrayCodec(KSerializer serializer) {
        super(serializer);
    }
}
