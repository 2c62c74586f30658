/*
 * Singleton Firebase ObjectEncoder that writes the format field of a FormatMessage to the encoder
 * context under the descriptor "format", which carries protobuf tag 1.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor FORMAT_DESCRIPTOR;

    static {
        // Built once when the class loads and shared by every encode call.
        FORMAT_DESCRIPTOR = FieldDescriptor.builder("format").withProperty(AtProtobuf.builder().tag(1).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast straight away, so any other input type fails with
        // ClassCastException.
        FormatMessage formatMessage = (FormatMessage) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
        FormatValue format = formatMessage.format;
        encoderContext.add(FORMAT_DESCRIPTOR, format);
    }
}
