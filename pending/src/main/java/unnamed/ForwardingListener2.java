package unnamed;

public final class ForwardingListener2 implements LifecycleCallback2 {
    public final ComponentActivity target;

    public ForwardingListener2(ComponentActivity componentActivity) {
        this.target = componentActivity;
    }

    @Override
    public final void accept(ComponentActivity activity) {
        ComponentActivity.dispatch(this.target);
    }
}
