/*
 * Reads and writes the JSON null literal as the JsonNull singleton, and is meant only for JSON
 * decoders and encoders.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.Unit;

/**
 * A serializer for {@link JsonNull}. When decoding, it throws an exception if the following
 * token is not `null`.
 */
public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();

    /**
     * Describes the value as an enum kind with no elements under the JsonNull serial name. The
     * builder lambda adds nothing.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKind.ENUM.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JsonFormatCheckKt.requireJsonDecoder(decoder);
        // decodeNotNullMark is true when the next token is anything but null. So a non-null value
        // raises the decoding error, and a null token yields the singleton.
        if (decoder.decodeNotNullMark())
            throw new kotlinx.serialization.json.internal.JsonDecodingException("Expected 'null' literal");
        return JsonNull.INSTANCE;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        JsonFormatCheckKt.requireJsonEncoder(encoder);
        // Writes the null literal whatever value is passed. The value argument is never read.
        encoder.encodeNull();
    }
}
/* end of file */
