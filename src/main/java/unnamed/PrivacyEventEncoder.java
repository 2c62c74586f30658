/*
 * Firebase object encoder that writes an event's privacy context and a fixed product-id origin as
 * two named fields.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class PrivacyEventEncoder
        implements ObjectEncoder {

    /**
     * Shared instance; encode keeps no state between calls.
     */
    public static final PrivacyEventEncoder instance =
            new PrivacyEventEncoder();

    /**
     * Field descriptors are built once and reused by every encode call.
     */
    public static final FieldDescriptor privacyContextKey =
            FieldDescriptor.of("privacyContext");
    public static final FieldDescriptor productIdOriginKey =
            FieldDescriptor.of("productIdOrigin");

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // value must be a PrivacyEvent that is also a ComplianceData, or the casts throw
        // ClassCastException.
        PrivacyEvent event = (PrivacyEvent) value;
        ObjectEncoderContext encCtx = (ObjectEncoderContext) ctx;
        encCtx.add(
                privacyContextKey,
                ((ComplianceData) event).privacyContext
        );
        // The origin written is EVENT_OVERRIDE whatever the event holds.
        encCtx.add(
                productIdOriginKey,
                ProductIdOrigin.EVENT_OVERRIDE
        );
    }
}
