/*
 * Column-content lambda that captures eight display values when it is built. When Compose invokes
 * it with the column scope, the composer and an Integer, it passes all eleven values to
 * PaywallKt.tierCardContent.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class ColumnContentLambda6 implements Function3 {
    public final boolean checked;
    public final Cadence checkedColors;
    public final boolean enabled;
    public final Cadence disabledColors;
    public final LinkEvent shape;
    public final boolean isError;
    public final boolean hasFocus;
    public final String label;

    public ColumnContentLambda6(boolean z, Cadence cadence, boolean z2, Cadence cadence2, LinkEvent linkEvent, boolean z3, boolean z4, String str) {
        this.checked = z;
        this.checkedColors = cadence;
        this.enabled = z2;
        this.disabledColors = cadence2;
        this.shape = linkEvent;
        this.isError = z3;
        this.hasFocus = z4;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return PaywallKt.tierCardContent(this.checked, this.checkedColors, this.enabled, this.disabledColors, this.shape, this.isError, this.hasFocus, this.label, (ColumnScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
