/*
 * Holds a fixed catalog of nine reading plans, built once at class load, plus helpers that look up
 * plans and work out what a given day covers. BookNames.all is split into old and new testament
 * lists, which feed the New Testament plan and the whole-Bible plan; every other plan names its
 * books directly. dailyReading cuts a plan's chapter list into contiguous slices, one per day, and
 * formatReadingRange turns such a slice into a short label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public abstract class BiblePlans {
    public static final List PLANS;
    public static final List newTestamentBooks;
    public static final List oldTestamentBooks;

    static {
        Iterable all = (Iterable) BookNames.all;
        // The first 39 books form the Old Testament, the rest the New Testament
        oldTestamentBooks = ListUtils.take(all, 39);
        newTestamentBooks = ListUtils.drop(all, 39);
        List johnBooks = Collections.singletonList("John");
        ReadingPlan john = new ReadingPlan("john_21", "The Gospel of John", "\u271d\ufe0f", "One chapter a day for 21 days", 21, johnBooks);
        List markBooks = Collections.singletonList("Mark");
        ReadingPlan mark = new ReadingPlan("mark_16", "The Gospel of Mark", "\ud83e\udd81", "The fastest Gospel, a chapter a day", 16, markBooks);
        List proverbsBooks = Collections.singletonList("Proverbs");
        ReadingPlan proverbs = new ReadingPlan("proverbs_31", "Proverbs in a month", "\ud83e\udd89", "A chapter of wisdom for each day of the month", 31, proverbsBooks);
        List psalmsBooks = Collections.singletonList("Psalms");
        ReadingPlan psalms = new ReadingPlan("psalms_30", "Psalms in 30 days", "\ud83c\udfb6", "Five psalms a day", 30, psalmsBooks);
        List romansBooks = Collections.singletonList("Romans");
        ReadingPlan romans = new ReadingPlan("romans_16", "Romans", "\ud83d\udcdc", "The gospel explained, a chapter a day", 16, romansBooks);
        List actsBooks = Collections.singletonList("Acts");
        ReadingPlan acts = new ReadingPlan("acts_28", "Acts", "\ud83d\udd25", "The early church, a chapter a day", 28, actsBooks);
        List gospelBooks = ListFactory.listOf(new String[]{"Matthew", "Mark", "Luke", "John"});
        ReadingPlan gospels = new ReadingPlan("gospels_30", "The four Gospels", "\ud83d\udd4a\ufe0f", "Matthew, Mark, Luke and John in 30 days", 30, gospelBooks);
        ReadingPlan newTestament = new ReadingPlan("nt_90", "The New Testament in 90 days", "\ud83d\udcd6", "About three chapters a day", 90, newTestamentBooks);
        ReadingPlan[] plans = new ReadingPlan[9];
        Collection oldTestament = (Collection) oldTestamentBooks;
        ArrayList wholeBibleBooks = ListUtils.plus((Iterable) newTestamentBooks, oldTestament);
        ReadingPlan wholeBible = new ReadingPlan("bible_365", "The whole Bible in a year", "\ud83c\udf0d", "About three chapters a day, Genesis to Revelation", 365, wholeBibleBooks);
        plans[0] = john;
        plans[1] = mark;
        plans[2] = proverbs;
        plans[3] = psalms;
        plans[4] = romans;
        plans[5] = acts;
        plans[6] = gospels;
        plans[7] = newTestament;
        plans[8] = wholeBible;
        // Array order is catalog order.
        PLANS = ListFactory.listOf(plans);
    }

    /**
     * Linear scan that returns the first plan with a matching id, or null for an unknown id.
     */
    public static ReadingPlan findPlan(String id) {
        Object obj;
        Iterator it = PLANS.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((ReadingPlan) obj).id.equals(id)) {
                    break;
                }
            }
        }
        return (ReadingPlan) obj;
    }

    // Keeps the distinct day numbers that lie within the plan
    public static List chaptersForPlan(ReadingPlan plan, List daysPicked) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : daysPicked) {
            int day = ((Number) obj).intValue();
            if (1 <= day && day <= plan.days) {
                arrayList.add(obj);
            }
        }
        // Duplicates keep their first position; for example, days [3, 0, 3, 5] on a 4-day plan
        // give [3].
        return ListUtils.toList((Iterable) ListUtils.distinct(arrayList));
    }

    /**
     * Returns an empty string for no chapters. Otherwise it reads only the first and last
     * chapters, so the list is expected in reading order.
     */
    public static String formatReadingRange(List chapters) {
        if (chapters.isEmpty()) {
            return "";
        }
        Chapter chapter = (Chapter) ListUtils.first(chapters);
        Chapter chapter2 = (Chapter) ListUtils.last(chapters);
        if (chapters.size() == 1) {
            return chapter.displayName();
        }
        if (chapter.book.equals(chapter2.book)) {
            String str = chapter.book;
            if (str.equals("Psalms")) {
                str = "Psalms";
            }
            // Same-book ranges become the book name followed by the first and last chapter numbers
            // joined with an en dash. Ranges across books join both display names with a spaced en
            // dash.
            return UiHelpers.newBuilderOf(str, " ").append(chapter.number).append("\u2013").append(chapter2.number).toString();
        }
        return ShapeModifiers.joinWith(chapter.displayName(), " \u2013 ", chapter2.displayName());
    }

    // Splits the plan's chapters evenly across its days
    public static List dailyReading(ReadingPlan plan, int day) {
        // Days outside 1 to plan.days give an empty list.
        if (day < 1 || day > plan.days) {
            return EmptyList.INSTANCE;
        }
        List list = (List) plan.chapters.getValue();
        long start = (long) (day - 1) * list.size();
        long days = plan.days;
        // Slice bounds are floor((day-1)·n/days) and floor(day·n/days), so consecutive days share
        // a boundary and every chapter falls on exactly one day. For 260 chapters over 90 days,
        // day 1 is [0, 2) and day 2 is [2, 5). The products use long so that day·n cannot overflow
        // an int.
        return list.subList((int) (start / days), (int) ((long) day * list.size() / days));
    }
}
