/*
 * Renders the fixed text labels, placeholders and icons of a testimony wall screen as Compose
 * content, each wrapped once in a static ComposableLambda at class load. Each field is paired by
 * name with a private body, and a public render method forwards the composer and change flags to
 * that body unchanged. Every body follows the same sequence: a skip check on the change flags, an
 * optional trace begin, one Text__4IGK_g or Icon_ww6aTOc call, a trace end, and a return of
 * Unit.INSTANCE. Most colours come from AppColors getters that take the composer, so the bodies
 * must run inside a composition. Bodies that take a RowScope test flag bits 0x11, and the rest
 * test bits 3.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import unnamed.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.BlockKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.FlagKt;
import androidx.compose.material.icons.filled.MoreVertKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * Composable lambda singletons for the testimony wall screen. The public render methods
 * are the entry points the lambda classes call into.
 */
public abstract class TestimonyWallComposables {

    /**
     * Each field is built once, during class initialisation, by composableLambdaInstance with a
     * fixed integer key and false as its second argument, so every caller shares one lambda
     * object. The key given here equals the key that the body of the same name passes to
     * traceEventStart, for example -1848103388 for backIcon and backIconBody. Keep the two in step
     * when editing either. Within each wrapper type no constructor argument repeats:
     * ComposableSwitchLambda uses 16 to 29 and ComposableCaseLambda uses 12 to 23.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-1848103388, false, new ComposableSwitchLambda(16));
    /**
     * Every ComposableCaseLambda field, starting with this one, pairs with a body that takes a
     * RowScope. Every ComposableSwitchLambda field pairs with a body that takes only the composer
     * and flags. Choosing the wrong wrapper type for a new label would therefore mismatch the
     * body's signature.
     */
    public static final ComposableLambda plusShareLabel = ComposableLambdaKt.composableLambdaInstance(-412523529, false, new ComposableCaseLambda(12));
    public static final ComposableLambda answerLabel = ComposableLambdaKt.composableLambdaInstance(-1280627588, false, new ComposableCaseLambda(15));
    public static final ComposableLambda shareSomethingTitle = ComposableLambdaKt.composableLambdaInstance(-804037308, false, new ComposableCaseLambda(16));
    /**
     * blockLabel and cancelDialogLabel render Block and Cancel with every style argument at its
     * default. cancelMutedLabel, cancelActionLabel and cancelConfirmLabel instead draw Cancel in
     * the muted colour, so the four Cancel fields are not interchangeable.
     */
    public static final ComposableLambda blockLabel = ComposableLambdaKt.composableLambdaInstance(1413623997, false, new ComposableCaseLambda(17));
    public static final ComposableLambda cancelDialogLabel = ComposableLambdaKt.composableLambdaInstance(-371779265, false, new ComposableCaseLambda(18));
    /**
     * blockMessage carries the long explanation shown for blocking, and it has no RowScope, unlike
     * the short Block and Cancel labels declared beside it.
     */
    public static final ComposableLambda blockMessage = ComposableLambdaKt.composableLambdaInstance(-403546299, false, new ComposableSwitchLambda(24));
    public static final ComposableLambda moreVertIcon = ComposableLambdaKt.composableLambdaInstance(1364034604, false, new ComposableSwitchLambda(25));
    public static final ComposableLambda deleteLabel = ComposableLambdaKt.composableLambdaInstance(1074094313, false, new ComposableSwitchLambda(26));
    public static final ComposableLambda reportLabel = ComposableLambdaKt.composableLambdaInstance(-1711169280, false, new ComposableSwitchLambda(27));
    /**
     * deleteLabel, reportLabel and blockPersonLabel are plain default-styled texts with no scope.
     * blockPersonLabel shares its wording with the content description of blockIcon.
     */
    public static final ComposableLambda blockPersonLabel = ComposableLambdaKt.composableLambdaInstance(-2078304059, false, new ComposableSwitchLambda(23));
    public static final ComposableLambda markAnsweredSmallLabel = ComposableLambdaKt.composableLambdaInstance(-111903135, false, new ComposableCaseLambda(19));
    public static final ComposableLambda markAnsweredLabel = ComposableLambdaKt.composableLambdaInstance(-113757402, false, new ComposableCaseLambda(20));
    public static final ComposableLambda cancelMutedLabel = ComposableLambdaKt.composableLambdaInstance(-548263000, false, new ComposableCaseLambda(21));
    public static final ComposableLambda markAsAnsweredText = ComposableLambdaKt.composableLambdaInstance(-963402387, false, new ComposableSwitchLambda(28));
    public static final ComposableLambda whatHappenedPlaceholder = ComposableLambdaKt.composableLambdaInstance(-161472291, false, new ComposableSwitchLambda(29));
    public static final ComposableLambda cancelActionLabel = ComposableLambdaKt.composableLambdaInstance(-169394939, false, new ComposableCaseLambda(22));
    /**
     * shareActionLabel and shareConfirmLabel render identical bold Share text with the same colour
     * rule. They differ only in key and wrapped instance, so a styling change meant for both must
     * be made in both bodies.
     */
    public static final ComposableLambda shareActionLabel = ComposableLambdaKt.composableLambdaInstance(-718772494, false, new ComposableCaseLambda(23));
    /**
     * closeIcon is the only field that wraps a ComposableDispatcher5. Its body draws the Close
     * icon at 18 dp in the muted colour.
     */
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(1459601885, false, new ComposableDispatcher5(0));
    /**
     * deleteIcon, reportIcon and blockIcon all draw 14 dp icons in the subtle colour. Only the
     * report and block icons supply a content description.
     */
    public static final ComposableLambda deleteIcon = ComposableLambdaKt.composableLambdaInstance(-1491914128, false, new ComposableSwitchLambda(17));
    public static final ComposableLambda reportIcon = ComposableLambdaKt.composableLambdaInstance(-1647672473, false, new ComposableSwitchLambda(18));
    public static final ComposableLambda blockIcon = ComposableLambdaKt.composableLambdaInstance(-1662378302, false, new ComposableSwitchLambda(19));
    /**
     * addCommentPlaceholder and whatHappenedPlaceholder use the subtle colour.
     * yourAnswerPlaceholder leaves colour at its default.
     */
    public static final ComposableLambda addCommentPlaceholder = ComposableLambdaKt.composableLambdaInstance(1143763114, false, new ComposableSwitchLambda(20));
    public static final ComposableLambda sendArrowText = ComposableLambdaKt.composableLambdaInstance(355064070, false, new ComposableSwitchLambda(21));
    public static final ComposableLambda yourAnswerPlaceholder = ComposableLambdaKt.composableLambdaInstance(-396990845, false, new ComposableSwitchLambda(22));
    public static final ComposableLambda cancelConfirmLabel = ComposableLambdaKt.composableLambdaInstance(-2103196126, false, new ComposableCaseLambda(13));
    public static final ComposableLambda shareConfirmLabel = ComposableLambdaKt.composableLambdaInstance(-1893676971, false, new ComposableCaseLambda(14));

    /**
     * Draws the word Block with every style argument left empty (null, 0L, 0, false), so colour,
     * size and weight are whatever Text__4IGK_g applies when none is given.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit blockLabelBody(RowScope scope, Composer composer, int changed) {
        // The 0x11 mask keeps bits 0 and 4 (17 in decimal). The body is skipped only when the
        // result is exactly 16 and the composer also reports that it may skip. For example,
        // changed = 16 gives 16 and may skip, while changed = 17 gives 17 and always renders, as
        // does changed = 0.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            // On the skip path the previously emitted text is left in place rather than emitted
            // again. Both paths still reach the shared return of Unit.INSTANCE.
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a trace is being recorded, so normal rendering pays only
            // for the two isTraceInProgress checks. The begin here and the end after the text
            // bracket the single emitted element, and the key matches the blockLabel field.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1413623997, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$1413623997.<anonymous> (TestimonyWallScreen.kt:204)");
            }
            PremiumTextKt.Text__4IGK_g("Block", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the default ArrowBack icon with no content description and no modifier. Its colour
     * comes from AppColors.getTextMuted, which takes the composer and therefore needs an active
     * composition.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconBody(Composer composer, int changed) {
        // Without a scope parameter the mask is 3, covering bits 0 and 1. changed = 2 may skip
        // when getSkipping() is true, while 0, 1 or 3 always draw the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1848103388, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-1848103388.<anonymous> (TestimonyWallScreen.kt:88)");
            }
            // Passes null as the modifier, whereas the more-vertical and close icons below pass an
            // explicit 18 dp size modifier. Adding a size here would make the back icon follow the
            // same pattern.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), null, null, AppColors.getTextMuted(composer, 0), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder that lets callers outside the class reach the private body. Composer and
     * flags pass through untouched, so the caller's flags alone decide whether the icon is
     * skipped.
     */
    public static Unit renderBackIcon(Composer composer, int changed) {
        return backIconBody(composer, changed);
    }

    /**
     * Draws '+ Share' in bold at 13 sp with the colour from getPremiumTextDark(). Unlike most
     * colour getters in this class, that getter takes no composer, so the colour does not depend
     * on composition state read here.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit plusShareLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-412523529, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-412523529.<anonymous> (TestimonyWallScreen.kt:94)");
            }
            PremiumTextKt.Text__4IGK_g("+ Share", null, AppColors.getPremiumTextDark(), TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The RowScope parameter lets this renderer fill a content slot whose receiver is a RowScope.
     * The scope is handed to the body as is.
     */
    public static Unit renderPlusShareLabel(RowScope scope, Composer composer, int changed) {
        return plusShareLabelBody(scope, composer, changed);
    }

    /**
     * Uses exactly the styling of plusShareLabelBody: 13 sp, bold and getPremiumTextDark(). Only
     * the string differs, so a style change meant for both labels has to be repeated in both
     * bodies.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit answerLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1280627588, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-1280627588.<anonymous> (TestimonyWallScreen.kt:132)");
            }
            PremiumTextKt.Text__4IGK_g("Answer", null, AppColors.getPremiumTextDark(), TextUnitKt.getSp(13), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderAnswerLabel(RowScope scope, Composer composer, int changed) {
        return answerLabelBody(scope, composer, changed);
    }

    /**
     * Renders the bold title 'Share something'. No size is given (0L), so only colour and weight
     * are set here.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit shareSomethingTitleBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-804037308, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-804037308.<anonymous> (TestimonyWallScreen.kt:151)");
            }
            // Chooses the colour on every composition. If getPremiumDark(composer, 0) returns true
            // the title is white, otherwise it is black. The same rule appears in both Share
            // bodies further down.
            PremiumTextKt.Text__4IGK_g("Share something", null, AppColors.getPremiumDark(composer, 0) ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getBlack_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderShareSomethingTitle(RowScope scope, Composer composer, int changed) {
        return shareSomethingTitleBody(scope, composer, changed);
    }

    /**
     * Forwards to blockLabelBody at the top of the class, even though this method sits after the
     * share title.
     */
    public static Unit renderBlockLabel(RowScope scope, Composer composer, int changed) {
        return blockLabelBody(scope, composer, changed);
    }

    /**
     * Plain Cancel with default styling, matching blockLabelBody beside it. Contrast the three
     * muted Cancel bodies further down, which pass getTextMuted as the colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelDialogLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-371779265, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-371779265.<anonymous> (TestimonyWallScreen.kt:205)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderCancelDialogLabel(RowScope scope, Composer composer, int changed) {
        return cancelDialogLabelBody(scope, composer, changed);
    }

    /**
     * Renders the block explanation as one default-styled text, with no scope and the 3-bit skip
     * mask.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit blockMessageBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-403546299, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-403546299.<anonymous> (TestimonyWallScreen.kt:203)");
            }
            // The menu path Profile → Hidden people is written into the literal. If that
            // navigation changes, this sentence must be edited by hand, since nothing here derives
            // it.
            PremiumTextKt.Text__4IGK_g("You won't see their posts or comments anymore. They aren't told. Profile → Hidden people lets you unblock them.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderBlockMessage(Composer composer, int changed) {
        return blockMessageBody(composer, changed);
    }

    /**
     * Draws the default MoreVert icon without a content description.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit moreVertIconBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1364034604, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$1364034604.<anonymous> (TestimonyWallScreen.kt:287)");
            }
            // The size modifier starts from a fresh Modifier.Companion and is limited to 18 dp
            // through size_3ABfNKs. The colour is getTextSubtle rather than the muted colour used
            // by the back and close icons.
            IconKt.Icon_ww6aTOc(MoreVertKt.getMoreVert(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), AppColors.getTextSubtle(composer, 0), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderMoreVertIcon(Composer composer, int changed) {
        return moreVertIconBody(composer, changed);
    }

    /**
     * Plain Delete text with default styling, emitted only when the 3-bit skip check lets the body
     * run.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deleteLabelBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1074094313, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$1074094313.<anonymous> (TestimonyWallScreen.kt:291)");
            }
            PremiumTextKt.Text__4IGK_g("Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderDeleteLabel(Composer composer, int changed) {
        return deleteLabelBody(composer, changed);
    }

    /**
     * Plain Report text with default styling. The matching icon's description reads 'Report this
     * comment', so the visible word and the spoken description differ.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit reportLabelBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1711169280, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-1711169280.<anonymous> (TestimonyWallScreen.kt:293)");
            }
            PremiumTextKt.Text__4IGK_g("Report", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderReportLabel(Composer composer, int changed) {
        return reportLabelBody(composer, changed);
    }

    /**
     * Plain 'Block this person' text with default styling and no scope parameter.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit blockPersonLabelBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2078304059, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-2078304059.<anonymous> (TestimonyWallScreen.kt:294)");
            }
            // The wording matches blockIcon's content description, so the visible label and the
            // icon's spoken text agree. Change both together.
            PremiumTextKt.Text__4IGK_g("Block this person", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderBlockPersonLabel(Composer composer, int changed) {
        return blockPersonLabelBody(composer, changed);
    }

    /**
     * The small variant fixes the size at 11 sp, in bold green from getGreenText. It is the only
     * Mark answered body that sets an explicit size.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit markAnsweredSmallLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-111903135, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-111903135.<anonymous> (TestimonyWallScreen.kt:362)");
            }
            // getGreenText takes the composer, so the green can differ with composition state,
            // whereas the 11 sp size is constant.
            PremiumTextKt.Text__4IGK_g("Mark answered", null, AppColors.getGreenText(composer, 0), TextUnitKt.getSp(11), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderMarkAnsweredSmallLabel(RowScope scope, Composer composer, int changed) {
        return markAnsweredSmallLabelBody(scope, composer, changed);
    }

    /**
     * Same words and the same bold green as the small variant, but the size is left at 0L, so the
     * text takes its size from the surrounding defaults.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit markAnsweredLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-113757402, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-113757402.<anonymous> (TestimonyWallScreen.kt:398)");
            }
            PremiumTextKt.Text__4IGK_g("Mark answered", null, AppColors.getGreenText(composer, 0), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderMarkAnsweredLabel(RowScope scope, Composer composer, int changed) {
        return markAnsweredLabelBody(scope, composer, changed);
    }

    /**
     * Cancel in getTextMuted colour with no weight or size, used for the muted-Cancel slot with a
     * RowScope.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelMutedLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-548263000, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-548263000.<anonymous> (TestimonyWallScreen.kt:399)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, AppColors.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderCancelMutedLabel(RowScope scope, Composer composer, int changed) {
        return cancelMutedLabelBody(scope, composer, changed);
    }

    /**
     * Renders 'Mark as answered' followed by an emoji, in getTextPrimary colour and with the 3-bit
     * mask because it takes no scope.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit markAsAnsweredTextBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-963402387, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-963402387.<anonymous> (TestimonyWallScreen.kt:382)");
            }
            // The emoji is part of the literal string, so any font lacking that glyph affects only
            // this text, not the label bodies.
            PremiumTextKt.Text__4IGK_g("Mark as answered 🙌", null, AppColors.getTextPrimary(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderMarkAsAnsweredText(Composer composer, int changed) {
        return markAsAnsweredTextBody(composer, changed);
    }

    /**
     * Placeholder text ending in a single ellipsis character rather than three dots, drawn in the
     * subtle colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit whatHappenedPlaceholderBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-161472291, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-161472291.<anonymous> (TestimonyWallScreen.kt:389)");
            }
            PremiumTextKt.Text__4IGK_g("What happened…", null, AppColors.getTextSubtle(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderWhatHappenedPlaceholder(Composer composer, int changed) {
        return whatHappenedPlaceholderBody(composer, changed);
    }

    /**
     * A third muted Cancel with a RowScope, identical in content to cancelMutedLabelBody and
     * cancelConfirmLabelBody. Only the key and wrapper argument differ.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelActionLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-169394939, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-169394939.<anonymous> (TestimonyWallScreen.kt:464)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, AppColors.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderCancelActionLabel(RowScope scope, Composer composer, int changed) {
        return cancelActionLabelBody(scope, composer, changed);
    }

    /**
     * Bold Share whose colour follows the getPremiumDark rule: white when it returns true, black
     * otherwise.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit shareActionLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-718772494, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-718772494.<anonymous> (TestimonyWallScreen.kt:470)");
            }
            PremiumTextKt.Text__4IGK_g("Share", null, AppColors.getPremiumDark(composer, 0) ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getBlack_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderShareActionLabel(RowScope scope, Composer composer, int changed) {
        return shareActionLabelBody(scope, composer, changed);
    }

    /**
     * Draws the default Close icon at 18 dp in the muted colour with no content description. It is
     * reached through closeIcon's ComposableDispatcher5 wrapper.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit closeIconBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1459601885, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$1459601885.<anonymous> (TestimonyWallScreen.kt:497)");
            }
            // The 18 dp size matches moreVertIconBody, but the colour here is getTextMuted instead
            // of getTextSubtle.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), AppColors.getTextMuted(composer, 0), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderCloseIcon(Composer composer, int changed) {
        return closeIconBody(composer, changed);
    }

    /**
     * Draws the default Delete icon at 14 dp in the subtle colour. Its content description is
     * null, unlike the report and block icons that share its size.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deleteIconBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1491914128, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-1491914128.<anonymous> (TestimonyWallScreen.kt:521)");
            }
            IconKt.Icon_ww6aTOc(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(14)), AppColors.getTextSubtle(composer, 0), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderDeleteIcon(Composer composer, int changed) {
        return deleteIconBody(composer, changed);
    }

    /**
     * Draws the Flag icon at 14 dp. The description 'Report this comment' is the only place in
     * this class that names what is reported.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit reportIconBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1647672473, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-1647672473.<anonymous> (TestimonyWallScreen.kt:526)");
            }
            IconKt.Icon_ww6aTOc(FlagKt.getFlag(Icons.INSTANCE.getDefault()), "Report this comment", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(14)), AppColors.getTextSubtle(composer, 0), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderReportIcon(Composer composer, int changed) {
        return reportIconBody(composer, changed);
    }

    /**
     * Draws the Block icon at 14 dp in the subtle colour, with the same description string as the
     * visible 'Block this person' label.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit blockIconBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1662378302, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-1662378302.<anonymous> (TestimonyWallScreen.kt:529)");
            }
            IconKt.Icon_ww6aTOc(BlockKt.getBlock(Icons.INSTANCE.getDefault()), "Block this person", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(14)), AppColors.getTextSubtle(composer, 0), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderBlockIcon(Composer composer, int changed) {
        return blockIconBody(composer, changed);
    }

    /**
     * Placeholder 'Add a comment…' in the subtle colour with default size and weight.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit addCommentPlaceholderBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1143763114, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$1143763114.<anonymous> (TestimonyWallScreen.kt:542)");
            }
            PremiumTextKt.Text__4IGK_g("Add a comment…", null, AppColors.getTextSubtle(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderAddCommentPlaceholder(Composer composer, int changed) {
        return addCommentPlaceholderBody(composer, changed);
    }

    /**
     * The send control is a text glyph rather than an icon, drawn at 20 sp.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit sendArrowTextBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(355064070, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$355064070.<anonymous> (TestimonyWallScreen.kt:551)");
            }
            // The colour is whatever readable_ek8zF_U returns for getPeachSoft() under the current
            // composer. It is therefore computed on each run of the body rather than read as a
            // fixed theme value.
            PremiumTextKt.Text__4IGK_g("➤", null, AppColors.readable_ek8zF_U(AppColors.getPeachSoft(), composer, 0), TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderSendArrowText(Composer composer, int changed) {
        return sendArrowTextBody(composer, changed);
    }

    /**
     * Unlike the other two placeholders, 'Your answer' passes no colour (0L), so it does not use
     * the subtle tone.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit yourAnswerPlaceholderBody(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-396990845, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-396990845.<anonymous> (TestimonyWallScreen.kt:568)");
            }
            PremiumTextKt.Text__4IGK_g("Your answer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderYourAnswerPlaceholder(Composer composer, int changed) {
        return yourAnswerPlaceholderBody(composer, changed);
    }

    /**
     * Muted Cancel with a RowScope, matching cancelActionLabelBody in text and style.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelConfirmLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2103196126, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-2103196126.<anonymous> (TestimonyWallScreen.kt:576)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, AppColors.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderCancelConfirmLabel(RowScope scope, Composer composer, int changed) {
        return cancelConfirmLabelBody(scope, composer, changed);
    }

    /**
     * Bold Share using the getPremiumDark colour rule. It is identical in output to
     * shareActionLabelBody.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit shareConfirmLabelBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1893676971, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$TestimonyWallScreenKt.lambda$-1893676971.<anonymous> (TestimonyWallScreen.kt:578)");
            }
            PremiumTextKt.Text__4IGK_g("Share", null, AppColors.getPremiumDark(composer, 0) ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getBlack_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Last forwarder; like every render method here it returns the body's Unit.INSTANCE on both
     * the skip and render paths.
     */
    public static Unit renderShareConfirmLabel(RowScope scope, Composer composer, int changed) {
        return shareConfirmLabelBody(scope, composer, changed);
    }
}
