/*
 * Wraps a String callback so that a ContextBridge is notified before the delegate runs. Variants 0
 * and 1 notify on every value. Any other variant notifies only for the exact, case-sensitive
 * string "freedom_slip", and the delegate receives every value in all cases.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SwitchingStringCallback implements Function1 {
    public final int variant;
    public final ContextBridge sink;
    public final Function1 delegate;

    public SwitchingStringCallback(int variant, Function1 delegate, ContextBridge sink) {
        this.variant = variant;
        this.sink = sink;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException before the sink or the
        // delegate is called.
        String str = (String) obj;
        switch (this.variant) {
            case 0:
                this.sink.notifyChange();
                this.delegate.invoke(str);
                return Unit.INSTANCE;
            case 1:
                this.sink.notifyChange();
                this.delegate.invoke(str);
                return Unit.INSTANCE;
            default:
                // only the "freedom_slip" value notifies the sink
                if (str.equals("freedom_slip")) {
                    this.sink.notifyChange();
                }
                this.delegate.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
