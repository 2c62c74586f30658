// A Task success listener that hands the result to a function; kind picks the use (only kind 6, PhoneSleepTracker's registration, is here).
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 function;
    public final int kind;

    public SuccessListenerAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 19) {
            // PoseAnalyzer: the pose found in a frame goes to its feedback function.
            function.invoke(result);
            return;
        }
        if (kind != 6) {
            throw new IllegalArgumentException("No success listener of kind " + kind);
        }
        function.invoke(result);
    }
}
