/*
 * Immutable record of one day's habit data: a date, a drink count and three yes/no habits. The
 * short constructor starts a day with zero drinks and every flag false, and copy builds changed
 * days from an existing one. equals, hashCode and toString cover all five fields, so days compare
 * by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

// Tracked habits for a single date.
public final class HabitDay {
    public final String date;
    public final int drinks;
    public final boolean lateCaffeine;
    public final boolean lateScreens;
    public final boolean smoked;

    public HabitDay(String date) {
        this(date, 0, false, false, false);
    }

    // Copies the day; for each field whose bit is set in mask the day's own value is kept.
    public static HabitDay copy(HabitDay day, int drinks, boolean lateCaffeine, boolean lateScreens, boolean smoked, int mask) {
        // The date is always kept, and mask bits 2, 4, 8 and 16 choose the day's own drinks,
        // lateCaffeine, lateScreens and smoked. For example, mask 6 keeps the day's drinks and
        // lateCaffeine and takes the passed lateScreens and smoked.
        String date = day.date;
        int newDrinks = (mask & 2) != 0 ? day.drinks : drinks;
        boolean newLateCaffeine = (mask & 4) != 0 ? day.lateCaffeine : lateCaffeine;
        boolean newLateScreens = (mask & 8) != 0 ? day.lateScreens : lateScreens;
        boolean newSmoked = (mask & 0x10) != 0 ? day.smoked : smoked;
        return new HabitDay(date, newDrinks, newLateCaffeine, newLateScreens, newSmoked);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HabitDay)) {
            return false;
        }
        HabitDay habitDay = (HabitDay) other;
        return Intrinsics.areEqual(this.date, habitDay.date) && this.drinks == habitDay.drinks && this.lateCaffeine == habitDay.lateCaffeine
                && this.lateScreens == habitDay.lateScreens && this.smoked == habitDay.smoked;
    }

    @Override
    public final int hashCode() {
        // Calls date.hashCode() directly, so date must be non-null here, although equals compares
        // it null-safely.
        return Boolean.hashCode(smoked) + UiHelpers2.hashBoolean(UiHelpers2.hashBoolean(IntHasher.hashInt(drinks, date.hashCode() * 31, 31), 31, lateCaffeine), 31, lateScreens);
    }

    @Override
    public final String toString() {
        StringBuilder x = new StringBuilder("HabitDay(date=");
        x.append(date);
        x.append(", drinks=");
        x.append(drinks);
        x.append(", lateCaffeine=");
        x.append(lateCaffeine);
        x.append(", lateScreens=");
        x.append(lateScreens);
        x.append(", smoked=");
        return VectorPathHelpers.appendFlagAndText(x, smoked, ")");
    }

    public HabitDay(String date, int drinks, boolean lateCaffeine, boolean lateScreens, boolean smoked) {
        this.date = date;
        this.drinks = drinks;
        this.lateCaffeine = lateCaffeine;
        this.lateScreens = lateScreens;
        this.smoked = smoked;
    }

}
