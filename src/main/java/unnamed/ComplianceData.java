/*
 * A PrivacyEvent that carries a ProductId together with a fixed origin of EVENT_OVERRIDE; equals,
 * hashCode and toString all use the id and that constant origin.
 */
package unnamed;

public final class ComplianceData extends PrivacyEvent {
    public final ProductId privacyContext;

    public ComplianceData(ProductId productId) {
        super();
        // The origin is not stored; every instance reports EVENT_OVERRIDE.
        ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
        this.privacyContext = productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrivacyEvent) {
            PrivacyEvent privacyEvent = (PrivacyEvent) obj;
            if (this.privacyContext.equals(((ComplianceData) privacyEvent).privacyContext)) {
                ProductIdOrigin productIdOrigin = ProductIdOrigin.EVENT_OVERRIDE;
                ((ComplianceData) privacyEvent).getClass();
                // Both sides share the constant origin, so only privacyContext decides equality.
                if (productIdOrigin.equals(productIdOrigin)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: only the id's hash varies, because the origin term is the same
        // for every instance.
        return (this.privacyContext.hashCode() ^ 1000003) * 1000003 ^ ProductIdOrigin.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + ProductIdOrigin.EVENT_OVERRIDE + "}";
    }
}
