package unnamed;

public final class SourceCollector extends Js1 implements TwoArgSuspendFunction {
    public final SessionConfigs source;

    public SourceCollector(SessionConfigs source, Continuation2 continuation2) {
        super(2, continuation2);
        this.source = source;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SourceCollector(this.source, continuation2);
    }

    /**
     * Builds a fresh copy and runs it, but the result is always the source captured here. The
     * argument is only cast, so a non-SessionConfigs argument throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SourceCollector sourceCollector = (SourceCollector) create((SessionConfigs) obj, (Continuation2) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        sourceCollector.invokeSuspend(unit2);
        return this.source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Eq2.a(obj);
        return this.source;
    }
}
