package unnamed;

public final class SwitchingStringCallback implements Qf0 {
    public final int variant;
    public final ContextBridge sink;
    public final Qf0 delegate;

    public SwitchingStringCallback(int variant, Qf0 delegate, ContextBridge sink) {
        this.variant = variant;
        this.sink = sink;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException. A null string passes variants 0 and 1
        // but throws in the default branch.
        String str = (String) obj;
        // The sink, when notified, is always notified before the delegate, and the delegate is
        // always invoked. Variants 0 and 1 behave identically.
        switch (this.variant) {
            case 0:
                this.sink.notifyChange();
                this.delegate.invoke(str);
                return rA1.a;
            case 1:
                this.sink.notifyChange();
                this.delegate.invoke(str);
                return rA1.a;
            default:
                // only the "freedom_slip" value notifies the sink
                if (str.equals("freedom_slip")) {
                    this.sink.notifyChange();
                }
                this.delegate.invoke(str);
                return rA1.a;
        }
    }
}
