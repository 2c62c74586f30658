package unnamed;

/**
 * The frame encoding with tag 3; it carries no data, so one instance serves everywhere.
 */
public final class SpeakerRole extends FrameEncoding {
    public static final SpeakerRole INSTANCE = new SpeakerRole();

    private SpeakerRole() {
    }

    @Override
    public String toString() {
        return "SpeakerRole";
    }
}
