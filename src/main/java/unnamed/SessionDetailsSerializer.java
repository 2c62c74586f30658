// The serializer the Kotlin serialization plugin generates for SessionDetails (its $$serializer):
// the four fields in declaration order, all required.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SessionDetailsSerializer implements GeneratedSerializer {
    /**
     * The single shared instance, and the serializer that the descriptor is tied to.
     */
    public static final SessionDetailsSerializer INSTANCE = new SessionDetailsSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Four elements, all required, whose indices 0 to 3 match childSerializers, deserialize
        // and serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("unnamed.SessionDetails", INSTANCE, 4);
        serialDescriptor.addElement("sessionId", false);
        serialDescriptor.addElement("firstSessionId", false);
        serialDescriptor.addElement("sessionIndex", false);
        serialDescriptor.addElement("sessionStartTimestampUs", false);
        descriptor = serialDescriptor;
    }

    private SessionDetailsSerializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        // Plain, non-nullable serializers in element order: two strings, an Int and a Long.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        // beginStructure opens the object; the decoder decides below whether elements arrive in
        // order.
        CompositeDecoder input = decoder.beginStructure(desc);
        String sessionId = null;
        String firstSessionId = null;
        // Primitives start at 0 and strings at null; an element absent from the input keeps that
        // start value.
        int sessionIndex = 0;
        long sessionStartTimestampUs = 0L;
        int seen = 0;
        // In sequential mode all four are read in order and seen becomes 15, binary 1111.
        if (input.decodeSequentially()) {
            sessionId = input.decodeStringElement(desc, 0);
            firstSessionId = input.decodeStringElement(desc, 1);
            sessionIndex = input.decodeIntElement(desc, 2);
            sessionStartTimestampUs = input.decodeLongElement(desc, 3);
            seen = 15;
        } else {
            boolean more = true;
            while (more) {
                // Otherwise each index read sets its bit of 1, 2, 4 or 8 until DECODE_DONE; input
                // with only sessionId and sessionIndex gives seen 5.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        more = false;
                        break;
                    case 0:
                        sessionId = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        firstSessionId = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        sessionIndex = input.decodeIntElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        sessionStartTimestampUs = input.decodeLongElement(desc, 3);
                        seen |= 8;
                        break;
                    default:
                        // Any other index throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(desc);
        // The constructor's order differs from the element order: seen, then sessionIndex and the
        // timestamp, then the two strings.
        return new SessionDetails(seen, sessionIndex, sessionStartTimestampUs, sessionId, firstSessionId);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SessionDetails details = (SessionDetails) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Writes the four elements in index order with typed element calls, matching the
        // sequential read above.
        output.encodeStringElement(desc, 0, details.sessionId);
        output.encodeStringElement(desc, 1, details.firstSessionId);
        output.encodeIntElement(desc, 2, details.sessionIndex);
        output.encodeLongElement(desc, 3, details.sessionStartTimestampUs);
        output.endStructure(desc);
    }
}
