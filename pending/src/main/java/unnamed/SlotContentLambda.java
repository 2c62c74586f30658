/*
 * Replays one of two ColumnContent composables for a UiState: mode 0 calls checkInHeader and any
 * other mode calls checkInSection.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SlotContentLambda implements TwoArgSuspendFunction {
    public final int mode;
    public final UiState owner;

    public SlotContentLambda(UiState owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The changed value is unboxed and forwarded as it is, with no bit added; a null
                // argument throws NullPointerException on unboxing.
                int changed = (Integer) changedArg;
                return ColumnContent.checkInHeader(owner, composer, changed);
            }
            default:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ColumnContent.checkInSection(owner, composer, changed);
        }
    }
}
