/*
 * Passes one of two composable content calls through a three-argument function, chosen by the kind
 * fixed at construction. Kind 0 calls trialStartButtonLabel with a row scope; any other kind calls
 * periodSection with a column scope. Both calls take the stored state and text, then the scope,
 * composer and integer.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class ContentLambda2 implements Function3 {
    public final AppState header;
    public final int kind;
    public final String text;

    public ContentLambda2(int i, AppState appState, String str) {
        this.kind = i;
        this.header = appState;
        this.text = str;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The casts assume the arguments match the kind, so a column scope passed to kind 0 throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) object;
                Composer composer = (Composer) object2;
                int intValue = (Integer) object3;
                return WebPlansPaywallKt.trialStartButtonLabel(this.header, this.text, rowScope, composer, intValue);
            default:
                ColumnScope columnScope = (ColumnScope) object;
                Composer composer2 = (Composer) object2;
                int intValue2 = (Integer) object3;
                return WellbeingScreensKt.periodSection(this.header, this.text, columnScope, composer2, intValue2);
        }
    }
}
