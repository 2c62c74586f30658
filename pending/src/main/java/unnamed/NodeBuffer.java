package unnamed;

public abstract class NodeBuffer extends NO {

    /**
     * Starts with room for four children. childCount counts the slots in use.
     */
    public NO[] children = new NO[4];

    public int childCount = 0;

    public void reset() {}
}
