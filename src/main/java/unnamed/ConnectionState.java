/*
 * Five connection phases, with ordinals running from CONNECTING at 0 to RESUMING at 4.
 */
package unnamed;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    RECONNECTING,
    RESUMING;

    ConnectionState() {
    }
}
