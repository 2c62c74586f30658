package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class BooleanArraySerializer extends ArraySerializerBase {

    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanElementSerializer.INSTANCE);

    public BooleanArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override // unnamed.ArraySerializerBase
    public final int arraySize(Object obj) {
        boolean[] array = (boolean[]) obj;
        return array.length;
    }

    @Override // unnamed.ArraySerializerBase
    public final void readElement(CompositeDecoder in, int i, Object obj, boolean z) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) obj;
        boolean element = in.decodeBooleanElement(descriptor, i);
        GrowableBuffer.check(builder);
        boolean[] array = builder.values;
        int i2 = builder.size;
        builder.size = i2 + 1;
        array[i2] = element;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        BooleanArrayBuilder builder = new BooleanArrayBuilder();
        builder.values = array;
        builder.size = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object empty() {
        return new boolean[0];
    }

    @Override // unnamed.ArraySerializerBase
    public final void writeElements(CompositeEncoder encoder, Object obj, int i) {
        boolean[] array = (boolean[]) obj;
        for (int i2 = 0; i2 < i; i2++) {
            boolean z = array[i2];
            AbstractEncoder streamingEncoder = (AbstractEncoder) encoder;
            streamingEncoder.encodeElement(descriptor, i2);
            streamingEncoder.encodeBoolean(z);
        }
    }
}
