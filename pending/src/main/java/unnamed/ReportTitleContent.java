/*
 * Composable lambda that renders one of three pieces of content from the same captured text and
 * state, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ReportTitleContent implements TwoArgSuspendFunction {
    public final int kind;
    public final String text;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Kinds 0 and 1 select their own screens; every other value, not just 2, goes to the
        // report dialog body.
        switch (this.kind) {
            case 0:
                return BibleScreens.noteButtonContent(this.state, this.text, composer, intValue);
            case 1:
                return KidsScreens.pinDialogField(this.state, this.text, composer, intValue);
            default:
                return ReportDialogs.reportDialogBody(this.state, this.text, composer, intValue);
        }
    }

    public ReportTitleContent(String str, MutableState mutableState, int i) {
        this.kind = i;
        this.text = str;
        this.state = mutableState;
    }
}
