/*
 * Lists the five states a peer can be in, with no extra data.
 */
package unnamed;

public enum PeerState {
  JOINING,
  JOINED,
  ACTIVE,
  DISCONNECTED,
  UNKNOWN;

  PeerState() {}
}
