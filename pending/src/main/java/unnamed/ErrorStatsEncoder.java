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
        // The numbers 1 to 5 given through ArityAdapter give each field its own slot. Reusing or
        // renumbering one changes how the output is laid out.
        durationField = new FieldDescriptor("durationMs", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Protobuf.class, AtProtobuf.builder().tag(1).build())));
        handledErrorsField = new FieldDescriptor("handledErrors", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Protobuf.class, AtProtobuf.builder().tag(2).build())));
        partiallyHandledErrorsField = new FieldDescriptor("partiallyHandledErrors", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Protobuf.class, AtProtobuf.builder().tag(3).build())));
        unhandledErrorsField = new FieldDescriptor("unhandledErrors", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Protobuf.class, AtProtobuf.builder().tag(4).build())));
        httpResponseCodeField = new FieldDescriptor("httpResponseCode", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Protobuf.class, AtProtobuf.builder().tag(5).build())));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TaskParameters taskParameters = (TaskParameters) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        // Writes timestampMillis under durationMs and retryCount under httpResponseCode. The
        // pairing of names exists only here.
        encodingContext.add(durationField, taskParameters.timestampMillis);
        encodingContext.add(handledErrorsField, taskParameters.primary);
        encodingContext.add(partiallyHandledErrorsField, taskParameters.secondary);
        encodingContext.add(unhandledErrorsField, taskParameters.tertiary);
        encodingContext.add(httpResponseCodeField, taskParameters.retryCount);
    }
}
