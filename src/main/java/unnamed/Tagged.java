/*
 * Marker annotation with no members; without @Retention it has class-file retention.
 */
package unnamed;

public @interface Tagged {
}
