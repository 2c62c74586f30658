package unnamed;

/** The signal client's join outcome; JoinResponse carries the server's join response. */
public abstract class JoinResult {
}
