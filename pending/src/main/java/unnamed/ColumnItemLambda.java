/*
 * Adapts one of two content builders to the three-argument function shape by keeping an index and
 * a content callback and choosing the target by a variant fixed at construction. The constructor's
 * argument order picks the variant: (int, Function0) builds a column section and (Function0, int)
 * builds a lazy-row item.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ColumnItemLambda implements Function3 {
    /**
     * Set only by the constructors: 0 sends invoke to the lazy-row content, and any other value
     * sends it to the column section content.
     */
    public final int variant;
    public final int $index;
    public final Function0 $content;

    public ColumnItemLambda(int i, Function0 function0) {
        this.variant = 1;
        this.$index = i;
        this.$content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches cast the third argument to Integer and unbox it, so a null or non-Integer
        // value there throws.
        switch (this.variant) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return LazyRowContent.itemContent(this.$content, this.$index, scope, composer, intValue);
            }
            default: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ColumnSectionContent.sectionContent(this.$index, this.$content, scope, composer, intValue);
            }
        }
    }

    public ColumnItemLambda(Function0 function0, int i) {
        this.variant = 0;
        this.$content = function0;
        this.$index = i;
    }
}
