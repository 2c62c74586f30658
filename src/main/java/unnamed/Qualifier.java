/*
 * Marker annotation with no members; with no retention stated, it defaults to class retention.
 */
package unnamed;

public @interface Qualifier {
}
