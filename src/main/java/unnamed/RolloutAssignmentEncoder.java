/*
 * Encodes a Crashlytics rollout assignment as four named fields: variant, parameter key, parameter
 * value and template version. The descriptors are created once when the class loads, and INSTANCE
 * is the shared encoder.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.RolloutAssignment;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor parameterKeyField;
    public static final FieldDescriptor parameterValueField;
    public static final FieldDescriptor rolloutVariantField;
    public static final FieldDescriptor templateVersionField;

    static {
        // FieldDescriptor.of gives fields named only by string, with no protobuf tag attached.
        rolloutVariantField = FieldDescriptor.of("rolloutVariant");
        parameterKeyField = FieldDescriptor.of("parameterKey");
        parameterValueField = FieldDescriptor.of("parameterValue");
        templateVersionField = FieldDescriptor.of("templateVersion");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        // The assignment must be a RolloutAssignmentData, the type that holds these fields, or the
        // cast throws ClassCastException.
        RolloutAssignmentData data = (RolloutAssignmentData) rolloutAssignment;
        encodingContext.add(rolloutVariantField, data.variant);
        encodingContext.add(parameterKeyField, data.parameterKey);
        encodingContext.add(parameterValueField, data.parameterValue);
        // templateVersion is written through the long overload of add. The other three fields use
        // the generic add.
        encodingContext.add(templateVersionField, data.templateVersion);
    }
}
