/*
 * Holds the app's fixed content tables (level milestones, walking journeys, memory verses,
 * prompts, saints, rosary mysteries, prayer steps), which the static block builds once when the
 * class loads. Alongside them are stateless helpers that read those tables or score the current
 * day. Daily variety comes from one mechanism: epochDay gives a local day count, and pickByDay and
 * rotateList turn a day-based offset into a wrapped position in a list, so picks stay the same all
 * day and move one step each day. buildDayPlan combines AppState with results from DailyPlanner,
 * StepGoalCalculator and BodyEnergyLogs into three dimension scores, a weighted overall score, a
 * label and a tip. cyclePhase maps a cycle day to a phase, and phaseGuide turns that phase plus a
 * day offset into a PhaseGuide.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

/**
 * Abstract and made only of static members, so callers reach everything through the class name and
 * no instance state exists; every shared list below is assigned once in the static block.
 */
public abstract class DateUtil {
    /**
     * Faith-mode levels, listed with minPoints rising from 0. levelFor scans this list from the
     * end and nextLevelAbove scans it from the start, so both depend on that ascending order.
     * levelFor also depends on the first threshold being 0.
     */
    public static final List<LevelInfo> faithMilestones;
    /**
     * Fitness-mode counterpart of faithMilestones, with the same nine thresholds (0 up to 14000)
     * and different names and icons, so a mode switch keeps the level number for a given point
     * total.
     */
    public static final List<LevelInfo> fitnessMilestones;
    /**
     * Built-in journeys; the first entry is the fallback that findJourney returns when no id
     * matches. Lookups also search Data2.extraJourneys.
     */
    public static final List<Journey> journeys;
    /**
     * Memory verses, each with a short id, a reference, the verse text and a boolean flag.
     */
    public static final List<VerseEntry> memoryVerses;
    /**
     * Faith journaling questions kept as plain strings.
     */
    public static final List<String> journalPrompts;
    /**
     * Walk-time prayer prompts; each string starts with an emoji and a one-word theme.
     */
    public static final List<String> prayerPrompts;
    /**
     * Walking coaching tips, ordered from warm-up to cool-down.
     */
    public static final List<String> walkingTips;
    /**
     * Default pool for selectPrompt, used whenever the mode string contains none of the
     * parentingKeywords words.
     */
    public static final List<String> cycleQuestions;
    /**
     * Regex holder whose pattern decides which prompt pool selectPrompt draws from.
     */
    public static final kotlin.text.Regex parentingKeywords;
    /**
     * Scripture quotes stored as VerseReference entries holding the text and then the reference.
     */
    public static final List<VerseReference> scriptureQuotes;
    /**
     * Western saints, each with a name, a short title and a one-sentence description.
     */
    public static final List<SaintInfo> saints;
    /**
     * Eastern saints, kept in a separate list with the same SaintInfo shape as saints.
     */
    public static final List<SaintInfo> easternSaints;
    /**
     * Declared as Object, so any caller has to cast it to the type yF0.c produces before reading a
     * mystery set.
     */
    public static final Object rosaryMysteries;
    /**
     * The four ACTS prayer steps in the order Adoration, Confession, Thanksgiving, Supplication.
     */
    public static final List<ActsItem> prayerSteps;

    /**
     * Picks one prompt that stays fixed for a given phaseId within a local day and changes from
     * day to day. Different phaseIds on the same day usually land on different entries because
     * their hash codes shift the offset.
     */
    public static final String selectPrompt(String phaseId, String mode) {
        // find() succeeds when any keyword occurs anywhere in mode, even inside a longer word. A
        // match draws from SafetyService.scriptureQuotes; no match draws from cycleQuestions.
        List prompts = parentingKeywords.containsMatchIn(mode) ? SafetyPlan.reflectionPrompts : cycleQuestions;
        // The local day count supplies the daily change, so the pick turns over at local midnight
        // rather than UTC midnight.
        int epochDay = epochDay();
        // The int sum can wrap or go negative for large hash codes; rotateList brings any offset
        // back into range. Example: a hash of 5 on day 20000 gives 20005, and with the 24
        // cycleQuestions that is 20005 % 24 = 13, the fourteenth question.
        return (String) pickByDay(phaseId.hashCode() + epochDay, prompts);
    }

    /**
     * Scores today on three 0–100 dimensions (spiritual, physical, rhythm), blends them 40/35/25
     * into an overall score, labels it, and picks a tip aimed at the weakest dimension. All inputs
     * come from appState, the daily coach plan, the optional pacing step goal and the energy
     * state.
     */
    public static final LowerScore buildDayPlan(AppState appState) {
        // Only gender MALE counts here; it changes how rhythm is judged and which rhythm tip is
        // shown.
        boolean isMale = appState.user.gender == Gender.MALE;

        // Each entry in prayerDone marks one prayer item as done or not; the fraction done drives
        // up to 55 spiritual points.
        List prayerDone = appState.prayerDone;
        float spiritualDone;
        // An empty list scores 0 instead of dividing by a size of zero.
        if (prayerDone.isEmpty()) {
            spiritualDone = 0.0f;
        } else {
            int doneCount = 0;
            for (Boolean done : (Iterable<Boolean>) prayerDone) {
                if (done) {
                    doneCount++;
                }
            }
            // Float division gives the share done; for example, 3 of 4 done gives 0.75.
            spiritualDone = (float) doneCount / prayerDone.size();
        }
        // The cast truncates: 0.75 × 55 = 41.25 becomes 41. The spiritual points total at most 55
        // + 25 + 20 = 100.
        int spiritualScore = (int) (spiritualDone * 55);
        // In faith mode the 25 points need devotionalReadToday. In any other mode they need at
        // least one entry in audioSessionCompleted, so a faith-mode user's audio sessions earn
        // nothing here.
        if (appState.user.contentMode.isFaith() ? appState.devotionalReadToday : !appState.audioSessionCompleted.isEmpty()) {
            spiritualScore += 25;
        }
        // Journaling adds 20 here, and for non-male users it also marks rhythm as done below, so
        // one journal entry can raise two dimensions.
        if (appState.journaledToday) {
            spiritualScore += 20;
        }
        // With the additions above, the raw value is already between 0 and 100 before it passes
        // through jq2.i with the bounds 0 and 100.
        int spiritualScoreInt = RangesKt.coerceIn(spiritualScore, 0, 100);

        // The coach plan is built from a context derived from appState; only its
        // stepTargetMultiplier is used in this method.
        DailyCoachPlan dailyCoachPlan = DailyPlanner.buildPlan(DailyPlanner.buildContext(appState));

        CappedLimit stepGoalResult = null;
        // A step goal is computed only in pacing mode; otherwise stepGoalResult stays null, which
        // turns off both the cap and the overshoot check below.
        if (appState.pacingMode) {
            stepGoalResult = StepGoalCalculator.computeStepGoal(appState, StreakRewards.todayKey());
        }
        
        // The energy state gives a bypass flag and a ratio. The ratio scales the step target, and
        // bypass switches to the rest-style step scoring further down.
        PlanState planState = BodyEnergyNamesKt.bodyEnergyPlan(appState, StreakRewards.todayKey());
        // The base target is the user's stepGoal scaled by the plan's multiplier; for
        // example, 8000 × 1.0 = 8000 steps.
        double baseSteps = (double) appState.user.stepGoal * dailyCoachPlan.stepTargetMultiplier;
        // A positive pacing limit caps the base target; otherwise the base target is kept at 1 or more
        double maxLimit = (stepGoalResult != null && stepGoalResult.limit > 0) ? Math.min((double) stepGoalResult.limit, baseSteps) : Math.max(baseSteps, 1.0);
        // Unless bypass is set, the energy ratio scales the target; for example, 8000 × 0.9 =
        // 7200. On the pacing path the target is not raised to 1, so it can reach 0, which is why
        // the denominator below is guarded.
        double stepTarget = maxLimit * (planState.bypass ? 1.0 : planState.ratio);

        // A hard cap from the pacing goal switches to rest-style scoring, the same as an energy
        // bypass.
        boolean hardCap = stepGoalResult != null && stepGoalResult.hardCap;
        int todaySteps = appState.todaySteps;
        int stepsScore;
        // Normal scoring runs only when neither a hard cap nor an energy bypass applies.
        if (!hardCap && !planState.bypass) {
            boolean isOvershoot = false;
            if (stepGoalResult != null) {
                int limit = stepGoalResult.limit;
                // With a positive limit, more than 110% of it counts as overshoot; for example, a
                // limit of 4000 overshoots above 4400 steps. A limit of 0 or less falls back to a
                // fixed 1500 steps.
                isOvershoot = limit <= 0 ? todaySteps > 1500 : todaySteps > 1.1 * limit;
            }
            if (isOvershoot) {
                // Overshooting in pacing mode gets a flat 80 instead of full marks, so walking
                // well past the pacing limit never reaches 100 here.
                stepsScore = 80;
            } else {
                // The guard keeps the divisor at 1 or more, so a zero target cannot divide by
                // zero. For example, 5400 steps against a 7200 target gives 75.
                double denominator = Math.max(stepTarget, 1.0);
                stepsScore = RangesKt.coerceIn((int) (todaySteps / denominator * 100), 0, 100);
            }
        } else {
            // On a rest day the score is inverted: staying at 1500 steps or fewer earns 100, and
            // going above that earns 60.
            stepsScore = todaySteps > 1500 ? 60 : 100;
        }

        // Any check-in found for today counts for everyone. Otherwise male users need
        // checkInDoneToday. Other users count if any symptom is logged, periodFlowToday fails the
        // StringUtils.isBlank test, or they journaled today.
        boolean rhythmDone = appState.findTodayCheckIn() != null || (isMale ? appState.checkInDoneToday : (!appState.symptomsToday.isEmpty() || !StringUtils.isBlank(appState.periodFlowToday) || appState.journaledToday));
        // Rhythm is binary: 90 when done and 40 when not, with nothing in between.
        int rhythmScore = rhythmDone ? 90 : 40;

        // The weights add up to 1.0. Example: spiritual 86, physical 75, rhythm 90 gives 34.4 +
        // 26.25 + 22.5 = 83.15, which truncates to 83.
        double overallRaw = spiritualScoreInt * 0.4 + stepsScore * 0.35 + rhythmScore * 0.25;
        int overall = RangesKt.coerceIn((int) overallRaw, 0, 100);

        // Label bands: 80 and up is Thriving, 60–79 Steady, 40–59 Gentle Day, and anything lower
        // Rest & Reset. The lowest possible overall, with every dimension at its floor, is 0 × 0.4
        // + 0 × 0.35 + 40 × 0.25 = 10.
        String summary = overall >= 80 ? "Thriving" :
            overall >= 60 ? "Steady" :
            overall >= 40 ? "Gentle Day" : "Rest & Reset";

        // Each OR0 pairs a dimension key, read back as a, with its score, read back as b. The keys
        // must match the strings the tip branches compare against.
        List<Pair> dimensions = ListUtils.of(new Pair[]{new Pair("spiritual", Integer.valueOf(spiritualScoreInt)), new Pair("physical", Integer.valueOf(stepsScore)), new Pair("rhythm", Integer.valueOf(rhythmScore))});
        // The dimension with the lowest score decides the tip. Scores are compared as ints through
        // Number, so the boxed Integer values work directly.
        String weakestKey = (String) dimensions.stream().min((a, b) -> Integer.compare(((Number) a.getSecond()).intValue(), ((Number) b.getSecond()).intValue())).get().getFirst();
        
        String tip;
        // A strong overall score wins over any weak dimension; the weakest-dimension tips apply
        // only below 80.
        if (overall >= 80) {
            tip = "You're in a strong rhythm today — keep it going.";
        } else if (weakestKey.equals("spiritual")) {
            tip = appState.user.contentMode.isFaith() ?
                "Start with a short prayer — it lifts everything else today." :
                "Start with a morning intention. It lifts everything else today.";
        } else if (weakestKey.equals("physical")) {
            tip = "A short walk today, even 10 minutes, will move the needle most.";
        } else {
            // The rhythm tip follows the same gender split as rhythmDone: an energy check-in
            // prompt for male users and a body check-in prompt for everyone else.
            tip = isMale ? "Log today's energy check-in — it's the quickest win available." : "Check in with how your body feels today.";
        }

        // Arguments go in this order: spiritual, physical, rhythm, overall, label, tip.
        return new LowerScore(spiritualScoreInt, stepsScore, rhythmScore, overall, summary, tip);
    }

    /**
     * Classifies a 1-based cycle day using only the period length and the cycle length. Example
     * with a 28-day cycle and a 5-day period: ovulationDay is max(14, 7) = 14, so days 1–5 are
     * menstrual, 6–12 follicular, 13–15 ovulation, and 16 onward luteal.
     */
    public static final CyclePhase cyclePhase(int dayOfCycle, int periodLength, int cycleLength) {
        // Ovulation about 14 days before the next period, but no earlier than two days after the period ends
        int ovulationDay = Math.max(cycleLength - 14, periodLength + 2);
        // The period check runs first, so a day of 0 or below is also reported as menstrual.
        if (dayOfCycle <= periodLength) {
            return CyclePhase.MENSTRUAL;
        }
        // The follicular phase ends two days before ovulationDay. For short cycles it can be
        // empty: with a 21-day cycle and a 7-day period, ovulationDay is 9, so day 8 already falls
        // in ovulation.
        if (dayOfCycle < ovulationDay - 1) {
            return CyclePhase.FOLLICULAR;
        }
        // Ovulation spans the three days ovulationDay − 1 through ovulationDay + 1.
        if (dayOfCycle <= ovulationDay + 1) {
            return CyclePhase.OVULATION;
        }
        // Every later day, including days past cycleLength, is luteal.
        return CyclePhase.LUTEAL;
    }

    /**
     * Selects one item for the given offset. rotateList with a count of 1 yields at most the
     * single item at the wrapped offset (or f20.a for an empty list), and ListUtils.first produces the
     * returned value from that result.
     */
    public static final <T> T pickByDay(int dayOfYear, List<? extends T> items) {
        return (T) ListUtils.first(rotateList(items, 1, dayOfYear));
    }

    // Takes up to count items, starting at offset and wrapping around the list
    public static final List rotateList(List<? extends Object> source, int count, int offset) {
        // An empty source returns f20.a straight away, which also keeps the modulo below from
        // dividing by zero.
        if (source.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        int n = source.size();
        // A double modulo makes negative offsets wrap forward; for example, an offset of −3 with 7
        // items gives (−3 + 7) % 7 = 4. This matters because hash-based offsets can be negative.
        int start = ((offset % n) + n) % n;
        // Capping the count at the list size keeps an item from appearing twice in one result.
        int takeCount = Math.min(count, n);
        Iterable range = RangesKt.until(0, takeCount);
        List<Object> result = new ArrayList<>(ListUtils.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            // Each position from the jq2.p(0, takeCount) iteration is shifted by start and
            // wrapped. Example: 7 items, count 4, offset 12 gives start 5 and indices 5, 6, 0, 1.
            result.add(source.get((((IntIterator) it).nextInt() + start) % n));
        }
        // Order follows the rotation, so consecutive offsets slide the window forward by one item.
        return result;
    }

    /**
     * Builds the step trend by handing stepHistory and uncountedSteps to StepCounts.subtract; the
     * map it returns is passed straight back.
     */
    public static final LinkedHashMap buildTrend(AppState appState) {
        return CounterMaps.subtractClamped(appState.stepHistory, appState.uncountedSteps);
    }

    /**
     * PREGNANT and POSTPARTUM always qualify. LossSupportState.isActive is a static flag that
     * makes this true for every status while it is set.
     */
    public static final boolean isSpecialStatus(CycleGoal status) {
        return status == CycleGoal.PREGNANT || status == CycleGoal.POSTPARTUM || LossSupportState.paused;
    }

    /**
     * True only when the device reports a step sensor and step permission has been granted; either
     * one missing gives false.
     */
    public static final boolean hasBothFlags(AppState appState) {
        return appState.hasStepSensor && appState.stepPermissionGranted;
    }

    /**
     * Looks up a journey by id across Data2.extraJourneys and the built-in list and never returns
     * null. An unknown or null id falls back to the first built-in journey.
     */
    public static final Journey findJourney(String id) {
        // ListUtils.plusAll combines the extra journeys with the built-in list, and its iteration order
        // decides which entry wins when two share an id.
        Iterator it = ListUtils.plusAll((Iterable) WellnessJourneys.journeys, (Collection) journeys).iterator();
        Journey found = null;
        while (it.hasNext()) {
            Journey journey = (Journey) it.next();
            // equals is called on the stored id, so a null argument simply fails to match instead
            // of throwing.
            if (journey.id.equals(id)) {
                found = journey;
                break;
            }
        }
        // The fallback is journeys.get(0), the Road to Emmaus entry, so reordering journeys
        // changes the default.
        return found == null ? journeys.get(0) : found;
    }

    /**
     * Returns the highest milestone whose minPoints the total reaches by walking the list
     * backwards. Example: 750 points gives Faithful (700) in faith mode or Consistent in fitness
     * mode, and 20000 points gives the last entry.
     */
    public static final LevelInfo levelFor(int points, JourneyMode mode) {
        List<LevelInfo> milestones = mode.isFaith() ? faithMilestones : fitnessMilestones;
        ListIterator it = (ListIterator) milestones.listIterator(milestones.size());
        while (it.hasPrevious()) {
            Object milestone = it.previous();
            if (points >= ((LevelInfo) milestone).minPoints) {
                return (LevelInfo) milestone;
            }
        }
        // Reached only when points is below every threshold. With the first threshold at 0, that
        // means any negative points value throws here.
        throw new NoSuchElementException("List contains no element matching the predicate.");
    }

    /**
     * Returns the first milestone whose threshold is strictly above points, which is the next
     * level to reach. Example: 750 points gives the 1500 entry, and exactly 1500 gives the 3000
     * entry.
     */
    public static final LevelInfo nextLevelAbove(int points, JourneyMode mode) {
        List<LevelInfo> milestones = mode.isFaith() ? faithMilestones : fitnessMilestones;
        Iterator it = milestones.iterator();
        while (it.hasNext()) {
            Object milestone = it.next();
            if (!(((LevelInfo) milestone).minPoints <= points)) {
                return (LevelInfo) milestone;
            }
        }
        // At 14000 points or more no threshold is higher, so null marks the top level and callers
        // must handle it.
        return null;
    }

    /**
     * Chooses one phase's content table, then uses dayOfYear as a shared rotation offset to pick
     * one feeling, meal and tip and small rotating subsets of activities, foods, avoid items and
     * journal prompts. The same phase and day always give the same guide.
     */
    public static final PhaseGuide phaseGuide(CyclePhase phase, int dayOfYear) {
        PhaseContent content;
        List<String> feelings;
        List<String> avoid;

        // The branch is chosen by enum ordinal, so reordering or inserting CyclePhase constants
        // changes which text each phase receives.
        switch (phase.ordinal()) {
            // Period-week content: feelings, a movement summary, activity ideas, a nutrition line,
            // food ideas, items to avoid, meal ideas, a mindset line, journal prompts, tips, and
            // 0.7 as the final numeric argument.
            case 0:
                feelings = ListUtils.of(new String[]{
                    "Estrogen and progesterone are both at their lowest — it's normal to feel low-energy, introspective, or a little tender these first few days.",
                    "Your body is doing real work right now. Many women feel more tired on period days, especially with cramps or heavy bleeding, so it's fine to go easier.",
                    "If you feel like slowing down, this is a good time to. If you feel fine, normal training is safe during your period."});
                // PhaseContent takes its arguments by position, so inserting or reordering one
                // shifts every later field that the guide reads.
                content = new PhaseContent(
                    feelings, "Gentle movement only — this is a recovery phase, not a push phase.",
                    ListUtils.of(new String[]{
                        "15–20 min easy walk, ideally outdoors",
                        "Restorative or yin yoga — hips and lower back",
                        "Gentle stretching before bed to ease cramps",
                        "A warm bath or heating pad instead of a workout, if today calls for it",
                        "Slow, mindful walk with no pace or distance goal",
                        "Light foam rolling for lower back and hip tension",
                        "A few minutes of deep breathing or seated stretches if even walking feels like too much"}),
                    "Iron-rich foods (lentils, spinach, red meat), warm soups, ginger tea for cramps.",
                    ListUtils.of(new String[]{
                        "Iron-rich foods — lentils, spinach, red meat",
                        "Warm, cooked meals over raw or cold foods",
                        "Ginger or chamomile tea for cramping",
                        "A little dark chocolate if you're craving it, ideally with some nuts",
                        "Bone broth or soup for easy-to-digest warmth",
                        "Water with lemon — hydration helps with bloating too"}),
                    ListUtils.of(new String[]{
                        "Excess caffeine — it can tighten cramping",
                        "Very salty foods — can worsen bloating",
                        "Alcohol — it can intensify cramping and disrupt sleep this week",
                        "Skipping meals — low blood sugar makes cramps and fatigue feel worse"}),
                    ListUtils.of(new String[]{
                        "Lentil soup with spinach and a squeeze of lemon — iron plus vitamin C to help absorb it.",
                        "Warm oatmeal with banana and a spoon of almond butter.",
                        "Ginger tea and a square of dark chocolate for an easy afternoon reset.",
                        "Beef and vegetable stew — iron-rich and gentle on the stomach."}),
                    "Rest is productive. Lower your to-do list, sleep early, and say no without guilt.",
                    ListUtils.of(new String[]{
                        "What can I take off my plate this week without guilt?",
                        "Where do I need to ask for help instead of pushing through?",
                        "What's one thing from this past cycle I'm proud of?",
                        "What would \"enough\" look like today, not \"more\"?",
                        "What does my body actually need from me right now?",
                        "What's one thing I can let go of until next week?",
                        "Who could I lean on a little more this week?"}),
                    ListUtils.of(new String[]{
                        "Lower the bar on purpose this week — showing up gently still counts.",
                        "Rest isn't falling behind — it's part of the same cycle that gives you your strongest week later.",
                        "You don't owe anyone your usual pace today.",
                        "Small and slow still counts as moving forward."}),
                    0.7
                );
                break;

            // Content for the phase before ovulation, ending with 1.1.
            case 1:
                // Three feelings, matching the other phases, so the feeling repeats every three
                // days within a phase.
                feelings = ListUtils.of(new String[]{
                    "Estrogen is climbing, bringing rising energy, sharper focus, and more motivation day by day.",
                    "Your body is rebuilding energy reserves right now — this is often the clearest-headed stretch of your whole cycle.",
                    "As estrogen rises, many women feel more up for new, harder or more social things. Notice whether that's true for you."});
                content = new PhaseContent(
                    feelings, "Energy is rising — try a brisk walk, cardio, or something new.",
                    ListUtils.of(new String[]{
                        "Brisk walk or light jog, building pace through the week",
                        "Try a new class or activity you've been curious about",
                        "Strength training — a good window to progress your weights",
                        "A longer walk outdoors to match your rising energy",
                        "Add a second, shorter walk later in the day if energy allows",
                        "Dance, cycling, or anything playful that doesn't feel like \"exercise\"",
                        "Set a small personal challenge for this week while motivation is rising"}),
                    "Fresh, light foods: leafy greens, citrus, fermented foods, lean protein.",
                    ListUtils.of(new String[]{
                        "Leafy greens and fresh vegetables",
                        "Citrus and other vitamin-C-rich fruit",
                        "Fermented foods — yogurt, kimchi, sauerkraut",
                        "Lean protein to support your activity",
                        "Fresh herbs and lighter dressings over heavy sauces",
                        "Nuts and seeds for steady energy between meals"}),
                    ListUtils.of(new String[]{
                        "Heavy, greasy meals that weigh you down",
                        "Relying on caffeine instead of food for energy",
                        "Skipping breakfast — your appetite is usually more reliable this week, use it",
                        "Overloading on sugar just because energy feels high"}),
                    ListUtils.of(new String[]{
                        "A big veggie-forward salad with grilled chicken or chickpeas and a citrus dressing.",
                        "Greek yogurt with berries, seeds, and a drizzle of honey.",
                        "Stir-fried vegetables with tofu or shrimp and a light soy-ginger sauce.",
                        "A fresh herb and citrus grain salad — quinoa, parsley, orange segments."}),
                    "Great time to plan, learn something new, and start projects.",
                    ListUtils.of(new String[]{
                        "What's one goal I want to make real progress on this week?",
                        "What new thing do I want to try before this window passes?",
                        "Where am I feeling the most momentum right now?",
                        "What habit do I want to lock in while motivation is high?",
                        "What's one idea I've been sitting on that I could finally start?",
                        "Who do I want to reach out to while my energy is up?",
                        "What would I do this week if I weren't afraid of starting badly?"}),
                    ListUtils.of(new String[]{
                        "Use this rising energy to start — the follicular phase rewards new beginnings.",
                        "Momentum is easiest to build right now — stack one small win on another.",
                        "This is a good week to say yes to something you'd normally hesitate on.",
                        "Plant the seeds now; your ovulation-week energy will carry them further."}),
                    1.1
                );
                break;

            // Ovulation-window content. Its 1.25 is the largest of the four final numeric
            // arguments.
            case 2:
                feelings = ListUtils.of(new String[]{
                    "Estrogen peaks and a short LH surge triggers ovulation — energy, confidence, and sociability often peak right alongside it.",
                    "For many women this is one of the best-feeling weeks of the cycle, though it varies from person to person.",
                    "Testosterone also ticks up briefly around ovulation, which is part of why drive and confidence often feel sharper right now."});
                // Seven activities and seven journal prompts, so the four-item windows from
                // rotateList overlap from one day to the next.
                content = new PhaseContent(
                    feelings, "Peak power — your strongest workouts and longest walks.",
                    ListUtils.of(new String[]{
                        "Your hardest workout of the week — intervals, heavy lifting, a long run",
                        "A longer or faster walk than usual",
                        "Group or partnered activity — energy and confidence are high",
                        "Go for a personal best if you've been building toward one",
                        "Try the workout you've been putting off because it felt too hard",
                        "A competitive activity — a class, a sport, a challenge with a friend",
                        "Push your longest walk of the month today if your schedule allows"}),
                    "Fiber and antioxidants: berries, vegetables, whole grains, plenty of water.",
                    ListUtils.of(new String[]{
                        "Berries and other antioxidant-rich fruit",
                        "Plenty of water — hydration needs rise with intensity",
                        "Whole grains for sustained energy",
                        "Healthy fats — avocado, nuts, olive oil",
                        "A protein-rich breakfast to match your activity level",
                        "Electrolytes if you're training harder than usual today"}),
                    ListUtils.of(new String[]{
                        "Skipping meals before a hard workout — this isn't the phase to under-fuel",
                        "Under-hydrating on a high-intensity day",
                        "Overcommitting your whole week on this one high-energy day",
                        "Ignoring real fatigue signals just because you \"should\" feel great"}),
                    ListUtils.of(new String[]{
                        "A hearty grain bowl — quinoa, roasted vegetables, avocado, and a protein of your choice.",
                        "Salmon with sweet potato and steamed greens — protein and antioxidants together.",
                        "A berry-and-spinach smoothie with protein powder before a hard session.",
                        "A big mixed-bean chili — fiber, protein, and plenty of color."}),
                    "Confidence and communication peak — schedule big conversations and social plans now.",
                    ListUtils.of(new String[]{
                        "What conversation have I been putting off that I could have today?",
                        "Where do I feel most confident right now, and why?",
                        "What social connection do I want to invest in this week?",
                        "What's one bold ask I could make while I'm feeling this strong?",
                        "What would I attempt if I were certain I'd succeed?",
                        "Who in my life would benefit from hearing from me today?",
                        "What's one thing I've been afraid to say out loud?"}),
                    ListUtils.of(new String[]{
                        "Schedule the hard conversation or the big ask now — your confidence is working with you this week.",
                        "This is your highest-leverage week — spend it on what matters most.",
                        "Say the bold thing today; you're less likely to talk yourself out of it than usual.",
                        "Peak energy is a resource — spend it deliberately, not just busily."}),
                    1.25
                );
                break;

            // Late-cycle content. Here the avoid list is built into a local variable before the
            // constructor call, while the other cases build it inline.
            case 3:
                feelings = ListUtils.of(new String[]{
                    "Progesterone rises then falls — it's common to feel more inward, hungrier, or more sensitive to stress as the phase goes on.",
                    "Your body temperature and resting heart rate rise a little this week, and many women feel more tired. A dip in energy is common and not a failure of willpower.",
                    "As progesterone falls late in this phase, mood and patience can dip — that's physiology, not a character flaw."});
                // Four avoid items; rotateList shows two per day, so the pairs repeat every four
                // days.
                avoid = ListUtils.of(new String[]{
                    "Excess caffeine and salt — both can worsen bloating and irritability late in this phase",
                    "Restricting food to fight cravings — eating enough actually reduces them",
                    "Alcohol — it tends to hit harder and disrupt sleep more this week",
                    "Packing your calendar as tightly as during your highest-energy week"});
                // Same positional layout as the other cases, ending with 0.9.
                content = new PhaseContent(
                    feelings,
                    "Steady, moderate movement. Walks and strength over intensity.",
                    ListUtils.of(new String[]{
                        "Walks and steady-state cardio over high-intensity intervals",
                        "Strength training at a moderate, sustainable effort",
                        "Pilates or yoga to support mood and lower-back comfort",
                        "Build in an extra rest day if you're feeling drained",
                        "Shorter, more frequent walks instead of one long session",
                        "Swimming or cycling if impact feels like too much today",
                        "A slow, unhurried walk outside to help with mood, even on a low day"}),
                    "Complex carbs, magnesium (dark chocolate, nuts), reduce caffeine & salt.",
                    ListUtils.of(new String[]{
                        "Complex carbs — oats, sweet potato, brown rice",
                        "Magnesium-rich foods — dark chocolate, nuts, pumpkin seeds",
                        "Protein with every meal to help blunt cravings",
                        "Fiber-rich foods to help with bloating",
                        "Warm, comforting meals that still have real nutrients in them",
                        "Herbal tea instead of a second coffee in the afternoon"}),
                    avoid,
                    ListUtils.of(new String[]{
                        "Baked sweet potato with a pumpkin-seed topping and a side of Greek yogurt.",
                        "Oatmeal with dark chocolate chips and a spoon of almond butter.",
                        "A warm grain bowl — brown rice, roasted vegetables, and a soft-boiled egg.",
                        "Dark chocolate and a handful of walnuts if a craving hits mid-afternoon."}),
                    "Turn inward. Finish tasks, journal, and give yourself extra margin for mood changes.",
                    ListUtils.of(new String[]{
                        "What's weighing on me that I haven't said out loud?",
                        "What unfinished task would feel good to close out before my next period?",
                        "Where do I need extra margin or patience with myself this week?",
                        "What boundary do I need to protect right now?",
                        "What's one thing I can simplify instead of pushing through?",
                        "Where have I been harder on myself than I'd be on a friend?",
                        "What does rest look like for me this week, specifically?"}),
                    ListUtils.of(new String[]{
                        "Expect lower patience this week — build in margin instead of fighting it.",
                        "Cravings and lower mood here are physiology, not a lack of discipline.",
                        "Protect one evening this week with nothing on the calendar.",
                        "Finishing small things now will feel better than starting big things."}),
                    0.9
                );
                break;

            default:
                // Any ordinal other than 0–3 throws, so a new phase constant needs its own case
                // before it can reach this method.
                throw new IllegalStateError(false);
        }

        // Every pick below uses the same dayOfYear offset, but the lists differ in length (3
        // feelings, 4 meals, 4 tips), so each one cycles on its own period. For example, day 100
        // picks feeling 100 % 3 = 1, the second one.
        String feeling = (String) pickByDay(dayOfYear, content.feelings);
        // Four activities starting at dayOfYear modulo the list size; with 7 items and day 100 the
        // start is 2, giving items 2 to 5.
        List<String> activities = rotateList(content.activities, 4, dayOfYear);
        List<String> foods = rotateList(content.foods, 4, dayOfYear);
        // Only two avoid items are shown per day, out of the four each phase defines.
        List<String> avoidList = rotateList(content.avoid, 2, dayOfYear);
        String meal = (String) pickByDay(dayOfYear, content.meals);
        // Journal prompts rotate four at a time like activities, so one day's prompts share three
        // with the next day's.
        List<String> journal = rotateList(content.journalPrompts, 4, dayOfYear);
        String tip = (String) pickByDay(dayOfYear, content.tips);

        // Summary, nutrition and mindset text are copied unrotated; only the list-derived fields
        // change with the day.
        return new PhaseGuide(
            feeling,
            content.summary,
            activities,
            content.nutrition,
            foods,
            avoidList,
            meal,
            content.mindset,
            journal,
            tip,
            content.stepMultiplier
        );
    }

    /**
     * Counts whole days since the Unix epoch in the device's local time zone, so the value turns
     * over at local midnight.
     */
    public static final int epochDay() {
        long currentTime = System.currentTimeMillis();
        // getOffset at the current instant includes any daylight-saving shift then in force; for
        // example, 23:30 UTC in a UTC+2 zone already counts as the next day.
        int offset = TimeZone.getDefault().getOffset(currentTime);
        // 86400000 is the number of milliseconds in a day; integer division drops the part of the
        // current day, and the result is narrowed to int.
        return (int) ((currentTime + offset) / 86400000L);
    }

    static {
        // Nine faith levels. The second argument is the level number and the third is the point
        // threshold; thresholds must stay ascending and start at 0 for levelFor and
        // nextLevelAbove.
        faithMilestones = ListUtils.of(new LevelInfo[] {
            new LevelInfo("Seeker", 1, 0, "🌱"),
            new LevelInfo("Believer", 2, 100, "🌿"),
            new LevelInfo("Disciple", 3, 300, "📖"),
            new LevelInfo("Faithful", 4, 700, "🕊️"),
            new LevelInfo("Steward", 5, 1500, "🌳"),
            new LevelInfo("Light", 6, 3000, "🕯️"),
            new LevelInfo("Shepherd", 7, 5500, "🐑"),
            new LevelInfo("Pillar", 8, 9000, "🏛️"),
            new LevelInfo("Overcomer", 9, 14000, "👑")
        });
        // Uses the same level numbers and thresholds as the faith list, so a point total maps to
        // the same level number in either mode.
        fitnessMilestones = ListUtils.of(new LevelInfo[] {
            new LevelInfo("Beginner", 1, 0, "🌱"),
            new LevelInfo("Mover", 2, 100, "🌿"),
            new LevelInfo("Regular", 3, 300, "👟"),
            new LevelInfo("Consistent", 4, 700, "🔥"),
            new LevelInfo("Builder", 5, 1500, "🌳"),
            new LevelInfo("Beacon", 6, 3000, "💡"),
            new LevelInfo("Guide", 7, 5500, "🧭"),
            new LevelInfo("Pillar", 8, 9000, "🏛️"),
            new LevelInfo("Champion", 9, 14000, "👑")
        });

        // Each journey has an id, a title, an icon, a subtitle, a total distance, a flag and
        // milestones. In each one the final milestone's distance equals the total, and the first
        // milestone sits at 0.
        journeys = ListUtils.of(new Journey[] {
            new Journey("emmaus", "Road to Emmaus", "🛤️", "Walk with the risen Christ · Luke 24", 11.0, false, ListUtils.of(new Milestone[] {
                new Milestone(0.0, "Jerusalem", "Two disciples leave the city, hearts heavy after the crucifixion.", "Luke 24:13"),
                new Milestone(3.0, "A Stranger Joins", "Jesus draws near and walks with them, though they do not recognize Him.", "Luke 24:15-16"),
                new Milestone(6.0, "Scripture Opened", "Beginning with Moses, He explains everything written about Himself.", "Luke 24:27"),
                new Milestone(9.0, "Hearts Burning", "\"Were not our hearts burning within us while He talked with us?\"", "Luke 24:32"),
                new Milestone(11.0, "Emmaus", "He breaks the bread — and their eyes are opened. He is risen!", "Luke 24:30-31")
            })),
            new Journey("nazareth_bethlehem", "Nazareth to Bethlehem", "⭐", "Mary & Joseph's journey · Luke 2", 145.0, false, ListUtils.of(new Milestone[] {
                new Milestone(0.0, "Nazareth", "A decree goes out from Caesar. Joseph and a pregnant Mary set out.", "Luke 2:1-5"),
                new Milestone(35.0, "Jezreel Valley", "Where Gideon once trusted God with only 300 men.", "Judges 7:7"),
                new Milestone(75.0, "Jordan Valley", "The river where Jesus would one day be baptized.", "Matthew 3:16"),
                new Milestone(120.0, "Jerusalem", "The holy city, just a few miles from the promised birthplace.", "Micah 5:2"),
                new Milestone(145.0, "Bethlehem", "No room at the inn — and the Savior is born in a manger.", "Luke 2:7")
            })),
            new Journey("exodus", "The Exodus", "🌊", "Egypt to Mount Sinai · Exodus 12–19", 400.0, true, ListUtils.of(new Milestone[] {
                new Milestone(0.0, "Rameses, Egypt", "Israel leaves Egypt after 430 years — free at last.", "Exodus 12:37"),
                new Milestone(60.0, "The Red Sea", "The waters part. Israel walks through on dry ground.", "Exodus 14:21-22"),
                new Milestone(130.0, "Marah", "Bitter water is made sweet. \"I am the Lord who heals you.\"", "Exodus 15:26"),
                new Milestone(180.0, "Elim", "Twelve springs and seventy palm trees — rest after hardship.", "Exodus 15:27"),
                new Milestone(280.0, "Wilderness of Sin", "Manna from heaven, new every morning.", "Exodus 16:4"),
                new Milestone(350.0, "Rephidim", "Moses' hands are held up and Israel prevails.", "Exodus 17:12"),
                new Milestone(400.0, "Mount Sinai", "God meets His people and gives His covenant.", "Exodus 19:20")
            })),
            new Journey("paul_first", "Paul's First Mission", "⛵", "Antioch through Asia Minor · Acts 13–14", 1100.0, true, ListUtils.of(new Milestone[] {
                new Milestone(0.0, "Antioch", "The Spirit says, \"Set apart for me Barnabas and Saul.\"", "Acts 13:2"),
                new Milestone(200.0, "Cyprus", "The proconsul believes after Elymas is struck blind.", "Acts 13:12"),
                new Milestone(450.0, "Pisidian Antioch", "Paul preaches and the word spreads through the region.", "Acts 13:49"),
                new Milestone(650.0, "Iconium", "Signs and wonders done through their hands.", "Acts 14:3"),
                new Milestone(800.0, "Lystra", "Paul is stoned, gets up, and goes back into the city.", "Acts 14:19-20"),
                new Milestone(1100.0, "Back to Antioch", "They report all God has done — a door of faith opened.", "Acts 14:27")
            }))
        });

        // The ids are short lowercase forms of the references; keep them unique so an id
        // identifies one verse.
        memoryVerses = ListUtils.of(new VerseEntry[] {
            new VerseEntry("jn316", "John 3:16", "For God so loved the world, that he gave his only begotten Son, that whosoever believeth in him should not perish, but have everlasting life.", false),
            new VerseEntry("ph413", "Philippians 4:13", "I can do all things through Christ which strengtheneth me.", false),
            new VerseEntry("pr35", "Proverbs 3:5-6", "Trust in the Lord with all thine heart; and lean not unto thine own understanding. In all thy ways acknowledge him, and he shall direct thy paths.", false),
            new VerseEntry("is4031", "Isaiah 40:31", "But they that wait upon the Lord shall renew their strength; they shall mount up with wings as eagles; they shall run, and not be weary; and they shall walk, and not faint.", false),
            new VerseEntry("ro828", "Romans 8:28", "And we know that all things work together for good to them that love God, to them who are the called according to his purpose.", false),
            new VerseEntry("ps231", "Psalm 23:1", "The Lord is my shepherd; I shall not want.", false),
            new VerseEntry("js19", "Joshua 1:9", "Have not I commanded thee? Be strong and of a good courage; be not afraid, neither be thou dismayed: for the Lord thy God is with thee whithersoever thou goest.", true),
            new VerseEntry("ph467", "Philippians 4:6-7", "Be careful for nothing; but in every thing by prayer and supplication with thanksgiving let your requests be made known unto God. And the peace of God, which passeth all understanding, shall keep your hearts and minds through Christ Jesus.", true),
            new VerseEntry("mt633", "Matthew 6:33", "But seek ye first the kingdom of God, and his righteousness; and all these things shall be added unto you.", true),
            new VerseEntry("ga522", "Galatians 5:22-23", "But the fruit of the Spirit is love, joy, peace, longsuffering, gentleness, goodness, faith, Meekness, temperance: against such there is no law.", true),
            new VerseEntry("2co517", "2 Corinthians 5:17", "Therefore if any man be in Christ, he is a new creature: old things are passed away; behold, all things are become new.", true),
            new VerseEntry("he111", "Hebrews 11:1", "Now faith is the substance of things hoped for, the evidence of things not seen.", true),
            new VerseEntry("ps461", "Psalm 46:1", "God is our refuge and strength, a very present help in trouble.", false),
            new VerseEntry("ps271", "Psalm 27:1", "The Lord is my light and my salvation; whom shall I fear? the Lord is the strength of my life; of whom shall I be afraid?", false),
            new VerseEntry("dt316", "Deuteronomy 31:6", "Be strong and of a good courage, fear not, nor be afraid of them: for the Lord thy God, he it is that doth go with thee; he will not fail thee, nor forsake thee.", false),
            new VerseEntry("ps3418", "Psalm 34:18", "The Lord is nigh unto them that are of a broken heart; and saveth such as be of a contrite spirit.", false),
            new VerseEntry("pr1810", "Proverbs 18:10", "The name of the Lord is a strong tower: the righteous runneth into it, and is safe.", false),
            new VerseEntry("ps1211", "Psalm 121:1-2", "I will lift up mine eyes unto the hills, from whence cometh my help. My help cometh from the Lord, which made heaven and earth.", false),
            new VerseEntry("mt1128", "Matthew 11:28", "Come unto me, all ye that labour and are heavy laden, and I will give you rest.", false),
            new VerseEntry("jn1427", "John 14:27", "Peace I leave with you, my peace I give unto you: not as the world giveth, give I unto you. Let not your heart be troubled, neither let it be afraid.", false),
            new VerseEntry("ps374", "Psalm 37:4", "Delight thyself also in the Lord; and he shall give thee the desires of thine heart.", false),
            new VerseEntry("is4110", "Isaiah 41:10", "Fear thou not; for I am with thee: be not dismayed; for I am thy God: I will strengthen thee; yea, I will help thee; yea, I will uphold thee with the right hand of my righteousness.", false),
            new VerseEntry("ps563", "Psalm 56:3", "What time I am afraid, I will trust in thee.", false),
            new VerseEntry("2ti17", "2 Timothy 1:7", "For God hath not given us the spirit of fear; but of power, and of love, and of a sound mind.", false),
            new VerseEntry("na17", "Nahum 1:7", "The Lord is good, a strong hold in the day of trouble; and he knoweth them that trust in him.", false),
            new VerseEntry("ps5522", "Psalm 55:22", "Cast thy burden upon the Lord, and he shall sustain thee: he shall never suffer the righteous to be moved.", false),
            new VerseEntry("1pe57", "1 Peter 5:7", "Casting all your care upon him; for he careth for you.", false),
            new VerseEntry("ps1611", "Psalm 16:11", "Thou wilt shew me the path of life: in thy presence is fulness of joy; at thy right hand there are pleasures for evermore.", true),
            new VerseEntry("la322", "Lamentations 3:22-23", "It is of the Lord’s mercies that we are not consumed, because his compassions fail not. They are new every morning: great is thy faithfulness.", true),
            new VerseEntry("ps11824", "Psalm 118:24", "This is the day which the Lord hath made; we will rejoice and be glad in it.", true),
            new VerseEntry("ep28", "Ephesians 2:8-9", "For by grace are ye saved through faith; and that not of yourselves: it is the gift of God: Not of works, lest any man should boast.", true),
            new VerseEntry("1jn418", "1 John 4:18", "There is no fear in love; but perfect love casteth out fear: because fear hath torment. He that feareth is not made perfect in love.", true),
            new VerseEntry("ps13914", "Psalm 139:14", "I will praise thee; for I am fearfully and wonderfully made: marvellous are thy works; and that my soul knoweth right well.", true),
            new VerseEntry("mi68", "Micah 6:8", "He hath shewed thee, O man, what is good; and what doth the Lord require of thee, but to do justly, and to love mercy, and to walk humbly with thy God?", true),
            new VerseEntry("ps328", "Psalm 32:8", "I will instruct thee and teach thee in the way which thou shalt go: I will guide thee with mine eye.", true),
            new VerseEntry("pr163", "Proverbs 16:3", "Commit thy works unto the Lord, and thy thoughts shall be established.", true),
            new VerseEntry("hk319", "Habakkuk 3:19", "The Lord God is my strength, and he will make my feet like hinds’ feet, and he will make me to walk upon mine high places. To the chief singer on my stringed instruments.", true),
            new VerseEntry("jm117", "James 1:17", "Every good gift and every perfect gift is from above, and cometh down from the Father of lights, with whom is no variableness, neither shadow of turning.", true),
            new VerseEntry("ps1473", "Psalm 147:3", "He healeth the broken in heart, and bindeth up their wounds.", true),
            new VerseEntry("ro122", "Romans 12:2", "And be not conformed to this world: but be ye transformed by the renewing of your mind, that ye may prove what is that good, and acceptable, and perfect, will of God.", true),
            new VerseEntry("ps908", "Psalm 90:12", "So teach us to number our days, that we may apply our hearts unto wisdom.", true),
            new VerseEntry("1co134", "1 Corinthians 13:4", "Charity suffereth long, and is kind; charity envieth not; charity vaunteth not itself, is not puffed up.", true)
        });

        // Thirty faith journaling questions as plain strings.
        journalPrompts = ListUtils.of(new String[] {
            "What is God showing you today?", "Where did you see God at work this week?",
            "What are you grateful for right now?", "What challenge are you asking God to help with?",
            "What verse or truth has been on your heart?", "What's one thing you're carrying that you haven't given to God yet?",
            "Where do you need more patience right now?", "Who in your life needs your prayers today?",
            "What fear do you want to surrender today?", "What is one way God has provided for you recently?",
            "What would it look like to trust God more in this season?", "What struggle do you want to confess and release?",
            "How have you grown in your faith this past month?", "What's a prayer that hasn't been answered yet — how do you feel about that?",
            "Who has shown you God's love recently?", "What's one way you can serve someone this week?",
            "Where do you see your own pride getting in the way?", "What does rest look like for you right now, spiritually?",
            "What's a promise of God you need to remember today?", "How is God stretching you right now?",
            "What are you holding onto that you need to let go of?", "What would change if you fully believed God was for you?",
            "Where have you felt distant from God lately, and why?", "What's one way your faith has shaped a decision this week?",
            "What are you hoping for that feels impossible right now?", "How did you see God's faithfulness today, even in something small?",
            "What's a question about faith you're wrestling with?", "Who do you need to forgive — and what's holding you back?",
            "What's one thing you want to thank God for before you forget it?", "If God spoke to you right now, what do you think He'd say?"
        });

        // Ten prayer prompts; the emoji and theme word lead each string, followed by a dash and
        // the instruction.
        prayerPrompts = ListUtils.of(new String[] {
            "🙌 Praise — Thank God for one thing you can see right now.", "💔 Confess — Is there anything you need to lay down before Him?",
            "🏠 Family — Pray for each person in your home by name.", "🤝 Friends — Who is struggling? Lift them up as you walk.",
            "🌍 Your city — Pray for the streets and homes you pass.", "⛪ Church — Pray for your pastor and your church family.",
            "🧭 Guidance — Ask God for wisdom in one decision you face.", "💪 Strength — Ask for strength for what's ahead this week.",
            "🕊️ Peace — Breathe deeply. \"Be still, and know that I am God.\"", "❤️ Love — Ask God to help you love someone who is hard to love."
        });

        // Ten walking tips ordered as a session, from warm-up through intervals to cool-down.
        walkingTips = ListUtils.of(new String[] {
            "🚶 Warm up — start easy for the first few minutes.", "🫁 Breathe in through your nose for 3 steps, out for 3 steps.",
            "⬆️ Posture — chin up, shoulders back and relaxed.", "💪 Swing your arms to pick up the pace.",
            "⚡ Brisk interval — walk fast for the next minute.", "😌 Ease back to a comfortable pace.",
            "💧 Hydration check — sip some water when you can.", "🦵 Push off with your toes for a longer stride.",
            "🎯 Hold a pace where you can talk, but not sing.", "🧘 Cool down — slow it down for the last few minutes."
        });

        // Twenty-four community-style cycle questions; this list's size is the modulus in
        // selectPrompt's default branch.
        cycleQuestions = ListUtils.of(new String[] {
            "What's one thing that helped you feel better today?", "How are you really doing this week — be honest.",
            "What's something you wish people understood about your cycle?", "Share a small win from today, no matter how small.",
            "What's helping you cope with symptoms this week?", "What do you need more of right now — rest, support, grace?",
            "Share a product, food, or habit that's been helping you lately.", "What's one thing you're grateful for today?",
            "How do you usually comfort yourself on hard days?", "What would you tell someone just starting to track their cycle?",
            "Share a song, show, or book that's been getting you through.", "What's your go-to comfort meal this week?",
            "Who in your life has been a good support for you lately?", "What boundary have you set, or want to set, for yourself this cycle?",
            "Share something kind someone said or did for you recently.", "What's one myth about periods you wish would just go away?",
            "How has your energy been this week — any patterns you've noticed?", "What's a small ritual that helps you through tough days?",
            "Share a question you've always wanted to ask but felt embarrassed to.", "What's one thing you're looking forward to this week?",
            "How do you talk to the people in your life about what you're going through?", "What's helped you sleep better during rough weeks?",
            "Share one piece of advice you'd give your younger self about this.", "What does feeling supported look like for you?"
        });

        // The alternation covers parent and baby words. selectPrompt applies find(), so the words
        // match inside longer strings as well.
        parentingKeywords = new kotlin.text.Regex("parent|mom|mum|mama|dad|papa|baby|newborn|postpartum", kotlin.text.RegexOption.IGNORE_CASE);

        // VerseReference entries take the quote first and the reference second, the reverse of
        // VerseEntry's reference-then-text order.
        scriptureQuotes = ListUtils.of(new VerseReference[] {
            new VerseReference("Be still, and know that I am God: I will be exalted among the heathen, I will be exalted in the earth.", "Psalm 46:10"),
            new VerseReference("I can do all things through Christ which strengtheneth me.", "Philippians 4:13"),
            new VerseReference("The Lord is my shepherd; I shall not want.", "Psalm 23:1"),
            new VerseReference("Trust in the Lord with all thine heart; and lean not unto thine own understanding.", "Proverbs 3:5"),
            new VerseReference("For I know the thoughts that I think toward you, saith the Lord, thoughts of peace, and not of evil, to give you an expected end.", "Jeremiah 29:11"),
            new VerseReference("Casting all your care upon him; for he careth for you.", "1 Peter 5:7"),
            new VerseReference("The Lord thy God in the midst of thee is mighty; he will save, he will rejoice over thee with joy; he will rest in his love, he will joy over thee with singing.", "Zephaniah 3:17"),
            new VerseReference("Strength and honour are her clothing; and she shall rejoice in time to come.", "Proverbs 31:25"),
            new VerseReference("Come unto me, all ye that labour and are heavy laden, and I will give you rest.", "Matthew 11:28"),
            new VerseReference("The joy of the Lord is your strength.", "Nehemiah 8:10"),
            new VerseReference("I will praise thee; for I am fearfully and wonderfully made: marvellous are thy works; and that my soul knoweth right well.", "Psalm 139:14"),
            new VerseReference("Let your light so shine before men, that they may see your good works, and glorify your Father which is in heaven.", "Matthew 5:16"),
            new VerseReference("Be careful for nothing; but in every thing by prayer and supplication with thanksgiving let your requests be made known unto God.", "Philippians 4:6"),
            new VerseReference("He giveth power to the faint; and to them that have no might he increaseth strength.", "Isaiah 40:29"),
            new VerseReference("Have not I commanded thee? Be strong and of a good courage; be not afraid, neither be thou dismayed: for the Lord thy God is with thee whithersoever thou goest.", "Joshua 1:9"),
            new VerseReference("The Lord is my light and my salvation; whom shall I fear? the Lord is the strength of my life; of whom shall I be afraid?", "Psalm 27:1"),
            new VerseReference("Delight thyself also in the Lord; and he shall give thee the desires of thine heart.", "Psalm 37:4"),
            new VerseReference("And whatsoever ye do, do it heartily, as to the Lord, and not unto men.", "Colossians 3:23"),
            new VerseReference("Two are better than one; because they have a good reward for their labour.", "Ecclesiastes 4:9"),
            new VerseReference("Have not I commanded thee? Be strong and of a good courage; be not afraid, neither be thou dismayed: for the Lord thy God is with thee whithersoever thou goest.", "Joshua 1:9"),
            new VerseReference("Walk worthy of the vocation wherewith ye are called.", "Ephesians 4:1"),
            new VerseReference("Thy word is a lamp unto my feet, and a light unto my path.", "Psalm 119:105"),
            new VerseReference("But seek ye first the kingdom of God, and his righteousness; and all these things shall be added unto you.", "Matthew 6:33"),
            new VerseReference("Greater love hath no man than this, that a man lay down his life for his friends.", "John 15:13"),
            new VerseReference("I press toward the mark for the prize of the high calling of God in Christ Jesus.", "Philippians 3:14"),
            new VerseReference("Therefore if any man be in Christ, he is a new creature: old things are passed away; behold, all things are become new.", "2 Corinthians 5:17"),
            new VerseReference("And let us not be weary in well doing: for in due season we shall reap, if we faint not.", "Galatians 6:9"),
            new VerseReference("Now faith is the substance of things hoped for, the evidence of things not seen.", "Hebrews 11:1"),
            new VerseReference("Being confident of this very thing, that he which hath begun a good work in you will perform it until the day of Jesus Christ.", "Philippians 1:6"),
            new VerseReference("And be not conformed to this world: but be ye transformed by the renewing of your mind, that ye may prove what is that good, and acceptable, and perfect, will of God.", "Romans 12:2")
        });

        // SaintInfo takes the name, then a short title, then a one-sentence description.
        saints = ListUtils.of(new SaintInfo[] {
            new SaintInfo("St. Francis of Assisi", "Patron of Animals & Ecology", "Founded the Franciscan order and lived a radical, joyful simplicity in love of all creation."),
            new SaintInfo("St. Teresa of Calcutta", "Missionaries of Charity", "Founded the Missionaries of Charity and served the poorest of the poor in the streets of Kolkata."),
            new SaintInfo("St. Thérèse of Lisieux", "The Little Flower", "Taught the \"Little Way\" — finding holiness in small, hidden acts of love."),
            new SaintInfo("St. Augustine of Hippo", "Doctor of the Church", "A skeptic turned bishop whose \"Confessions\" remain one of the most honest accounts of conversion ever written."),
            new SaintInfo("St. Thomas Aquinas", "Doctor of the Church", "A Dominican friar whose Summa Theologica still shapes how the Church reasons about faith."),
            new SaintInfo("St. Joan of Arc", "Maid of Orléans", "Led the French army as a teenager, trusting visions she believed came from God, and was martyred for her faith."),
            new SaintInfo("St. Ignatius of Loyola", "Founder of the Jesuits", "Wrote the Spiritual Exercises, still used today to discern God's will in daily life."),
            new SaintInfo("St. Padre Pio", "Capuchin Friar", "Known for his devotion to the Eucharist and for spending hours each day hearing confessions."),
            new SaintInfo("St. Monica", "Mother of St. Augustine", "Prayed for her son's conversion for nearly two decades before seeing it answered."),
            new SaintInfo("St. John Paul II", "Pope for 27 Years", "Traveled further than any pope before him, carrying the Gospel across the globe."),
            new SaintInfo("St. Maximilian Kolbe", "Martyr of Charity", "A Polish friar who offered his own life in a Nazi camp so a stranger with a family could live."),
            new SaintInfo("St. Catherine of Siena", "Doctor of the Church", "A mystic who fearlessly counseled popes and kings to pursue peace and reform."),
            new SaintInfo("St. Benedict of Nursia", "Father of Western Monasticism", "His Rule of balanced prayer and work still shapes monastic life 1,500 years later."),
            new SaintInfo("St. Bernadette Soubirous", "Visionary of Lourdes", "A poor, sickly teenager whose reported visions of Mary made Lourdes a place of healing pilgrimage."),
            new SaintInfo("St. Faustina Kowalska", "Apostle of Divine Mercy", "Spread devotion to the boundless mercy of God through her diary and the Divine Mercy image."),
            new SaintInfo("St. Rose of Lima", "First Saint of the Americas", "Devoted her life to prayer and care for the poor and sick in colonial Peru.")
        });

        // Same SaintInfo layout as saints, kept in a separate list from the Western saints.
        easternSaints = ListUtils.of(new SaintInfo[] {
            new SaintInfo("St. John Chrysostom", "The Golden-Mouthed", "An Archbishop of Constantinople so famed for his preaching that the Church's main Divine Liturgy bears his name."),
            new SaintInfo("St. Basil the Great", "Bishop of Caesarea", "Wrote a Divine Liturgy still served today and shaped the monastic rules of the Eastern Church."),
            new SaintInfo("St. Gregory the Theologian", "Archbishop of Constantinople", "Defended the doctrine of the Trinity with such clarity that the Church calls him simply \"the Theologian.\""),
            new SaintInfo("St. Nicholas of Myra", "Wonderworker", "A bishop so famed for quiet generosity that his legend became the basis for Santa Claus."),
            new SaintInfo("St. Mary of Egypt", "Penitent of the Desert", "Left a life of excess to spend decades alone in the desert in radical repentance and prayer."),
            new SaintInfo("St. Seraphim of Sarov", "Russian Wonderworker", "A monk known for his hesychastic prayer and the gentle counsel, \"Acquire a peaceful spirit.\""),
            new SaintInfo("St. Xenia of St. Petersburg", "Fool for Christ", "Gave away everything after her husband's sudden death and spent decades in humble, hidden service."),
            new SaintInfo("St. Sergius of Radonezh", "Abbot of All Russia", "Founded the Holy Trinity Lavra and became one of the most beloved spiritual fathers of Russia."),
            new SaintInfo("St. Herman of Alaska", "Enlightener of North America", "A missionary monk who defended and served the native peoples of Alaska with tireless love."),
            new SaintInfo("St. Anthony the Great", "Father of Monks", "Withdrew into the Egyptian desert to pray, becoming the model for Christian monasticism."),
            new SaintInfo("St. Mary Magdalene", "Equal to the Apostles", "The first witness of the Resurrection, honored as the \"Apostle to the Apostles.\""),
            new SaintInfo("St. Nektarios of Aegina", "Wonderworker of Aegina", "A bishop known for deep humility and for miracles of healing attributed to his intercession."),
            new SaintInfo("St. Paisios of Mount Athos", "Elder of Athos", "A 20th-century monk whose plain, practical spiritual counsel continues to guide pilgrims today."),
            new SaintInfo("St. Catherine of Alexandria", "Great Martyr", "An early martyr remembered for her wisdom and unshaken faith under persecution.")
        });

        // Four OR0 pairs, each keyed by a short set name, with the full RosaryMystery as the
        // value; each set lists its five mysteries in order.
        rosaryMysteries = MapsKt.mapOf(new Pair[] {
            new Pair("Joyful", new RosaryMystery("Joyful Mysteries", ListUtils.of(new String[] { "The Annunciation", "The Visitation", "The Nativity", "The Presentation in the Temple", "The Finding in the Temple" }))),
            new Pair("Sorrowful", new RosaryMystery("Sorrowful Mysteries", ListUtils.of(new String[] { "The Agony in the Garden", "The Scourging at the Pillar", "The Crowning with Thorns", "The Carrying of the Cross", "The Crucifixion" }))),
            new Pair("Glorious", new RosaryMystery("Glorious Mysteries", ListUtils.of(new String[] { "The Resurrection", "The Ascension", "The Descent of the Holy Spirit", "The Assumption of Mary", "The Coronation of Mary" }))),
            new Pair("Luminous", new RosaryMystery("Luminous Mysteries", ListUtils.of(new String[] { "The Baptism in the Jordan", "The Wedding at Cana", "The Proclamation of the Kingdom", "The Transfiguration", "The Institution of the Eucharist" })))
        });

        // The first argument is the acronym letter, so reading the list in order spells out the
        // four steps.
        prayerSteps = ListUtils.of(new ActsItem[] {
            new ActsItem("A", "Adoration", "Praise God for who He is — His character, His goodness, His worth, apart from anything He gives."),
            new ActsItem("C", "Confession", "Be honest with God about where you've fallen short today. He already knows — naming it brings freedom."),
            new ActsItem("T", "Thanksgiving", "Thank Him for three specific things from the last day — ordinary or extraordinary."),
            new ActsItem("S", "Supplication", "Bring your real requests to Him — for yourself and for others who are on your heart.")
        });
    }
}
