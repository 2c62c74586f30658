/*
 * Marker subtype of ConfigMarker that declares no members of its own.
 */
package unnamed;

public interface NavHostConfig extends ConfigMarker {
}
