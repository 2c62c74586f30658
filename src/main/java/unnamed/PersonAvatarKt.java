package unnamed;

import androidx.compose.foundation.CanvasKt;
import unnamed.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import unnamed.Dp;
import kotlin.jvm.functions.Function1;

/**
 * Draws a person avatar as a square canvas of side dp. Compose's changed and default bit masks are
 * used to skip redrawing when no input changed and to fill in omitted arguments. The drawing
 * callback is a remembered ScreenReducer built from the color and the person, and a restart lambda
 * is registered so the call can be repeated with the same inputs.
 */
public abstract class PersonAvatarKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void PersonAvatar_PZ_HvWI(Tint person, float dp, long onSurface, Modifier modifier, Composer composer, int changed, int defaults) {
        Modifier modifier2;
        Composer composerStartRestartGroup =
                  composer.startRestartGroup(-403902863);
        // Each parameter has a 3-bit slot in dirty: mask 6 for person, 48 for dp, 384 for
        // onSurface and 3072 for modifier. In each slot the lower bit means unchanged and the
        // higher bit means changed, for example 2 or 4 for person and 16 or 32 for dp.
        int dirty = ((changed & 6) == 0 ? (((changed & 8) == 0 ? composerStartRestartGroup.changed(person) : composerStartRestartGroup.changedInstance(person)) ? 4 : 2) | changed : changed);
        // Bits 2, 4 and 8 of defaults mean the caller omitted dp, onSurface or modifier. Such a
        // slot gets both of its bits set and takes its default below.
        int dpMask = defaults & 2;
        if (dpMask != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(dp) ? 32 : 16;
        }
        int colorMask = defaults & 4;
        if (colorMask != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(onSurface) ? 256 : 128;
        }
        int modifierMask = defaults & 8;
        if (modifierMask != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier2) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 selects bit 0 plus the unchanged bit of each slot, and the body is skipped only
        // when the result is exactly 1170 and the composer allows skipping. Example: if person
        // changed, its slot holds 4, so the 2 in 1170 is missing and the avatar is redrawn.
        if ((dirty & 1171) != 1170 || !composerStartRestartGroup.getSkipping()) {
            if (dpMask != 0) {
                dp = Dp.constructor_impl(40);
            }
            if (colorMask != 0) {
                onSurface = ColorKt.Color(4293782014L);
            }
            if (modifierMask != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-403902863, dirty, -1, "com.alvalio.app.ui.art.PersonAvatar (PersonAvatar.kt:20)");
            }
            Modifier sizedModifier = SizeKt.size_3ABfNKs(modifier2, dp);
            // The remembered drawer is rebuilt when onSurface's slot reads exactly 256 (changed)
            // or when person changed. A defaulted color sets 384 there, which does not by itself
            // force a rebuild.
            boolean invalid = ((dirty & 896) == 256) | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composerStartRestartGroup.changedInstance(person)));
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (invalid || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ScreenReducer(onSurface, person);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            CanvasKt.Canvas(sizedModifier, (Function1) objRememberedValue, composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda gets the values after defaults were applied, together with the
            // original changed and defaults masks.
            scopeUpdateScopeEndRestartGroup.updateScope(new AvatarRecomposeLambda(person, dp, onSurface, modifier2, changed, defaults));
        }
    }
}
