package unnamed;

/**
 * What a websocket connect returns to Rust: the open connection.
 */
public final class HandleRecord {
    public WsConnectionHolder holder;
}
