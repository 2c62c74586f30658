package unnamed;

/**
 * For the bundled copy of camera-camera2's image capture option unpacker (ZslCaptureConfigurer),
 * whose static initializer makes its companion object, numbered by kind.
 */
public final class SharedCompanion {
    public final int kind;

    public SharedCompanion(int kind) {
        this.kind = kind;
    }
}
