/*
 * Holds a fixed list of skin tags and builds a trimmed list of diary entries for comparison with
 * one entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class SkinConcernFilter {
    public static final List SKIN_TAGS = ListUtils.listOf(new String[]{"Clear", "Breakout", "", "Oily", "Red or irritated", "Glowing", "Tired"});

    /**
     * Drops entries dated the same as the given entry (Intrinsics.areEqual treats two null dates
     * as equal), passes the rest with that entry to ListUtils.filterOut, sorts with
     * SortComparator(24) and keeps at most 400.
     */
    public static List excludeEntries(List list, DiaryEntry diaryEntry) {
        ArrayList arrayList = new ArrayList();
        for (Object next : (Iterable) list) {
            if (!Intrinsics.areEqual(((DiaryEntry) next).date, diaryEntry.date)) {
                arrayList.add(next);
            }
        }
        return ListUtils.take(400, ListUtils.sort(ListUtils.filterOut(arrayList, diaryEntry), new SortComparator(24)));
    }
}
