package unnamed;

public final class FlagHolder2 {
    public final FactoryHandle settings;

    public FlagHolder2(FactoryHandle factoryHandle) {
        this.settings = factoryHandle;
    }

    public final boolean isEnabled() {
        return this.settings.enabled;
    }
}
