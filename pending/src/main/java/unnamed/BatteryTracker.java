package unnamed;

public abstract class BatteryTracker {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
        EnumCompanion.createTag("BatteryChrgTracker");
    }

}
/* end of file */
