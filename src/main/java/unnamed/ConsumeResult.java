/*
 * Value pair of a billing response status and an optional purchase token, with equality, hashing
 * and a string form over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeResult {
    public final ResponseStatus billingResult;
    public final String purchaseToken;

    public ConsumeResult(ResponseStatus responseStatus, String str) {
        this.billingResult = responseStatus;
        this.purchaseToken = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsumeResult)) {
            return false;
        }
        ConsumeResult consumeResult = (ConsumeResult) other;
        // areEqual tolerates null on either side, so two results with null tokens and equal
        // statuses are equal.
        return Intrinsics.areEqual(this.billingResult, consumeResult.billingResult) && Intrinsics.areEqual(this.purchaseToken, consumeResult.purchaseToken);
    }

    @Override
    public final int hashCode() {
        // Requires billingResult to be non-null because it is dereferenced directly. A null
        // purchaseToken contributes 0 to the hash.
        int hashCode = this.billingResult.hashCode() * 31;
        String str = this.purchaseToken;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConsumeResult(billingResult=");
        sb.append(this.billingResult);
        sb.append(", purchaseToken=");
        return ComposeHelpers.appendTwoStrings(sb, this.purchaseToken, ")");
    }
}
