/*
 * Marker interface that extends Host without adding members.
 */
package unnamed;

public interface SpeechHost extends Host {
}
