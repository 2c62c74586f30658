/*
 * Holds the app's fixed recovery content and the helper functions that read it. The content covers
 * milestone day counts, hour bands, weekday names, scripture verses, helplines and one guided
 * exercise script per category. All constant lists are built once in the static block, and later
 * calls only read them. The streak and label helpers take a FreedomEntry and a current time in
 * milliseconds. buildInsights summarises logged urges using timeOfDayBands and weekdayNames, while
 * buildPlan and findExercise choose content by AvoidanceTopic. parseState and toJson read and
 * write the whole AppUiState under matching JSON keys, and the with… methods return a new
 * AppUiState with one list changed and capped in size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.GroupingKt;
import kotlin.collections.IntIterator;
import kotlin.text.StringsKt;

/**
 * Declared abstract and holding only static members, so callers reach everything through the class
 * name rather than through an instance.
 */
public abstract class RecoveryData {

    /**
     * Day counts at which a milestone is reached, filled in by the static block. describeDays and
     * pointsForDays give the text and the score for the same values.
     */
    public static final ArrayList milestoneDays;
    /**
     * Pairs of a display label and the hours of the day (0–23) that belong to it. buildInsights
     * counts each urge's hour against these lists and returns the winning label unchanged.
     */
    public static final List timeOfDayBands;
    /**
     * Sunday-first, so that index 0 to 6 lines up with Calendar.DAY_OF_WEEK minus one as computed
     * in buildInsights. Reordering the names would attach urges to the wrong day.
     */
    public static final List weekdayNames;
    /**
     * Verse constants shared by the per-topic plans in buildPlan. Several appear in more than one
     * plan, so editing one text changes every plan that lists it.
     */
    public static final VerseReference verseTemptation;
    public static final VerseReference verseJob;
    public static final VerseReference versePsalm51;
    public static final VerseReference verseMatthew;
    public static final VerseReference versePsalm119;
    public static final VerseReference verseHebrews;
    public static final VerseReference verseTimothy;
    public static final VerseReference verseEcclesiastes;
    public static final VerseReference verseEphesians;
    public static final VerseReference versePeter;
    public static final VerseReference verseProverbs;
    public static final VerseReference verseBody;
    public static final VerseReference versePhilippians;
    public static final VerseReference verseRedeem;
    public static final VerseReference versePsalm90;
    public static final VerseReference verseLawful;
    public static final VerseReference verseRomans;
    public static final VerseReference verseGalatians;
    public static final VerseReference verseJohn;
    public static final VerseReference versePsalm46;
    /**
     * Four verses kept together as one list, apart from the per-topic selections made in
     * buildPlan.
     */
    public static final List UrgeVerses;
    /**
     * buildPlan puts these instances straight into each topic's helpline list. When it swaps the
     * recovery entry, it compares by reference (==), so recoveryLine must stay the single shared
     * instance that the plans contain.
     */
    public static final FreedomHelpline domesticViolenceLine;
    public static final FreedomHelpline suicideLine;
    public static final FreedomHelpline samhsaLine;
    public static final FreedomHelpline gamblingLine;
    public static final FreedomHelpline quitLine;
    public static final FreedomHelpline recoveryLine;
    /**
     * One guided Session per GuideCategory, built in the static block in enum order. findExercise
     * looks entries up here by category id when its flag is true.
     */
    public static final ArrayList guidedExercises;

    static {
        // The short milestones in days. The loop below adds whole years from 2 to 30, so
        // pointsForDays' score of 250 for anything above 365 covers every yearly milestone.
        List listOf = CollectionUtils.listOf(1, 3, 7, 14, 30, 60, 90, 180, 365);
        IntRange kotlinRange = new IntRange(2, 30);
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(kotlinRange, 10));
        IntIterator iterator = kotlinRange.iterator();
        while (iterator.hasNext()) {
            // Each year counts as exactly 365 days, ignoring leap days. For example, 2 becomes 730
            // and 30 becomes 10950.
            arrayList.add(Integer.valueOf(iterator.nextInt() * 365));
        }
        milestoneDays = ListUtils.plusAll(arrayList, (Collection) listOf);
        IntRange kotlinRange2 = new IntRange(5, 11);
        // Together the four bands cover every hour exactly once: 5–11, 12–16, 17–20, and the split
        // late band. Every urge hour therefore lands in exactly one band.
        Pair pair2 = new Pair("Mornings (5 a.m.–noon)", kotlinRange2);
        IntRange kotlinRange3 = new IntRange(12, 16);
        Pair pair22 = new Pair("Afternoons (noon–5 p.m.)", kotlinRange3);
        IntRange kotlinRange4 = new IntRange(17, 20);
        Pair pair23 = new Pair("Evenings (5–9 p.m.)", kotlinRange4);
        // The late-night band wraps past midnight: 21–23, then 0–4.
        IntRange kotlinRange5 = new IntRange(21, 23);
        IntRange kotlinRange6 = new IntRange(0, 4);
        ArrayList plus;
        // The else branch copies the late hours into one list, 21 to 23 first, then 0 to 4. Order
        // within the list is irrelevant, because buildInsights only tests whether an hour is
        // contained.
        if ((Object) kotlinRange5 instanceof Collection) {
            plus = ListUtils.plusAll(kotlinRange6, (Collection) (Object) kotlinRange5);
        } else {
            plus = new ArrayList();
            MutableCollectionUtils.addAll(kotlinRange5, plus);
            MutableCollectionUtils.addAll(kotlinRange6, plus);
        }
        // These label strings are what buildInsights returns as the peak-time text, so changing
        // them changes what the user reads.
        timeOfDayBands = CollectionUtils.listOf(pair2, pair22, pair23, new Pair("Late at night (9 p.m.–5 a.m.)", plus));
        weekdayNames = CollectionUtils.listOf("Sundays", "Mondays", "Tuesdays", "Wednesdays", "Thursdays", "Fridays", "Saturdays");
        // Each verse keeps its full text alongside its reference. The wording of this first verse
        // is also quoted inline in the guided exercise script below, so the two must be edited
        // together.
        verseTemptation = new VerseReference("No temptation has taken you except what is common to man. God is faithful, who will not allow you to be tempted above what you are able, but will with the temptation also make the way of escape, that you may be able to endure it.", "1 Corinthians 10:13");
        verseJob = new VerseReference("I made a covenant with my eyes; how then should I look lustfully at a young woman?", "Job 31:1");
        versePsalm51 = new VerseReference("Create in me a clean heart, O God. Renew a right spirit within me.", "Psalm 51:10");
        verseMatthew = new VerseReference("Blessed are the pure in heart, for they shall see God.", "Matthew 5:8");
        versePsalm119 = new VerseReference("Turn my eyes away from looking at worthless things. Revive me in your ways.", "Psalm 119:37");
        verseHebrews = new VerseReference("Be free from the love of money, content with such things as you have, for he has said, “I will in no way leave you, neither will I in any way forsake you.”", "Hebrews 13:5");
        verseTimothy = new VerseReference("But godliness with contentment is great gain.", "1 Timothy 6:6");
        verseEcclesiastes = new VerseReference("He who loves silver shall not be satisfied with silver; nor he who loves abundance, with increase. This also is vanity.", "Ecclesiastes 5:10");
        verseEphesians = new VerseReference("Don’t be drunken with wine, in which is dissipation, but be filled with the Spirit.", "Ephesians 5:18");
        versePeter = new VerseReference("Be sober and self-controlled. Be watchful. Your adversary, the devil, walks around like a roaring lion, seeking whom he may devour.", "1 Peter 5:8");
        verseProverbs = new VerseReference("Wine is a mocker, and beer is a brawler. Whoever is led astray by them is not wise.", "Proverbs 20:1");
        verseBody = new VerseReference("Or don’t you know that your body is a temple of the Holy Spirit which is in you, which you have from God? You are not your own.", "1 Corinthians 6:19");
        versePhilippians = new VerseReference("I can do all things through Christ, who strengthens me.", "Philippians 4:13");
        verseRedeem = new VerseReference("Therefore watch carefully how you walk, not as unwise, but as wise, redeeming the time, because the days are evil.", "Ephesians 5:15–16");
        versePsalm90 = new VerseReference("So teach us to count our days, that we may gain a heart of wisdom.", "Psalm 90:12");
        verseLawful = new VerseReference("“All things are lawful for me,” but not all things are expedient. “All things are lawful for me,” but I will not be brought under the power of anything.", "1 Corinthians 6:12");
        verseRomans = new VerseReference("Don’t be conformed to this world, but be transformed by the renewing of your mind.", "Romans 12:2");
        verseGalatians = new VerseReference("Stand firm therefore in the liberty by which Christ has made us free, and don’t be entangled again with a yoke of bondage.", "Galatians 5:1");
        verseJohn = new VerseReference("If therefore the Son makes you free, you will be free indeed.", "John 8:36");
        versePsalm46 = new VerseReference("God is our refuge and strength, a very present help in trouble.", "Psalm 46:1");
        UrgeVerses = CollectionUtils.listOf(new VerseReference("There is therefore now no condemnation to those who are in Christ Jesus.", "Romans 8:1"), new VerseReference("If we confess our sins, he is faithful and righteous to forgive us the sins, and to cleanse us from all unrighteousness.", "1 John 1:9"), new VerseReference("For a righteous man falls seven times, and rises up again.", "Proverbs 24:16"), new VerseReference("It is because of the LORD’s loving kindnesses that we are not consumed, because his mercies don’t fail. They are new every morning. Great is your faithfulness.", "Lamentations 3:22–23"));
        // withCrisisHelp later keeps only helplines whose call and text fields are both null, once
        // a country is known. Any helpline built here with a dialling or texting string is
        // therefore hidden in that case.
        domesticViolenceLine = new FreedomHelpline("National Domestic Violence Hotline", "1-800-799-SAFE (1-800-799-7233), or text START to 88788. Free, confidential, 24/7, in English and Spanish. If someone may check your phone, call from a safe phone or use the website's quick exit.", "18007997233", "88788", "https://www.thehotline.org");
        suicideLine = new FreedomHelpline("988 Suicide & Crisis Lifeline", "If you feel hopeless or unsafe. Call or text 988, free and confidential, 24/7.", "988", "988", "https://988lifeline.org");
        samhsaLine = new FreedomHelpline(8, "SAMHSA National Helpline", "1-800-662-4357. Free, confidential treatment referrals for alcohol, drugs and mental health, 24/7, in English and Spanish.", "18006624357", "https://www.samhsa.gov/find-help/helplines/national-helpline");
        gamblingLine = new FreedomHelpline("National Problem Gambling Helpline", "1-800-MY-RESET (1-800-697-3738). Call, text or chat, free and confidential, 24/7.", "18006973738", "18006973738", "https://www.1800myreset.org");
        quitLine = new FreedomHelpline(24, "Quitline", "1-800-QUIT-NOW (1-800-784-8669). Free coaching to quit smoking or vaping.", "18007848669", null);
        recoveryLine = new FreedomHelpline(12, "Celebrate Recovery", "Christ-centered recovery groups for any hurt, habit or hang-up, at churches near you and online.", null, "https://celebraterecovery.com");
        // One exercise per GuideCategory, in enum order. Every session uses the same title,
        // subtitle, Goal, Narrator, scene and breath pattern; only the grounding paragraph
        // differs.
        GuideCategory[] values = GuideCategory.values();
        ArrayList arrayList2 = new ArrayList(values.length);
        for (GuideCategory categoryMeta : values) {
            // The grounding paragraph is looked up in SupportContent.groundingSteps by category
            // and spliced into the middle of the script, so each category needs an entry there.
            // trimIndent drops the script's blank first and last lines. The bracketed lines stay
            // in the text as written, since this class does not interpret them.
            arrayList2.add(new Session(categoryMeta.id, "A quiet moment", "Ride it out", Goal.ANXIOUS, StringsKt.trimIndent("\nYou reached for help instead of giving in. That already took courage. I'm right here with you.\n\n[PAUSE 2 SECONDS]\n\nHere is something true about every urge. Like a wave, it rises, it peaks, and then it passes. You don't have to fight it forever. You only have to outlast this one.\n\n[PAUSE 2 SECONDS]\n\nLet's slow your body down first. Breathe in through your nose, and let the breath out slowly, longer than it came in.\n\n[BREATHE CALM 4]\n\nGood. Now notice the urge, without obeying it. Where do you feel it? Your chest, your stomach, your hands? Just notice it, like a wave you're watching from the shore.\n\n[PAUSE 6 SECONDS]\n\n" + (String) MapUtils.getValue((Map) SupportContent.groundingSteps, categoryMeta) + "\n\n[PAUSE 4 SECONDS]\n\nAsk yourself what is underneath this. Are you tired? Lonely? Stressed? Angry? Bored? An urge is often a cry for something real. God cares about that need, and he can meet it.\n\n[PAUSE 6 SECONDS]\n\nHear this promise. \"No temptation has taken you except what is common to man. God is faithful, who will not allow you to be tempted above what you are able, but will with the temptation also make the way of escape, that you may be able to endure it.\"\n\n[PAUSE 4 SECONDS]\n\nPray with me. Lord, I don't want to do this. Give me strength for the next hour. Be closer to me than this craving. Thank you that you never leave me. Amen.\n\n[PAUSE 4 SECONDS]\n\nNotice how the wave has already changed. It's lower than when you started, and you're still standing.\n\nNow choose your next step. Call someone you trust. Go for a short walk. Or stay here and breathe a little longer. Whatever you choose, you are not alone.\n"), Narrator.URGE, SceneTheme.NIGHT, BreathPattern.CALM, false, null, null, null, 3840));
        }
        guidedExercises = arrayList2;
    }

    /**
     * Compares the longest past run with the current streak and returns the larger. Each run's
     * length is its end minus its start, with negative spans counted as 0, truncated to whole days
     * of 86,400,000 ms. With no runs, the result is just the current streak from daysSinceStart.
     * Example: runs of 2.5 and 9.9 days give 9; if j is 12 days past start, 12 is returned, and if
     * j is 4 days past start, 9 is returned.
     */
    public static final int longestStreak(FreedomEntry dayCheckIn, long j) {
        Iterator it = ((Iterable) dayCheckIn.runs).iterator();
        Integer valueOf = null;
        if (it.hasNext()) {
            Run run = (Run) it.next();
            valueOf = Integer.valueOf((int) (MathUtil.coerceAtLeast(run.end - run.start, 0L) / 86400000));
            while (it.hasNext()) {
                Run run2 = (Run) it.next();
                Integer valueOf2 = Integer.valueOf((int) (MathUtil.coerceAtLeast(run2.end - run2.start, 0L) / 86400000));
                // Only a strictly larger value replaces the current best. Just the number matters
                // here, so which of two equal runs wins is irrelevant.
                if (((Comparable) valueOf).compareTo((Object) valueOf2) < 0) {
                    valueOf = valueOf2;
                }
            }
        }
        // A null valueOf means the entry had no runs, and 0 stands in so the current streak alone
        // decides.
        return Math.max(valueOf != null ? valueOf.intValue() : 0, daysSinceStart(dayCheckIn, j));
    }

    /**
     * Scans appState.checkIns for the first entry whose habit id equals str and whose date equals
     * str2, and returns null when none matches. Both comparisons are null-aware, so a null
     * argument matches only a null field. withoutCheckIn keeps at most one entry per habit and
     * date, which makes the first match the only match for lists built through it.
     */
    public static final CheckInEntry findCheckIn(AppUiState appState, String str, String str2) {
        Iterator it = ((Iterable) appState.checkIns).iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            CheckInEntry dayEntry = (CheckInEntry) next;
            if (Intrinsics.areEqual(dayEntry.habitId, str) && Intrinsics.areEqual(dayEntry.date, str2)) {
                return (CheckInEntry) next;
            }
        }
    }

    /**
     * Counts whole days from dayCheckIn.start to j, truncated. A j before the start clamps to 0
     * instead of giving a negative count. Example: 36 hours after the start gives 1, and one hour
     * before it gives 0.
     */
    public static final int daysSinceStart(FreedomEntry dayCheckIn, long j) {
        return (int) (MathUtil.coerceAtLeast(j - dayCheckIn.start, 0L) / 86400000);
    }

    /**
     * Prefers the trimmed nickname. Failing that, a trimmed custom name is used only for the OTHER
     * topic; every other case falls back to the topic's key. Example: a blank nick with kind OTHER
     * and custom "  Sugar " gives "Sugar". The same entry with any other kind gives that kind's
     * key, even though its custom text is set.
     */
    public static final String displayLabel(FreedomEntry dayCheckIn) {
        String str = dayCheckIn.nick;
        if (!StringUtils.isBlank(str)) {
            return StringUtils.trimmed(str).toString();
        }
        AvoidanceTopic habitFormState = AvoidanceTopic.OTHER;
        AvoidanceTopic habitFormState2 = dayCheckIn.kind;
        return habitFormState2 != habitFormState || StringUtils.isBlank(dayCheckIn.custom) ? habitFormState2.key : StringUtils.trimmed(dayCheckIn.custom).toString();
    }

    /**
     * Chooses the largest unit that reaches at least 1: days, then hours, then minutes, each
     * truncated. It returns the number as text paired with a singular or plural label. Example:
     * 90,000,000 ms is 1 day, giving ("1", "day free"); 7,500,000 ms is 2 hours; 59,000 ms gives
     * ("0", "minutes free"), because only exactly 1 takes the singular.
     */
    public static final Pair freeTimeLabel(long j) {
        int i = (int) (j / 86400000);
        if (i >= 1) {
            String valueOf = String.valueOf(i);
            String str = i == 1 ? "day free" : "days free";
            return new Pair(valueOf, str);
        }
        int i2 = (int) (j / 3600000);
        if (i2 >= 1) {
            String valueOf2 = String.valueOf(i2);
            String str = i2 == 1 ? "hour free" : "hours free";
            return new Pair(valueOf2, str);
        }
        int i3 = (int) (j / 60000);
        // A negative duration fails both earlier tests and would give a negative minute count, so
        // the count is clamped to 0.
        if (i3 < 0) {
            i3 = 0;
        }
        String valueOf3 = String.valueOf(i3);
        String str = i3 == 1 ? "minute free" : "minutes free";
        return new Pair(valueOf3, str);
    }

    /**
     * Summarises the urges in list that belong to habit str. With fewer than three matches it
     * returns null. Otherwise it finds the busiest time-of-day band, the busiest weekday and up to
     * two recurring tags, each reported only if it passes its own threshold. It also counts the
     * urges whose outcome is not 3. Hours and weekdays are read in the device's default time zone,
     * fetched once at the start, so the same data can give different bands on a device set to
     * another zone.
     */
    public static Insights buildInsights(String str, List list) {
        TimeZone timeZone = TimeZone.getDefault();
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            if (Intrinsics.areEqual(((Urge) next).habitId, str)) {
                arrayList.add(next);
            }
        }
        // Below three matching urges, no pattern is reported and the method returns null.
        int size = arrayList.size();
        Insights insights = null;
        if (size >= 3) {
            // One Calendar is reused for every urge. Field 11 is HOUR_OF_DAY (0–23). Field 7 is
            // DAY_OF_WEEK, where Sunday is 1, so subtracting 1 gives the 0-based index into
            // weekdayNames.
            Calendar instance = Calendar.getInstance(timeZone);
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
            for (Urge urge : (ArrayList<Urge>) arrayList) {
                instance.setTimeInMillis(urge.time);
                arrayList2.add(Integer.valueOf(instance.get(11)));
            }
            ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
            for (Urge urge2 : (ArrayList<Urge>) arrayList) {
                instance.setTimeInMillis(urge2.time);
                arrayList3.add(Integer.valueOf(instance.get(7) - 1));
            }
            // For each band, in the order of timeOfDayBands, counts how many urge hours fall in
            // its hour list, producing (label, count) pairs.
            Iterable iterable2 = (Iterable) RecoveryData.timeOfDayBands;
            ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
            Iterator it = iterable2.iterator();
            while (true) {
                int i = 0;
                if (!it.hasNext()) {
                    break;
                }
                Pair pair2 = (Pair) it.next();
                String str2 = (String) pair2.getFirst();
                Iterable iterable3 = (Iterable) pair2.getSecond();
                if (!arrayList2.isEmpty()) {
                    Iterator it2 = arrayList2.iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i = i2;
                            break;
                        }
                        Object next2 = it2.next();
                        // The increment sits inside the condition, so it runs only for matching
                        // hours. A count that wraps past Integer.MAX_VALUE to a negative value
                        // throws through throwCountOverflow.
                        if (ListUtils.contains(iterable3, ((Number) next2).intValue()) && (i2 = i2 + 1) < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                arrayList4.add(new Pair(str2, Integer.valueOf(i)));
            }
            // Picks the band with the highest count. On a tie the earlier band wins, because only
            // a strictly larger count replaces the current best.
            Iterator it3 = arrayList4.iterator();
            Object obj = null;
            if (it3.hasNext()) {
                Object next3 = it3.next();
                if (!it3.hasNext()) {
                    obj = next3;
                } else {
                    int intValue = ((Number) ((Pair) next3).getSecond()).intValue();
                    do {
                        Object next4 = it3.next();
                        int intValue2 = ((Number) ((Pair) next4).getSecond()).intValue();
                        if (intValue < intValue2) {
                            next3 = next4;
                            intValue = intValue2;
                        }
                    } while (it3.hasNext());
                    obj = next3;
                }
            }
            Pair pair22 = (Pair) obj;
            String str3 = null;
            if (pair22 != null) {
                // The band is reported only if it has at least 2 urges and at least half of this
                // habit's urges, compared in integers as count*10 against total*5. Example: 3
                // late-night urges out of 7 give 30 < 35, so no band is reported; 4 out of 7 give
                // 40 >= 35, and the late-night label is returned.
                if (((Number) pair22.getSecond()).intValue() < 2 || ((Number) pair22.getSecond()).intValue() * 10 < arrayList.size() * 5) {
                    pair22 = null;
                }
                if (pair22 != null) {
                    str3 = (String) pair22.getFirst();
                }
            }
            // Counts urges per weekday index through GroupingKt.eachCount, then takes the entry
            // with the largest count. The first entry reached wins ties.
            Iterator it4 = ((Iterable) GroupingKt.eachCount(new ListAccumulator(2, arrayList3)).entrySet()).iterator();
            Object obj2 = null;
            if (it4.hasNext()) {
                Object next5 = it4.next();
                if (!it4.hasNext()) {
                    obj2 = next5;
                } else {
                    int intValue3 = ((Number) ((Map.Entry) next5).getValue()).intValue();
                    do {
                        Object next6 = it4.next();
                        int intValue4 = ((Number) ((Map.Entry) next6).getValue()).intValue();
                        if (intValue3 < intValue4) {
                            next5 = next6;
                            intValue3 = intValue4;
                        }
                    } while (it4.hasNext());
                    obj2 = next5;
                }
            }
            Map.Entry entry = (Map.Entry) obj2;
            String str4 = null;
            if (entry != null) {
                // A weekday needs at least 3 urges and at least 30% of the total, compared as
                // count*10 against total*3. Example: 3 on one day out of 10 passes (30 >= 30),
                // while 3 out of 12 fails (30 < 36). The winning entry's key is the weekday index
                // used to fetch the name.
                if (((Number) entry.getValue()).intValue() < 3 || ((Number) entry.getValue()).intValue() * 10 < arrayList.size() * 3) {
                    entry = null;
                }
                if (entry != null) {
                    str4 = (String) weekdayNames.get(((Number) entry.getKey()).intValue());
                }
            }
            // Pools the tags of every matching urge into one list, so eachCount can then count how
            // often each tag appears across them.
            ArrayList arrayList5 = new ArrayList();
            Iterator it5 = arrayList.iterator();
            while (it5.hasNext()) {
                MutableCollectionUtils.addAll((Iterable) ((Urge) it5.next()).tags, arrayList5);
            }
            Map groupBy = GroupingKt.eachCount(new ListAccumulator(1, arrayList5));
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry2 : (Set<Map.Entry>) groupBy.entrySet()) {
                // Tags seen fewer than twice are dropped before ranking. The result can therefore
                // hold zero, one or two tags.
                if (((Number) entry2.getValue()).intValue() >= 2) {
                    linkedHashMap.put(entry2.getKey(), entry2.getValue());
                }
            }
            // The remaining entries are ordered with the TopCounter(10) comparator, and the first
            // two are kept. Only their UrgeTag keys go into the result.
            Iterable take = (Iterable) ListUtils.take((Iterable) ListUtils.sortedBy((Iterable) linkedHashMap.entrySet(), new TopCounter(10)), 2);
            ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(take, 10));
            for (Map.Entry entry3 : (Iterable<Map.Entry>) take) {
                arrayList6.add((UrgeTag) entry3.getKey());
            }
            // size2 is the number of urges for this habit. i3 counts those with an outcome other
            // than 3, using the same overflow guard as the band count above.
            int size2 = arrayList.size();
            int i3 = 0;
            if (!arrayList.isEmpty()) {
                Iterator it6 = arrayList.iterator();
                i3 = 0;
                while (it6.hasNext()) {
                    if (((Urge) it6.next()).outcome != 3) {
                        i3++;
                        if (i3 < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            // The Insights fields are the total, the count of other outcomes, the band label or
            // null, the weekday name or null, and the tag list, which may be empty.
            return new Insights(size2, i3, str3, str4, arrayList6);
        }
        return insights;
    }

    /**
     * Builds a topic's plan from a fixed table keyed by the AvoidanceTopic ordinal. Each plan
     * holds an optional warning, a verse list, practical tips and helplines. When z is true, the
     * plan is returned exactly as built. Otherwise the verse list is replaced by the topic's
     * SupportContent guide scripts, and recoveryLine is swapped for
     * SupportContent.recoveryResource. The warning and tips are kept in both cases.
     */
    public static final HelplineSection buildPlan(AvoidanceTopic habitFormState, boolean z) {
        HelplineSection helplineSection;
        // Switching on ordinal ties this table to the enum's declaration order: inserting or
        // reordering AvoidanceTopic constants silently gives topics the wrong plan. Ordinals 7 and
        // 8 share one plan, only ordinals 2 and 3 carry a warning, and any ordinal above 8 throws
        // IllegalStateFailure.
        switch (habitFormState.ordinal()) {
            case 0:
                helplineSection = new HelplineSection(null, CollectionUtils.listOf(verseJob, verseTemptation, versePsalm51, verseMatthew, versePsalm119), CollectionUtils.listOf("Charge your phone outside the bedroom at night.", "Turn on SafeSearch in your browser and Google, and use your phone's content filters.", "Know your danger times — late at night, alone, tired — and plan something else for them.", "When an urge hits, change rooms. Moving breaks the loop.", "Tell one person you trust. Secrecy feeds this; honesty starves it."), CollectionUtils.listOf(recoveryLine, suicideLine));
                break;
            case 1:
                helplineSection = new HelplineSection(null, CollectionUtils.listOf(verseHebrews, verseTimothy, verseEcclesiastes, verseTemptation), CollectionUtils.listOf("Delete betting apps and block gambling sites on your phone.", "Sign up for self-exclusion with your state and with any betting apps you've used.", "Ask your bank whether it can block gambling transactions.", "Let someone you trust help with your money for a season.", "Chasing losses never wins them back. The only way to stop losing is to stop."), CollectionUtils.listOf(gamblingLine, recoveryLine, suicideLine));
                break;
            case 2:
                helplineSection = new HelplineSection("If you drink heavily every day, talk to a doctor before you stop. Quitting suddenly can cause dangerous withdrawal, including seizures.", CollectionUtils.listOf(verseEphesians, versePeter, verseProverbs, verseTemptation), CollectionUtils.listOf("Clear the alcohol out of your home.", "Plan what you'll drink instead — sparkling water, tea, something you enjoy.", "Have your answer ready when someone offers: “No thanks, I'm good.”", "Stay away from the places and people you usually drink with, for now.", "Evenings are often hardest. Plan a walk, a call or an early night."), CollectionUtils.listOf(samhsaLine, recoveryLine, suicideLine));
                break;
            case 3:
                helplineSection = new HelplineSection("If you've been using every day, talk to a doctor before you stop — withdrawal from some drugs and pills can be dangerous. After a break your tolerance drops, so the amount you used to take can cause an overdose. If opioids are involved, keep naloxone (Narcan) nearby; it's sold without a prescription. If someone may be overdosing, call 911.", CollectionUtils.listOf(verseBody, versePeter, verseTemptation, versePsalm46), CollectionUtils.listOf("Get rid of what you use and anything you use it with.", "Delete the numbers of people you get it from.", "Plan for your hardest hours — who you'll call and where you'll go.", "Ask a doctor about treatment. Medicines and counseling can make this much easier."), CollectionUtils.listOf(samhsaLine, recoveryLine, suicideLine));
                break;
            case 4:
                helplineSection = new HelplineSection(null, CollectionUtils.listOf(verseBody, versePhilippians, verseTemptation), CollectionUtils.listOf("Cravings usually pass within a few minutes. Ride them out with slow breaths or a glass of water.", "Get rid of cigarettes, vapes, lighters and ashtrays.", "Change the routines you smoke with, like coffee breaks or the drive home.", "Quit coaching and medicines like patches or gum can make it easier — ask your doctor or the Quitline."), CollectionUtils.listOf(quitLine, recoveryLine, suicideLine));
                break;
            case 5:
                helplineSection = new HelplineSection(null, CollectionUtils.listOf(verseRedeem, versePsalm90, verseLawful), CollectionUtils.listOf("Set a daily limit with your phone's or console's screen-time settings.", "Move the console or gaming PC out of your bedroom.", "Uninstall the one game that pulls you hardest.", "Fill those hours on purpose: exercise, friends, something you make with your hands."), CollectionUtils.listOf(recoveryLine, suicideLine));
                break;
            case 6:
                helplineSection = new HelplineSection(null, CollectionUtils.listOf(versePsalm119, verseRedeem, verseRomans), CollectionUtils.listOf("Turn on app limits for the apps that pull you in.", "Move them off your home screen, or delete them for a while.", "Keep the first and last hour of your day phone-free.", "Switch your screen to grayscale — it makes scrolling less tempting."), CollectionUtils.listOf(recoveryLine, suicideLine));
                break;
            case 7:
            case 8:
                helplineSection = new HelplineSection(null, CollectionUtils.listOf(verseTemptation, verseGalatians, verseJohn, versePsalm46), CollectionUtils.listOf("Notice what usually comes right before the urge — a time, a place, a feeling.", "Make it harder to reach: remove easy access wherever you can.", "Tell one person you trust.", "Have a plan for your hardest hour."), CollectionUtils.listOf(recoveryLine, samhsaLine, suicideLine));
                break;
            default:
                throw new IllegalStateFailure(false);
        }
        if (z) {
            return helplineSection;
        }
        Object obj = SupportContent.groundingSteps;
        List listOf;
        // The second table groups topics more coarsely: ordinal 2 with 3, 5 with 6, and 7 with 8.
        // The last pair uses the shared SupportContent.scripts list instead of its own four
        // scripts.
        switch (habitFormState.ordinal()) {
            case 0:
                listOf = CollectionUtils.listOf(SupportContent.guideScript("Decide before the moment. The version of you at noon is wiser than the one at midnight."), SupportContent.guideScript("Distance beats willpower. Make the wrong choice slow and the right choice easy."), SupportContent.guideScript("Behind every image is a real person with a real life."), SupportContent.guideScript("Shame is a bad coach. Honesty and a plan are better."));
                break;
            case 1:
                listOf = CollectionUtils.listOf(SupportContent.guideScript("Money that is gone is gone. Chasing it only makes the hole bigger."), SupportContent.guideScript("The big win is the hook. It is also the trap."), SupportContent.guideScript("Enough is a place you can arrive at."), SupportContent.guideScript("Small and steady beats fast and risky, every time."));
                break;
            case 2:
            case 3:
                listOf = CollectionUtils.listOf(SupportContent.guideScript("A craving is a wave. It rises, peaks and falls."), SupportContent.guideScript("Remember the whole story, not just the first hour."), SupportContent.guideScript("You only ever have to get through today."), SupportContent.guideScript("Rest, food and water make every craving weaker."));
                break;
            case 4:
                listOf = CollectionUtils.listOf(SupportContent.guideScript("Cravings pass within minutes. Breathe slowly and let this one go by."), SupportContent.guideScript("Every cigarette you do not smoke is a small win for your lungs and your wallet."), SupportContent.guideScript("Change the routine that goes with it, and the habit loses its hook."), SupportContent.guideScript("You are not giving something up. You are getting your breath back."));
                break;
            case 5:
            case 6:
                listOf = CollectionUtils.listOf(SupportContent.guideScript("What you measure, you can change."), SupportContent.guideScript("Attention is the most valuable thing you own. Spend it on purpose."), SupportContent.guideScript("Friction is the cheapest self-control. Make it harder to reach."), SupportContent.guideScript("Time you get back is worth spending on something you will remember."));
                break;
            case 7:
            case 8:
                listOf = SupportContent.scripts;
                break;
            default:
                throw new IllegalStateFailure(false);
        }
        // Swaps by reference, keeping list order: only the exact recoveryLine instance is
        // replaced. All other helplines pass through unchanged, and a plan without recoveryLine
        // keeps its list as is.
        List list = helplineSection.helplines;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator it = ((Iterable) list).iterator();
        while (it.hasNext()) {
            FreedomHelpline helpline = (FreedomHelpline) it.next();
            if (helpline == recoveryLine) {
                helpline = SupportContent.recoveryResource;
            }
            arrayList.add(helpline);
        }
        // The guide scripts go into the second constructor argument, the same position the verse
        // list holds in the plan built above. Callers therefore find verses or scripts in one
        // field, depending on z.
        return new HelplineSection(helplineSection.warning, listOf, helplineSection.tips, arrayList);
    }

    public static final FreedomHelpline getSuicideLine() {
        return suicideLine;
    }

    public static final List getWeekdayNames() {
        return weekdayNames;
    }

    /**
     * Returns true when str begins with "freedom_" or with "wfreedom_". Both checks pass false as
     * the third argument of NumberParser.startsWith.
     */
    public static final boolean isFreedomId(String str) {
        if (NumberParser.startsWith(str, "freedom_", false)) {
            return true;
        }
        return NumberParser.startsWith(str, "wfreedom_", false);
    }

    /**
     * A null or blank country code returns the incoming list itself, unchanged. Otherwise
     * FormatUtils.emergencyNumber(str) supplies the number that appears in the new entry's text
     * and in its dialling field.
     */
    public static final List withCrisisHelp(String str, List list) {
        if (StringUtils.isNullOrBlank(str)) {
            return list;
        }
        String emergencyNumber = FormatUtils.emergencyNumber(str);
        Collection listOf = Collections.singletonList(new FreedomHelpline(8, "Crisis help where you are", "Call " + emergencyNumber + " in an emergency, or find a free, confidential helpline in your country.", emergencyNumber, "https://findahelpline.com"));
        Iterable<FreedomHelpline> iterable = (Iterable) list;
        // Once a country is known, the list keeps only helplines with neither a call nor a text
        // number. A single generic entry carrying the local emergency number then leads the
        // list. Every phone and text number from the incoming list is therefore dropped.
        ArrayList arrayList = new ArrayList();
        for (FreedomHelpline helpline : iterable) {
            if (helpline.call == null && helpline.text == null) {
                arrayList.add(helpline);
            }
        }
        return ListUtils.plusAll(arrayList, listOf);
    }

    /**
     * Gives named lengths for the milestones 1, 7, 14, 180 and 365. Any larger exact multiple of
     * 365 is shown in years; everything else is shown as a day count, including 3, 30, 60, 90, 0
     * and negatives. Example: 1095 gives 3 with " years", while 400 gives 400 with " days".
     */
    public static final String describeDays(int i) {
        if (i == 1) {
            return "1 day";
        }
        if (i == 7) {
            return "1 week";
        }
        if (i == 14) {
            return "2 weeks";
        }
        if (i == 180) {
            return "6 months";
        }
        if (i == 365) {
            return "1 year";
        }
        // Values up to 365 that were not named above, and larger values that are not whole years,
        // such as 500, stay in days.
        if (i <= 365 || i % 365 != 0) {
            return StringFormats.withSuffix(i, " days");
        }
        return StringFormats.withSuffix(i / 365, " years");
    }

    /**
     * Scores each milestone: 1 gives 10, 3 gives 15, 7 gives 25, 14 gives 35, 30 gives 50, 60
     * gives 75, 90 gives 100, 180 gives 150 and 365 gives 250. Every value above 365 scores 250,
     * whether or not it is a whole year. Any other value up to 365, such as 2, 45 or 0, scores 0.
     */
    public static final int pointsForDays(int i) {
        if (i != 1) {
            if (i != 3) {
                if (i != 7) {
                    if (i != 14) {
                        if (i != 30) {
                            if (i != 60) {
                                if (i != 90) {
                                    if (i != 180) {
                                        if (i != 365) {
                                            return i > 365 ? 250 : 0;
                                        }
                                        return 250;
                                    }
                                    return 150;
                                }
                                return 100;
                            }
                            return 75;
                        }
                        return 50;
                    }
                    return 35;
                }
                return 25;
            }
            return 15;
        }
        return 10;
    }

    /**
     * Rebuilds an AppUiState from JSON in the layout toJson writes. Fields are read with
     * org.json's opt… getters, so absent keys take defaults instead of failing. Records that
     * cannot be resolved are skipped rather than rejected, such as unknown enum names, blank ids
     * or unmatched codes, so a partly damaged file still loads. Text that is not a JSON object at
     * all makes the JSONObject constructor throw JSONException.
     */
    public static final AppUiState parseState(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject(str);
        ArrayList arrayList2 = new ArrayList();
        // Each struggle needs a kind that exactly equals an AvoidanceTopic name, case included,
        // and a non-blank id. Failing either, the whole struggle is dropped.
        JSONArray optJSONArray = jSONObject.optJSONArray("struggles");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("kind");
                    AvoidanceTopic habitFormState = null;
                    if (optString != null) {
                        AvoidanceTopic[] values = AvoidanceTopic.values();
                        int i2 = 0;
                        while (i2 < values.length) {
                            AvoidanceTopic habitFormState3 = values[i2];
                            if (Intrinsics.areEqual(habitFormState3.name(), optString)) {
                                habitFormState = habitFormState3;
                                break;
                            }
                            i2++;
                        }
                    }
                    if (habitFormState != null) {
                        String optString2 = optJSONObject.optString("id");
                        String str2 = !StringUtils.isBlank(optString2) ? optString2 : null;
                        if (str2 != null) {
                            ArrayList arrayList3 = new ArrayList();
                            // Past runs are stored as two-element [start, end] arrays. optLong
                            // gives 0 for a missing element, and longestStreak and totalDaysClean
                            // clamp any resulting negative span to 0.
                            JSONArray optJSONArray2 = optJSONObject.optJSONArray("runs");
                            if (optJSONArray2 != null) {
                                int length2 = optJSONArray2.length();
                                for (int i3 = 0; i3 < length2; i3++) {
                                    JSONArray optJSONArray3 = optJSONArray2.optJSONArray(i3);
                                    if (optJSONArray3 != null) {
                                        arrayList3.add(new Run(optJSONArray3.optLong(0), optJSONArray3.optLong(1)));
                                    }
                                }
                            }
                            // awarded goes into a LinkedHashSet, so duplicate milestone values
                            // collapse while first-seen order is kept.
                            LinkedHashSet linkedHashSet = new LinkedHashSet();
                            JSONArray optJSONArray4 = optJSONObject.optJSONArray("awarded");
                            if (optJSONArray4 != null) {
                                int length3 = optJSONArray4.length();
                                for (int i4 = 0; i4 < length3; i4++) {
                                    linkedHashSet.add(Integer.valueOf(optJSONArray4.optInt(i4)));
                                }
                            }
                            // planDay defaults to 0 and planLastRead to an empty string. The other
                            // string fields come back as empty strings when their keys are absent.
                            arrayList2.add(new FreedomEntry(str2, habitFormState, optJSONObject.optString("custom"), optJSONObject.optString("nick"), optJSONObject.optString("why"), optJSONObject.optLong("created"), optJSONObject.optLong("start"), arrayList3, linkedHashSet, optJSONObject.optString("focus"), optJSONObject.optInt("planDay", 0), optJSONObject.optString("planLastRead", "")));
                        }
                    }
                }
            }
        }
        ArrayList arrayList4 = new ArrayList();
        // Check-ins are [date, habitId, kind name] arrays, matching toJson. The name at index 2 is
        // compared with UiHelpers.gripName for each code from StringFormats.values(3). With no
        // match the code stays 0, and the check-in is skipped.
        JSONArray optJSONArray5 = jSONObject.optJSONArray("checkIns");
        if (optJSONArray5 != null) {
            int length4 = optJSONArray5.length();
            for (int i5 = 0; i5 < length4; i5++) {
                JSONArray optJSONArray6 = optJSONArray5.optJSONArray(i5);
                if (optJSONArray6 != null) {
                    String optString3 = optJSONArray6.optString(2);
                    int[] codesFor = optString3 == null ? null : StringFormats.values(3);
                    int i6 = 0;
                    if (codesFor != null) {
                        int length5 = codesFor.length;
                        int i7 = 0;
                        while (true) {
                            if (i7 >= length5) {
                                break;
                            }
                            int i8 = codesFor[i7];
                            if (UiHelpers.INSTANCE.gripName(i8).equals(optString3)) {
                                i6 = i8;
                                break;
                            }
                            i7++;
                        }
                    }
                    if (i6 != 0) {
                        arrayList4.add(new CheckInEntry(i6, optJSONArray6.optString(0), optJSONArray6.optString(1)));
                    }
                }
            }
        }
        ArrayList arrayList5 = new ArrayList();
        // Urges use short keys: at is the time, s the habit id, i the intensity, o the outcome
        // name and t the tag names. The outcome is resolved the same way as a check-in kind,
        // through UiHelpers2.toOutcomeName, and an unresolved outcome drops the whole urge.
        JSONArray optJSONArray7 = jSONObject.optJSONArray("urges");
        if (optJSONArray7 != null) {
            int length6 = optJSONArray7.length();
            for (int i9 = 0; i9 < length6; i9++) {
                JSONObject optJSONObject5 = optJSONArray7.optJSONObject(i9);
                if (optJSONObject5 != null) {
                    String optString4 = optJSONObject5.optString("o");
                    int[] codesFor2 = optString4 == null ? null : StringFormats.values(3);
                    int i10 = 0;
                    if (codesFor2 != null) {
                        int length7 = codesFor2.length;
                        int i11 = 0;
                        while (true) {
                            if (i11 >= length7) {
                                break;
                            }
                            int i12 = codesFor2[i11];
                            if (UiHelpers2.toOutcomeName(i12).equals(optString4)) {
                                i10 = i12;
                                break;
                            }
                            i11++;
                        }
                    }
                    if (i10 != 0) {
                        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                        JSONArray optJSONArray8 = optJSONObject5.optJSONArray("t");
                        if (optJSONArray8 != null) {
                            int length8 = optJSONArray8.length();
                            for (int i13 = 0; i13 < length8; i13++) {
                                // Tag names are matched one at a time. An unknown name is skipped,
                                // and the urge is still kept with the tags that did match.
                                String optString5 = optJSONArray8.optString(i13);
                                UrgeTag feeling = null;
                                UrgeTag[] values2 = optString5 == null ? null : UrgeTag.values();
                                if (values2 != null) {
                                    int i14 = 0;
                                    while (true) {
                                        if (i14 >= values2.length) {
                                            break;
                                        }
                                        UrgeTag feeling2 = values2[i14];
                                        if (Intrinsics.areEqual(feeling2.name(), optString5)) {
                                            feeling = feeling2;
                                            break;
                                        }
                                        i14++;
                                    }
                                }
                                if (feeling != null) {
                                    linkedHashSet2.add(feeling);
                                }
                            }
                        }
                        // Intensity is clamped to 0–5, so a stored value outside that range is
                        // pulled back to the nearest bound.
                        arrayList5.add(new Urge(optJSONObject5.optLong("at"), optJSONObject5.optString("s"), MathUtil.coerceIn(optJSONObject5.optInt("i"), 0, 5), linkedHashSet2, i10));
                    }
                }
            }
        }
        // A trusted contact is kept only when its phone is not blank. A name with no phone
        // therefore loads as no contact at all.
        JSONObject optJSONObject6 = jSONObject.optJSONObject("trusted");
        TrustedPerson actionInfo = null;
        if (optJSONObject6 != null) {
            TrustedPerson actionInfo2 = new TrustedPerson(optJSONObject6.optString("name"), optJSONObject6.optString("phone"));
            if (!StringUtils.isBlank(actionInfo2.phone)) {
                actionInfo = actionInfo2;
            }
        }
        String optString6 = jSONObject.optString("activeId");
        boolean optBoolean = jSONObject.optBoolean("lock", false);
        boolean optBoolean2 = jSONObject.optBoolean("home", false);
        // The hour defaults to 21 when absent. A stored value outside 0–23 becomes -1, so callers
        // receive either a valid hour or -1.
        int optInt = jSONObject.optInt("reminderHour", 21);
        if (optInt < 0 || optInt >= 24) {
            optInt = -1;
        }
        boolean optBoolean3 = jSONObject.optBoolean("inviteDismissed", false);
        JSONObject optJSONObject7 = jSONObject.optJSONObject("partner");
        List partnerEntries = PartnerPending.getEntries();
        PartnerLink pairConfig = null;
        // The partner link exists only when pair is non-blank. Its pending list holds
        // PartnerPending names: unknown names are ignored, and duplicates collapse in the set.
        if (optJSONObject7 != null) {
            String optString7 = optJSONObject7.optString("pair");
            String str3 = !StringUtils.isBlank(optString7) ? optString7 : null;
            if (str3 != null) {
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                JSONArray optJSONArray9 = optJSONObject7.optJSONArray("pending");
                if (optJSONArray9 != null) {
                    int length9 = optJSONArray9.length();
                    for (int i15 = 0; i15 < length9; i15++) {
                        PartnerPending[] values3 = PartnerPending.values();
                        int length10 = values3.length;
                        int i16 = 0;
                        while (i16 < length10) {
                            PartnerPending checkInKind = values3[i16];
                            if (Intrinsics.areEqual(checkInKind.name(), optJSONArray9.optString(i15))) {
                                linkedHashSet3.add(checkInKind);
                                break;
                            }
                            i16++;
                        }
                    }
                }
                pairConfig = new PartnerLink(str3, optJSONObject7.optString("code"), optJSONObject7.optString("sec"), optJSONObject7.optString("name"), optJSONObject7.optString("sid"), optJSONObject7.optBoolean("streak"), optJSONObject7.optBoolean("checkins"), optJSONObject7.optBoolean("slips"), optJSONObject7.optBoolean("prot"), optJSONObject7.optLong("seen"), optJSONObject7.optLong("notified"), linkedHashSet3);
            }
        }
        // A missing block object gives a default AppSettings(). When the object is present, each
        // field falls back separately: on false, adult true, gambling false, safe true, yt false,
        // loop true, resolver FAMILY and delay 10.
        JSONObject optJSONObject8 = jSONObject.optJSONObject("block");
        List intervals = HostUtils.INTERVALS_MINUTES;
        AppSettings appSettings;
        if (optJSONObject8 == null) {
            appSettings = new AppSettings();
        } else {
            ResolverKind resolverKind = ResolverKind.FAMILY;
            JSONObject optJSONObject9 = optJSONObject8.optJSONObject("pending");
            JSONObject optJSONObject10 = optJSONObject9 != null ? optJSONObject9.optJSONObject("edit") : null;
            BlockAction edit = null;
            // The k value selects the kind of pending edit. Kinds that carry a name in n need it
            // to be non-empty. The resolver and flag kinds parse enum names, and any failure
            // leaves no edit, including the empty string optString returns for a missing key. An
            // unknown k also leaves edit null.
            if (optJSONObject10 != null) {
                String optString8 = optJSONObject10.optString("k");
                if (optString8 != null) {
                    switch (optString8) {
                        case "master":
                            edit = new MasterEdit(optJSONObject10.optBoolean("on"));
                            break;
                        case "addCustom": {
                            String name = optJSONObject10.optString("n");
                            if (name.length() > 0) {
                                edit = new AddBlockedSite(name);
                            }
                            break;
                        }
                        case "resolver":
                            try {
                                edit = new Resolver(ResolverKind.valueOf(optJSONObject10.optString("r")));
                            } catch (Throwable e) {
                                edit = null;
                            }
                            break;
                        case "flag":
                            try {
                                edit = new ContentFlag(FlagKind.valueOf(optJSONObject10.optString("f")), optJSONObject10.optBoolean("on"));
                            } catch (Throwable e) {
                                edit = null;
                            }
                            break;
                        case "delay":
                            edit = new DelayMinutes(optJSONObject10.optInt("m", 10));
                            break;
                        case "addAllowed": {
                            String name = optJSONObject10.optString("n");
                            if (name.length() > 0) {
                                edit = new AddAllowedRequest(name);
                            }
                            break;
                        }
                        case "rmCustom": {
                            String name = optJSONObject10.optString("n");
                            if (name.length() > 0) {
                                edit = new RemoveCustom(name);
                            }
                            break;
                        }
                        case "rmAllowed": {
                            String name = optJSONObject10.optString("n");
                            if (name.length() > 0) {
                                edit = new RemoveAllowedEdit(name);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            // Without a decoded edit, the whole pending change is dropped, along with its req,
            // ready and exp times.
            PendingChange pendingChange = (optJSONObject9 == null || edit == null) ? null : new PendingChange(edit, optJSONObject9.optLong("req"), optJSONObject9.optLong("ready"), optJSONObject9.optLong("exp"));
            ArrayList arrayList7 = new ArrayList();
            JSONArray optJSONArray10 = optJSONObject8.optJSONArray("log");
            if (optJSONArray10 != null) {
                // Only the first 20 log entries are read. An entry whose r is not a BlockCategory
                // name is skipped, yet it still uses one of the 20 slots.
                int min = Math.min(optJSONArray10.length(), 20);
                for (int i17 = 0; i17 < min; i17++) {
                    JSONObject optJSONObject11 = optJSONArray10.optJSONObject(i17);
                    if (optJSONObject11 != null) {
                        BlockCategory blockCategory;
                        try {
                            blockCategory = BlockCategory.valueOf(optJSONObject11.optString("r"));
                        } catch (Throwable e) {
                            blockCategory = null;
                        }
                        if (blockCategory != null) {
                            arrayList7.add(new BlockLogEntry(optJSONObject11.optString("n"), blockCategory, optJSONObject11.optLong("t")));
                        }
                    }
                }
            }
            boolean optBoolean4 = optJSONObject8.optBoolean("on", false);
            boolean optBoolean5 = optJSONObject8.optBoolean("adult", true);
            boolean optBoolean6 = optJSONObject8.optBoolean("gambling", false);
            boolean optBoolean7 = optJSONObject8.optBoolean("safe", true);
            boolean optBoolean8 = optJSONObject8.optBoolean("yt", false);
            boolean optBoolean9 = optJSONObject8.optBoolean("loop", true);
            // Custom hosts are parsed with 500 and allowed hosts with 200. Any custom host
            // matching SafetyFilter.ALLOWED_DOMAINS is then removed, so such a domain never comes
            // back from storage as blocked.
            Set parseHostList = HostUtils.parseHostList(optJSONObject8.optJSONArray("custom"), 500);
            ArrayList arrayList6 = new ArrayList();
            for (Object next : (Iterable) parseHostList) {
                if (!SafetyFilter.matchesDomain((String) next, SafetyFilter.ALLOWED_DOMAINS)) {
                    arrayList6.add(next);
                }
            }
            Set set = ListUtils.toSet(arrayList6);
            Set parseHostList2 = HostUtils.parseHostList(optJSONObject8.optJSONArray("allowed"), 200);
            ResolverKind resolverKind2;
            // An absent or unknown resolver name makes valueOf throw, and the catch falls back to
            // FAMILY.
            try {
                resolverKind2 = ResolverKind.valueOf(optJSONObject8.optString("resolver"));
            } catch (Throwable e) {
                resolverKind2 = resolverKind;
            }
            int optInt2 = optJSONObject8.optInt("delay", 10);
            // delay must be one of HostUtils.INTERVALS_MINUTES. Any other value becomes 10.
            int intValue = HostUtils.INTERVALS_MINUTES.contains(Integer.valueOf(optInt2)) ? optInt2 : 10;
            // total is clamped so that a negative stored count reads as 0.
            long coerceAtLeast = MathUtil.coerceAtLeast(optJSONObject8.optLong("total", 0L), 0L);
            boolean optBoolean10 = optJSONObject8.optBoolean("revoked", false);
            long optLong = optJSONObject8.optLong("revokedMs", 0L);
            appSettings = new AppSettings(optBoolean4, optBoolean5, optBoolean6, optBoolean7, optBoolean8, optBoolean9, set, parseHostList2, resolverKind2, intValue, pendingChange, arrayList7, coerceAtLeast, optBoolean10, optLong);
        }
        return new AppUiState(arrayList2, optString6, arrayList4, arrayList5, actionInfo, optBoolean, optBoolean2, optInt, optBoolean3, pairConfig, appSettings);
    }

    /**
     * Serialises the whole state under the keys parseState reads, adding v with value 1 at the top
     * level. The block, struggles, checkIns and urges keys are written even when their lists are
     * empty; trusted and partner are written only when present. Anything thrown while building the
     * JSON leaves unchecked through sneakyThrow, so the method declares no exception.
     */
    public static final String toJson(AppUiState appState) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("v", 1);
            jSONObject.put("activeId", appState.activeId);
            jSONObject.put("lock", appState.lock);
            jSONObject.put("home", appState.home);
            jSONObject.put("reminderHour", appState.reminderHour);
            jSONObject.put("inviteDismissed", appState.inviteDismissed);
            TrustedPerson actionInfo = appState.trusted;
            if (actionInfo != null) {
                jSONObject.put("trusted", new JSONObject().put("name", actionInfo.name).put("phone", actionInfo.phone));
            }
            PartnerLink pairConfig = appState.partnerLink;
            if (pairConfig != null) {
                List partnerEntries = PartnerPending.getEntries();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("pair", pairConfig.pairId);
                jSONObject2.put("code", pairConfig.inviteCode);
                jSONObject2.put("sec", pairConfig.secret);
                jSONObject2.put("name", pairConfig.displayName);
                jSONObject2.put("sid", pairConfig.struggleKey);
                jSONObject2.put("streak", pairConfig.shareDays);
                jSONObject2.put("checkins", pairConfig.shareCheckIns);
                jSONObject2.put("slips", pairConfig.tellOnSlip);
                jSONObject2.put("prot", pairConfig.tellOnProtectionOff);
                jSONObject2.put("seen", pairConfig.lastSeenAt);
                jSONObject2.put("notified", pairConfig.pairedAt);
                // Pending partner items are stored by enum name, which parseState matches back
                // through PartnerPending.values().
                JSONArray jSONArray = new JSONArray();
                Iterator it = ((Iterable) pairConfig.pending).iterator();
                while (it.hasNext()) {
                    jSONArray.put(((PartnerPending) it.next()).name());
                }
                jSONObject2.put("pending", jSONArray);
                jSONObject.put("partner", jSONObject2);
            }
            List intervals = HostUtils.INTERVALS_MINUTES;
            JSONObject jSONObject3 = new JSONObject();
            AppSettings appSettings = appState.settings;
            jSONObject3.put("on", appSettings.enabled);
            jSONObject3.put("adult", appSettings.adult);
            jSONObject3.put("gambling", appSettings.gambling);
            jSONObject3.put("safe", appSettings.safeSearch);
            jSONObject3.put("yt", appSettings.youtubeRestricted);
            jSONObject3.put("loop", appSettings.dohBlocked);
            jSONObject3.put("resolver", appSettings.resolver.name());
            jSONObject3.put("delay", appSettings.waitMinutes);
            // Each host set is copied into a list to build its JSON array, so the array follows
            // the set's iteration order.
            jSONObject3.put("custom", new JSONArray((Collection) ListUtils.toMutableList((Iterable) appSettings.blockedSites)));
            jSONObject3.put("allowed", new JSONArray((Collection) ListUtils.toMutableList((Iterable) appSettings.allowedSites)));
            jSONObject3.put("total", appSettings.attemptsStopped);
            jSONObject3.put("revoked", appSettings.vpnStopped);
            jSONObject3.put("revokedMs", appSettings.stoppedAtMillis);
            PendingChange pendingChange = appSettings.pending;
            if (pendingChange != null) {
                JSONObject jSONObject4 = new JSONObject();
                JSONObject jSONObject5 = new JSONObject();
                BlockAction edit = pendingChange.edit;
                // Each BlockAction subtype maps to the k value parseState switches on. Any other
                // subtype throws IllegalStateFailure, so a new subtype needs a branch here and one
                // in parseState.
                if (edit instanceof MasterEdit) {
                    jSONObject5.put("k", "master").put("on", ((MasterEdit) edit).enabled);
                } else if (edit instanceof ContentFlag) {
                    JSONObject put = jSONObject5.put("k", "flag");
                    ContentFlag contentFlag = (ContentFlag) edit;
                    String flagName;
                    // The int flag is written as one of five names, which parseState feeds back to
                    // FlagKind.valueOf. A value outside 1–5 reaches throw null, which raises a
                    // NullPointerException and aborts the whole save.
                    switch (contentFlag.flag) {
                        case 1:
                            flagName = "ADULT";
                            break;
                        case 2:
                            flagName = "GAMBLING";
                            break;
                        case 3:
                            flagName = "SAFE_SEARCH";
                            break;
                        case 4:
                            flagName = "YOUTUBE";
                            break;
                        case 5:
                            flagName = "LOOPHOLES";
                            break;
                        default:
                            throw null;
                    }
                    put.put("f", flagName).put("on", contentFlag.value);
                } else if (edit instanceof AddBlockedSite) {
                    jSONObject5.put("k", "addCustom").put("n", ((AddBlockedSite) edit).name);
                } else if (edit instanceof RemoveCustom) {
                    jSONObject5.put("k", "rmCustom").put("n", ((RemoveCustom) edit).name);
                } else if (edit instanceof AddAllowedRequest) {
                    jSONObject5.put("k", "addAllowed").put("n", ((AddAllowedRequest) edit).name);
                } else if (edit instanceof RemoveAllowedEdit) {
                    jSONObject5.put("k", "rmAllowed").put("n", ((RemoveAllowedEdit) edit).name);
                } else if (edit instanceof DelayMinutes) {
                    jSONObject5.put("k", "delay").put("m", ((DelayMinutes) edit).minutes);
                } else if (edit instanceof Resolver) {
                    jSONObject5.put("k", "resolver").put("r", ((Resolver) edit).choice.name());
                } else {
                    throw new IllegalStateFailure(false);
                }
                jSONObject3.put("pending", jSONObject4.put("edit", jSONObject5).put("req", pendingChange.requestedMs).put("ready", pendingChange.readyMs).put("exp", pendingChange.expiresMs));
            }
            JSONArray jSONArray2 = new JSONArray();
            // Every log entry is written here, but parseState reads back at most the first 20.
            for (BlockLogEntry blockLogEntry : (List<BlockLogEntry>) appSettings.blockLog) {
                jSONArray2.put(new JSONObject().put("n", blockLogEntry.name).put("r", blockLogEntry.category.name()).put("t", blockLogEntry.time));
            }
            jSONObject3.put("log", jSONArray2);
            jSONObject.put("block", jSONObject3);
            JSONArray jSONArray3 = new JSONArray();
            for (FreedomEntry dayCheckIn : (List<FreedomEntry>) appState.struggles) {
                JSONObject jSONObject6 = new JSONObject();
                jSONObject6.put("id", dayCheckIn.id);
                jSONObject6.put("kind", dayCheckIn.kind.name());
                jSONObject6.put("custom", dayCheckIn.custom);
                jSONObject6.put("nick", dayCheckIn.nick);
                jSONObject6.put("why", dayCheckIn.why);
                jSONObject6.put("created", dayCheckIn.created);
                jSONObject6.put("start", dayCheckIn.start);
                jSONObject6.put("focus", dayCheckIn.focus);
                jSONObject6.put("planDay", dayCheckIn.planDay);
                jSONObject6.put("planLastRead", dayCheckIn.planLastRead);
                JSONArray jSONArray4 = new JSONArray();
                for (Run run : (List<Run>) dayCheckIn.runs) {
                    jSONArray4.put(new JSONArray().put(run.start).put(run.end));
                }
                jSONObject6.put("runs", jSONArray4);
                JSONArray jSONArray5 = new JSONArray();
                // awarded is copied through toList, so the array follows the set's iteration
                // order.
                Iterator it2 = ((List) ListUtils.toList((Iterable) dayCheckIn.awarded)).iterator();
                while (it2.hasNext()) {
                    jSONArray5.put(((Number) it2.next()).intValue());
                }
                jSONObject6.put("awarded", jSONArray5);
                jSONArray3.put(jSONObject6);
            }
            jSONObject.put("struggles", jSONArray3);
            JSONArray jSONArray6 = new JSONArray();
            for (CheckInEntry dayEntry : (List<CheckInEntry>) appState.checkIns) {
                // The array order [date, habitId, kind name] must match the indexes parseState
                // reads, where index 2 is the kind.
                jSONArray6.put(new JSONArray().put(dayEntry.date).put(dayEntry.habitId).put(UiHelpers.INSTANCE.gripName(dayEntry.kind)));
            }
            jSONObject.put("checkIns", jSONArray6);
            JSONArray jSONArray7 = new JSONArray();
            for (Urge urge : (List<Urge>) appState.urges) {
                JSONObject jSONObject7 = new JSONObject();
                jSONObject7.put("at", urge.time);
                jSONObject7.put("s", urge.habitId);
                jSONObject7.put("i", urge.intensity);
                // The outcome code is written as the name UiHelpers2.toOutcomeName gives it, the
                // same lookup parseState reverses when loading.
                jSONObject7.put("o", UiHelpers2.toOutcomeName(urge.outcome));
                JSONArray jSONArray8 = new JSONArray();
                Iterator it3 = ((Iterable) urge.tags).iterator();
                while (it3.hasNext()) {
                    jSONArray8.put(((UrgeTag) it3.next()).name());
                }
                jSONObject7.put("t", jSONArray8);
                jSONArray7.put(jSONObject7);
            }
            jSONObject.put("urges", jSONArray7);
            return jSONObject.toString();
        } catch (Throwable thrown) {
            // sneakyThrow throws the original exception itself. The surrounding throw never runs;
            // it only gives the compiler a statement that ends this path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds every past run's length, with negative spans counted as 0, to the time since the
     * current start, then truncates the total to whole days once. Summing before dividing keeps
     * partial days: a past run of 1.5 days plus a current streak of 1.6 days gives 3, whereas
     * truncating each part first would give 2.
     */
    public static final int totalDaysClean(FreedomEntry dayCheckIn, long j) {
        Iterator it = ((Iterable) dayCheckIn.runs).iterator();
        long j2 = 0;
        while (it.hasNext()) {
            Run run = (Run) it.next();
            j2 += MathUtil.coerceAtLeast(run.end - run.start, 0L);
        }
        return (int) ((MathUtil.coerceAtLeast(j - dayCheckIn.start, 0L) + j2) / 86400000);
    }

    /**
     * Picks the session for the topic's GuideCategory, or GENERAL when the topic is null. The
     * search uses guidedExercises when z is true and SupportContent.rideOutSessions otherwise.
     * Session ids are compared after removing a leading "w", so an id and its w-prefixed form both
     * match the category id. No match throws NoSuchElementException.
     */
    public static final Session findExercise(AvoidanceTopic habitFormState, boolean z) {
        GuideCategory categoryMeta = habitFormState != null ? habitFormState.group : GuideCategory.GENERAL;
        Iterator it = (z ? guidedExercises : SupportContent.rideOutSessions).iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Session sermon2 = (Session) it.next();
            if (StringUtils.removePrefix(sermon2.id, "w").equals(categoryMeta.id)) {
                return sermon2;
            }
        }
    }

    /**
     * Replaces rather than only removes: every check-in with the same habit id and date as
     * dayEntry is dropped, then dayEntry is added. The list is ordered with TopCounter(11), and
     * only the last 1100 entries are kept, so dayEntry is the single entry for that pair unless
     * the cap cuts it. Only the check-in list is passed to copy$default; every other field keeps
     * its value.
     */
    public static final AppUiState withoutCheckIn(AppUiState appState, CheckInEntry dayEntry) {
        Iterable iterable = (Iterable) appState.checkIns;
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            CheckInEntry dayEntry2 = (CheckInEntry) next;
            if (!Intrinsics.areEqual(dayEntry2.habitId, dayEntry.habitId) || !Intrinsics.areEqual(dayEntry2.date, dayEntry.date)) {
                arrayList.add(next);
            }
        }
        return AppUiState.copy$default(appState, null, null, ListUtils.takeLast(1100, ListUtils.sortedBy(ListUtils.plus(arrayList, dayEntry), new TopCounter(11))), null, null, false, false, 0, false, null, null, 2043);
    }

    /**
     * Replaces each struggle whose id equals dayCheckIn.id at its own position, keeping list
     * order. When no id matches, dayCheckIn is not added, and the struggles come back with the
     * same contents.
     */
    public static final AppUiState withStruggle(AppUiState appState, FreedomEntry dayCheckIn) {
        Iterable<FreedomEntry> iterable = (Iterable) appState.struggles;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (FreedomEntry dayCheckIn2 : iterable) {
            if (Intrinsics.areEqual(dayCheckIn2.id, dayCheckIn.id)) {
                dayCheckIn2 = dayCheckIn;
            }
            arrayList.add(dayCheckIn2);
        }
        return AppUiState.copy$default(appState, arrayList, null, null, null, null, false, false, 0, false, null, null, 2046);
    }

    /**
     * Appends the urge, orders the list with TopCounter(12), and keeps only the last 1500 entries,
     * so the stored urge history stays bounded. Only the urge list is passed to copy$default.
     */
    public static final AppUiState withUrge(AppUiState appState, Urge urge) {
        return AppUiState.copy$default(appState, null, null, null, ListUtils.takeLast(1500, ListUtils.sortedBy(ListUtils.plus((Collection) appState.urges, urge), new TopCounter(12))), null, false, false, 0, false, null, null, 2039);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
