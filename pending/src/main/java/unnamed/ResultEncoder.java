package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.util.HashMap;

public final class ResultEncoder implements aP0 {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    public static final L60 RESULT_DESCRIPTOR;
    public static final L60 OK_DESCRIPTOR;

    @Override
    public final void a(Object obj, Object encoderContext) throws IOException {
        ResultPayload failure = (ResultPayload) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;

        // Only result carries data. The ok field is always written as null.
        context.add(RESULT_DESCRIPTOR, failure.result);
        context.add(OK_DESCRIPTOR, null);
    }

    static {
        // result is annotated with ArityAdapter(1) and ok with ArityAdapter(2), so each field gets
        // its own number.
        HashMap resultAnnotations = Builders.annotationMap(Protobuf.class, AtProtobuf.builder().tag(1).build()
        );
        RESULT_DESCRIPTOR = new L60("result", IconPathBuilders.immutableCopy(resultAnnotations));

        HashMap okAnnotations = Builders.annotationMap(Protobuf.class, AtProtobuf.builder().tag(2).build()
        );
        OK_DESCRIPTOR = new L60("ok", IconPathBuilders.immutableCopy(okAnnotations));
    }
}
