/*
 * Chooses a coaching category for the day, then turns it into a plain message with an optional
 * verse. Three selectors, forCycle, forReadiness and forCycleless, each walk an ordered chain of
 * checks and return the first CoachKind that applies. isShortSleep and isLowMood are tests shared
 * inside those chains. buildMessage looks the chosen kind up in two static tables, one of verses
 * and one of messages, and picks a verse by day number. The tables are filled once at class load,
 * and the code here only reads them.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;

/** Day-state, cycle-phase and symptom driven micro-messages with Bible verses. */

public abstract class CycleMessages {

    /**
     * Symptom names that count as pain only during the MENSTRUAL phase; in any other phase
     * forCycle matches just Cramps and Pelvic pain, so Headache on a follicular day does not make
     * the day PERIOD_PAIN.
     */
    public static final List menstrualSymptoms = ListUtils.listOf(new String[]{"Cramps", "Headache", "Back pain", "Pelvic pain", "Nausea"});

    /**
     * Verse lists per CoachKind, typed as Object and cast to Map in buildMessage. Lists hold one
     * to four verses, and the rotation in buildMessage repeats with that length, so LOSS cycles
     * every four days while MEN_PEAK shows its one verse daily. Some verses sit under several
     * kinds with different reflections, such as Psalm 34:18 under LOSS, LATE_LUTEAL and LOW_MOOD.
     */
    public static final Object versesByCategory = MapUtils.mapOf(
            new Pair(CoachKind.LOSS, ListUtils.listOf(new Verse5[]{
                    new Verse5("Psalm 34:18", "The LORD is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.", "He is close to you today. You don't have to be strong."),
                    new Verse5("Psalm 147:3", "He healeth the broken in heart, and bindeth up their wounds.", "Healing takes the time it takes. He is not in a hurry with you."),
                    new Verse5("Matthew 5:4", "Blessed are they that mourn: for they shall be comforted.", "Your grief is seen, and it matters to Him."),
                    new Verse5("Revelation 21:4", "And God shall wipe away all tears from their eyes; and there shall be no more death, neither sorrow, nor crying, neither shall there be any more pain: for the former things are passed away.", "Every tear is counted. A day is coming with no more of them."),
            })),
            new Pair(CoachKind.ANXIOUS, ListUtils.listOf(new Verse5[]{
                    new Verse5("John 14:27", "Peace I leave with you, my peace I give unto you: not as the world giveth, give I unto you. Let not your heart be troubled, neither let it be afraid.", "Hormones can stir up worry. His peace is still yours today."),
                    new Verse5("Psalm 94:19", "In the multitude of my thoughts within me thy comforts delight my soul.", "When your thoughts crowd in, slow your breathing and let Him comfort you."),
                    new Verse5("1 Peter 5:7", "Casting all your care upon him; for he careth for you.", "Name the worry, hand it over, and take the next small step."),
            })),
            new Pair(CoachKind.PERIMENOPAUSE, ListUtils.listOf(new Verse5[]{
                    new Verse5("Isaiah 46:4", "And even to your old age I am he; and even to hoar hairs will I carry you: I have made, and I will bear; even I will carry, and will deliver you.", "Your body is changing. The One who carries you is not."),
                    new Verse5("2 Corinthians 4:16", "For which cause we faint not; but though our outward man perish, yet the inward man is renewed day by day.", "This season takes something from you and gives something too. You are being renewed."),
                    new Verse5("Ecclesiastes 3:1", "To every thing there is a season, and a time to every purpose under the heaven:", "This is a season, with a purpose of its own."),
            })),
            new Pair(CoachKind.PERIOD_PAIN, ListUtils.listOf(new Verse5[]{
                    new Verse5("Psalm 73:26", "My flesh and my heart faileth: but God is the strength of my heart, and my portion for ever.", "Pain is real, and you don't have to push through it alone. Rest and warmth are the right plan today."),
                    new Verse5("2 Corinthians 12:9", "And he said unto me, My grace is sufficient for thee: for my strength is made perfect in weakness.", "On the hard days of your cycle, His strength carries what yours can't."),
                    new Verse5("Isaiah 41:10", "Fear thou not; for I am with thee: be not dismayed; for I am thy God: I will strengthen thee; yea, I will help thee; yea, I will uphold thee with the right hand of my righteousness.", "Be gentle with your body today. He is holding you up."),
            })),
            new Pair(CoachKind.PERIOD, ListUtils.listOf(new Verse5[]{
                    new Verse5("Matthew 11:28", "Come unto me, all ye that labour and are heavy laden, and I will give you rest.", "Your body is doing hard work this week. Resting is not falling behind."),
                    new Verse5("Psalm 46:10", "Be still, and know that I am God.", "A slower day can be a holy one."),
            })),
            new Pair(CoachKind.FRESH_START, ListUtils.listOf(new Verse5[]{
                    new Verse5("Lamentations 3:22-23", "It is of the LORD's mercies that we are not consumed, because his compassions fail not. They are new every morning: great is thy faithfulness.", "New energy, new mercies. A good week to start something."),
                    new Verse5("Isaiah 43:19", "Behold, I will do a new thing; now it shall spring forth; shall ye not know it?", "Energy is building. Watch for what He is starting in you."),
            })),
            new Pair(CoachKind.STRONG, ListUtils.listOf(new Verse5[]{
                    new Verse5("Psalm 139:14", "I will praise thee; for I am fearfully and wonderfully made: marvellous are thy works; and that my soul knoweth right well.", "Many women feel their strongest this week. Enjoy the body God made."),
                    new Verse5("Proverbs 31:25", "Strength and honour are her clothing; and she shall rejoice in time to come.", "Strong today, and strong for the days ahead."),
            })),
            new Pair(CoachKind.LATE_LUTEAL, ListUtils.listOf(new Verse5[]{
                    new Verse5("Philippians 4:6-7", "Be careful for nothing; but in every thing by prayer and supplication with thanksgiving let your requests be made known unto God. And the peace of God, which passeth all understanding, shall keep your hearts and minds through Christ Jesus.", "If feelings run high this week, that's your body, not a failing. Bring it to Him."),
                    new Verse5("1 Peter 5:7", "Casting all your care upon him; for he careth for you.", "Hand Him what feels heavy this week. He cares for you."),
                    new Verse5("Psalm 34:18", "The LORD is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.", "On heavy days, He comes close."),
            })),
            new Pair(CoachKind.LUTEAL, ListUtils.listOf(new Verse5[]{
                    new Verse5("Galatians 6:9", "And let us not be weary in well doing: for in due season we shall reap, if we faint not.", "Steady and faithful is enough this week."),
                    new Verse5("Psalm 23:2-3", "He maketh me to lie down in green pastures: he leadeth me beside the still waters. He restoreth my soul: he leadeth me in the paths of righteousness for his name's sake.", "Let Him set the pace this week."),
            })),
            new Pair(CoachKind.SHORT_SLEEP, ListUtils.listOf(new Verse5[]{
                    new Verse5("Psalm 3:5", "I laid me down and slept; I awaked; for the LORD sustained me.", "A short night. Go gently today, and aim for an earlier evening."),
                    new Verse5("Psalm 4:8", "I will both lay me down in peace, and sleep: for thou, LORD, only makest me dwell in safety.", "Tonight, lay it all down. He keeps watch so you can rest."),
            })),
            new Pair(CoachKind.LOW_MOOD, ListUtils.listOf(new Verse5[]{
                    new Verse5("Psalm 42:11", "Why art thou cast down, O my soul? and why art thou disquieted within me? hope thou in God: for I shall yet praise him, who is the health of my countenance, and my God.", "Hope is allowed on hard days. This one will pass."),
                    new Verse5("Psalm 34:18", "The LORD is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.", "You're not alone in this. A short walk outside may help a little."),
            })),
            new Pair(CoachKind.TIRED, ListUtils.listOf(new Verse5[]{
                    new Verse5("Isaiah 40:31", "But they that wait upon the LORD shall renew their strength; they shall mount up with wings as eagles; they shall run, and not be weary; and they shall walk, and not faint.", "A gentle walk still counts. Strength is renewed along the way."),
                    new Verse5("Isaiah 40:29", "He giveth power to the faint; and to them that have no might he increaseth strength.", "Tired isn't weak. Go easy, and let Him add the strength."),
            })),
            new Pair(CoachKind.STRONG_DAY, ListUtils.listOf(new Verse5[]{
                    new Verse5("Philippians 4:13", "I can do all things through Christ which strengtheneth me.", "Good energy today. Go for it, and give Him the glory."),
                    new Verse5("1 Corinthians 9:24", "Know ye not that they which run in a race run all, but one receiveth the prize? So run, that ye may obtain.", "Move with purpose today."),
            })),
            new Pair(CoachKind.STEADY_DAY, ListUtils.listOf(new Verse5[]{
                    new Verse5("Psalm 37:23", "The steps of a good man are ordered by the LORD: and he delighteth in his way.", "Every step today is seen."),
                    new Verse5("Proverbs 16:9", "A man's heart deviseth his way: but the LORD directeth his steps.", "Plan your walk, and let Him guide it."),
                    new Verse5("1 Timothy 4:8", "For bodily exercise profiteth little: but godliness is profitable unto all things, having promise of the life that now is, and of that which is to come.", "Train your body and your soul together today."),
            })),
            new Pair(CoachKind.SABBATH, ListUtils.listOf(new Verse5[]{
                    new Verse5("Mark 6:31", "And he said unto them, Come ye yourselves apart into a desert place, and rest a while: for there were many coming and going, and they had no leisure so much as to eat.", "Your Sabbath: your streaks and step goal are resting too. Walk only if it refreshes you."),
                    new Verse5("Exodus 20:8", "Remember the sabbath day, to keep it holy.", "A day set apart. Nothing breaks and nothing is behind."),
            })),
            new Pair(CoachKind.MEN_PEAK, Collections.singletonList(new Verse5("Joshua 1:9", "Have not I commanded thee? Be strong and of a good courage; be not afraid, neither be thou dismayed: for the LORD thy God is with thee whithersoever thou goest.", "A strong day. Lead well and train hard."))),
            new Pair(CoachKind.MEN_BUILD, Collections.singletonList(new Verse5("Proverbs 27:17", "Iron sharpeneth iron; so a man sharpeneth the countenance of his friend.", "Build today, and bring a brother along."))),
            new Pair(CoachKind.MEN_REST, Collections.singletonList(new Verse5("Psalm 4:8", "I will both lay me down in peace, and sleep: for thou, LORD, only makest me dwell in safety.", "Rest is part of strength."))),
            new Pair(CoachKind.MEN_RESET, Collections.singletonList(new Verse5("Psalm 51:10", "Create in me a clean heart, O God; and renew a right spirit within me.", "A reset day. Clear the slate and start fresh."))),
            new Pair(CoachKind.LATER_LIFE, ListUtils.listOf(new Verse5[]{
                    new Verse5("Isaiah 46:4", "And even to your old age I am he; and even to hoar hairs will I carry you: I have made, and I will bear; even I will carry, and will deliver you.", "He carries you in every season of life."),
                    new Verse5("2 Corinthians 4:16", "For which cause we faint not; but though our outward man perish, yet the inward man is renewed day by day.", "Renewed day by day. Keep moving, gently and often."),
            }))
    );

    /**
     * One plain message per CoachKind. Every kind that forCycle, forReadiness or forCycleless can
     * return has an entry here and in versesByCategory, so the empty-string and null-verse
     * fallbacks in buildMessage only matter for other kinds.
     */
    public static final Object messagesByCategory = MapUtils.mapOf(
            new Pair(CoachKind.LOSS, "There is no right way to feel today. Rest, and let people help you."),
            new Pair(CoachKind.ANXIOUS, "Worry often rises with hormone shifts. Slow your breathing, then take one small step."),
            new Pair(CoachKind.PERIMENOPAUSE, "Your body is changing, and that takes energy. Be as patient with yourself as you would be with a friend."),
            new Pair(CoachKind.PERIOD_PAIN, "Pain is real. Rest, warmth and gentleness are the right plan today."),
            new Pair(CoachKind.PERIOD, "Your body is doing hard work this week. Slowing down is not falling behind."),
            new Pair(CoachKind.FRESH_START, "Energy is building. A good week to start something new."),
            new Pair(CoachKind.STRONG, "Many people feel their strongest around now. Enjoy what your body can do."),
            new Pair(CoachKind.LATE_LUTEAL, "If feelings run high this week, that's your body, not a failing. Be kind to yourself."),
            new Pair(CoachKind.LUTEAL, "Steady is enough this week."),
            new Pair(CoachKind.SHORT_SLEEP, "A short night. Go gently today, and aim for an earlier evening."),
            new Pair(CoachKind.LOW_MOOD, "Hard days pass. A short walk outside may help a little."),
            new Pair(CoachKind.TIRED, "Tired isn't weak. A gentle walk still counts."),
            new Pair(CoachKind.STRONG_DAY, "Good energy today. Go for it."),
            new Pair(CoachKind.STEADY_DAY, "Consistent beats intense. Every step counts."),
            new Pair(CoachKind.SABBATH, "Your rest day: your streaks and step goal are resting too."),
            new Pair(CoachKind.MEN_PEAK, "A strong day. Train hard and lead well."),
            new Pair(CoachKind.MEN_BUILD, "Build today, and bring a friend along."),
            new Pair(CoachKind.MEN_REST, "Rest is part of strength."),
            new Pair(CoachKind.MEN_RESET, "A reset day. Clear the slate and start fresh."),
            new Pair(CoachKind.LATER_LIFE, "Strength and balance at every age. Keep moving, gently and often."));

    /** Picks the category for a cycle-tracking day: loss support first, then symptoms, sleep, mood and cycle phase. */

    public static CoachKind forCycle(AppState uiState, BillingAccount subscription) {
        List checkIns = uiState.checkIns;
        CheckIn2 todays = null;
        // Walks the check-ins backwards from the end and stops at the first whose date equals
        // StreakRewards.todayKey(), so if several carry today's key the last in list order wins;
        // todays stays null for an empty list or no match.
        ListIterator listIterator = checkIns.listIterator(checkIns.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            Object previous = listIterator.previous();
            if (Intrinsics.areEqual(((CheckIn2) previous).date, StreakRewards.todayKey())) {
                todays = (CheckIn2) previous;
                break;
            }
        }
        // Symptoms saved on app state and tags on today's check-in are merged, so a symptom
        // recorded in either place counts for both the pain and the anxiety test.
        Set symptoms = uiState.symptomsToday;
        // Without a check-in today the missing tags become an empty set before SetOps.plus,
        // leaving only symptomsToday in the merge.
        Iterable checkInSymptoms = todays == null ? null : todays.tags;
        Set mergedSymptoms = SetOps.plus(symptoms, checkInSymptoms != null ? (Iterable) checkInSymptoms : EmptySet.INSTANCE);
        // When the cycle is not tracked the phase is null, so every phase test below fails and the
        // chain ends at STEADY_DAY unless a symptom, sleep or mood check fires first.
        CyclePhase phase = WellnessContent.isCycleTracked(uiState) ? uiState.cyclePhase : null;
        List menstrual = phase == CyclePhase.MENSTRUAL ? CycleMessages.menstrualSymptoms : ListUtils.listOf(new String[]{"Cramps", "Pelvic pain"});
        boolean painSymptoms = false;
        // painSymptoms turns true on the first merged symptom that StringUtils.matches, with its
        // flag true, against any name in the chosen list; the labelled break leaves both loops at
        // that hit, and an empty merged set leaves it false.
        if (!mergedSymptoms.isEmpty()) {
            Iterator iterator = mergedSymptoms.iterator();
            symptomLoop:
            while (true) {
                if (iterator.hasNext()) {
                    String next = (String) iterator.next();
                    Iterable iterable = menstrual;
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator iterator2 = iterable.iterator();
                        while (iterator2.hasNext()) {
                            if (StringUtils.matches(next, (String) iterator2.next(), true)) {
                                painSymptoms = true;
                                break symptomLoop;
                            }
                        }
                    }
                } else {
                    break;
                }
            }
        }
        // Days left in the cycle counting today: cycleLength 28 and currentCycleDay 25 give 28 -
        // 25 + 1 = 4, which is at most 5 and so selects LATE_LUTEAL in the luteal phase, while day
        // 20 gives 9 and plain LUTEAL.
        int cycleDay = (uiState.user.cycleLength - uiState.currentCycleDay) + 1;
        // i works as a flag: it becomes 1 when any merged symptom matches Anxious or Anxiety,
        // which later selects ANXIOUS.
        int i = 0;
        if (!mergedSymptoms.isEmpty()) {
            Iterator iterator3 = mergedSymptoms.iterator();
            while (true) {
                if (iterator3.hasNext()) {
                    String next2 = (String) iterator3.next();
                    if (!StringUtils.matches(next2, "Anxious", true) && !StringUtils.matches(next2, "Anxiety", true)) {
                    } else {
                        i = 1;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // LOSS is returned only when LossSupportState.messageFlow holds a non-empty value and
        // LossSupportState.paused is true. Otherwise the checks run in order: pain, short sleep,
        // low mood, anxiety, perimenopause, then phase. Perimenopause is skipped in the MENSTRUAL
        // phase, so a perimenopausal user on a period day with nothing earlier matching gets
        // PERIOD. Example: Cramps plus a 300-minute sleep value gives PERIOD_PAIN, because pain is
        // tested before sleep.
        return (((CharSequence) LossSupportState.messageFlow.getValue()).length() <= 0 || !LossSupportState.paused) ? painSymptoms ? CoachKind.PERIOD_PAIN
                : isShortSleep(subscription) ? CoachKind.SHORT_SLEEP
                        : isLowMood(uiState) ? CoachKind.LOW_MOOD
                                : i != 0 ? CoachKind.ANXIOUS
                                        : (WellnessContent.isPerimenopause(uiState) && phase != CyclePhase.MENSTRUAL) ? CoachKind.PERIMENOPAUSE
                                                : phase == CyclePhase.MENSTRUAL ? CoachKind.PERIOD
                                                        : phase == CyclePhase.FOLLICULAR ? CoachKind.FRESH_START
                                                                : phase == CyclePhase.OVULATION ? CoachKind.STRONG
                                                                        : (phase == CyclePhase.LUTEAL && cycleDay <= 5) ? CoachKind.LATE_LUTEAL
                                                                                : phase == CyclePhase.LUTEAL ? CoachKind.LUTEAL : CoachKind.STEADY_DAY
                : CoachKind.LOSS;
    }

    /** Readiness + sleep driven, with the Sabbath taking precedence. */

    public static CoachKind forReadiness(EnergyLevel readiness, boolean sabbathMode, BillingAccount subscription) {
        // Order sets precedence: the Sabbath beats a short night, and a short night beats
        // readiness. RECOVER and LOW map to TIRED, HIGH maps to STRONG_DAY, and any other
        // readiness, null included, maps to STEADY_DAY.
        return sabbathMode ? CoachKind.SABBATH
                : isShortSleep(subscription) ? CoachKind.SHORT_SLEEP
                        : (readiness == EnergyLevel.RECOVER || readiness == EnergyLevel.LOW) ? CoachKind.TIRED
                                : readiness == EnergyLevel.HIGH ? CoachKind.STRONG_DAY : CoachKind.STEADY_DAY;
    }

    /** Cycle-less modes (men's, later-life) run state-driven messages only. */

    public static CoachKind forCycleless(AppState uiState, BillingAccount subscription) {
        CoachKind kind;
        // Short sleep and low mood are tested before gender, so either one replaces the men's
        // phase message and the later-life message alike.
        if (isShortSleep(subscription)) {
            kind = CoachKind.SHORT_SLEEP;
        } else if (isLowMood(uiState)) {
            kind = CoachKind.LOW_MOOD;
        } else if (uiState.user.gender == Gender.MALE) {
            // Men's phases in declaration order.
            switch (uiState.mensPhase.ordinal()) {
                // Ordinals 0 to 3 map to MEN_PEAK, MEN_BUILD, MEN_REST and MEN_RESET, so
                // reordering that enum's constants changes which message each phase receives.
                case 0:
                    kind = CoachKind.MEN_PEAK;
                    break;
                case 1:
                    kind = CoachKind.MEN_BUILD;
                    break;
                case 2:
                    kind = CoachKind.MEN_REST;
                    break;
                case 3:
                    kind = CoachKind.MEN_RESET;
                    break;
                default:
                    // An ordinal above 3 throws IllegalStateFailure instead of falling back, so
                    // adding a men's phase needs a matching case here.
                    throw new IllegalStateFailure(false);
            }
        } else {
            // Every gender other than MALE lands here; no age is checked.
            kind = CoachKind.LATER_LIFE;
        }
        return kind;
    }

    /** True when today's check-in mood is 2 or lower; no check-in counts as 5. */

    public static boolean isLowMood(AppState uiState) {
        List checkIns = uiState.checkIns;
        CheckIn2 todays = null;
        // Same backward search as in forCycle: the last check-in in list order dated today is the
        // one used.
        ListIterator listIterator = checkIns.listIterator(checkIns.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            Object previous = listIterator.previous();
            if (Intrinsics.areEqual(((CheckIn2) previous).date, StreakRewards.todayKey())) {
                todays = (CheckIn2) previous;
                break;
            }
        }
        // Example: mood 2 returns true, mood 3 returns false.
        int mood = todays == null ? 5 : todays.mood;
        return mood <= 2;
    }

    /** Whether the stored target value is below 360; a missing value never is. */

    public static boolean isShortSleep(BillingAccount subscription) {
        int target;
        // A null account or a null sleep value leaves target at Integer.MAX_VALUE.
        CycleLength cycleLengthTarget = subscription != null ? subscription.sleep : null;
        if (cycleLengthTarget != null) {
            target = cycleLengthTarget.minutes;
        } else {
            target = Integer.MAX_VALUE;
        }
        // The test is strict: 300 minutes gives true, 360 gives false.
        return target < 360;
    }

    /** Rotates through the category's verses by day and adds the category's message. */

    public static Message3 buildMessage(CoachKind kind, int dayOrdinal) {
        // A kind with no verse list is treated as an empty list, so the lookup below never indexes
        // a null list.
        List verses = (List) ((Map) CycleMessages.versesByCategory).get(kind);
        if (verses == null) {
            verses = EmptyList.INSTANCE;
        }
        // floorMod keeps the index in range for negative day numbers: with three verses, day 7
        // picks index 1 and day -1 picks index 2, where % would give -1. An empty list gives a
        // null verse.
        Verse5 verse = verses.isEmpty() ? null
                : (Verse5) verses.get(Math.floorMod(dayOrdinal, verses.size()));
        // A missing message becomes the empty string, so Message3 always receives non-null text.
        String message = (String) ((Map) messagesByCategory).get(kind);
        return new Message3(kind, verse, message == null ? "" : message);
    }
}
