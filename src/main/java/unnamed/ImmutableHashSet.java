/*
 * Builds immutable hash sets. of compacts the first n array elements into a power-of-two
 * open-addressing table sized by chooseTableSize, then returns an empty, singleton or regular set
 * by distinct count. equals accepts any Set of equal size that holds all these elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public abstract class ImmutableHashSet extends HashSetCollectionBase implements Set {
    public transient ImmutableListBase2 cachedList;

    /** Builds a set from the first n elements, removing duplicates in place. */
    public static ImmutableHashSet of(int n, Object... objArr) {
        if (n == 0) {
            return RegularImmutableSet.EMPTY_SET;
        }
        if (n != 1) {
            // Example: [a, b, a] with n 3 gets 8 slots (mask 7). The second a matches and is
            // skipped, leaving 2, and chooseTableSize(2) = 4 is not below 8 / 2, so the 8-slot
            // table is kept.
            int iChooseTableSize = chooseTableSize(n);
            Object[] objArr2 = new Object[iChooseTableSize];
            int i = iChooseTableSize - 1;
            int i2 = 0;
            int i3 = 0;
            for (int i4 = 0; i4 < n; i4++) {
                Object obj = objArr[i4];
                if (obj == null) {
                    throw new NullPointerException(ComposeNodeUpdater.atIndexMessage(i4, "at index "));
                }
                int iHashCode = obj.hashCode();
                int iRotateLeft = ((int) (Integer.rotateLeft((int) (iHashCode * (-862048943)), 15) * 461845907)) & i;
                while (true) {
                    Object obj2 = objArr2[iRotateLeft];
                    if (obj2 == null) {
                        // Each new element moves to the next compacted slot of the caller's array,
                        // and its hash joins the running sum given to the set.
                        objArr[i2] = obj;
                        objArr2[iRotateLeft] = obj;
                        i3 += iHashCode;
                        i2++;
                        break;
                    }
                    if (obj2.equals(obj)) {
                        break;
                    }
                    // Linear probing; the table is always larger than n, so an empty slot is
                    // always reached.
                    iRotateLeft = (iRotateLeft + 1) & i;
                }
            }
            Arrays.fill(objArr, i2, n, (Object) null);
            if (i2 == 1) {
                Object obj3 = objArr[0];
                obj3.getClass();
                return new SingletonImmutableSet(obj3);
            }
            // If duplicates shrank the count enough that a table under half this size would do,
            // the set is rebuilt from the compacted prefix.
            if (chooseTableSize(i2) < iChooseTableSize / 2) {
                return of(i2, objArr);
            }
            return new RegularImmutableSet(i2 <= 0 ? Arrays.copyOf(objArr, i2) : objArr, objArr2, i3, i, i2);
        }
        Object obj4 = objArr[0];
        obj4.getClass();
        return new SingletonImmutableSet(obj4);
    }

    public static int chooseTableSize(int setSize) {
        // Doubles from the highest power of two below max(setSize, 2), at least once, until 70
        // percent of it covers the size: 2 gives 4, 3 and 5 give 8, 6 gives 16.
        int iMax = Math.max(setSize, 2);
        if (iMax < 751619276) {
            int iHighestOneBit = Integer.highestOneBit(iMax - 1);
            do {
                iHighestOneBit += iHighestOneBit;
            } while (iHighestOneBit * 0.7d < iMax);
            return iHighestOneBit;
        }
        if (iMax < 1073741824) {
            return 1073741824;
        }
        throw new IllegalArgumentException("collection too large");
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Regular sets with different hash codes are rejected without checking elements.
        if ((object instanceof ImmutableHashSet) && (this instanceof RegularImmutableSet) && (object instanceof RegularImmutableSet) && hashCode() != object.hashCode()) {
            return false;
        }
        if (object != this) {
            if (object instanceof Set) {
                try {
                    Set set = (Set) object;
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (ClassCastException | NullPointerException e) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public abstract int hashCode();

    public ImmutableHashSet(int mask) {
        super(mask);
    }
}
