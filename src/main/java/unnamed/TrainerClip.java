/*
 * Immutable record of a trainer clip: routine id, trainer, title, credit, photo URL and video URL,
 * with value equality over all six strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TrainerClip {
    public final String routineId;
    public final String trainer;
    public final String title;
    public final String credit;
    public final String photoUrl;
    public final String videoUrl;

    public TrainerClip(final String routineId, final String trainer, final String title, final String credit, final String photoUrl, final String videoUrl) {
        this.routineId = routineId;
        this.trainer = trainer;
        this.title = title;
        this.credit = credit;
        this.photoUrl = photoUrl;
        this.videoUrl = videoUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrainerClip)) {
            return false;
        }
        final TrainerClip trainerClip = (TrainerClip)o;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.routineId, trainerClip.routineId) && Intrinsics.areEqual(this.trainer, trainerClip.trainer) && Intrinsics.areEqual(this.title, trainerClip.title) && Intrinsics.areEqual(this.credit, trainerClip.credit) && Intrinsics.areEqual(this.photoUrl, trainerClip.photoUrl) && Intrinsics.areEqual(this.videoUrl, trainerClip.videoUrl);
    }

    @Override
    public final int hashCode() {
        // Starts from routineId's hash times 31 and folds in trainer, title, credit and photoUrl
        // with multiplier 31 in that order, then adds videoUrl's hash. It covers the same fields
        // as equals.
        return this.videoUrl.hashCode() + UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashString(this.routineId.hashCode() * 31, 31, this.trainer), 31, this.title), 31, this.credit), 31, this.photoUrl);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("TrainerClip(routineId=");
        sb.append(this.routineId);
        sb.append(", trainer=");
        sb.append(this.trainer);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", credit=");
        sb.append(this.credit);
        sb.append(", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", videoUrl=");
        // Appends the video URL and the closing parenthesis and returns the built string.
        return ComposeHelpers.appendTwoStrings(sb, this.videoUrl, ")");
    }
}
