/*
 * Value record for one diary entry: a date string, a file name, a tag set and an optional cycle
 * day, with field-by-field equals, hashCode and toString.
 */
package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryEntry {
    public final String date;
    public final String file;
    public final Set<String> tags;
    public final Integer cycleDay;

    public DiaryEntry(String date, String file, Set<String> tags, Integer cycleDay) {
        this.date = date;
        this.file = file;
        this.tags = tags;
        this.cycleDay = cycleDay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryEntry)) {
            return false;
        }
        DiaryEntry diaryEntry = (DiaryEntry) obj;
        // Each field uses null-tolerant equality, so two entries match only when all four fields
        // are equal, with null matching null.
        if (!Intrinsics.areEqual(this.date, diaryEntry.date) || !Intrinsics.areEqual(this.file, diaryEntry.file) || !Intrinsics.areEqual(this.tags, diaryEntry.tags) || !Intrinsics.areEqual(this.cycleDay, diaryEntry.cycleDay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31; date is dereferenced directly, so hashing
        // needs a non-null date, while a null cycleDay contributes 0.
        int hash = DataClassSupport.addString(this.date.hashCode() * 31, 31, this.file);
        int tagsHash = StringFormats.hashWith(this.tags, hash, 31);
        return tagsHash + (this.cycleDay == null ? 0 : this.cycleDay.hashCode());
    }

    @Override
    public final String toString() {
        return "Entry(date=" + this.date + ", file=" + this.file + ", tags=" + this.tags + ", cycleDay=" + this.cycleDay + ")";
    }
}
