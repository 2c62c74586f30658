/*
 * kotlinx.serialization serializer for JsonPrimitive that requires JSON encoders and decoders.
 * Decoding reads a whole JsonElement and rejects anything that is not a primitive. Encoding hands
 * JsonNull to its own serializer and every other value, as a JsonLiteral, to the literal
 * serializer. One shared INSTANCE and one STRING-kind descriptor are used.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.internal.JsonExceptionsKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class JsonPrimitiveSerializer implements KSerializer {
    public static final JsonPrimitiveSerializer INSTANCE = new JsonPrimitiveSerializer();
    public static final SerialDescriptor descriptor;

    static {
        // The descriptor is named for JsonPrimitive, with STRING kind and no child elements; the
        // builder lambda adds nothing.
        descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // A whole element is decoded first, so an object or array is read completely before it is
        // rejected below.
        JsonElement element = JsonFormatCheckKt.requireJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonPrimitive) {
            return (JsonPrimitive) element;
        }
        // The exception uses offset -1 and includes both the element's Kotlin class and its JSON
        // text; for example, an array input reports the JsonArray class and its text.
        throw JsonExceptionsKt.JsonDecodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had " + Reflection.getOrCreateKotlinClass(element.getClass()), element.toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonPrimitive primitive = (JsonPrimitive) obj;
        JsonFormatCheckKt.requireJsonEncoder(encoder);
        // JsonNull goes to its own serializer. Every other primitive is cast to JsonLiteral,
        // so any other JsonPrimitive subclass would throw ClassCastException here.
        if (primitive instanceof JsonNull) {
            encoder.encodeSerializableValue(JsonNullSerializer.INSTANCE, JsonNull.INSTANCE);
        } else {
            encoder.encodeSerializableValue(JsonLiteralValueSerializer.INSTANCE, (JsonLiteral) primitive);
        }
    }
}
