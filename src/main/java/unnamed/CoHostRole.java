package unnamed;

/**
 * The frame encoding with tag 2; it carries no data, so one instance serves everywhere.
 */
public final class CoHostRole extends FrameEncoding {
    public static final CoHostRole INSTANCE = new CoHostRole();

    private CoHostRole() {
    }

    @Override
    public String toString() {
        return "CoHostRole";
    }
}
