/*
 * Keeps the fixed pieces of the Health Connect screens as twelve static ComposableLambda fields
 * built once at class load, plus twelve static composable methods that draw button labels, dialog
 * text and icons. Each field passes a key and a dispatcher object holding a numeric code, and that
 * key reappears as the trace key in the content method of the same name. Every content method has
 * one shape: test the change flags and skip if allowed, otherwise open a trace section, emit one
 * Text or Icon, close the trace, and return Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.RefreshKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

public abstract class HealthConnectSingletons {
    /**
     * The four fields built with ComposableContentDispatcher (codes 4 to 7) match the content
     * methods that take no RowScope. The eight built with RowContentDispatcher (codes 12 to 19)
     * match the methods that take one. Every field passes false as the second argument.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-478553969, false, new ComposableContentDispatcher(4));
    public static final ComposableLambda getHealthConnectLabel = ComposableLambdaKt.composableLambdaInstance(-1959940790, false, new RowContentDispatcher(14));
    public static final ComposableLambda installedLabel = ComposableLambdaKt.composableLambdaInstance(-273267448, false, new RowContentDispatcher(15));
    public static final ComposableLambda connectLabel = ComposableLambdaKt.composableLambdaInstance(90706510, false, new RowContentDispatcher(16));
    public static final ComposableLambda allowLabel = ComposableLambdaKt.composableLambdaInstance(1940852488, false, new RowContentDispatcher(17));
    public static final ComposableLambda manageSettingsLabel = ComposableLambdaKt.composableLambdaInstance(-2097116224, false, new RowContentDispatcher(18));
    public static final ComposableLambda disconnectWarningLabel = ComposableLambdaKt.composableLambdaInstance(-389748105, false, new RowContentDispatcher(19));
    /**
     * These two use codes 12 and 13 although they are declared after the fields using 14 to 19, so
     * the codes do not follow declaration order.
     */
    public static final ComposableLambda disconnectLabel = ComposableLambdaKt.composableLambdaInstance(522777970, false, new RowContentDispatcher(12));
    public static final ComposableLambda cancelLabel = ComposableLambdaKt.composableLambdaInstance(-800400976, false, new RowContentDispatcher(13));
    public static final ComposableLambda disconnectDialogTitle = ComposableLambdaKt.composableLambdaInstance(-1253656629, false, new ComposableContentDispatcher(5));
    public static final ComposableLambda disconnectDialogMessage = ComposableLambdaKt.composableLambdaInstance(-1915246102, false, new ComposableContentDispatcher(6));
    public static final ComposableLambda refreshIcon = ComposableLambdaKt.composableLambdaInstance(-798822232, false, new ComposableContentDispatcher(7));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit getHealthConnectLabelContent(RowScope rowScope, Composer composer, int i) {
        // Drawing runs unless i & 17 is exactly 16 and the composer may skip. For example, i = 16
        // with skipping on jumps to the group end, while i = 0, 1 or 17 always draws. The rowScope
        // parameter is never read.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The label and key are used only while a trace is running, and this key equals
                // the one given to getHealthConnectLabel.
                ComposerKt.traceEventStart(-1959940790, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-1959940790.<anonymous> (HealthConnectScreens.kt:84)");
            }
            // Only the text is passed. The trailing 131070 is the value every label in this class
            // uses when it supplies no color or weight, and the labels that do pass one give a
            // lower number.
            PremiumTextKt.Text__4IGK_g("Get Health Connect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what this group emitted on the last pass, so no new Text is emitted,
            // but Unit is still returned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit installedLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-273267448, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-273267448.<anonymous> (HealthConnectScreens.kt:86)");
            }
            // Same default-only Text call as the first label; only the string differs.
            PremiumTextKt.Text__4IGK_g("I've installed it", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit connectLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90706510, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$90706510.<anonymous> (HealthConnectScreens.kt:108)");
            }
            // Passing bold weight in the sixth slot comes with two changed ints: the
            // third-from-last goes from 6 to 196614, and the last drops from 131070 to 131038,
            // which is 32 lower. These ints change together with the argument list.
            PremiumTextKt.Text__4IGK_g("Connect with Health Connect", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit refreshIconContent(Composer composer, int i) {
        // With no RowScope, the check uses mask 3 and value 2: i = 2 with skipping on skips, while
        // i = 0, 1 or 3 draws.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-798822232, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-798822232.<anonymous> (HealthConnectScreens.kt:128)");
            }
            // The content description is looked up through StringResources rather than passed as a
            // literal, and the tint is the fixed cobalt getter. The third argument is left null,
            // with the trailing 0 and 4 matching the other Icon call.
            IconKt.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.INSTANCE.getDefault()), StringResources.getString("Update now"), null, AppColors.getCobalt(), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit allowLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1940852488, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$1940852488.<anonymous> (HealthConnectScreens.kt:141)");
            }
            // Both a cobalt color and bold weight are passed, so the last int is 131034, which is
            // 131070 minus 4 for the color and minus 32 for the weight; the third-from-last is
            // 196614 as in the bold connect label.
            PremiumTextKt.Text__4IGK_g("Allow", null, AppColors.getCobalt(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit manageSettingsLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2097116224, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-2097116224.<anonymous> (HealthConnectScreens.kt:167)");
            }
            // Color only, so the last int is 131066, 4 below the default-only value, and the
            // third-from-last stays 6 because no weight is given.
            PremiumTextKt.Text__4IGK_g("Manage in Health Connect settings", null, AppColors.getCobalt(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit disconnectWarningLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-389748105, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-389748105.<anonymous> (HealthConnectScreens.kt:168)");
            }
            // Shows the same word as disconnectLabelContent but tinted with the warning color.
            // Unlike getCobalt, getWarning is called with the composer and 0, so the two
            // Disconnect labels differ only in that color.
            PremiumTextKt.Text__4IGK_g("Disconnect", null, AppColors.getWarning(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit disconnectLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(522777970, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$522777970.<anonymous> (HealthConnectScreens.kt:180)");
            }
            // The plain-colored Disconnect; the warning-tinted one comes from
            // disconnectWarningLabelContent, reached through the disconnectWarningLabel field.
            PremiumTextKt.Text__4IGK_g("Disconnect", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit cancelLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-800400976, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-800400976.<anonymous> (HealthConnectScreens.kt:181)");
            }
            // Plain Cancel label with every other Text argument left at its default.
            PremiumTextKt.Text__4IGK_g("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit disconnectDialogTitleContent(Composer composer, int i) {
        // Like the other methods without a RowScope, only i = 2 together with a skipping composer
        // avoids drawing the title.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1253656629, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-1253656629.<anonymous> (HealthConnectScreens.kt:178)");
            }
            // Emitted as one Text with default style; any dialog layout around it is set by
            // whoever uses disconnectDialogTitle.
            PremiumTextKt.Text__4IGK_g("Disconnect your ring and watch?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit disconnectDialogMessageContent(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1915246102, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-1915246102.<anonymous> (HealthConnectScreens.kt:179)");
            }
            // Nothing in this class carries out what the message describes; it only draws the
            // text, so changing the wording changes no behaviour.
            PremiumTextKt.Text__4IGK_g("AlvaLio will stop reading from Health Connect and forget the last numbers it read. Steps already counted stay counted.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final Unit backIconContent(Composer composer, int i) {
        // Uses the same mask-3 check as the other methods without a RowScope; i = 3 forces a
        // redraw even when the composer could skip.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-478553969, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HealthConnectScreensKt.lambda$-478553969.<anonymous> (HealthConnectScreens.kt:63)");
            }
            // Unlike the refresh icon, the tint comes from getTextMuted, which takes the composer
            // and 0, and the content description is looked up through StringResources as well.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources.getString("Back"), null, AppColors.getTextMuted(composer, 0), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
