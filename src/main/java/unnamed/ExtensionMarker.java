/*
 * Marker interface: a Dagger Factory subtype that declares no members of its own.
 */
package unnamed;

public interface ExtensionMarker extends dagger.internal.Factory {}
