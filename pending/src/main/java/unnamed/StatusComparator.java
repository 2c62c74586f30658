/*
 * Orders DateState entries by the ordinal of their screening status at a fixed time. For each
 * entry, the comparison loads that rule's done date from the repository using the stored context.
 * It then computes a due date from the entry, the risk profile and that time, and turns it into a
 * status. The two ordinals are compared as integers.
 */
package unnamed;

import android.content.Context;

import java.util.Comparator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StatusComparator implements Comparator {
    public final int mode;
    public final RiskProfile source;
    public final Context context;
    public final long timeMillis;

    public StatusComparator(RiskProfile riskProfile, Context context, long j, int i) {
        this.mode = i;
        this.source = riskProfile;
        this.context = context;
        this.timeMillis = j;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        long j = this.timeMillis;
        Context context = this.context;
        // The zero mode and every other mode run the same comparison. Integer comparison yields
        // -1, 0 or 1, so an entry whose status ordinal is 0 sorts before one with ordinal 2. Each
        // call recomputes both statuses, so a sort repeats the done-date lookup on every
        // comparison.
        switch (i) {
            case 0:
                DateState dateState = (DateState) obj;
                List list = ScreeningCatalog.screenings;
                MutableStateFlow mutableStateFlow = MenCareRepository.revision;
                return ((Comparable) Integer.valueOf(ScreeningCatalog.statusFor(ScreeningCatalog.dueDate(dateState, this.source, MenCareRepository.getDoneDate(context, dateState.ruleId), this.timeMillis), j).ordinal())).compareTo(Integer.valueOf(ScreeningCatalog.statusFor(ScreeningCatalog.dueDate((DateState) obj2, this.source, MenCareRepository.getDoneDate(context, ((DateState) obj2).ruleId), this.timeMillis), j).ordinal()));
            default:
                DateState dateState2 = (DateState) obj;
                List list2 = ScreeningCatalog.screenings;
                MutableStateFlow mutableStateFlow2 = MenCareRepository.revision;
                return ((Comparable) Integer.valueOf(ScreeningCatalog.statusFor(ScreeningCatalog.dueDate(dateState2, this.source, MenCareRepository.getDoneDate(context, dateState2.ruleId), this.timeMillis), j).ordinal())).compareTo(Integer.valueOf(ScreeningCatalog.statusFor(ScreeningCatalog.dueDate((DateState) obj2, this.source, MenCareRepository.getDoneDate(context, ((DateState) obj2).ruleId), this.timeMillis), j).ordinal()));
        }
    }
}
