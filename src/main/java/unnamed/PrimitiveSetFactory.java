/*
 * Holds a fixed lookup table of six pairs of doubles. It is built once when the class loads and
 * shared through the static pairTable field.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Pair;

public abstract class PrimitiveSetFactory {
    public static final Pair[] pairTable;

    static {
        // Rows are in ascending order of the first value. The second value also rises row by row,
        // from 0.61 up to 1.79, and is exactly 1.0 in the row for 112.
        Pair[] pairArr = new Pair[6];
        Double valueOf = Double.valueOf(25.0d);
        Double valueOf2 = Double.valueOf(0.61d);
        pairArr[0] = new Pair(valueOf, valueOf2);
        pairArr[1] = new Pair(Double.valueOf(42.0d), Double.valueOf(0.67d));
        Double valueOf3 = Double.valueOf(83.0d);
        Double valueOf4 = Double.valueOf(0.83d);
        pairArr[2] = new Pair(valueOf3, valueOf4);
        Double valueOf5 = Double.valueOf(112.0d);
        Double valueOf6 = Double.valueOf(1.0d);
        pairArr[3] = new Pair(valueOf5, valueOf6);
        Double valueOf7 = Double.valueOf(136.0d);
        Double valueOf8 = Double.valueOf(1.24d);
        pairArr[4] = new Pair(valueOf7, valueOf8);
        Double valueOf9 = Double.valueOf(190.0d);
        Double valueOf10 = Double.valueOf(1.79d);
        pairArr[5] = new Pair(valueOf9, valueOf10);
        pairTable = pairArr;
    }


}
