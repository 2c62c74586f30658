/*
 * Adds up every CountEntry value into a long; an empty list yields 0.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SampleMath {
    public static long sum(ArrayList arrayList) {
        long sum = 0;
        for (CountEntry item : (ArrayList<CountEntry>) arrayList) {
            sum += item.value;
        }
        return sum;
    }
}
