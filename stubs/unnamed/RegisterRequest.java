// Stand-in for the pose detector, which the registry does not serve: it finds no pose in any image.
package unnamed;

/** Builds the pose detector's options: it carries the values it is given. */
public final class RegisterRequest {
    public final int kind;
    public int mode;
    public String personModelPath;
    public String landmarkModelPath;
    public boolean bundled;

    public RegisterRequest(int kind) {
        this.kind = kind;
    }

    public void setModelPaths(String personModelPath, String landmarkModelPath, boolean bundled) {
        this.personModelPath = personModelPath;
        this.landmarkModelPath = landmarkModelPath;
        this.bundled = bundled;
    }
}
