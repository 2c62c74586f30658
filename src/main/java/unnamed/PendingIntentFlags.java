/*
 * mutableFlag is 0x2000000 on API level 31 and above and 0 below, fixed once when the class loads.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int mutableFlag;

    static {
        int mutable = 0;
        if (Build.VERSION.SDK_INT >= 31) {
            mutable = 0x2000000;
        }
        mutableFlag = mutable;
    }
}
