/*
 * Encodes a ResultPayload for Firebase encoders as two fields: result at protobuf tag 1, taken
 * from the payload, and ok at tag 2.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.util.HashMap;

public final class ResultEncoder implements ObjectEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    public static final FieldDescriptor RESULT_DESCRIPTOR;
    public static final FieldDescriptor OK_DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        ResultPayload failure = (ResultPayload) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        context.add(RESULT_DESCRIPTOR, failure.result);
        // ok is written with a null value on every call, whatever the payload holds.
        context.add(OK_DESCRIPTOR, null);
    }

    static {
        // Both descriptors are built once at class load and shared by every encode call.
        RESULT_DESCRIPTOR = FieldDescriptor.builder("result").withProperty(AtProtobuf.builder().tag(1).build()).build();

        OK_DESCRIPTOR = FieldDescriptor.builder("ok").withProperty(AtProtobuf.builder().tag(2).build()).build();
    }
}
