package unnamed;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class MessageEventEncoder implements aP0 {
    public static final MessageEventEncoder INSTANCE = new MessageEventEncoder();

    public static final L60 MESSAGING_EVENT_DESCRIPTOR;

    @Override
    public final void a(Object obj, Object encoderContext) throws IOException {
        CompressionHolder compressionHolder = (CompressionHolder) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        CompressionMethod compressionMethod = compressionHolder.payload;
        // Writes only the payload, as the single messagingClientEvent field.
        context.add(MESSAGING_EVENT_DESCRIPTOR, compressionMethod);
    }

    static {
        // ProtobufTag(1) gives the field number. The map goes through unmodifiableCopy before the
        // descriptor holds it.
        HashMap annotations = IconPathBuilders.singletonMap(Protobuf.class, new ProtobufTag(1)
        );
        MESSAGING_EVENT_DESCRIPTOR = new L60("messagingClientEvent", IconPathBuilders.unmodifiableCopy(annotations));
    }
}
