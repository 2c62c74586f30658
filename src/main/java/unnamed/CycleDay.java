/*
 * Immutable record of one day: a date string, an optional temperature, and mucus and protection
 * codes stored as ints. The mask constructor and copy pick defaults or original values by bit.
 * equals and hashCode cover all four fields. toString maps the listed codes to labels and prints
 * any other code as null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CycleDay {
    public final String date;
    public final Double temperature;
    public final int mucus;
    public final int protection;

    /** Bit 2 of {@code mask} leaves the temperature unset. */
    public CycleDay(String date, Double temperature, int mask) {
        // Mask 2 drops the temperature, and mucus and protection start at 0. For example, new
        // CycleDay(d, 36.5, 2) has a null temperature.
        this(date, (mask & 2) != 0 ? null : temperature, 0, 0);
    }

    public CycleDay(String date, Double temperature, int mucus, int protection) {
        this.date = date;
        this.temperature = temperature;
        this.mucus = mucus;
        this.protection = protection;
    }

    /** Bits set in {@code mask} keep the corresponding value of {@code d}. */
    public static CycleDay copy(CycleDay d, Double temperature, int mucus, int protection, int mask) {
        String date = d.date;
        // Example: mask 6 keeps d's temperature and mucus but takes the given protection. The date
        // always comes from d.
        if ((mask & 2) != 0) temperature = d.temperature;
        if ((mask & 4) != 0) mucus = d.mucus;
        if ((mask & 8) != 0) protection = d.protection;
        return new CycleDay(date, temperature, mucus, protection);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CycleDay)) return false;
        CycleDay o = (CycleDay) other;
        if (!Intrinsics.areEqual(date, o.date)) return false;
        if (!Intrinsics.areEqual(temperature, o.temperature)) return false;
        if (mucus != o.mucus) return false;
        return protection == o.protection;
    }

    @Override
    public int hashCode() {
        // A null temperature and zero codes add nothing, so a zero code hashes the same as an
        // absent value.
        int result = date.hashCode() * 31;
        if (temperature != null) result += temperature.hashCode();
        result *= 31;
        if (mucus != 0) result += StringFormats.hashInt(mucus);
        result *= 31;
        if (protection != 0) result += StringFormats.hashInt(protection);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Day(date=");
        sb.append(date);
        sb.append("");
        sb.append(temperature);
        sb.append(", mucus=");
        // Codes outside the listed cases print as null, including the 0 that the three-argument
        // constructor sets.
        switch (mucus) {
            case 1: sb.append(""); break;
            case 2: sb.append("STICKY"); break;
            case 3: sb.append("CREAMY"); break;
            case 4: sb.append("WATERY"); break;
            case 5: sb.append("EGG_WHITE"); break;
            default: sb.append("null"); break;
        }
        sb.append("");
        switch (protection) {
            case 1: sb.append("NONE"); break;
            case 2: sb.append("PROTECTED"); break;
            case 3: sb.append("UNPROTECTED"); break;
            default: sb.append("null"); break;
        }
        sb.append(")");
        return sb.toString();
    }
}
