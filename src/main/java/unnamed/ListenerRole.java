package unnamed;

/**
 * The frame encoding with tag 4; it carries no data, so one instance serves everywhere.
 */
public final class ListenerRole extends FrameEncoding {
    public static final ListenerRole INSTANCE = new ListenerRole();

    private ListenerRole() {
    }

    @Override
    public String toString() {
        return "ListenerRole";
    }
}
