package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor parameterKeyField;
    public static final FieldDescriptor parameterValueField;
    public static final FieldDescriptor rolloutVariantField;
    public static final FieldDescriptor templateVersionField;

    static {
        rolloutVariantField = FieldDescriptor.of("rolloutVariant");
        parameterKeyField = FieldDescriptor.of("parameterKey");
        parameterValueField = FieldDescriptor.of("parameterValue");
        templateVersionField = FieldDescriptor.of("templateVersion");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        EncodingContext encodingContext = (EncodingContext) obj2;
        // Every RolloutAssignment passed here must be a RolloutAssignmentData, or the cast throws
        // ClassCastException.
        RolloutAssignmentData data = (RolloutAssignmentData) rolloutAssignment;
        encodingContext.add(rolloutVariantField, data.variant);
        encodingContext.add(parameterKeyField, data.parameterKey);
        encodingContext.add(parameterValueField, data.parameterValue);
        // templateVersion is written through addLong as a long. The other three fields use the
        // generic add.
        encodingContext.addLong(templateVersionField, data.templateVersion);
    }
}
