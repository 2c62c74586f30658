/*
 * Reads a JSON element from a JSON decoder and returns it only when it is a literal, failing
 * otherwise. Writing tries the encoder calls in a fixed order and stops at the first one whose
 * parse of the content succeeds, so a literal keeps the kind of JSON token its text denotes.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.internal.JsonExceptionsKt;

/**
 * Serializer for a JsonLiteral: a string literal is written as a string, any other literal as the
 * narrowest of long, unsigned long, double or boolean that its content parses as.
 */
public final class JsonLiteralValueSerializer implements KSerializer {
    public static final JsonLiteralValueSerializer INSTANCE = new JsonLiteralValueSerializer();
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JsonElement element = JsonFormatCheckKt.requireJsonDecoder(decoder).decodeJsonElement();
        if (element instanceof JsonLiteral) {
            return element;
        }
        // An object or array ends up here; the offset -1 marks no position in the input, and the
        // message names the element's Kotlin class.
        throw JsonExceptionsKt.JsonDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had " + Reflection.getOrCreateKotlinClass(element.getClass()), element.toString());
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        JsonLiteral literal = (JsonLiteral) value;
        // Called only for its check on the encoder; the JSON encoder it returns is not used.
        JsonFormatCheckKt.requireJsonEncoder(encoder);
        String content = literal.getContent();
        if (literal.isString()) {
            encoder.encodeString(content);
            return;
        }
        // A literal tied to an inline type keeps its content as a string inside that inline
        // encoding, ahead of any numeric parse.
        SerialDescriptor inlineType = literal.getCoerceToInlineType$kotlinx_serialization_json();
        if (inlineType != null) {
            encoder.encodeInline(inlineType).encodeString(content);
            return;
        }
        Long longValue = StringsKt.toLongOrNull(content);
        if (longValue != null) {
            encoder.encodeLong(longValue);
            return;
        }
        // Only content that overflowed a signed long gets here: "18446744073709551615" fails
        // toLongOrNull, parses unsigned to the bits of -1L, and is written through the inline
        // encoder for the ULong descriptor.
        try {
            long unsignedValue = Long.parseUnsignedLong(content);
            encoder.encodeInline(ULongSerializer.INSTANCE.getDescriptor()).encodeLong(unsignedValue);
            return;
        } catch (NumberFormatException notUnsigned) {
            // Not an unsigned long either; tried as double next.
        }
        Double doubleValue = StringsKt.toDoubleOrNull(content);
        if (doubleValue != null) {
            encoder.encodeDouble(doubleValue);
            return;
        }
        // Strict parse: only "true" and "false" match, so "True" falls through and is written as a
        // string.
        Boolean booleanValue = StringsKt.toBooleanStrictOrNull(content);
        if (booleanValue != null) {
            encoder.encodeBoolean(booleanValue);
            return;
        }
        encoder.encodeString(content);
    }
}
