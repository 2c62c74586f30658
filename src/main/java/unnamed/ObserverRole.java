package unnamed;

/**
 * The frame encoding with tag 7; it carries no data, so one instance serves everywhere.
 */
public final class ObserverRole extends FrameEncoding {
    public static final ObserverRole INSTANCE = new ObserverRole();

    private ObserverRole() {
    }

    @Override
    public String toString() {
        return "ObserverRole";
    }
}
