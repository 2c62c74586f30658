package unnamed;

import java.io.IOException;

public final class PrivacyEventEncoder
        implements ValueEncoder {

    public static final PrivacyEventEncoder instance =
            new PrivacyEventEncoder();

    public static final FieldKey privacyContextKey =
            FieldKey.of("privacyContext");
    public static final FieldKey productIdOriginKey =
            FieldKey.of("productIdOrigin");

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // value must be a PrivacyEvent that is also a ComplianceInfo, or the casts throw
        // ClassCastException.
        PrivacyEvent event = (PrivacyEvent) value;
        EncodingContext encCtx = (EncodingContext) ctx;
        encCtx.add(
                privacyContextKey,
                ((ComplianceInfo) event).privacyContext
        );
        // productIdOrigin is always EVENT_OVERRIDE, whatever the event holds.
        encCtx.add(
                productIdOriginKey,
                ProductIdSource.EVENT_OVERRIDE
        );
    }
}
