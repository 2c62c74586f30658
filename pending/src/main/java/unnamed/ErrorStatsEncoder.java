/*
 * Encodes a TaskParameters object as an error-statistics message of five protobuf fields with tags
 * 1 to 5. The static block builds the descriptors once, INSTANCE is the shared encoder, and encode
 * writes each field through the context in tag order.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;

public final class ErrorStatsEncoder implements ObjectEncoder {
    public static final ErrorStatsEncoder INSTANCE = new ErrorStatsEncoder();
    public static final FieldDescriptor durationField;
    public static final FieldDescriptor handledErrorsField;
    public static final FieldDescriptor httpResponseCodeField;
    public static final FieldDescriptor partiallyHandledErrorsField;
    public static final FieldDescriptor unhandledErrorsField;

    static {
        // AtProtobuf fixes each tag, and changing one changes the wire format that readers expect.
        durationField = FieldDescriptor.builder("durationMs").withProperty(AtProtobuf.builder().tag(1).build()).build();
        handledErrorsField = FieldDescriptor.builder("handledErrors").withProperty(AtProtobuf.builder().tag(2).build()).build();
        partiallyHandledErrorsField = FieldDescriptor.builder("partiallyHandledErrors").withProperty(AtProtobuf.builder().tag(3).build()).build();
        unhandledErrorsField = FieldDescriptor.builder("unhandledErrors").withProperty(AtProtobuf.builder().tag(4).build()).build();
        httpResponseCodeField = FieldDescriptor.builder("httpResponseCode").withProperty(AtProtobuf.builder().tag(5).build()).build();
    }

    /**
     * Both casts throw ClassCastException if the encoder is given another object or context type.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TaskParameters taskParameters = (TaskParameters) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        // Writes number under durationMs and count under httpResponseCode. The
        // pairing of names exists only here.
        encodingContext.add(durationField, taskParameters.number);
        // primary, secondary and tertiary fill the handled, partially handled and unhandled error
        // counts, tags 2 to 4.
        encodingContext.add(handledErrorsField, taskParameters.primary);
        encodingContext.add(partiallyHandledErrorsField, taskParameters.secondary);
        encodingContext.add(unhandledErrorsField, taskParameters.tertiary);
        encodingContext.add(httpResponseCodeField, taskParameters.count);
    }
}
