/*
 * Immutable event value that pairs a string key with a remote track publisher.
 */
package unnamed;

public final class NamedValue extends RoomEventBase {
    public final String key;
    public final RemoteTrackPublisher value;

    public NamedValue(String str, RemoteTrackPublisher remoteTrackPublisher) {
        this.key = str;
        this.value = remoteTrackPublisher;
    }
}
