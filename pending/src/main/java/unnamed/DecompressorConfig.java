package unnamed;

public final class DecompressorConfig {
    public final StreamCodec decompressor;
    public final boolean enabled;

    public DecompressorConfig(StreamCodec streamCodec, boolean enabled) {
        ParamChecks.checkNotNull(streamCodec, "decompressor");
        this.decompressor = streamCodec;
        this.enabled = enabled;
    }
}
