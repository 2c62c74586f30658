/*
 * Loading the class sets BASE_VALUE to zero and looks up the Logger named after this class.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LogHolder {

    public static final int BASE_VALUE;

    static {
        BASE_VALUE = 0;
        String name = LogHolder.class.getName();
        Logger.getLogger(name);
    }
}
