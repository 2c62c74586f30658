/*
 * Immutable pairing of a stream codec with an enabled flag.
 */
package unnamed;

public final class DecompressorConfig {
    public final StreamCodec decompressor;
    public final boolean enabled;

    public DecompressorConfig(StreamCodec streamCodec, boolean enabled) {
        // A null codec is rejected at construction with a NullPointerException that names the
        // decompressor.
        com.google.common.base.Preconditions.checkNotNull(streamCodec, "decompressor");
        this.decompressor = streamCodec;
        this.enabled = enabled;
    }
}
