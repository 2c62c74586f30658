/*
 * Immutable value holding one end value per ChoiceValues constant: faith, fitness, cycle and
 * wellness for ordinals 0 to 3. It offers lookup by constant, copies with one end replaced, and
 * the largest end overall, among given constants or above a threshold. withEnd and getEnd map
 * ordinals to fields the same way, and any other ordinal throws IllegalStateError. copy uses a
 * bitmask to pick which fields come from the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PlanEnds {
    public final long faith;
    public final long fitness;
    public final long cycle;
    public final long wellness;

    /**
     * Returns a new PlanEnds with only the chosen field set to n. The mask passed to copy has
     * every bit set except that field's: ordinal 1 passes 13 (binary 1101), which keeps faith,
     * cycle and wellness.
     */
    public final PlanEnds withEnd(final ChoiceValues choiceValues, final long n) {
        final int ordinal = choiceValues.ordinal();
        if (ordinal == 0) {
            return copy(this, n, 0L, 0L, 0L, 14);
        }
        if (ordinal == 1) {
            return copy(this, 0L, n, 0L, 0L, 13);
        }
        if (ordinal == 2) {
            return copy(this, 0L, 0L, n, 0L, 11);
        }
        if (ordinal == 3) {
            return copy(this, 0L, 0L, 0L, n, 7);
        }
        throw new IllegalStateError(false);
    }

    public final long getEnd(final ChoiceValues choiceValues) {
        final int ordinal = choiceValues.ordinal();
        long n;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalStateError(false);
                    }
                    n = this.wellness;
                }
                else {
                    n = this.cycle;
                }
            }
            else {
                n = this.fitness;
            }
        }
        else {
            n = this.faith;
        }
        return n;
    }

    /**
     * Gathers every constant's end, keeps those strictly greater than n, and returns the largest,
     * or 0 if none exceed n. Ends 5, 9, 2, 7 with n = 6 keep 9 and 7 and return 9.
     */
    public final long maxEndAbove(final long n) {
        final Iterable entries = ChoiceValues.entries;
        final ArrayList list = new ArrayList(ListUtils.sizeOrDefault(entries, 10));
        for (final ChoiceValues choiceValues : (Iterable<ChoiceValues>) entries) {
            list.add(Long.valueOf(this.getEnd(choiceValues)));
        }
        final Iterable iterable = list;
        final ArrayList list2 = new ArrayList();
        for (final Object next : iterable) {
            if (!(((long)((Number)next).longValue() > n))) {
                continue;
            }
            list2.add(next);
        }
        final Long n2 = (Long)ListUtils.maxOrNull(list2);
        return (n2 != null) ? n2 : 0L;
    }

    /**
     * Returns the largest end among the given constants, or 0 for an empty collection. If every
     * end is negative, the result is negative.
     */
    public final long maxEnd(final Collection<? extends ChoiceValues> iterable) {
        final Iterator<? extends ChoiceValues> iterator = iterable.iterator();
        Long n;
        if (!iterator.hasNext()) {
            n = null;
        }
        else {
            n = this.getEnd(iterator.next());
            while (iterator.hasNext()) {
                final Long value = this.getEnd(iterator.next());
                // The running maximum is replaced only by a strictly greater value.
                if (n.compareTo(value) < 0) {
                    n = value;
                }
            }
        }
        long longValue;
        if (n != null) {
            longValue = (long)n;
        }
        else {
            longValue = 0L;
        }
        return longValue;
    }

    /**
     * Returns the constants whose end is strictly greater than n. Ends 5, 9, 2, 7 with n = 6 give
     * the constants at ordinals 1 and 3.
     */
    public final Set<ChoiceValues> endsAbove(final long n) {
        final Iterable entries = ChoiceValues.entries;
        final ArrayList list = new ArrayList();
        for (final Object next : entries) {
            if (!(this.getEnd((ChoiceValues)next) > n)) {
                continue;
            }
            list.add(next);
        }
        return (Set<ChoiceValues>)ListUtils.toSet(list);
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlanEnds)) {
            return false;
        }
        final PlanEnds planEnds = (PlanEnds)o;
        return this.faith == planEnds.faith && this.fitness == planEnds.fitness && this.cycle == planEnds.cycle && this.wellness == planEnds.wellness && b;
    }

    @Override
    public final int hashCode() {
        // Folds faith, fitness and cycle with multiplier 31, then adds wellness's hash last.
        return Long.hashCode(this.wellness) + ComposeUtils.hashCombineLong(ComposeUtils.hashCombineLong(Long.hashCode(this.faith) * 31, 31, this.fitness), 31, this.cycle);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("PlanEnds(faith=").append(this.faith).append(", fitness=").append(this.fitness).append(", cycle=").append(this.cycle).append(", wellness=");
        return StringBuilderUtil.appendAndBuild(this.wellness, ")", builder);
    }

    public PlanEnds(final long faith, final long fitness, final long cycle, final long wellness) {
        this.faith = faith;
        this.fitness = fitness;
        this.cycle = cycle;
        this.wellness = wellness;
    }

    // Bits of n that are set take the value from planEnds instead of the argument.
    public static PlanEnds copy(final PlanEnds planEnds, long faith, long fitness, long cycle, long wellness, final int n) {
        // For n = 14 (binary 1110) only bit 0 is clear, so faith takes the argument and the other
        // three fields come from planEnds.
        if ((0x1 & n) != 0x0) {
            faith = planEnds.faith;
        }
        if ((0x2 & n) != 0x0) {
            fitness = planEnds.fitness;
        }
        if ((0x4 & n) != 0x0) {
            cycle = planEnds.cycle;
        }
        if ((n & 0x8) != 0x0) {
            wellness = planEnds.wellness;
        }
        return new PlanEnds(faith, fitness, cycle, wellness);
    }
}
