/*
 * Provides six shared Compose lambda singletons for QR-code and camera UI: five button labels
 * drawn in a RowScope and one white back arrow. Each field wraps a ComposableSingletonIndex1 or
 * ComposableSingletonIndex2 instance under a fixed key, and its body reuses that key for tracing.
 * Public Content methods forward unchanged to private Body methods. Each body skips its group when
 * the flags and composer allow it. Otherwise it draws one Text or Icon between optional trace
 * start and end calls, then returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class QrCodeComposables {

    /**
     * The false argument makes the lambda untracked. Each key here equals the one its body passes
     * to traceEventStart, so a change to one should be made to both.
     */
    public static final ComposableLambda showQrTextLambda =
            ComposableLambdaKt.composableLambdaInstance(893422850, false, new ComposableSingletonIndex2(10));

    /**
     * closeTextLambda and closeTextAltLambda draw identical "Close" labels but keep separate keys
     * and therefore separate composition groups.
     */
    public static final ComposableLambda closeTextLambda =
            ComposableLambdaKt.composableLambdaInstance(-787584131, false, new ComposableSingletonIndex2(11));

    public static final ComposableLambda allowCameraTextLambda =
            ComposableLambdaKt.composableLambdaInstance(1271808781, false, new ComposableSingletonIndex2(12));

    /**
     * This is the only lambda here built on ComposableSingletonIndex1, and the only one whose body
     * takes no RowScope.
     */
    public static final ComposableLambda cameraBackIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-19881510, false, new ComposableSingletonIndex1(21));

    public static final ComposableLambda closeTextAltLambda =
            ComposableLambdaKt.composableLambdaInstance(1364036271, false, new ComposableSingletonIndex2(13));

    public static final ComposableLambda shareInviteTextLambda =
            ComposableLambdaKt.composableLambdaInstance(1531040975, false, new ComposableSingletonIndex2(14));

    /**
     * Each Content method passes its arguments straight to the matching private body and returns
     * that body's Unit result.
     */
    public static Unit shareInviteTextContent(RowScope rowScope, Composer composer, int i) {
        return QrCodeComposables.shareInviteTextBody(rowScope, composer, i);
    }

    public static Unit closeTextContent(RowScope rowScope, Composer composer, int i) {
        return QrCodeComposables.closeTextBody(rowScope, composer, i);
    }

    public static Unit showQrTextContent(RowScope rowScope, Composer composer, int i) {
        return QrCodeComposables.showQrTextBody(rowScope, composer, i);
    }

    public static Unit cameraBackIconContent(Composer composer, int i) {
        return QrCodeComposables.cameraBackIconBody(composer, i);
    }

    public static Unit allowCameraTextContent(RowScope rowScope, Composer composer, int i) {
        return QrCodeComposables.allowCameraTextBody(rowScope, composer, i);
    }

    public static Unit closeTextAltContent(RowScope rowScope, Composer composer, int i) {
        return QrCodeComposables.closeTextAltBody(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit allowCameraTextBody(RowScope rowScope, Composer composer, int i) {
        // With the masked flags equal to 16 and a composer that may skip, skipToGroupEnd keeps the
        // previous label and nothing is drawn again.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1271808781, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$QrCodeKt.lambda$1271808781.<anonymous> (QrCode.kt:221)");
        }
        // No color or font size is supplied here. This is the only label in this file without an
        // explicit color.
        PremiumTextKt.Text__4IGK_g("Allow camera", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit closeTextAltBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1364036271, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$QrCodeKt.lambda$1364036271.<anonymous> (QrCode.kt:247)");
        }
        // Draws the same purple Close label as closeTextBody, under its own key.
        PremiumTextKt.Text__4IGK_g("Close", null, ThemeKt.getPurpleText(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit shareInviteTextBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1531040975, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$QrCodeKt.lambda$1531040975.<anonymous> (QrCode.kt:325)");
        }
        Color.Companion companion = Color.Companion;
        // The label begins with an arrow character. It uses fixed white and SemiBold weight, while
        // the Close labels use the theme purple at default weight.
        PremiumTextKt.Text__4IGK_g("↗ Share invite", null, companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit showQrTextBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(893422850, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$QrCodeKt.lambda$893422850.<anonymous> (QrCode.kt:92)");
        }
        // This is the only label with an explicit size, 12 sp via TextUnitKt.getSp. Its color is
        // the theme purple, read through the composer.
        PremiumTextKt.Text__4IGK_g("Show QR", null, ThemeKt.getPurpleText(composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cameraBackIconBody(Composer composer, int i) {
        // The icon body takes no RowScope, so it tests mask 3 where the label bodies test 17.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-19881510, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$QrCodeKt.lambda$-19881510.<anonymous> (QrCode.kt:225)");
        }
        ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault());
        // A fixed white tint, unlike the theme-driven colors the labels read through the composer.
        long white = Color.Companion.getWhite_0d7_KjU();
        // A null content description leaves the arrow without an accessibility label.
        IconKt.Icon_ww6aTOc(arrowBack, null, null, white, composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit closeTextBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-787584131, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$QrCodeKt.lambda$-787584131.<anonymous> (QrCode.kt:109)");
        }
        // The purple is read through the composer again on every run that is not skipped.
        PremiumTextKt.Text__4IGK_g("Close", null, ThemeKt.getPurpleText(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
