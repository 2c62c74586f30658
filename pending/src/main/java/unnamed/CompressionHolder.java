package unnamed;

/**
 * Holds one compression method, fixed at construction.
 */
public final class CompressionHolder {
    public final CompressionMethod value;

    public CompressionHolder(CompressionMethod compressionMethod) {
        this.value = compressionMethod;
    }
}
