/*
 * Wraps a FreedomEntry as a two-argument composable. invoke unboxes the Integer second argument
 * and renders freedomEntryContent when variant is 0, or freedomSettingsItem otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposeSlot implements TwoArgSuspendFunction {
    public final int variant;
    public final FreedomEntry content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return FreedomScreensKt.freedomEntryContent(this.content, composer, intValue);
            default:
                return FreedomScreensKt.freedomSettingsItem(this.content, composer, intValue);
        }
    }

    /**
     * The int selects the variant. Any nonzero value gives the settings item.
     */
    public ComposeSlot(FreedomEntry freedomEntry, int i) {
        this.variant = i;
        this.content = freedomEntry;
    }
}
