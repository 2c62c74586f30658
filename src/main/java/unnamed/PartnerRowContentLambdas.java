// The RowScope content lambdas of PartnerCoachingComposables (kinds 0-3 and 25-29): invoke composes the button label the kind names.
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * A single Function3 class stands in for several RowScope content lambdas. kind picks which
 * PartnerCoachingComposables method invoke delegates to, and that method's result is returned as
 * is.
 */
public final class PartnerRowContentLambdas implements Function3<RowScope, Composer, Integer, Object> {
    /**
     * Fixed at construction. Only 0 to 3 and 25 to 29 are handled; other values throw only when
     * invoke runs.
     */
    public final int kind;

    public PartnerRowContentLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(RowScope scope, Composer composer, Integer changed) {
        // Unboxes the change flags once; a null changed throws NullPointerException here.
        int i = changed;
        switch (kind) {
            case 0: return PartnerCoachingComposables.pauseSharingContent(scope, composer, i);
            case 1: return PartnerCoachingComposables.resumeSharingContent(scope, composer, i);
            case 2: return PartnerCoachingComposables.revokeContent(scope, composer, i);
            case 3: return PartnerCoachingComposables.seePlansContent(scope, composer, i);
            case 25: return PartnerCoachingComposables.tryAgainContent(scope, composer, i);
            case 26: return PartnerCoachingComposables.haveCodeContent(scope, composer, i);
            case 27: return PartnerCoachingComposables.inviteMyPartnerContent(scope, composer, i);
            case 28: return PartnerCoachingComposables.yesAllowContent(scope, composer, i);
            case 29: return PartnerCoachingComposables.notMyPartnerContent(scope, composer, i);
            // Kinds 4 to 24 and all others end here.
            default: throw new IllegalArgumentException("No row content of kind " + kind);
        }
    }
}
