/*
 * Immutable holder tying a PipelineAdapter key and an Owner value to an int position.
 */
package unnamed;

public final class IndexedEntry {

    public final PipelineAdapter key;
    public final int position;
    public final Owner value;

    public IndexedEntry(PipelineAdapter pipelineAdapter, int position, Owner owner) {
        this.key = pipelineAdapter;
        this.position = position;
        this.value = owner;
    }
}
