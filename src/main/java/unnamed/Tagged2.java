/*
 * Marker interface that extends Tagged without adding members.
 */
package unnamed;

public interface Tagged2 extends Tagged {
}
