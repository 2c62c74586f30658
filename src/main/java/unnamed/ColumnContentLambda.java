/*
 * Adapts a Compose column slot (scope, Composer, changed flags) to one of two CareScreens age
 * rows, passing along the captured index and Context.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ColumnContentLambda implements Function3 {
    public final int kind;
    public final int index;
    public final Context context;

    public ColumnContentLambda(Context context, int index, int kind) {
        this.kind = kind;
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int mode = this.kind;
        ColumnScope columnScope = (ColumnScope)scopeArg;
        Composer composer = (Composer)composerArg;
        int changed = (Integer) changedArg;
        // The default label is written first, but Java still matches case 0 exactly, so kind 0
        // renders the men's row and every other kind renders the women's row.
        switch (mode) {
            default: {
                return CareScreens.renderWomenAgeRow(this.index, this.context, columnScope, composer, changed);
            }
            case 0: {
                return CareScreens.renderMenAgeRow(this.index, this.context, columnScope, composer, changed);
            }
        }
    }
}
