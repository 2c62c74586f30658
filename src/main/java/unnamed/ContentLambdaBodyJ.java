// Plain content lambdas by kind: 26 is PartnerCoachingComposables' back icon (MusicScreenComposables also builds kinds 15-23, not here yet).
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaBodyJ implements Function2<Composer, Integer, Object> {
    public final int kind;

    public ContentLambdaBodyJ(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        int i = changed;
        switch (kind) {
            case 26: return PartnerCoachingComposables.backIconContent(composer, i);
            default: throw new IllegalArgumentException("No content of kind " + kind);
        }
    }
}
