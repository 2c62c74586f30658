/*
 * Supplies an edge, an integer code and a long timestamp.
 */
package unnamed;

public interface TimedSurfaceSource {
    public EdgeInfo getEdge();

    public int getCode();

    public long getTimestamp();
}
