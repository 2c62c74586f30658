/*
 * Nine cached composable lambdas: four icons (back, previous, next, remove) and five plain title
 * texts (gospel, hymns, library, songs, new songs). Each is a static ComposableLambda built once
 * at class load, with a public content wrapper that forwards to a private body. Each body skips
 * when Compose reports no change and otherwise emits one Icon or Text call. The numeric key given
 * to each lambda is reused as its trace key, so trace sections line up with their lambda. Only
 * backIcon and removeIcon also have getters.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.material.icons.filled.SkipPreviousKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public abstract class MusicScreenComposables {
    /**
     * Back-arrow lambda with key -1401946815; like its siblings it is created untracked (false)
     * and shared by every caller for the life of the process.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-1401946815, false, new ContentLambdaBodyJ(15));

    /**
     * Forwards to backIconBody and returns its result, which is Unit.
     */
    public static Unit backIconContent$lambda$0(Composer $composer, int it) {
        return backIconBody($composer, it);
    }

    /**
     * Accessor for backIcon; the field is public as well, so both paths give the same instance.
     */
    public static final ComposableLambda getBackIcon() {
        return backIcon;
    }

    /**
     * "Gospel" title lambda, key -2066925358.
     */
    public static final ComposableLambda gospelTitle = ComposableLambdaKt.composableLambdaInstance(-2066925358, false, new ContentLambdaBodyJ(16));

    /**
     * Forwards to gospelTitleBody.
     */
    public static Unit gospelTitleContent$lambda$0(Composer $composer, int it) {
        return gospelTitleBody($composer, it);
    }

    /**
     * "Hymns" title lambda, key -1808038021.
     */
    public static final ComposableLambda hymnsTitle = ComposableLambdaKt.composableLambdaInstance(-1808038021, false, new ContentLambdaBodyJ(17));

    /**
     * Forwards to hymnsTitleBody.
     */
    public static Unit hymnsTitleContent$lambda$0(Composer $composer, int it) {
        return hymnsTitleBody($composer, it);
    }

    /**
     * "Library" title lambda, key -1273733161.
     */
    public static final ComposableLambda libraryTitle = ComposableLambdaKt.composableLambdaInstance(-1273733161, false, new ContentLambdaBodyJ(18));

    /**
     * Forwards to libraryTitleBody.
     */
    public static Unit libraryTitleContent$lambda$0(Composer $composer, int it) {
        return libraryTitleBody($composer, it);
    }

    /**
     * "Songs" title lambda, key 721791369.
     */
    public static final ComposableLambda songsTitle = ComposableLambdaKt.composableLambdaInstance(721791369, false, new ContentLambdaBodyJ(19));

    /**
     * Forwards to songsTitleBody.
     */
    public static Unit songsTitleContent$lambda$0(Composer $composer, int it) {
        return songsTitleBody($composer, it);
    }

    /**
     * "New songs" title lambda, key 404419058.
     */
    public static final ComposableLambda newSongsTitle = ComposableLambdaKt.composableLambdaInstance(404419058, false, new ContentLambdaBodyJ(20));

    /**
     * Forwards to newSongsTitleBody.
     */
    public static Unit newSongsTitleContent$lambda$0(Composer $composer, int it) {
        return newSongsTitleBody($composer, it);
    }

    /**
     * Close-mark icon lambda for removing an entry, key 1591276546.
     */
    public static final ComposableLambda removeIcon = ComposableLambdaKt.composableLambdaInstance(1591276546, false, new ContentLambdaBodyJ(21));

    /**
     * Forwards to removeIconBody.
     */
    public static Unit removeIconContent$lambda$0(Composer $composer, int it) {
        return removeIconBody($composer, it);
    }

    /**
     * Accessor for removeIcon, returning the shared instance.
     */
    public static final ComposableLambda getRemoveIcon() {
        return removeIcon;
    }

    /**
     * Skip-previous icon lambda, key 496108880.
     */
    public static final ComposableLambda previousIcon = ComposableLambdaKt.composableLambdaInstance(496108880, false, new ContentLambdaBodyJ(22));

    /**
     * Forwards to previousIconBody.
     */
    public static Unit previousIconContent$lambda$0(Composer $composer, int it) {
        return previousIconBody($composer, it);
    }

    /**
     * Skip-next icon lambda, key 968448526.
     */
    public static final ComposableLambda nextIcon = ComposableLambdaKt.composableLambdaInstance(968448526, false, new ContentLambdaBodyJ(23));

    /**
     * Forwards to nextIconBody.
     */
    public static Unit nextIconContent$lambda$0(Composer $composer, int it) {
        return nextIconBody($composer, it);
    }

    /**
     * Emits the back arrow. Every body in this class has the same shape: skip check, optional
     * trace start, one emit call, optional trace end, then Unit.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconBody(Composer $composer, int $changed) {
        // Bit 0 clear and bit 1 set means the caller reports no change; with $changed = 2 and a
        // skipping composer the group is skipped, while 3 or 0 renders again. The same test guards
        // every body below.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Tracing runs only during an active trace and uses the same key as the lambda field.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1401946815, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$-1401946815.<anonymous> (MusicScreen.kt:111)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts; "Back" is passed with the
            // vector, along with the primary text color.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, AppColors.getTextPrimary($composer, 0), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the "Library" heading.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit libraryTitleBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1273733161, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$-1273733161.<anonymous> (MusicScreen.kt:131)");
            }
            // Only the string and composer carry values; every styling slot is 0 or null, so no
            // color, size or weight is chosen here. The other title bodies differ only in their
            // string and trace key.
            PremiumTextKt.Text__4IGK_g("Library", null, 0, 0, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the "Songs" heading.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit songsTitleBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(721791369, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$721791369.<anonymous> (MusicScreen.kt:135)");
            }
            // Same empty styling as the other titles.
            PremiumTextKt.Text__4IGK_g("Songs", null, 0, 0, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the "New songs" heading.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit newSongsTitleBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(404419058, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$404419058.<anonymous> (MusicScreen.kt:136)");
            }
            // Same empty styling as the other titles.
            PremiumTextKt.Text__4IGK_g("New songs", null, 0, 0, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the "Hymns" heading.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit hymnsTitleBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1808038021, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$-1808038021.<anonymous> (MusicScreen.kt:128)");
            }
            PremiumTextKt.Text__4IGK_g("Hymns", null, 0, 0, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the "Gospel" heading.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit gospelTitleBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2066925358, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$-2066925358.<anonymous> (MusicScreen.kt:127)");
            }
            PremiumTextKt.Text__4IGK_g("Gospel", null, 0, 0, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the skip-previous vector from the default icon set, labelled "Previous", in the
     * primary text color.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit previousIconBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(496108880, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$496108880.<anonymous> (MusicScreen.kt:414)");
            }
            IconKt.Icon_ww6aTOc(SkipPreviousKt.getSkipPrevious(Icons.INSTANCE.getDefault()), "Previous", null, AppColors.getTextPrimary($composer, 0), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the skip-next vector from the default icon set, labelled "Next", in the primary text
     * color.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit nextIconBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(968448526, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$968448526.<anonymous> (MusicScreen.kt:418)");
            }
            IconKt.Icon_ww6aTOc(SkipNextKt.getSkipNext(Icons.INSTANCE.getDefault()), "Next", null, AppColors.getTextPrimary($composer, 0), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the close vector labelled "Remove from list"; it alone uses the muted text color
     * instead of the primary one.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit removeIconBody(Composer $composer, int $changed) {
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1591276546, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MusicScreenKt.lambda$1591276546.<anonymous> (MusicScreen.kt:322)");
            }
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Remove from list", null, AppColors.getTextMuted($composer, 0), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
