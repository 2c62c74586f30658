/*
 * Encodes a CompressionHolder for Firebase encoders by writing its MessagingClientEvent as the
 * messagingClientEvent field with protobuf tag 1; INSTANCE is a shared encoder with no state.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class MessageEventEncoder implements ObjectEncoder {
    public static final MessageEventEncoder INSTANCE = new MessageEventEncoder();

    public static final FieldDescriptor MESSAGING_EVENT_DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        // Both arguments are cast, so any other object or context type throws ClassCastException.
        CompressionHolder compressionHolder = (CompressionHolder) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        MessagingClientEvent compressionMethod = compressionHolder.value;
        context.add(MESSAGING_EVENT_DESCRIPTOR, compressionMethod);
    }

    static {
        // The descriptor is built once at class load and shared by every encode call.
        MESSAGING_EVENT_DESCRIPTOR = FieldDescriptor.builder("messagingClientEvent").withProperty(new ProtobufTag(1)).build();
    }
}
