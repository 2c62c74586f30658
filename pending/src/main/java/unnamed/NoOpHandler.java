package unnamed;

public final class NoOpHandler extends Picker {
    @Override
    public final PickResult pick(PickArgs args) {
        return PickResult.NO_RESULT;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoOpHandler;
    }

    @Override
    public final int hashCode() {
        return NoOpHandler.class.hashCode();
    }
}
