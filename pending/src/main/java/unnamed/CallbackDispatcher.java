/*
 * Widget-run node whose constructor sets type to 2 when it wraps a Guideline and to 3 otherwise.
 * finish records a result and then notifies each dependent.
 */
package unnamed;

import java.util.ArrayList;

public class CallbackDispatcher extends WidgetRun {
    public int pendingCount;

    public CallbackDispatcher(WidgetRun2 run2) {
        super(run2);
        if (run2 instanceof Guideline) {
            this.type = 2;
        } else {
            this.type = 3;
        }
    }

    @Override
    public final void finish(int i) {
        // The resolved flag lets only the first call store a result and notify dependents; later
        // calls do nothing.
        if (!this.resolved) {
            this.resolved = true;
            this.result = i;
            for (Visitable visitable : (ArrayList<Visitable>) this.dependents) {
                visitable.accept(visitable);
            }
        }
    }
}
