/*
 * Compares objects by their Comparable order, forward for mode 0 and backward for any other mode.
 * The two shared instances return each other from reversed(), so reversing creates no new
 * comparator.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {

    public final int mode;

    public static final OrderComparator NATURAL = new OrderComparator(0);

    public static final OrderComparator REVERSED = new OrderComparator(1);

    public OrderComparator(int mode){
        this.mode = mode;
    }

    @Override
    public int compare(Object o, Object o1) {
        switch (mode){
            case 0:{
                Comparable c1 = (Comparable) o;
                Comparable c2 = (Comparable) o1;
                return c1.compareTo(c2);
            }
            default: {
                Comparable c1 = (Comparable) o;
                Comparable c2 = (Comparable) o1;
                return c2.compareTo(c1);
            }
        }
    }

    @Override
    public Comparator reversed() {
        switch (mode){
            case 0: {
                return REVERSED;
            }
            default: {
                return NATURAL;
            }
        }
    }
}
