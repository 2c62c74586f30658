/*
 * Supplies the fixed text pieces of a profile screen as shared composable lambdas. These include
 * captions such as OK, Save, Cancel, Close and Done, plus and minus signs, field labels, a code
 * placeholder, a notice and one empty slot. Each public static field is created once at class
 * initialization and wraps a holder, built with an int selector, under its own integer key. The
 * public static methods either return a field or forward to a private @Composable body. Every body
 * has the same shape: skip when the change bits and the composer allow it, otherwise open an
 * optional trace section, emit at most one text call, close the section and return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * Abstract and made only of static members, so it is never instantiated; the lambda fields are
 * built once when the class loads and are then shared by every composition that reads them.
 */
public abstract class ProfileScreenComposables {
    /**
     * Arguments are the group key, false for the tracked flag, and a holder whose int picks its
     * content. The key, here 219547891, is also the first argument of traceEventStart in
     * okLabelBody. Every field has such a twin body, so a key changed in one place must be changed
     * in the other. RowContentLambdas backs 13 of the 15 fields whose twin body takes a RowScope
     * receiver.
     */
    public static final ComposableLambda okButtonLambda = ComposableLambdaKt.composableLambdaInstance(219547891, false, new RowContentLambdas(17));
    /**
     * ContentLambdas backs the nine fields whose twin bodies take only a Composer and the change
     * bits, such as signedUpHintBody for key -2141424902. No selector number repeats within one
     * holder type: 8 to 16 here, 17 to 29 for RowContentLambdas, 0 and 1 for DialogButtonLambdas.
     */
    public static final ComposableLambda signedUpHintLambda = ComposableLambdaKt.composableLambdaInstance(-2141424902, false, new ContentLambdas(8));
    public static final ComposableLambda changeNoticeLambda = ComposableLambdaKt.composableLambdaInstance(2075552123, false, new ContentLambdas(12));
    /**
     * This field and saveButtonBoldLambda pair with two bodies that emit identical bold Save text;
     * they differ only in key and holder selector.
     */
    public static final ComposableLambda saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(1219789303, false, new RowContentLambdas(20));
    public static final ComposableLambda cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(1063808761, false, new RowContentLambdas(21));
    public static final ComposableLambda nameLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1141183490, false, new ContentLambdas(13));
    public static final ComposableLambda closeButtonLambda = ComposableLambdaKt.composableLambdaInstance(844600984, false, new RowContentLambdas(22));
    public static final ComposableLambda weeklySermonLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1414057487, false, new ContentLambdas(15));
    /**
     * The twin body of this field, spacerBody, emits no text at all; only its optional trace pair
     * runs.
     */
    public static final ComposableLambda spacerLambda = ComposableLambdaKt.composableLambdaInstance(789194797, false, new ContentLambdas(16));
    public static final ComposableLambda closeButtonPlainLambda = ComposableLambdaKt.composableLambdaInstance(-1197245554, false, new RowContentLambdas(23));
    public static final ComposableLambda narratorVoiceLabelLambda = ComposableLambdaKt.composableLambdaInstance(-955626327, false, new ContentLambdas(14));
    public static final ComposableLambda saveButtonBoldLambda = ComposableLambdaKt.composableLambdaInstance(1084931344, false, new RowContentLambdas(24));
    public static final ComposableLambda cancelButtonTopLambda = ComposableLambdaKt.composableLambdaInstance(161763918, false, new RowContentLambdas(25));
    public static final ComposableLambda minusIconLambda = ComposableLambdaKt.composableLambdaInstance(1379001425, false, new RowContentLambdas(26));
    public static final ComposableLambda plusIconLambda = ComposableLambdaKt.composableLambdaInstance(-862986566, false, new RowContentLambdas(27));
    public static final ComposableLambda doneLinkButtonLambda = ComposableLambdaKt.composableLambdaInstance(-543248001, false, new RowContentLambdas(28));
    public static final ComposableLambda cancelLinkButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1491299967, false, new RowContentLambdas(29));
    /**
     * DialogButtonLambdas backs only this field and doneButtonLambda, which pair with
     * closeDialogBody and doneLabelBody.
     */
    public static final ComposableLambda closeDialogButtonLambda = ComposableLambdaKt.composableLambdaInstance(-2053594830, false, new DialogButtonLambdas(0));
    public static final ComposableLambda doneButtonLambda = ComposableLambdaKt.composableLambdaInstance(2053258831, false, new DialogButtonLambdas(1));
    public static final ComposableLambda cancelDialogButtonLambda = ComposableLambdaKt.composableLambdaInstance(1699097283, false, new RowContentLambdas(18));
    public static final ComposableLambda redeemCodeLabelLambda = ComposableLambdaKt.composableLambdaInstance(-29142050, false, new ContentLambdas(9));
    public static final ComposableLambda licenseKeyLabelLambda = ComposableLambdaKt.composableLambdaInstance(2064404589, false, new ContentLambdas(10));
    public static final ComposableLambda giftCodePlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(-282832274, false, new ContentLambdas(11));
    /**
     * Last of 24 fields; every key listed here appears once more, in exactly one body below.
     */
    public static final ComposableLambda scanQrLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1422576790, false, new RowContentLambdas(19));

    /**
     * Returns the shared instance, the same object on every call. Getters exist for six of the 24
     * fields; the rest are reachable through their public fields.
     */
    public static ComposableLambda getSignedUpHint() {
        return signedUpHintLambda;
    }

    /**
     * Same shared-instance rule as the other getters: no new lambda is built per call.
     */
    public static ComposableLambda getNarratorVoiceLabel() {
        return narratorVoiceLabelLambda;
    }

    public static ComposableLambda getChangeNotice() {
        return changeNoticeLambda;
    }

    /**
     * Hands out the lambda whose body emits nothing, so placing it in a slot leaves that slot
     * blank.
     */
    public static ComposableLambda getSpacer() {
        return spacerLambda;
    }

    /**
     * Public forwarders make the private bodies reachable from outside the class. Each passes its
     * arguments unchanged and returns the body's Unit, so skipping and tracing behave the same as
     * a direct call.
     */
    public static Unit cancelButtonContent(RowScope scope, Composer composer, int changed) {
        return cancelLabelBody(scope, composer, changed);
    }

    /**
     * Forwarders without a RowScope reach the content-slot bodies. The Composer passed in must be
     * the active one, because the body emits into it and hands it to the theme color lookups.
     */
    public static Unit giftCodePlaceholderContent(Composer composer, int changed) {
        return giftCodeBody(composer, changed);
    }

    public static Unit closeButtonContent(RowScope scope, Composer composer, int changed) {
        return closeLabelBody(scope, composer, changed);
    }

    public static Unit closeDialogButtonContent(RowScope scope, Composer composer, int changed) {
        return closeDialogBody(scope, composer, changed);
    }

    public static Unit doneButtonContent(RowScope scope, Composer composer, int changed) {
        return doneLabelBody(scope, composer, changed);
    }

    public static Unit plusIconContent(RowScope scope, Composer composer, int changed) {
        return plusBody(scope, composer, changed);
    }

    public static Unit cancelDialogButtonContent(RowScope scope, Composer composer, int changed) {
        return cancelDialogBody(scope, composer, changed);
    }

    public static Unit cancelLinkButtonContent(RowScope scope, Composer composer, int changed) {
        return cancelLinkBody(scope, composer, changed);
    }

    public static Unit closeButtonPlainContent(RowScope scope, Composer composer, int changed) {
        return closePlainBody(scope, composer, changed);
    }

    public static Unit minusIconContent(RowScope scope, Composer composer, int changed) {
        return minusSignBody(scope, composer, changed);
    }

    /**
     * Names do not line up one to one: this reaches saveLabelBody, keyed 1084931344 like
     * saveButtonBoldLambda, not saveButtonBody. Match forwarders by their target, not by their
     * name.
     */
    public static Unit saveButtonLabelContent(RowScope scope, Composer composer, int changed) {
        return saveLabelBody(scope, composer, changed);
    }

    public static Unit doneLinkButtonContent(RowScope scope, Composer composer, int changed) {
        return doneLinkBody(scope, composer, changed);
    }

    public static Unit licenseKeyLabelContent(Composer composer, int changed) {
        return licenseKeyBody(composer, changed);
    }

    public static Unit nameLabelContent(Composer composer, int changed) {
        return nameLabelBody(composer, changed);
    }

    public static Unit cancelButtonTopContent(RowScope scope, Composer composer, int changed) {
        return cancelTopBody(scope, composer, changed);
    }

    public static Unit narratorVoiceLabelContent(Composer composer, int changed) {
        return narratorVoiceBody(composer, changed);
    }

    public static Unit signedUpHintContent(Composer composer, int changed) {
        return signedUpHintBody(composer, changed);
    }

    public static Unit okButtonContent(RowScope scope, Composer composer, int changed) {
        return okLabelBody(scope, composer, changed);
    }

    public static Unit spacerContent(Composer composer, int changed) {
        return spacerBody(composer, changed);
    }

    /**
     * Reaches saveButtonBody, keyed 1219789303; it draws the same caption as saveLabelBody.
     */
    public static Unit saveButtonContent(RowScope scope, Composer composer, int changed) {
        return saveButtonBody(scope, composer, changed);
    }

    public static Unit redeemCodeLabelContent(Composer composer, int changed) {
        return redeemCodeBody(composer, changed);
    }

    public static Unit weeklySermonLabelContent(Composer composer, int changed) {
        return weeklySermonBody(composer, changed);
    }

    /**
     * Reaches the only body drawn at 13 sp.
     */
    public static Unit scanQrLabelContent(RowScope scope, Composer composer, int changed) {
        return scanQrBody(scope, composer, changed);
    }

    public static Unit changeNoticeContent(Composer composer, int changed) {
        return changeNoticeBody(composer, changed);
    }

    public static ComposableLambda getNameLabel() {
        return nameLabelLambda;
    }

    public static ComposableLambda getWeeklySermonLabel() {
        return weeklySermonLabelLambda;
    }

    /**
     * Draws the caption Cancel in the theme's muted color at default size and weight. The RowScope
     * receiver lets it fill a row-content slot but is never read; the same holds for every
     * RowScope body in this class.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit cancelLabelBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        // Skip rule for RowScope bodies: skip only when changed & 17 equals 16 and the composer
        // reports skipping. With changed 16 the mask gives 16, so the body may skip. With 17, or
        // any value with bit 0 set, the result is odd, so the body always runs. With 0 the mask
        // gives 0, so it runs.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            // Jumps past this body's group so the text emitted earlier stays in place; nothing
            // else runs, and Unit is still returned below.
            $composer.skipToGroupEnd();
        } else {
            // The trace start and end are guarded separately by the same check, so no tracing work
            // is done unless a trace is active. The key passed matches this body's field key, and
            // the string labels the event in trace output.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1063808761, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$1063808761.<anonymous> (ProfileScreen.kt:270)");
            }
            // Only the text, the color and the composer are non-default here; 0L, null, 0 and
            // false fill the other slots. The trailing 6, 0, 131066 recur in every call in this
            // class that sets a color and nothing else, so compare with a matching call before
            // adding a size or weight.
            PremiumTextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Returned on both the skip path and the draw path, giving the Unit that the forwarders
        // pass on.
        return Unit.INSTANCE;
    }

    /**
     * Draws a bold Save in the sapphire app color, passed through ThemeKt.readable_ek8zF_U
     * together with the composer. Its output matches saveButtonBody, but it is registered under
     * key 1084931344.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit saveLabelBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1084931344, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$1084931344.<anonymous> (ProfileScreen.kt:995)");
            }

            // In this class a bold FontWeight always comes with the trailing 196614, 0, 131034
            // when a color is also set, as in the Done, OK and Save calls.
            PremiumTextKt.Text__4IGK_g("Save", null, ThemeKt.readable_ek8zF_U(AppColors.getSapphire(), $composer, 0), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the same as saveLabelBody; only the key differs, 1219789303, which matches
     * saveButtonLambda.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit saveButtonBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1219789303, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$1219789303.<anonymous> (ProfileScreen.kt:269)");
            }

            PremiumTextKt.Text__4IGK_g("Save", null, ThemeKt.readable_ek8zF_U(AppColors.getSapphire(), $composer, 0), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws U+2212, the typographic minus sign, at 24 sp in the sapphire-derived color. plusBody
     * draws '+' with the same color and size, so the two controls look alike.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit minusSignBody(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1379001425, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$1379001425.<anonymous> (ProfileScreen.kt:977)");
            }

            // TextUnitKt.getSp(24) turns the int into a font size. Passing a size with a color
            // comes with 3078 and 131058 among the trailing integers, as in plusBody and
            // scanQrBody.
            PremiumTextKt.Text__4IGK_g("\u2212", null, ThemeKt.readable_ek8zF_U(AppColors.getSapphire(), $composer, 0), TextUnitKt.getSp(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the same muted Cancel as cancelLabelBody, but for an OutlinedButton receiver and under
     * key 161763918.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit cancelTopBody(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(161763918, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$161763918.<anonymous> (ProfileScreen.kt:1000)");
            }

            PremiumTextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Another muted Cancel, keyed 1699097283. Four bodies draw this caption, each under its own
     * key, so a wording change has to be made in all four.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit cancelDialogBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1699097283, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$1699097283.<anonymous> (ProfileScreen.kt:1282)");
            }

            PremiumTextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a bold Done in the sapphire-derived color and is backed by DialogButtonLambdas.
     * doneLinkBody draws Done in purple text at normal weight instead.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit doneLabelBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2053258831, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$2053258831.<anonymous> (ProfileScreen.kt:1217)");
            }

            PremiumTextKt.Text__4IGK_g("Done", null, ThemeKt.readable_ek8zF_U(AppColors.getSapphire(), $composer, 0), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Passes 0L in the color slot, where most labels pass a theme color. This body, closePlainBody
     * and narratorVoiceBody are the only calls that pass no color.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit licenseKeyBody(Composer $composer, int $changed) {
        // Skip rule for bodies without a RowScope: skip only when changed & 3 equals 2 and the
        // composer is skipping. changed 2 masks to 2 and may skip; 3 masks to 3 and runs; 0 masks
        // to 0 and runs.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2064404589, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$2064404589.<anonymous> (ProfileScreen.kt:1255)");
            }

            PremiumTextKt.Text__4IGK_g("License key", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a fixed notice of several sentences; it is the only body colored with
     * getTextSecondary.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit changeNoticeBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2075552123, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$2075552123.<anonymous> (ProfileScreen.kt:218)");
            }

            // The message is a literal, so changing its wording here changes it wherever
            // changeNoticeLambda is shown.
            PremiumTextKt.Text__4IGK_g("This can't be changed in the app. If it was set by mistake, email support@helpdesk.example and we'll fix it.", null, ThemeKt.getTextSecondary($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a bold OK in the sapphire-derived color. Its receiver is named for AlertDialog, but
     * like the other RowScope bodies it only emits text.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit okLabelBody(RowScope $this$AlertDialog, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(219547891, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$219547891.<anonymous> (ProfileScreen.kt:219)");
            }

            PremiumTextKt.Text__4IGK_g("OK", null, ThemeKt.readable_ek8zF_U(AppColors.getSapphire(), $composer, 0), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Emits nothing. When not skipped it runs only the optional trace pair, so the slot it fills
     * stays empty while the lambda still takes part in composition.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit spacerBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(789194797, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$789194797.<anonymous> (ProfileScreen.kt:799)");
            }

            // The end follows the start directly because there is no content between them.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a muted Close caption. closeDialogBody draws the same text and color under key
     * -2053594830, while closePlainBody passes no color.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit closeLabelBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(844600984, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$844600984.<anonymous> (ProfileScreen.kt:789)");
            }

            PremiumTextKt.Text__4IGK_g("Close", null, ThemeKt.getTextMuted($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a field label in the primary text color at default size and weight.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit nameLabelBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1141183490, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-1141183490.<anonymous> (ProfileScreen.kt:263)");
            }

            // The arguments follow the same pattern as weeklySermonBody and redeemCodeBody:
            // primary color and trailing 6, 0, 131066.
            PremiumTextKt.Text__4IGK_g("Your name", null, ThemeKt.getTextPrimary($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws Close with 0L in the color slot, unlike the two muted Close bodies, and is typed for
     * an OutlinedButton receiver.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit closePlainBody(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1197245554, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-1197245554.<anonymous> (ProfileScreen.kt:801)");
            }

            PremiumTextKt.Text__4IGK_g("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a label in the primary color; only the text differs from nameLabelBody.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit weeklySermonBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1414057487, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-1414057487.<anonymous> (ProfileScreen.kt:766)");
            }

            PremiumTextKt.Text__4IGK_g("Weekly sermon", null, ThemeKt.getTextPrimary($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws the QR alternative prompt in purple text at 13 sp, the only caption here with that
     * size.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit scanQrBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1422576790, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-1422576790.<anonymous> (ProfileScreen.kt:1265)");
            }

            // Setting both a color and a size comes with the trailing 3078, 0, 131058, as in the
            // plus and minus bodies.
            PremiumTextKt.Text__4IGK_g("Scan QR code instead", null, ThemeKt.getPurpleText($composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a muted Cancel keyed -1491299967, identical in output to the other three Cancel
     * bodies.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit cancelLinkBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1491299967, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-1491299967.<anonymous> (ProfileScreen.kt:1154)");
            }

            PremiumTextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a muted Close backed by DialogButtonLambdas; its text and color match closeLabelBody.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit closeDialogBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2053594830, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-2053594830.<anonymous> (ProfileScreen.kt:1180)");
            }

            PremiumTextKt.Text__4IGK_g("Close", null, ThemeKt.getTextMuted($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * The only primary-color label drawn in bold; the other bodies that use getTextPrimary keep
     * the default weight.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit signedUpHintBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2141424902, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-2141424902.<anonymous> (ProfileScreen.kt:217)");
            }

            // Sets both a color and bold weight, so it shares the trailing 196614, 0, 131034 with
            // the sapphire Save, Done and OK calls.
            PremiumTextKt.Text__4IGK_g("Set when you signed up", null, ThemeKt.getTextPrimary($composer, 0), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Shows a muted sample of a code's shape: GIFT- followed by X marks. It is display text only
     * and checks nothing.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit giftCodeBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-282832274, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-282832274.<anonymous> (ProfileScreen.kt:1256)");
            }

            PremiumTextKt.Text__4IGK_g("GIFT-XXXXXXXXXXXX", null, ThemeKt.getTextMuted($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a primary-color heading with the same argument pattern as nameLabelBody.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit redeemCodeBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-29142050, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-29142050.<anonymous> (ProfileScreen.kt:1247)");
            }

            PremiumTextKt.Text__4IGK_g("Redeem a code", null, ThemeKt.getTextPrimary($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws Done in purple text at default weight and shares getPurpleText with scanQrBody only.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit doneLinkBody(RowScope $this$TextButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-543248001, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-543248001.<anonymous> (ProfileScreen.kt:1149)");
            }

            PremiumTextKt.Text__4IGK_g("Done", null, ThemeKt.getPurpleText($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws '+' at 24 sp in the sapphire-derived color, mirroring minusSignBody so the two
     * controls match.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit plusBody(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-862986566, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-862986566.<anonymous> (ProfileScreen.kt:988)");
            }

            PremiumTextKt.Text__4IGK_g("+", null, ThemeKt.readable_ek8zF_U(AppColors.getSapphire(), $composer, 0), TextUnitKt.getSp(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Draws a SemiBold label with 0L in the color slot; this is the only SemiBold weight in this
     * class. Its 196614 matches the bold calls, while its last integer, 131038, differs from
     * theirs because no color is passed.
     */
    @Composable
    @ComposableTarget(
            applier = "androidx.compose.ui.UiComposable"
    )
    private static final Unit narratorVoiceBody(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-955626327, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$ProfileScreenKt.lambda$-955626327.<anonymous> (ProfileScreen.kt:803)");
            }

            PremiumTextKt.Text__4IGK_g("Narrator voice", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
