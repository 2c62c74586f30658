// Stand-in for the pose detector, which the registry does not serve: it finds no pose in any image.
package unnamed;

/** The executors a pose detector is built with; one instance serves all detectors. */
public final class DetectorTaskExecutors {
    private static final DetectorTaskExecutors INSTANCE = new DetectorTaskExecutors();

    public static DetectorTaskExecutors instance() {
        return INSTANCE;
    }
}
