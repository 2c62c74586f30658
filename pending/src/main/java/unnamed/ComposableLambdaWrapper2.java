/*
 * Adapts a composable content call to a two-argument function. invoke takes the Composer and the
 * changed-bits number and forwards them, with the stored scheme, enabled flag and block, to one of
 * two ThemeKt content functions chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaWrapper2 implements TwoArgSuspendFunction {
    public final int kind;
    public final ColorScheme2 content;
    public final boolean enabled;
    public final TwoArgSuspendFunction block;

    public ComposableLambdaWrapper2(final ColorScheme2 content, final boolean enabled, final TwoArgSuspendFunction block, final int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.block = block;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        final int changed = ((Number) o2).intValue();
        // Only kind 0 takes the sky glass path. Every other kind, negative values included, falls
        // through to mainThemeContent.
        switch (this.kind) {
            case 0: {
                return ThemeKt.skyGlassSchemeContent(this.content, this.enabled, this.block, composer, changed);
            }
            default: {
                return ThemeKt.mainThemeContent(this.content, this.enabled, this.block, composer, changed);
            }
        }
    }
}
/* end of file */
