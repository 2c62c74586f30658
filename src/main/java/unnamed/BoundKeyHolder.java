package unnamed;

/**
 * A session that holds only the RoomOptions it was built with, stored in source.
 */
public final class BoundKeyHolder extends BaseSession {
    public final RoomOptions source;

    public BoundKeyHolder(RoomOptions keySource) {
        this.source = keySource;
    }
}
