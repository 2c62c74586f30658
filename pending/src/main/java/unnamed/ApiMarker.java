/*
 * Marker interface with no members of its own; it only extends TypeMarker.
 */
package unnamed;

public interface ApiMarker extends TypeMarker {
}
