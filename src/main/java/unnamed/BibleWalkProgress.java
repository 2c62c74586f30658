/*
 * Immutable snapshot of walk progress: a started flag, a progress value, unlocked and read counts,
 * and the steps to the next unlock. It compares by value and offers two derived answers.
 */
package unnamed;

public final class BibleWalkProgress {

    public final boolean started;

    public final double progress;

    public final int unlocked;

    public final int read;

    public final int stepsToNext;

    public BibleWalkProgress(boolean z10, double d10, int i10, int i11, int i12) {
        this.started = z10;
        this.progress = d10;
        this.unlocked = i10;
        this.read = i11;
        this.stepsToNext = i12;
    }

    public final boolean isUnlocked() {
        // True once the unlocked count reaches BibleBooks.TOTAL_CHAPTERS, and for any higher count
        // as well.
        return this.unlocked >= BibleBooks.TOTAL_CHAPTERS;
    }

    public final int unreadCount() {
        int i10 = this.unlocked;
        int i11 = this.read;
        // Clamped at zero: unlocked 8 and read 5 give 3, while unlocked 5 and read 8 give 0.
        int i12 = i10 - i11;
        if (i12 < 0) {
            return 0;
        }
        return i12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BibleWalkProgress)) {
            return false;
        }
        BibleWalkProgress bibleWalkProgress = (BibleWalkProgress) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        return this.started == bibleWalkProgress.started && Double.compare(this.progress, bibleWalkProgress.progress) == 0 && this.unlocked == bibleWalkProgress.unlocked && this.read == bibleWalkProgress.read && this.stepsToNext == bibleWalkProgress.stepsToNext;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so hash and equals cover the
        // same five fields.
        int hash = UiHelpers2.hashDouble(Boolean.hashCode(this.started) * 31, 31, this.progress);
        int hash1 = IntHasher.combine(this.unlocked, hash, 31);
        int hash2 = IntHasher.combine(this.read, hash1, 31);
        return Integer.hashCode(this.stepsToNext) + hash2;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BibleWalkProgress(started=");
        sb2.append(this.started);
        sb2.append("");
        sb2.append(this.progress);
        sb2.append(", unlocked=");
        sb2.append(this.unlocked);
        sb2.append(", read=");
        sb2.append(this.read);
        sb2.append(", stepsToNext=");
        return ComposeHelpers.appendIntString(sb2, this.stepsToNext, ")");
    }
}
