/*
 * Value object for a shared duel result: the scores for both sides, whether the duel was tied, a
 * rating, its change, and a name. Equality compares all six fields, and hashing folds them in a
 * fixed order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DuelShare {

    public final int myScore;

    public final int theirScore;

    public final boolean tied;

    public final int rating;

    public final int ratingDelta;

    public final String name;

    /**
     * Parameter order differs from field order: name comes first and tied last, so positional
     * callers must follow this signature.
     */
    public DuelShare(String name, int myScore, int theirScore, int rating, int ratingDelta, boolean tied) {
        this.myScore = myScore;
        this.theirScore = theirScore;
        this.tied = tied;
        this.rating = rating;
        this.ratingDelta = ratingDelta;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuelShare)) {
            return false;
        }
        DuelShare duelShare = (DuelShare) obj;
        if (this.myScore != duelShare.myScore || this.theirScore != duelShare.theirScore || this.tied != duelShare.tied || this.rating != duelShare.rating || this.ratingDelta != duelShare.ratingDelta || !Intrinsics.areEqual(this.name, duelShare.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from myScore's hash times 31, then folds in theirScore, tied, rating and
        // ratingDelta through the helpers with multiplier 31, and finally adds the name's hash.
        // Every input is a field that equals compares, so equal objects hash equally.
        return this.name.hashCode() + IntHasher.mix(this.ratingDelta, IntHasher.mix(this.rating, UiHelpers2.hashBoolean(IntHasher.mix(this.theirScore, Integer.hashCode(this.myScore) * 31, 31), 31, this.tied), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DuelShare(myScore=");
        sb.append(this.myScore);
        sb.append(", theirScore=");
        sb.append(this.theirScore);
        sb.append(", tied=");
        sb.append(this.tied);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", ratingDelta=");
        sb.append(this.ratingDelta);
        sb.append(", name=");
        return ComposeHelpers.appendTwoStrings(sb, this.name, ")");
    }
}
