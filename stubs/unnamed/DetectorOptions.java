// Stand-in for the pose detector, which the registry does not serve: it finds no pose in any image.
package unnamed;

/** The pose detector's options, as its builder held them. */
public final class DetectorOptions {
    public final int kind;
    public final int mode;
    public final String personModelPath;
    public final String landmarkModelPath;
    public final boolean bundled;

    public DetectorOptions(RegisterRequest builder) {
        this.kind = builder.kind;
        this.mode = builder.mode;
        this.personModelPath = builder.personModelPath;
        this.landmarkModelPath = builder.landmarkModelPath;
        this.bundled = builder.bundled;
    }
}
