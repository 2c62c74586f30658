/*
 * Three constants with no fields, whose ordinals follow declaration order from UNUSED at 0.
 */
package unnamed;

public enum FeatureFlag {
    UNUSED,
    PACKET_TRAILER,
    COMPRESSION_DEFLATE_RAW;
}
