/*
 * Serializes boolean[] for kotlinx.serialization by filling in the hooks of
 * PrimitiveArraySerializer. Decoding appends elements one at a time to a growable
 * BooleanArrayBuilder, and encoding writes each element with its index. INSTANCE uses
 * BooleanSerializer as the element serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {

    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanSerializer.INSTANCE);

    public BooleanArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override // unnamed.ArraySerializerBase
    public final int collectionSize(Object obj) {
        boolean[] array = (boolean[]) obj;
        return array.length;
    }

    @Override // unnamed.ArraySerializerBase
    public final void readElement(CompositeDecoder in, int i, Object obj, boolean z) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) obj;
        boolean element = in.decodeBooleanElement(getDescriptor(), i);
        // The backing array is grown to fit one more value before the value is stored at size.
        // Slots beyond size are spare capacity, not elements.
        builder.ensureCapacity$kotlinx_serialization_core(builder.getPosition$kotlinx_serialization_core() + 1);
        boolean[] array = builder.values;
        int i2 = builder.size;
        builder.size = i2 + 1;
        array[i2] = element;
    }

    // Against the raw supertype, PrimitiveArraySerializer's readElement takes the builder's
    // erased type, so it is implemented here apart from the Object form above.
    @Override
    public final void readElement(CompositeDecoder in, int i, PrimitiveArrayBuilder builder, boolean z) {
        readElement(in, i, (Object) builder, z);
    }

    @Override // unnamed.ArraySerializerBase
    public final Object toBuilder(Object obj) {
        boolean[] array = (boolean[]) obj;
        BooleanArrayBuilder builder = new BooleanArrayBuilder();
        // The builder starts on the given array itself, with size equal to its length, so any
        // decoded elements are appended after the existing ones.
        builder.values = array;
        builder.size = array.length;
        builder.ensureCapacity$kotlinx_serialization_core(10);
        return builder;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object empty() {
        return new boolean[0];
    }

    @Override // unnamed.ArraySerializerBase
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        boolean[] array = (boolean[]) obj;
        // Only the first i elements are written, where i is the size the caller passes in. The
        // encoder cast assumes an AbstractEncoder and throws for any other encoder type.
        for (int i2 = 0; i2 < i; i2++) {
            boolean z = array[i2];
            AbstractEncoder streamingEncoder = (AbstractEncoder) encoder;
            streamingEncoder.encodeElement(getDescriptor(), i2);
            streamingEncoder.encodeBoolean(z);
        }
    }
}
