package unnamed;

public final class BoundKeyHolder extends BaseSession {
    public final KeySource source;

    public BoundKeyHolder(KeySource keySource) {
        this.source = keySource;
    }
}
