package unnamed;

public final class StateHolder3 {

    public static final DefaultStateConfig defaultState = new DefaultStateConfig(true, null, null);
    public static final StateHolder3 INSTANCE = new StateHolder3();
    public final ObservableResult store = new ObservableResult(defaultState);
}
