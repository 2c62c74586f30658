package unnamed;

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
        durationField = new FieldDescriptor("durationMs", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Annotated.class, new ArityAdapter(1))));
        handledErrorsField = new FieldDescriptor("handledErrors", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Annotated.class, new ArityAdapter(2))));
        partiallyHandledErrorsField = new FieldDescriptor("partiallyHandledErrors", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Annotated.class, new ArityAdapter(3))));
        unhandledErrorsField = new FieldDescriptor("unhandledErrors", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Annotated.class, new ArityAdapter(4))));
        httpResponseCodeField = new FieldDescriptor("httpResponseCode", IconPathBuilders.unmodifiableCopy(EncoderBuilder.propertiesOf(Annotated.class, new ArityAdapter(5))));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        TaskParameters taskParameters = (TaskParameters) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // Writes timestampMillis under durationMs and retryCount under httpResponseCode. The
        // pairing of names exists only here.
        encodingContext.add(durationField, taskParameters.timestampMillis);
        encodingContext.add(handledErrorsField, taskParameters.primary);
        encodingContext.add(partiallyHandledErrorsField, taskParameters.secondary);
        encodingContext.add(unhandledErrorsField, taskParameters.tertiary);
        encodingContext.add(httpResponseCodeField, taskParameters.retryCount);
    }
}
