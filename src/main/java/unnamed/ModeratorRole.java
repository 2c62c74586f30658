package unnamed;

/**
 * The frame encoding with tag 5; it carries no data, so one instance serves everywhere.
 */
public final class ModeratorRole extends FrameEncoding {
    public static final ModeratorRole INSTANCE = new ModeratorRole();

    private ModeratorRole() {
    }

    @Override
    public String toString() {
        return "ModeratorRole";
    }
}
