package unnamed;

/**
 * The frame encoding with tag 6; it carries no data, so one instance serves everywhere.
 */
public final class GuestRole extends FrameEncoding {
    public static final GuestRole INSTANCE = new GuestRole();

    private GuestRole() {
    }

    @Override
    public String toString() {
        return "GuestRole";
    }
}
