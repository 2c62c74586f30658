/*
 * A RequestContextBase value that holds one optional Integer product id; two instances are equal
 * when both ids are null or the ids are equal, and hashCode follows the same rule.
 */
package unnamed;

public final class ExternalRequestContext extends RequestContextBase {
    public final Integer originAssociatedProductId;

    public ExternalRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalRequestContext) {
            RequestContextBase requestContextBase = (RequestContextBase) obj;
            Integer num = this.originAssociatedProductId;
            ExternalRequestContext externalRequestContext = (ExternalRequestContext) requestContextBase;
            // Null-safe comparison: a null id equals only another null id.
            return num == null ? externalRequestContext.originAssociatedProductId == null : num.equals(externalRequestContext.originAssociatedProductId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // A null id hashes to 0 ^ 1000003 = 1000003, and id 5 gives 5 ^ 1000003 = 1000006.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name, so logs show it as
        // ExternalPRequestContext.
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
