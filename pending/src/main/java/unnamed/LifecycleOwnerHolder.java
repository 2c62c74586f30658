package unnamed;

public final class LifecycleOwnerHolder implements LifecycleProvider {
    @Override
    public final ListenerBase getLifecycle() {
        return this.lifecycle;
    }

    public final ListenerBase lifecycle;

    public LifecycleOwnerHolder(final ListenerBase lifecycle) {
        this.lifecycle = lifecycle;
    }
}
