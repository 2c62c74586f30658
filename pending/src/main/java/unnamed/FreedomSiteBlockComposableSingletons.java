/*
 * Provides one fixed Compose lambda for a column on the site-blocking screen, telling the user
 * that site blocking is unavailable in this build. The field wraps a MixedScopeLambda in a
 * ComposableLambda built once at class load, the public static method forwards to the private
 * body, and the body skips, traces and draws in that order.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class FreedomSiteBlockComposableSingletons {
    public static final ComposableLambda googlePlayNoticeLambda = ComposableLambdaKt.composableLambdaInstance(-1559228251, false, new MixedScopeLambda(15));

    // Static bridge to the composable body below.
    public static Unit googlePlayNotice(ColumnScope scope, Composer composer, int i) {
        return googlePlayNoticeContent(scope, composer, i);
    }

    /**
     * Draws the not-in-this-version notice first, then an explanatory paragraph in the theme's
     * secondary text color at 13sp with a 19sp line height so the long text stays readable.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit googlePlayNoticeContent(ColumnScope columnScope, Composer composer, int i) {
        // When the change flags need no redraw and the composer may skip, neither piece is drawn
        // again.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1559228251, i, -1, "com.trailmark.app.ui.screens.ComposableSingletons$FreedomSiteBlockScreenKt.lambda$-1559228251.<anonymous> (FreedomSiteBlockScreen.kt:137)");
            }
            SiteBlockScreen.notInThisVersion(composer);
            PremiumTextKt.Text__4IGK_g("Google Play only allows the VPN permission for apps whose main job is a VPN, so site blocking isn't part of the Google Play version of Trailmark. The version you download directly from Trailmark includes it.", null, ThemeKt.getTextSecondary(composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, TextUnitKt.getSp(19), 0, false, 0, 0, null, null, composer, 3078, 6, 130034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
