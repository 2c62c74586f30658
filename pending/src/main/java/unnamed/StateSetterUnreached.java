// StateSetter's kinds 18-20: no caller constructs them (callers use 10-13) and their lines name a class no file declares (LoadState), so they can't compile.
package unnamed;

final class StateSetterUnreached {
    public final Object invoke() {
        switch (this.kind) {
            case 18:
                LoadState loadState = LoadState.SECOND;
                this.state.setValue(loadState);
                return UnitValue.INSTANCE;
            case 19:
                this.state.setValue(LoadState.SECOND);
                return UnitValue.INSTANCE;
            case 20:
                this.state.setValue(LoadState.SECOND);
                return UnitValue.INSTANCE;
        }
        throw new IllegalArgumentException("Unknown kind: " + this.kind);
    }
}
