/*
 * Immutable record of one challenge. It holds fixed terms such as duration, stake in cents and
 * bonus percent, plus progress and outcome fields. copy derives a changed instance but can only
 * alter the progress and outcome fields. equals and hashCode cover all thirteen fields, so two
 * challenges are equal only when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Challenge {
    public final String challengeId;
    public final ColorChoice metric;
    public final int durationDays;
    public final long stakeCents;
    public final int bonusPercent;
    public final String startDate;
    public final int daysHit;
    public final String lastCreditedDate;
    /**
     * Status is an int code; toString names codes 1 to 4.
     */
    public final int status;
    public final String endedDate;
    public final String stakeId;
    public final String stakeStatus;
    public final long realStakeCents;

    public Challenge(String challengeId, ColorChoice metric, int durationDays, long stakeCents,
            int bonusPercent, String startDate, int daysHit, String lastCreditedDate, int status,
            String endedDate, String stakeId, String stakeStatus, long realStakeCents) {
        this.challengeId = challengeId;
        this.metric = metric;
        this.durationDays = durationDays;
        this.stakeCents = stakeCents;
        this.bonusPercent = bonusPercent;
        this.startDate = startDate;
        this.daysHit = daysHit;
        this.lastCreditedDate = lastCreditedDate;
        this.status = status;
        this.endedDate = endedDate;
        this.stakeId = stakeId;
        this.stakeStatus = stakeStatus;
        this.realStakeCents = realStakeCents;
    }

    // Bits set in mask keep the original value instead of the given argument.
    public static Challenge copy(Challenge challenge, int daysHit, String lastCreditedDate, int status, String endedDate, String stakeId, String stakeStatus, long realStakeCents, int mask) {
        // The first six fields always come from the original, and bits 64 through 4096 select the
        // seventh through thirteenth constructor fields in order. For example, mask 320 (64 | 256)
        // keeps daysHit and status and takes the other five from the arguments, while mask 0 takes
        // all seven from the arguments.
        String challengeId = challenge.challengeId;
        ColorChoice metric = challenge.metric;
        int durationDays = challenge.durationDays;
        long stakeCents = challenge.stakeCents;
        int bonusPercent = challenge.bonusPercent;
        String startDate = challenge.startDate;
        int newDaysHit = (mask & 64) != 0 ? challenge.daysHit : daysHit;
        String newLastCreditedDate = (mask & 128) != 0 ? challenge.lastCreditedDate : lastCreditedDate;
        int newStatus = (mask & 256) != 0 ? challenge.status : status;
        String newEndedDate = (mask & 512) != 0 ? challenge.endedDate : endedDate;
        String newStakeId = (mask & 1024) != 0 ? challenge.stakeId : stakeId;
        String newStakeStatus = (mask & 2048) != 0 ? challenge.stakeStatus : stakeStatus;
        long newRealStakeCents = (mask & 4096) != 0 ? challenge.realStakeCents : realStakeCents;
        return new Challenge(challengeId, metric, durationDays, stakeCents, bonusPercent, startDate, newDaysHit, newLastCreditedDate, newStatus, newEndedDate, newStakeId, newStakeStatus, newRealStakeCents);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Challenge)) {
            return false;
        }
        Challenge other = (Challenge) o;
        // Strings are compared with null-safe Intrinsics.areEqual, metric by identity and numbers
        // by value.
        if (!Intrinsics.areEqual(this.challengeId, other.challengeId) || this.metric != other.metric || this.durationDays != other.durationDays || this.stakeCents != other.stakeCents || this.bonusPercent != other.bonusPercent || !Intrinsics.areEqual(this.startDate, other.startDate) || this.daysHit != other.daysHit || !Intrinsics.areEqual(this.lastCreditedDate, other.lastCreditedDate) || this.status != other.status || !Intrinsics.areEqual(this.endedDate, other.endedDate) || !Intrinsics.areEqual(this.stakeId, other.stakeId) || !Intrinsics.areEqual(this.stakeStatus, other.stakeStatus) || this.realStakeCents != other.realStakeCents) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // challengeId and metric are dereferenced directly, so both must be non-null. The
        // remaining fields are handed in constructor order to the helper calls together with the
        // running value and 31, and realStakeCents is added last.
        int idHash = this.challengeId.hashCode() * 31;
        int metricHash = (this.metric.hashCode() + idHash) * 31;
        int stakeHash = ButtonFactory.hashCombineLong(CubicMath.hashCombine(this.durationDays, metricHash, 31), 31, this.stakeCents);
        int startHash = UiHelpers2.hashString(CubicMath.hashCombine(this.bonusPercent, stakeHash, 31), 31, this.startDate);
        int creditedHash = UiHelpers2.hashString(CubicMath.hashCombine(this.daysHit, startHash, 31), 31, this.lastCreditedDate);
        int stakeStatusHash = UiHelpers2.hashString(UiHelpers2.hashString(UiHelpers2.hashString(IntHasher.combine(this.status, creditedHash, 31), 31, this.endedDate), 31, this.stakeId), 31, this.stakeStatus);
        return Long.hashCode(this.realStakeCents) + stakeStatusHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Challenge(id=");
        sb.append(this.challengeId);
        sb.append(", metric=");
        sb.append(this.metric);
        sb.append(", durationDays=");
        sb.append(this.durationDays);
        sb.append(", stakeCents=");
        sb.append(this.stakeCents);
        sb.append(", bonusPercent=");
        sb.append(this.bonusPercent);
        sb.append(", startDate=");
        sb.append(this.startDate);
        sb.append(", daysHit=");
        sb.append(this.daysHit);
        sb.append(", lastCreditedDate=");
        sb.append(this.lastCreditedDate);
        sb.append(", status=");
        int i = this.status;
        // Maps 1 to ACTIVE, 2 to SUCCEEDED, 3 to FAILED and 4 to CANCELLED; 0, 5 or any other code
        // prints as the text null.
        sb.append(i != 1 ? i != 2 ? i != 3 ? i != 4 ? "null" : "CANCELLED" : "FAILED" : "SUCCEEDED" : "ACTIVE");
        sb.append(", endedDate=");
        sb.append(this.endedDate);
        sb.append(", stakeId=");
        sb.append(this.stakeId);
        sb.append(", stakeStatus=");
        sb.append(this.stakeStatus);
        sb.append(", realStakeCents=");
        return UiHelpers2.appendLongAndString(this.realStakeCents, ")", sb);
    }
}
