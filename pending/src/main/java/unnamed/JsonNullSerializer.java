package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

/**
 * A serializer for {@link JsonNull}. When decoding, it throws an exception if the following
 * token is not `null`.
 */
public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();

    public static final BuiltSerialDescriptor descriptor =
            DescriptorFactory.build("kotlinx.serialization.json.JsonNull", StructureKinds.NULL_KIND, new SerialDescriptor[0]);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JsonFormatCheckKt.requireJsonDecoder(decoder);
        if (decoder.t())
            throw new TextTypeInfo("Expected 'null' literal");
        return JsonNull.INSTANCE;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        JsonFormatCheckKt.requireJsonEncoder(encoder);
        encoder.c();
    }
}
/* end of file */
