/*
 * Protobuf enum of run configurations with wire numbers 0, 1 and 2, which getNumber returns.
 */
package unnamed;

public enum RunConfig implements com.google.protobuf.Internal.EnumLite {
    RUN_CONFIG_UNKNOWN(0),
    RUN_CONFIG_DEFAULT(1),
    RUN_CONFIG_CPU_GPU_OPENCL(2);

    public final int value;

    private RunConfig(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
