// The library's AutoRolloutAssignmentEncoder.RolloutAssignmentEncoder, which Crashlytics keeps package-private, as the library's bytecode writes a RolloutAssignment.
package unnamed;

import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

/**
 * Writes the metadata RolloutAssignment, which is a different type from CrashlyticsReport's
 * RolloutAssignment, as five flat named fields.
 */
public final class RolloutSerializer implements ObjectEncoder {
    /**
     * The encoder keeps no state and its descriptors are static, so this one shared instance
     * serves every call.
     */
    public static final RolloutSerializer INSTANCE = new RolloutSerializer();
    /**
     * Each descriptor's name is the key written to the output. Renaming one changes the encoded
     * field name.
     */
    public static final FieldDescriptor rolloutIdField = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor parameterKeyField = FieldDescriptor.of("parameterKey");
    public static final FieldDescriptor parameterValueField = FieldDescriptor.of("parameterValue");
    public static final FieldDescriptor variantIdField = FieldDescriptor.of("variantId");
    public static final FieldDescriptor templateVersionField = FieldDescriptor.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException when encode gets anything other than a
        // RolloutAssignment and an ObjectEncoderContext.
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        ObjectEncoderContext encodingContext = (ObjectEncoderContext) obj2;
        // The fields are added in this fixed order: rolloutId, parameterKey, parameterValue,
        // variantId, templateVersion. Each value is read through its getter at the moment it is
        // added.
        encodingContext.add(rolloutIdField, rolloutAssignment.getRolloutId());
        encodingContext.add(parameterKeyField, rolloutAssignment.getParameterKey());
        encodingContext.add(parameterValueField, rolloutAssignment.getParameterValue());
        encodingContext.add(variantIdField, rolloutAssignment.getVariantId());
        // templateVersion is added last, after the four identifying fields.
        encodingContext.add(templateVersionField, rolloutAssignment.getTemplateVersion());
    }
}
