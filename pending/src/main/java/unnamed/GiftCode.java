/*
 * A ParseResult variant that carries one code string, with value semantics: two GiftCode objects
 * are equal exactly when their code strings are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GiftCode extends ParseResult {
    public final String code;

    public GiftCode(String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GiftCode)) return false;
        GiftCode gc = (GiftCode) obj;
        if (!Intrinsics.areEqual(this.code, gc.code)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on code directly, so code must not be null here even though equals
        // tolerates it.
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Gift(code="), this.code, ")");
    }
}
