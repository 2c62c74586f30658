// Plain content lambdas by kind: 15-23 are MusicScreenComposables' icons and titles, 26 is PartnerCoachingComposables' back icon.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Holds only a kind number and serves as a Function2 content slot; each invoke picks the
 * composable by that number.
 */
public final class ContentLambdaBodyJ implements Function2<Composer, Integer, Object> {
    public final int kind;

    public ContentLambdaBodyJ(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        // Unboxes the changed flags, so a null Integer would throw here before any content is
        // chosen.
        int i = changed;
        // Kinds 24 and 25 and any kind outside 15-26 have no branch, so such a holder is built
        // without complaint and throws only when invoked.
        switch (kind) {
            // Each branch passes the same composer and flags through and returns whatever the
            // named function returns.
            case 15: return MusicScreenComposables.backIconContent$lambda$0(composer, i);
            case 16: return MusicScreenComposables.gospelTitleContent$lambda$0(composer, i);
            case 17: return MusicScreenComposables.hymnsTitleContent$lambda$0(composer, i);
            case 18: return MusicScreenComposables.libraryTitleContent$lambda$0(composer, i);
            case 19: return MusicScreenComposables.songsTitleContent$lambda$0(composer, i);
            case 20: return MusicScreenComposables.newSongsTitleContent$lambda$0(composer, i);
            case 21: return MusicScreenComposables.removeIconContent$lambda$0(composer, i);
            case 22: return MusicScreenComposables.previousIconContent$lambda$0(composer, i);
            case 23: return MusicScreenComposables.nextIconContent$lambda$0(composer, i);
            case 26: return PartnerCoachingComposables.backIconContent(composer, i);
            default: throw new IllegalArgumentException("No content of kind " + kind);
        }
    }
}
