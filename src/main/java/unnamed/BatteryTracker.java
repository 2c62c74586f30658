/*
 * Holds a default state of 0 and builds a prefixed work-library logger tag at class load.
 */
package unnamed;

public abstract class BatteryTracker {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
        androidx.work.Logger.tagWithPrefix("BatteryChrgTracker");
    }

}
/* end of file */
