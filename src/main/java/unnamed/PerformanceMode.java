/*
 * Protobuf enum of three modes, where getNumber returns the wire number fixed for each constant.
 */
package unnamed;

public enum PerformanceMode implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_PERFORMANCE(0),
    FAST(1),
    ACCURATE(2);

    public final int value;

    PerformanceMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
