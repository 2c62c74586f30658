/*
 * Holds seven prebuilt composable lambdas, each wrapping a ComposableBody or ComposableBodyB
 * instance, and seven private render functions that each emit one fixed Text label for the invite
 * dialog. The public Content methods only forward to those render functions. Each render function
 * follows one pattern. It skips its group when the change mask and the composer allow it.
 * Otherwise it emits a single Text call, bracketed by optional trace events whose key matches the
 * key of one lambda field.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import unnamed.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/** Singleton composable text slots used by the scan-invite dialog. */
public abstract class ScanInviteDialogComposables {
    /**
     * The first argument is the lambda's key, and it equals the trace key used by renderContinue.
     * The false argument creates the lambda untracked, which is the same for every field here.
     */
    public static final ComposableLambda continueText = ComposableLambdaKt.composableLambdaInstance(1419318935, false, new ComposableBodyB(9));
    /**
     * Its key matches the trace key of renderCancel.
     */
    public static final ComposableLambda cancelText = ComposableLambdaKt.composableLambdaInstance(1708138325, false, new ComposableBodyB(10));
    /**
     * Its key matches renderTitle. This field and typeCodeText are the only ones built from
     * ComposableBody rather than ComposableBodyB, and they pair with the only two render functions
     * that take no RowScope.
     */
    public static final ComposableLambda titleText = ComposableLambdaKt.composableLambdaInstance(-1447233360, false, new ComposableBody(8));
    /**
     * Its key matches renderScanQr.
     */
    public static final ComposableLambda scanQrText = ComposableLambdaKt.composableLambdaInstance(2099225449, false, new ComposableBodyB(11));
    /**
     * Its key matches renderTypeCode.
     */
    public static final ComposableLambda typeCodeText = ComposableLambdaKt.composableLambdaInstance(1038503039, false, new ComposableBody(9));
    /**
     * Its key matches renderSafetyCircle.
     */
    public static final ComposableLambda safetyCircleText = ComposableLambdaKt.composableLambdaInstance(-1104839059, false, new ComposableBodyB(12));
    /**
     * Its key matches renderGiftCode.
     */
    public static final ComposableLambda giftCodeText = ComposableLambdaKt.composableLambdaInstance(1074686500, false, new ComposableBodyB(13));

    /**
     * Like every Content method below, it passes its arguments straight through and returns the
     * render function's Unit, which makes the private body reachable from outside this class.
     */
    public static Unit titleContent(Composer composer, int i) {
        return renderTitle(composer, i);
    }

    /**
     * The RowScope variants forward the scope as well, although their render bodies emit only
     * text.
     */
    public static Unit giftCodeContent(RowScope scope, Composer composer, int i) {
        return renderGiftCode(scope, composer, i);
    }

    public static Unit typeCodeContent(Composer composer, int i) {
        return renderTypeCode(composer, i);
    }

    public static Unit continueContent(RowScope scope, Composer composer, int i) {
        return renderContinue(scope, composer, i);
    }

    public static Unit scanQrContent(RowScope scope, Composer composer, int i) {
        return renderScanQr(scope, composer, i);
    }

    public static Unit cancelContent(RowScope scope, Composer composer, int i) {
        return renderCancel(scope, composer, i);
    }

    public static Unit safetyCircleContent(RowScope scope, Composer composer, int i) {
        return renderSafetyCircle(scope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderTypeCode(Composer composer, int i) {
        // With no parameters of its own, this body tests the low two bits of i. For example, i = 2
        // with the composer skipping reuses the previous output, while i = 3 always re-emits the
        // text.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a trace is in progress, and the end call
            // repeats the same check so each start is paired with an end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1038503039, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$ScanInviteDialogKt.lambda$1038503039.<anonymous> (ScanInviteDialog.kt:72)");
            }
            TextKt.Text__4IGK_g("Or type the code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both branches return Unit.INSTANCE, so the forwarders always have a value to pass back.
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderGiftCode(RowScope scope, Composer composer, int i) {
        // Bodies that take a RowScope test (i & 0x11) == 16 instead. For example, i = 16 with the
        // composer skipping skips the group, while i = 17 or i = 0 renders the text.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1074686500, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$ScanInviteDialogKt.lambda$1074686500.<anonymous> (ScanInviteDialog.kt:82)");
            }
            // TextUnitKt.getSp(12) builds the font-size argument; color and weight stay unset.
            TextKt.Text__4IGK_g("Gift code", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderContinue(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1419318935, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$ScanInviteDialogKt.lambda$1419318935.<anonymous> (ScanInviteDialog.kt:87)");
            }
            TextKt.Text__4IGK_g("Continue", null, ThemeKt.getPurpleText(composer, 0), 0L, null,
                    FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderCancel(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1708138325, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$ScanInviteDialogKt.lambda$1708138325.<anonymous> (ScanInviteDialog.kt:88)");
            }
            TextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderScanQr(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2099225449, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$ScanInviteDialogKt.lambda$2099225449.<anonymous> (ScanInviteDialog.kt:68)");
            }
            TextKt.Text__4IGK_g("\ud83d\udcf7  Scan a QR code", null, 0L, 0L, null, FontWeight.Companion.getBold(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderSafetyCircle(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1104839059, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$ScanInviteDialogKt.lambda$-1104839059.<anonymous> (ScanInviteDialog.kt:81)");
            }
            TextKt.Text__4IGK_g("Safety circle", null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderTitle(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1447233360, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$ScanInviteDialogKt.lambda$-1447233360.<anonymous> (ScanInviteDialog.kt:61)");
            }
            TextKt.Text__4IGK_g("Scan or enter an invite", null, ThemeKt.getTextPrimary(composer, 0), 0L, null,
                    FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
