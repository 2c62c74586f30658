/*
 * Immutable value holder for an insight report: insights, an optional risk map, weekly entries and
 * two counts. Equality, hashing and the text form all cover the same five fields, so two reports
 * built from equal parts compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LifeInsightReport {
    /**
     * Declared as Object but filled from the List constructor argument. equals and hashCode call
     * it directly, so it must not be null.
     */
    public final Object insights;
    /**
     * May be null, since equals uses Intrinsics.areEqual and hashCode treats null as 0.
     */
    public final RiskMap riskMap;
    public final ArrayList weeks;
    public final int hardMoments;
    public final int checkInDays;

    public LifeInsightReport(List insights, RiskMap riskMap, ArrayList weeks, int hardMoments, int checkInDays) {
        this.insights = insights;
        this.riskMap = riskMap;
        this.weeks = weeks;
        this.hardMoments = hardMoments;
        this.checkInDays = checkInDays;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LifeInsightReport)) {
            return false;
        }
        LifeInsightReport lifeInsightReport = (LifeInsightReport) other;
        return this.insights.equals(lifeInsightReport.insights) && Intrinsics.areEqual(this.riskMap, lifeInsightReport.riskMap) && this.weeks.equals(lifeInsightReport.weeks) && this.hardMoments == lifeInsightReport.hardMoments && this.checkInDays == lifeInsightReport.checkInDays;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in declared order. IntHasher.hashCombine takes
        // in hardMoments, and checkInDays is added last.
        int hash = (this.insights.hashCode() * 31 + (this.riskMap == null ? 0 : this.riskMap.hashCode())) * 31;
        return Integer.hashCode(this.checkInDays) + IntHasher.hashCombine(this.hardMoments, (this.weeks.hashCode() + hash) * 31, 31);
    }

    @Override
    public final String toString() {
        Object insights = this.insights;
        RiskMap riskMap = this.riskMap;
        ArrayList weeks = this.weeks;
        int hardMoments = this.hardMoments;
        int checkInDays = this.checkInDays;
        StringBuilder sb = new StringBuilder("LifeInsightReport(insights=");
        sb.append(insights);
        sb.append(", riskMap=");
        sb.append(riskMap);
        sb.append(", weeks=");
        sb.append(weeks);
        sb.append(", hardMoments=");
        sb.append(hardMoments);
        sb.append(", checkInDays=");
        return ComposeHelpers.appendIntString(sb, checkInDays, ")");
    }
}
