/*
 * Dispatches a three-argument composable call to one of four BodyEnergyComposables blocks, chosen
 * by the variant fixed at construction. Variants 5 and 6 render button labels in a row, and 7 and
 * 8 render sections in a column.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class RowItemLambda implements Function3 {
    public final int variant;

    public RowItemLambda(int variant) {
        this.variant = variant;
    }

    // variant selects which composable content block to run
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing happens before the switch, so a null third argument throws NullPointerException
        // whatever the variant.
        int iIntValue = ((Integer) obj3).intValue();
        switch (this.variant) {
            case 5:
                return BodyEnergyComposables.invokeDeleteButtonLabel((RowScope) obj, (Composer) obj2, iIntValue);
            case 6:
                return BodyEnergyComposables.invokeCancelButtonLabel((RowScope) obj, (Composer) obj2, iIntValue);
            case 7:
                return BodyEnergyComposables.invokeHowItWorksSection((ColumnScope) obj, (Composer) obj2, iIntValue);
            case 8:
                return BodyEnergyComposables.invokeGetHelpSection((ColumnScope) obj, (Composer) obj2, iIntValue);
        }
        // Any variant outside 5 to 8 falls through to this IllegalStateException, which includes
        // the variant value in its message.
        throw new IllegalStateException("RowItemLambda variant " + this.variant + " stands in RowItemLambdaUnreached.java");
    }
}
