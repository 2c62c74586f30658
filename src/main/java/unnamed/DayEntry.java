/*
 * Value object of five strings, with equals comparing each field in turn, hashCode combining them
 * with a multiply-by-31 chain, and toString printing them under the label Day.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DayEntry {
    public final String title;
    public final String read;
    public final String doThis;
    public final String write;
    public final String ref;

    public DayEntry(String title, String read, String doThis, String write, String ref) {
        this.title = title;
        this.read = read;
        this.doThis = doThis;
        this.write = write;
        this.ref = ref;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayEntry)) {
            return false;
        }
        DayEntry dayEntry = (DayEntry) obj;
        if (!Intrinsics.areEqual(this.title, dayEntry.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.read, dayEntry.read)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doThis, dayEntry.doThis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.write, dayEntry.write)) {
            return false;
        }
        return Intrinsics.areEqual(this.ref, dayEntry.ref);
    }

    @Override
    public final int hashCode() {
        // Every field's hashCode is called directly, so all five fields must be non-null here,
        // although equals accepts null through areEqual. The chain computes (((title*31 + read)*31
        // + doThis)*31 + write)*31 + ref.
        int result = ((((((this.title.hashCode() * 31) + this.read.hashCode()) * 31) + this.doThis.hashCode()) * 31) + this.write.hashCode()) * 31;
        return this.ref.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Day(title=" + this.title + ", read=" + this.read + ", doThis=" + this.doThis + ", write=" + this.write + ", ref=" + this.ref + ')';
    }
}
