/*
 * Holds a medId, a date string and a minute as an immutable value; equals compares all three
 * fields, hashCode mixes them, and toString prints them in the form Taken(medId=…, date=…,
 * minute=…).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Taken {
    public final String date;
    public final String medId;
    public final int minute;

    /**
     * The constructor takes minute first, unlike the field order toString prints, so arguments
     * must not be passed in printed order.
     */
    public Taken(int minute, String medId, String date) {
        this.medId = medId;
        this.date = date;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Taken)) {
            return false;
        }
        Taken taken = (Taken) obj;
        return Intrinsics.areEqual(this.medId, taken.medId) && Intrinsics.areEqual(this.date, taken.date) && this.minute == taken.minute;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.minute) + DataClassSupport.addString(this.medId.hashCode() * 31, 31, this.date);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Taken(medId=");
        sb.append(this.medId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", minute=");
        return StringBuilderUtil.appendAndBuild(sb, this.minute, ")");
    }
}
