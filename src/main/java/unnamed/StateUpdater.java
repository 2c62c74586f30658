/*
 * Callback that writes new values into three Compose states. kind decides what goes where, so one
 * class serves five different input handlers.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final MutableState primary;
    public final MutableState secondary;
    public final MutableState tertiary;

    public StateUpdater(MutableState primary, MutableState secondary, MutableState tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 stores the chosen MetricType and resets both text states to empty
                // strings.
                MetricType metricType = (MetricType) obj;
                this.primary.setValue(metricType);
                this.secondary.setValue("");
                this.tertiary.setValue("");
                break;
            case 1:
                // Kind 1 passes the input through StringUtils.truncate with a limit of 40, then
                // resets both flags to false.
                String strTruncate = StringUtils.truncate(40, (String) obj);
                this.primary.setValue(strTruncate);
                Boolean bool = Boolean.FALSE;
                this.secondary.setValue(bool);
                this.tertiary.setValue(bool);
                break;
            case 2:
                String str2 = (String) obj;
                // Kind 2 sets primary to false, stores the text in secondary and sets tertiary to
                // true.
                this.primary.setValue(Boolean.FALSE);
                this.secondary.setValue(str2);
                this.tertiary.setValue(Boolean.TRUE);
                break;
            case 3:
                String str = (String) obj;
                Boolean bool2 = Boolean.FALSE;
                this.primary.setValue(bool2);
                // primary is always reset. A null string sets secondary to true; any other string
                // goes to tertiary, and secondary keeps its value.
                if (str == null) {
                    this.secondary.setValue(Boolean.TRUE);
                } else {
                    this.tertiary.setValue(str);
                }
                break;
            default:
                // The default kind uses a truncation limit of 300, clears secondary to empty and
                // sets tertiary to null.
                String strTruncate2 = StringUtils.truncate(300, (String) obj);
                this.primary.setValue(strTruncate2);
                this.secondary.setValue("");
                this.tertiary.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
