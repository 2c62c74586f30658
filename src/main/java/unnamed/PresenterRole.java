package unnamed;

/**
 * The frame encoding with tag 8; it carries no data, so one instance serves everywhere.
 */
public final class PresenterRole extends FrameEncoding {
    public static final PresenterRole INSTANCE = new PresenterRole();

    private PresenterRole() {
    }

    @Override
    public String toString() {
        return "PresenterRole";
    }
}
