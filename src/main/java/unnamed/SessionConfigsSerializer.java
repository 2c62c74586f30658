// The serializer the Kotlin serialization plugin generates for SessionConfigs (its $$serializer):
// the five nullable fields in declaration order, all required.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SessionConfigsSerializer implements GeneratedSerializer {
    /**
     * The one instance; the constructor is private, and the descriptor below passes this instance
     * as its own serializer.
     */
    public static final SessionConfigsSerializer INSTANCE = new SessionConfigsSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Five elements under the serial name unnamed.SessionConfigs. Their indices 0 to 4 are the
        // ones childSerializers, deserialize and serialize use, so the order must stay the same in
        // all four places.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.SessionConfigs", INSTANCE, 5);
        // false marks each element as not optional, though every value may be null.
        serialDescriptor.addElement("sessionsEnabled", false);
        serialDescriptor.addElement("sessionSamplingRate", false);
        serialDescriptor.addElement("sessionTimeoutSeconds", false);
        serialDescriptor.addElement("cacheDurationSeconds", false);
        serialDescriptor.addElement("cacheUpdatedTimeSeconds", false);
        descriptor = serialDescriptor;
    }

    private SessionConfigsSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // One nullable serializer per element, in descriptor order, so an explicit null is a valid
        // value for each.
        return new KSerializer[]{
            BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)
        };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // All five start null and stay null when absent from the input.
        Boolean sessionsEnabled = null;
        Double sessionSamplingRate = null;
        Integer sessionTimeoutSeconds = null;
        Integer cacheDurationSeconds = null;
        Long cacheUpdatedTimeSeconds = null;
        int seen = 0;
        // When the format reads elements strictly in order, the five are read directly and seen is
        // set to 31, binary 11111, marking all five.
        if (input.decodeSequentially()) {
            sessionsEnabled = (Boolean) input.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, null);
            sessionSamplingRate = (Double) input.decodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, null);
            sessionTimeoutSeconds = (Integer) input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, null);
            cacheDurationSeconds = (Integer) input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, null);
            cacheUpdatedTimeSeconds = (Long) input.decodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, null);
            seen = 31;
        } else {
            boolean more = true;
            while (more) {
                // Otherwise elements come by index in any order until DECODE_DONE. Each read
                // passes its previous value as the old value and sets its own bit of 1, 2, 4, 8 or
                // 16, so input with only sessionsEnabled and cacheDurationSeconds gives seen 9 and
                // leaves the rest null.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        more = false;
                        break;
                    case 0:
                        sessionsEnabled = (Boolean) input.decodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, sessionsEnabled);
                        seen |= 1;
                        break;
                    case 1:
                        sessionSamplingRate = (Double) input.decodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, sessionSamplingRate);
                        seen |= 2;
                        break;
                    case 2:
                        sessionTimeoutSeconds = (Integer) input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, sessionTimeoutSeconds);
                        seen |= 4;
                        break;
                    case 3:
                        cacheDurationSeconds = (Integer) input.decodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, cacheDurationSeconds);
                        seen |= 8;
                        break;
                    case 4:
                        cacheUpdatedTimeSeconds = (Long) input.decodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, cacheUpdatedTimeSeconds);
                        seen |= 16;
                        break;
                    default:
                        // An index outside 0 to 4 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        // endStructure closes the structure that beginStructure opened, before the object is
        // built.
        input.endStructure(desc);
        // The seen mask goes first, so SessionConfigs receives which elements were actually read,
        // not only their values.
        return new SessionConfigs(seen, sessionsEnabled, sessionSamplingRate, sessionTimeoutSeconds, cacheDurationSeconds, cacheUpdatedTimeSeconds);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SessionConfigs configs = (SessionConfigs) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Writes all five in index order through the nullable element form, so a null value
        // reaches the encoder as null.
        output.encodeNullableSerializableElement(desc, 0, BooleanSerializer.INSTANCE, configs.sessionsEnabled);
        output.encodeNullableSerializableElement(desc, 1, DoubleSerializer.INSTANCE, configs.sessionSamplingRate);
        output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, configs.sessionTimeoutSeconds);
        output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, configs.cacheDurationSeconds);
        output.encodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, configs.cacheUpdatedTimeSeconds);
        output.endStructure(desc);
    }
}
