package unnamed;

/**
 * The frame encoding with tag 1; it carries no data, so one instance serves everywhere.
 */
public final class HostRole extends FrameEncoding {
    public static final HostRole INSTANCE = new HostRole();

    private HostRole() {
    }

    @Override
    public String toString() {
        return "HostRole";
    }
}
