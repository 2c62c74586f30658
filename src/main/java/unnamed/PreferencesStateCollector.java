/*
 * Turns each emitted preferences snapshot into a full application state and publishes it on the
 * view model's mutable state flow. emit hands the snapshot to updateState. updateState reads the
 * stored keys and puts a default in place of any missing or unparsable value. It derives
 * day-scoped values by comparing stored dates against one today key, and computes streaks, cycle
 * position and predictions through helper classes. The new state is built from the current flow
 * value and written with a compare-and-set retry loop, so fields the view model is still loading
 * carry over. After onboarding, it then starts follow-up work such as the perfect-day check, a
 * daily challenge refresh and generation of the day's messages.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import com.alvalio.app.data.AppViewModel;
import com.alvalio.app.data.PrefKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class PreferencesStateCollector implements FlowCollector {
    /**
     * View model whose state flow receives each rebuilt state; its parse, cycle and generation
     * helpers are called through static accessors that take it as the first argument.
     */
    public final AppViewModel viewModel;

    public PreferencesStateCollector(AppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object p, Continuation continuation) {
        this.updateState((Preferences) p);
        return Unit.INSTANCE;
    }

    /**
     * Every date-scoped check below compares against the single today key read at the start, so
     * one snapshot is judged against one consistent day even if processing crosses midnight.
     */
    public final void updateState(Preferences prefs) {
        String today = StreakRewards.todayKey();
        Calendar cal = Calendar.getInstance();
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        List verses = DateUtil.scriptureQuotes;
        // The verse index is the day of year modulo the list size: day 45 with 30 quotes gives
        // index 15, and day 366 gives 6. The quote list must not be empty, since modulo by zero
        // throws.
        VerseReference dailyVerse = (VerseReference) verses.get(dayOfYear % verses.size());
        Preferences p = prefs;
        String name = p.get(PrefKeys.INSTANCE.getUSER_NAME());
        if (name == null) {
            name = "";
        }

        String genderRaw = p.get(PrefKeys.INSTANCE.getUSER_GENDER());
        if (genderRaw == null) {
            genderRaw = Gender.UNSET.name();
        }
        Gender gender;
        // A missing value becomes the UNSET name and passes through valueOf unchanged. A stored
        // name that matches no constant throws, and the catch falls back to UNSET.
        try {
            gender = Gender.valueOf(genderRaw);
        } catch (Exception e) {
            gender = Gender.UNSET;
        }

        Integer intPref = p.get(PrefKeys.INSTANCE.getCYCLE_LENGTH());
        // Missing lengths default to a 28-day cycle with a 5-day period. Stored values are used as
        // they are, with no range check, unlike the step goal below.
        int cycleLen = intPref != null ? (int) intPref : 28;
        intPref = p.get(PrefKeys.INSTANCE.getPERIOD_LENGTH());
        int periodLen = intPref != null ? (int) intPref : 5;

        String lastPeriod = p.get(PrefKeys.INSTANCE.getLAST_PERIOD());
        if (lastPeriod == null) {
            lastPeriod = "";
        }

        intPref = p.get(PrefKeys.INSTANCE.getSTEP_GOAL());
        // The goal is clamped into 1000..30000 after defaulting to 8000: a stored 500 becomes
        // 1000, 50000 becomes 30000, and a missing value gives 8000.
        int stepGoal = RangesKt.coerceIn(intPref != null ? (int) intPref : 8000, 1000, 30000);

        Long longPref = p.get(PrefKeys.INSTANCE.getTOTAL_STEPS());
        long totalSteps = longPref != null ? (long) longPref : 0L;

        intPref = p.get(PrefKeys.INSTANCE.getREWARD_POINTS());
        int coins = intPref != null ? (int) intPref : 0;

        intPref = p.get(PrefKeys.INSTANCE.getLIFETIME_POINTS());
        // When no lifetime total is stored, the current coin balance is used, so a profile with
        // only reward points shows the same number for both.
        int xp = intPref != null ? (int) intPref : coins;

        intPref = p.get(PrefKeys.INSTANCE.getBIBLE_DAY());
        int bDay = intPref != null ? (int) intPref : 1;

        Boolean boolPref = p.get(PrefKeys.INSTANCE.getONBOARDING_DONE());
        boolean onbDone = boolPref != null ? boolPref : false;

        boolPref = p.get(PrefKeys.INSTANCE.getACCOUNT_PROMPT_DONE());
        boolean acctDone = boolPref != null ? (boolean) boolPref : false;

        String legalVersion = p.get(PrefKeys.INSTANCE.getLEGAL_ACCEPTED_VERSION());
        if (legalVersion == null) {
            legalVersion = "";
        }

        boolPref = p.get(PrefKeys.INSTANCE.getIS_PREMIUM());
        boolean premium = boolPref != null ? (boolean) boolPref : false;

        String planRaw = p.get(PrefKeys.INSTANCE.getSUBSCRIPTION_PLAN());
        if (planRaw == null) {
            planRaw = "";
        }

        InAppProduct subscriptionPlan;
        try {
            // When the StringUtils.isBlank check holds on the stored text, there is no plan; an unrecognised
            // plan name also ends up as null through the catch.
            subscriptionPlan = StringUtils.isBlank(planRaw) ? null : InAppProduct.valueOf(planRaw);
        } catch (Exception e) {
            subscriptionPlan = null;
        }

        // The raw tier string, which may be null, goes straight to Cadence.Companion.fromName, and
        // that method decides any fallback.
        Cadence subTier = Cadence.Companion.fromName(p.get(PrefKeys.INSTANCE.getSUBSCRIPTION_TIER()));
        boolPref = p.get(PrefKeys.INSTANCE.getADMIN_GRANTED_PREMIUM());
        boolean adminGrant = boolPref != null ? (boolean) boolPref : false;
        longPref = p.get(PrefKeys.INSTANCE.getPLAN_ENDS_FAITH());
        long faithEnds = longPref != null ? (long) longPref : 0L;
        longPref = p.get(PrefKeys.INSTANCE.getPLAN_ENDS_FITNESS());
        long fitnessEnds = longPref != null ? (long) longPref : 0L;
        longPref = p.get(PrefKeys.INSTANCE.getPLAN_ENDS_CYCLE());
        long cycleEnds = longPref != null ? (long) longPref : 0L;
        longPref = p.get(PrefKeys.INSTANCE.getPLAN_ENDS_WELLNESS());
        long wellnessEnds = longPref != null ? (long) longPref : 0L;
        // Each of the four plan end values defaults to 0 when absent.
        PlanEnds planEnds = new PlanEnds(faithEnds, fitnessEnds, cycleEnds, wellnessEnds);
        longPref = p.get(PrefKeys.INSTANCE.getTRIAL_USED_AT());
        long trialUsedAt = longPref != null ? (long) longPref : 0L;
        intPref = p.get(PrefKeys.INSTANCE.getSTREAK_SHIELDS());
        int streakShields = intPref != null ? (int) intPref : 0;
        String stageRaw = p.get(PrefKeys.INSTANCE.getFAITH_STAGE());
        ChurchGrowthStage faithStage;
        try {
            // Null, blank and unknown names all end at GROWING: the first two through the
            // conditional, an unknown name through the catch.
            faithStage = stageRaw != null && !StringUtils.isBlank(stageRaw) ? ChurchGrowthStage.valueOf(stageRaw) : ChurchGrowthStage.GROWING;
        } catch (Exception e) {
            faithStage = ChurchGrowthStage.GROWING;
        }
        String tradRaw = p.get(PrefKeys.INSTANCE.getFAITH_TRADITION());
        // The default is assigned before the try, so a failing valueOf leaves NON_DENOMINATIONAL
        // in place and the empty catch needs no body. Cycle regularity, cycle goal, reminder time,
        // life stage, distance unit and walk venue below use the same pattern.
        Denomination faithTradition = Denomination.NON_DENOMINATIONAL;
        try {
            faithTradition = tradRaw != null && !StringUtils.isBlank(tradRaw) ? Denomination.valueOf(tradRaw) : Denomination.NON_DENOMINATIONAL;
        } catch (Exception e) {
        }
        String modeRaw = p.get(PrefKeys.INSTANCE.getCONTENT_MODE());
        JourneyMode contentMode = null;
        // Matching by exact name instead of valueOf means a null or unknown stored value leaves
        // contentMode null without throwing, and the next step turns that null into FAITH.
        for (JourneyMode mode : JourneyMode.values()) {
            if (mode.name().equals(modeRaw)) {
                contentMode = mode;
                break;
            }
        }
        contentMode = (contentMode == null) ? JourneyMode.FAITH : contentMode;
        String regularityRaw = p.get(PrefKeys.INSTANCE.getCYCLE_REGULARITY());
        CycleType cyclePattern = CycleType.REGULAR;
        try {
            cyclePattern = regularityRaw != null && !StringUtils.isBlank(regularityRaw) ? CycleType.valueOf(regularityRaw) : CycleType.REGULAR;
        } catch (Exception e) {
        }

        String goalRaw = p.get(PrefKeys.INSTANCE.getCYCLE_GOAL());
        CycleGoal cycleGoal = CycleGoal.WELLNESS;

        try {
            cycleGoal = goalRaw != null && !StringUtils.isBlank(goalRaw) ? CycleGoal.valueOf(goalRaw) : CycleGoal.WELLNESS;
        } catch (Exception e) {
        }
        String timeRaw = p.get(PrefKeys.INSTANCE.getREMINDER_TIME());
        ReminderTime reminderTime = ReminderTime.MORNING;

        try {
            reminderTime = timeRaw != null && !StringUtils.isBlank(timeRaw) ? ReminderTime.valueOf(timeRaw) : ReminderTime.MORNING;
        } catch (Exception e) {
        }

        String raw = p.get(PrefKeys.INSTANCE.getUSER_GOALS());
        if (raw == null) {
            raw = "";
        }

        // A blank string gives the empty set without splitting. Otherwise the parts are collected
        // into a set, so a stored "a|b|a" yields a and b once each.
        Set goals = StringUtils.isBlank(raw) ? (Set) EmptySet.INSTANCE : ListUtils.toSet((Iterable) StringUtils.split(raw, new String[]{"|"}, 0, 6));
        raw = p.get(PrefKeys.INSTANCE.getCYCLE_CONDITIONS());
        if (raw == null) {
            raw = "";
        }

        Set conditions;
        if (StringUtils.isBlank(raw)) {
            conditions = (Set) EmptySet.INSTANCE;
        } else {
            // Unknown condition names are skipped.
            List parsedConditions = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(raw, new String[]{"|"}, 0, 6)) {
                CycleCondition condition = null;
                try {
                    condition = CycleCondition.valueOf((String) part);
                } catch (Exception e) {
                }
                if (condition != null) {
                    parsedConditions.add(condition);
                }
            }
            conditions = ListUtils.toSet(parsedConditions);
        }
        // With nothing stored the sabbath is 0, which lies outside 1..7, so the weekday test in
        // the prayer-streak check below never matches.
        int sabbath = (Integer) p.get(PrefKeys.INSTANCE.getSABBATH_DAY()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getSABBATH_DAY()) : 0;
        int rawPStreak = (Integer) p.get(PrefKeys.INSTANCE.getPRAYER_STREAK()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getPRAYER_STREAK()) : 0;
        String lastPrayDate = p.get(PrefKeys.INSTANCE.getLAST_PRAYER_DATE());
        if (lastPrayDate == null) {
            lastPrayDate = "";
        }

        // The prayer streak is recomputed from the stored count and last prayer date using shields
        // and the sabbath, with no rest-day set. The walk streak below also receives the rest
        // days.
        int prayerStreak = StreakRewards.streakAfterGapNoRestDays(rawPStreak, streakShields, sabbath, lastPrayDate, today);
        // Rest days come straight from the snapshot. Here they are used only for the walk streak
        // and the walk day count.
        Set restDays = StreakRewards.getRestDays(p);
        int rawWStreak = (Integer) p.get(PrefKeys.INSTANCE.getWALK_STREAK()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getWALK_STREAK()) : 0;
        String lastWalkDate = p.get(PrefKeys.INSTANCE.getLAST_WALK_GOAL_DATE());
        if (lastWalkDate == null) {
            lastWalkDate = "";
        }
        int walkStreak = StreakRewards.streakAfterGap(rawWStreak, lastWalkDate, today, streakShields, sabbath, restDays);
        String prayerDate = p.get(PrefKeys.INSTANCE.getLAST_PRAYER_DATE());
        if (prayerDate == null) {
            prayerDate = "";
        }

        // Sabbath is a weekday number 1..7; the streak is not at risk on that day.
        boolean pStreakAlive = prayerStreak > 0 && !Intrinsics.areEqual(prayerDate, today) && (1 > sabbath || sabbath >= 8 || StringUtils.isBlank(today) || (int) Math.floorMod(DateFormatUtil.toEpochDay(today) + 4, 7L) + 1 != sabbath);
        String walkDate = p.get(PrefKeys.INSTANCE.getLAST_WALK_GOAL_DATE());
        if (walkDate == null) {
            walkDate = "";
        }
        // Day counts come from helpers given the last activity date, today and the sabbath. The
        // walk count also takes the rest days. A count of exactly 2 drives the repair flags that
        // follow.
        int pAgo = StreakDeed.countWithDefaults(sabbath, prayerDate, today);
        int wAgo = StreakDeed.countActiveDays(walkDate, today, sabbath, restDays);

        // Repair is offered only when the count is 2, no shields remain, and the stored streak is
        // above zero. That is the stored value, not the recomputed one, so a stored 9 qualifies
        // even if the recomputed streak is 0.
        boolean freezeRepairable = pAgo == 2 && streakShields == 0 && (Integer) p.get(PrefKeys.INSTANCE.getPRAYER_STREAK()) != null && (int) (Integer) p.get(PrefKeys.INSTANCE.getPRAYER_STREAK()) > 0;
        boolean walkFreezeRepairable = wAgo == 2 && streakShields == 0 && (Integer) p.get(PrefKeys.INSTANCE.getWALK_STREAK()) != null && (int) (Integer) p.get(PrefKeys.INSTANCE.getWALK_STREAK()) > 0;
        // Comeback data is read from a key derived from the streak key. It is then combined with
        // the stored and recomputed streaks, whether the activity is dated today, the repair flag,
        // today and the day count.
        Comeback prayerBack = CycleRecordParser.buildPrediction(CycleRecordParser.parseRecord((String) p.get(StreakRewards.comebackKey(PrefKeys.INSTANCE.getPRAYER_STREAK()))), (Integer) p.get(PrefKeys.INSTANCE.getPRAYER_STREAK()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getPRAYER_STREAK()) : 0, prayerStreak, Intrinsics.areEqual(prayerDate, today), freezeRepairable, today, pAgo);
        Comeback walkBack = CycleRecordParser.buildPrediction(CycleRecordParser.parseRecord((String) p.get(StreakRewards.comebackKey(PrefKeys.INSTANCE.getWALK_STREAK()))), (Integer) p.get(PrefKeys.INSTANCE.getWALK_STREAK()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getWALK_STREAK()) : 0, walkStreak, Intrinsics.areEqual(walkDate, today), walkFreezeRepairable, today, wAgo);
        String slRaw = p.get(PrefKeys.INSTANCE.getSERVICE_LOG());
        if (slRaw == null) {
            slRaw = "[]";
        }

        // List-valued keys default to "[]" when absent, so each parser receives empty-array text
        // instead of null.
        List service = AppViewModel.parseServiceLog(this.viewModel, slRaw);
        int formSets = (Integer) p.get(PrefKeys.INSTANCE.getFORM_COACH_SETS()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getFORM_COACH_SETS()) : 0;
        int formReps = (Integer) p.get(PrefKeys.INSTANCE.getFORM_COACH_REPS()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getFORM_COACH_REPS()) : 0;
        String logRaw = p.get(PrefKeys.INSTANCE.getFORM_COACH_LOG());
        if (logRaw == null) {
            logRaw = "[]";
        }

        List formLog = AppViewModel.parseFormCoachLog(this.viewModel, logRaw);
        logRaw = p.get(PrefKeys.INSTANCE.getCHALLENGES());
        if (logRaw == null) {
            logRaw = "[]";
        }

        List challenges = AppViewModel.parseChallenges(this.viewModel, logRaw);
        logRaw = p.get(PrefKeys.INSTANCE.getFIREBASE_DISPLAY_NAME());
        if (logRaw == null) {
            logRaw = "";
        }

        String fbName = logRaw;
        // With nothing stored, the duel rating starts at 1000 and the league tier at 5.
        int duelRt = (Integer) p.get(PrefKeys.INSTANCE.getDUEL_RATING()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getDUEL_RATING()) : 1000;
        int leagueT = (Integer) p.get(PrefKeys.INSTANCE.getLEAGUE_TIER()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getLEAGUE_TIER()) : 5;
        String themeRaw = p.get(PrefKeys.INSTANCE.getTHEME_MODE());
        ThemeMode themeMode;
        try {
            themeMode = themeRaw != null && !StringUtils.isBlank(themeRaw) ? ThemeMode.valueOf(themeRaw) : ThemeMode.DARK;
        } catch (Exception e) {
            themeMode = ThemeMode.DARK;
        }

        // These themes fall back to the dark theme.
        if (themeMode == ThemeMode.GOLD || themeMode == ThemeMode.NAVY || themeMode == ThemeMode.BRONZE) {
            themeMode = ThemeMode.DARK;
        }

        String stepDate = p.get(PrefKeys.INSTANCE.getLAST_STEP_DATE());
        if (stepDate == null) {
            stepDate = "";
        }

        // The stored step count is used only when its date is today. A count left from an earlier
        // day reads as 0 until today's date is written.
        int todaySteps = Intrinsics.areEqual(stepDate, today) && (Integer) p.get(PrefKeys.INSTANCE.getTODAY_STEPS()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getTODAY_STEPS()) : 0;
        String hist = p.get(PrefKeys.INSTANCE.getSTEP_HISTORY());
        if (hist == null) {
            hist = "";
        }

        // The stored step history is parsed as a count map. Today's live count is merged into it
        // inside the update loop.
        Map weekly = StreakRewards.parseCountMap(hist);
        String symDate = p.get(PrefKeys.INSTANCE.getSYMPTOM_DATE());
        if (symDate == null) {
            symDate = "";
        }

        // Symptoms, flow, audio, sleep quality, the living-faith message and the coach note all
        // follow this rule: the stored value counts only when its own date key equals today, and
        // is empty otherwise.
        String symToday = Intrinsics.areEqual(symDate, today) ? p.get(PrefKeys.INSTANCE.getSYMPTOMS_TODAY()) : null;
        if (symToday == null) {
            symToday = "";
        }

        Set daySymptoms = StringUtils.isBlank(symToday) ? (Set) EmptySet.INSTANCE : ListUtils.toSet((Iterable) StringUtils.split(symToday, new String[]{"|"}, 0, 6));
        String flowDate = p.get(PrefKeys.INSTANCE.getFLOW_DATE());
        if (flowDate == null) {
            flowDate = "";
        }

        String flowToday = Intrinsics.areEqual(flowDate, today) ? p.get(PrefKeys.INSTANCE.getFLOW_TODAY()) : null;
        if (flowToday == null) {
            flowToday = "";
        }

        String p0Date = p.get(PrefKeys.INSTANCE.getPRAYER_0_DATE());
        if (p0Date == null) {
            p0Date = "";
        }

        // Each of the four prayer slots keeps its own date. Inside the loop they become an ordered
        // list of four flags, slot 0 first.
        boolean p0Today = Intrinsics.areEqual(p0Date, today);
        String p1Date = p.get(PrefKeys.INSTANCE.getPRAYER_1_DATE());
        if (p1Date == null) {
            p1Date = "";
        }

        boolean p1Today = Intrinsics.areEqual(p1Date, today);
        String p2Date = p.get(PrefKeys.INSTANCE.getPRAYER_2_DATE());
        if (p2Date == null) {
            p2Date = "";
        }

        boolean p2Today = Intrinsics.areEqual(p2Date, today);
        String p3Date = p.get(PrefKeys.INSTANCE.getPRAYER_3_DATE());
        if (p3Date == null) {
            p3Date = "";
        }

        boolean p3Today = Intrinsics.areEqual(p3Date, today);
        String bDate = p.get(PrefKeys.INSTANCE.getLAST_BIBLE_DATE());
        if (bDate == null) {
            bDate = "";
        }

        boolean bRead = Intrinsics.areEqual(bDate, today);

        String act = p.get(PrefKeys.INSTANCE.getACTIVE_DAYS());
        if (act == null) {
            act = "";
        }

        Set activeDays = StringUtils.isBlank(act) ? (Set) EmptySet.INSTANCE : ListUtils.toSet((Iterable) StringUtils.split(act, new String[]{"|"}, 0, 6));
        // Without a last period date the cycle is treated as day 1 and no prediction is made, so
        // pred stays null. The phase is still derived from that day with the stored or default
        // lengths.
        int cycleDay = !StringUtils.isBlank(lastPeriod) ? AppViewModel.cycleDay(this.viewModel, lastPeriod, cycleLen) : 1;
        CyclePhase cyclePhase = DateUtil.cyclePhase(cycleDay, periodLen, cycleLen);
        // Energy uses the same Calendar instance as the verse, so both reflect the moment the
        // update started.
        EnergyPhase energy = EnergyPhase.Companion.fromDayOfWeek(cal.get(Calendar.DAY_OF_WEEK));
        CyclePrediction pred = !StringUtils.isBlank(lastPeriod) ? AppViewModel.predictCycle(this.viewModel, lastPeriod, cycleLen, periodLen) : null;

        // A missing counter of free AI queries defaults to 3.
        int chatUsed = (Integer) p.get(PrefKeys.INSTANCE.getFREE_AI_QUERIES()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getFREE_AI_QUERIES()) : 3;
        // Faith mode and other modes store chat history under different keys, and appFlags on this
        // snapshot decides which key is read. The journey id below is chosen the same way.
        String chatRaw = p.get(AppFlagsKt.appFlags(p).isFaith() ? PrefKeys.INSTANCE.getCHAT_HISTORY() : PrefKeys.INSTANCE.getWELLNESS_CHAT_HISTORY());
        if (chatRaw == null) {
            chatRaw = "[]";
        }

        List chat = AppViewModel.parseChatHistory(this.viewModel, chatRaw);
        String plan = p.get(PrefKeys.INSTANCE.getDEVOTIONAL_PLAN_ID());
        if (plan == null) {
            // Gender picks the default devotional plan: MALE gets the men's plan, and any other
            // value, including UNSET, gets the women's plan.
            plan = gender == Gender.MALE ? "men_strength_30" : "women_strength_30";
        }

        int devDay = (Integer) p.get(PrefKeys.INSTANCE.getDEVOTIONAL_DAY()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getDEVOTIONAL_DAY()) : 1;
        String devDate = p.get(PrefKeys.INSTANCE.getDEVOTIONAL_DATE());
        if (devDate == null) {
            devDate = "";
        }

        boolean devRead = Intrinsics.areEqual(devDate, today);
        String audioDate = p.get(PrefKeys.INSTANCE.getAUDIO_COMPLETED_DATE());
        if (audioDate == null) {
            audioDate = "";
        }

        String audt = Intrinsics.areEqual(audioDate, today) ? p.get(PrefKeys.INSTANCE.getAUDIO_COMPLETED_IDS()) : null;
        if (audt == null) {
            audt = "";
        }

        Set audioDone = StringUtils.isBlank(audt) ? (Set) EmptySet.INSTANCE : ListUtils.toSet((Iterable) StringUtils.split(audt, new String[]{"|"}, 0, 6));
        // The journal key is derived from the snapshot through MetricsMapper, as are the journey
        // start-steps key and the week-log key below.
        String journalRaw = (String) p.get(MetricsMapper.journalKey(p));
        if (journalRaw == null) {
            journalRaw = "[]";
        }

        List journal = AppViewModel.parseJournal(this.viewModel, journalRaw);

        boolean wroteJournalToday;
        // The labeled block scans for any journal entry dated today. The break leaves with true;
        // finishing the loop sets false, which also covers an empty journal.
        wroteJournalToday:
        {
            Iterator it = journal.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(((ImportedRecord) it.next()).date, today)) {
                    wroteJournalToday = true;
                    break wroteJournalToday;
                }
            }
            wroteJournalToday = false;
        }
        String journeyId = p.get(AppFlagsKt.appFlags(p).isFaith() ? PrefKeys.INSTANCE.getJOURNEY_ID() : PrefKeys.INSTANCE.getWELLNESS_JOURNEY_ID());
        if (journeyId == null) {
            // With no stored journey, the first journey of the list for the current mode is used,
            // so that list must not be empty.
            List journeys = AppFlagsKt.appFlags(p).isFaith() ? DateUtil.journeys : WellnessJourneys.journeys;
            journeyId = ((Journey) ListUtils.first(journeys)).id;
        }

        Long startPref = (Long) p.get(MetricsMapper.journeyStartStepsKey(p));
        long journeyStartSteps = startPref != null ? (long) startPref : 0L;
        String doneRaw = p.get(PrefKeys.INSTANCE.getCOMPLETED_JOURNEYS());
        if (doneRaw == null) {
            doneRaw = "";
        }

        String memorizedRaw = p.get(PrefKeys.INSTANCE.getMEMORIZED_VERSES());
        if (memorizedRaw == null) {
            memorizedRaw = "";
        }

        String weekRaw = (String) p.get(MetricsMapper.weekLogKey(p));
        if (weekRaw == null) {
            weekRaw = "[]";
        }

        List weekLogs = AppViewModel.parseWeekLogs(this.viewModel, weekRaw);
        String checkinDate = p.get(PrefKeys.INSTANCE.getCHECKIN_DATE());
        if (checkinDate == null) {
            checkinDate = "";
        }

        boolean checkIn = Intrinsics.areEqual(checkinDate, today);
        // Check-in energy counts only when the check-in is dated today; otherwise it is 0.
        int checkinEnergy = checkIn && (Integer) p.get(PrefKeys.INSTANCE.getCHECKIN_ENERGY()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getCHECKIN_ENERGY()) : 0;
        String perfectDate = p.get(PrefKeys.INSTANCE.getPERFECT_DAY_DATE());
        if (perfectDate == null) {
            perfectDate = "";
        }

        boolean pdToday = Intrinsics.areEqual(perfectDate, today);
        int perfectDays = (Integer) p.get(PrefKeys.INSTANCE.getPERFECT_DAYS()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getPERFECT_DAYS()) : 0;
        String livingFaithDate = p.get(PrefKeys.INSTANCE.getLIVING_FAITH_DATE());
        if (livingFaithDate == null) {
            livingFaithDate = "";
        }

        String livingFaithMsgApi = Intrinsics.areEqual(livingFaithDate, today) ? p.get(PrefKeys.INSTANCE.getLIVING_FAITH_MESSAGE()) : null;
        if (livingFaithMsgApi == null) {
            livingFaithMsgApi = "";
        }

        String stressorsRaw = p.get(PrefKeys.INSTANCE.getNAMED_STRESSORS());
        if (stressorsRaw == null) {
            stressorsRaw = "[]";
        }

        List stressors = AppViewModel.parseStressors(this.viewModel, stressorsRaw);

        String sleepDate = p.get(PrefKeys.INSTANCE.getSLEEP_DATE());
        if (sleepDate == null) {
            sleepDate = "";
        }

        String sleepQuality = Intrinsics.areEqual(sleepDate, today) ? p.get(PrefKeys.INSTANCE.getSLEEP_QUALITY()) : null;
        if (sleepQuality == null) {
            sleepQuality = "";
        }

        String coachNoteDate = p.get(PrefKeys.INSTANCE.getCOACH_NOTE_DATE());
        if (coachNoteDate == null) {
            coachNoteDate = "";
        }

        String coachNoteMsgApi = Intrinsics.areEqual(coachNoteDate, today) ? p.get(PrefKeys.INSTANCE.getCOACH_NOTE_MESSAGE()) : null;
        if (coachNoteMsgApi == null) {
            coachNoteMsgApi = "";
        }

        String lifeStageRaw = p.get(PrefKeys.INSTANCE.getLIFE_STAGE());
        MenopauseStage menopauseStage = MenopauseStage.CYCLING;
        try {
            if (lifeStageRaw != null && !StringUtils.isBlank(lifeStageRaw)) {
                menopauseStage = MenopauseStage.valueOf(lifeStageRaw);
            }
        } catch (Exception e) {
        }

        String unitRaw = p.get(PrefKeys.INSTANCE.getDISTANCE_UNIT());
        // The distance unit starts from the default locale's country. Only a valid stored name
        // replaces it; an invalid name keeps the locale-based choice.
        DistanceUnit distUnit = DistanceFormat.forCountry(Locale.getDefault().getCountry());
        try {
            if (unitRaw != null && !StringUtils.isBlank(unitRaw)) {
                distUnit = DistanceUnit.valueOf(unitRaw);
            }
        } catch (Exception e) {
        }

        String checkRaw = p.get(PrefKeys.INSTANCE.getCHECKIN_HISTORY());
        if (checkRaw == null) {
            checkRaw = "[]";
        }

        List checkHistory = JournalUtils.parseEntries(checkRaw);
        checkRaw = p.get(PrefKeys.INSTANCE.getCOACH_LOG());
        if (checkRaw == null) {
            checkRaw = "[]";
        }

        List coachLogApi = JournalUtils.parseReminders(checkRaw);
        checkRaw = p.get(PrefKeys.INSTANCE.getCOACH_WORD_DATE());
        if (checkRaw == null) {
            checkRaw = "";
        }

        boolean coachWordToday = Intrinsics.areEqual(checkRaw, today);
        checkRaw = p.get(PrefKeys.INSTANCE.getSANCTUARY_LOG());
        if (checkRaw == null) {
            checkRaw = "";
        }

        ArrayList sanctuaryNotes = JournalUtils.parseLabelPairs(checkRaw);
        checkRaw = p.get(PrefKeys.INSTANCE.getWALK_RECORDS());
        if (checkRaw == null) {
            checkRaw = "[]";
        }

        List walkRecords = WalkRecordsJson.read(checkRaw);
        checkRaw = p.get(PrefKeys.INSTANCE.getACTIVITY_LOG());
        if (checkRaw == null) {
            checkRaw = "";
        }

        // The parsed activity entries are copied into a new ArrayList, so the state holds its own
        // list.
        ArrayList actLog = new ArrayList(ActivityLog.parse(checkRaw));
        AutoPrefs auto = AutoPrefsReader.read(p);
        int walkWeight = (Integer) p.get(PrefKeys.INSTANCE.getWALK_WEIGHT_KG()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getWALK_WEIGHT_KG()) : 0;
        int walkHeight = (Integer) p.get(PrefKeys.INSTANCE.getWALK_HEIGHT_CM()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getWALK_HEIGHT_CM()) : 0;
        Double recordsAverage = RecordParser.medianStepLengthM(walkRecords);
        // Body metrics take the stored weight and height, each 0 when absent. They also take the
        // median step length of the walk records, or 0.0 when the helper returns null.
        BodyMetrics bodyMetrics = new BodyMetrics(walkWeight, walkHeight, recordsAverage != null ? recordsAverage : 0.0D);
        // Warm-up and cool-down default to on when unset; walk prayer defaults to off.
        boolean walkWarm = (Boolean) p.get(PrefKeys.INSTANCE.getWALK_WARM_COOL()) != null ? (boolean) (Boolean) p.get(PrefKeys.INSTANCE.getWALK_WARM_COOL()) : true;
        boolean walkPrayer = (Boolean) p.get(PrefKeys.INSTANCE.getWALK_PRAYER()) != null ? (boolean) (Boolean) p.get(PrefKeys.INSTANCE.getWALK_PRAYER()) : false;
        String walkVRaw = p.get(PrefKeys.INSTANCE.getWALK_VENUE());
        WalkEnvironment walkVenue = WalkEnvironment.OUTDOOR;
        try {
            walkVenue = walkVRaw != null && !StringUtils.isBlank(walkVRaw) ? WalkEnvironment.valueOf(walkVRaw) : WalkEnvironment.OUTDOOR;
        } catch (Exception e) {
        }
        NamedValue2 walkPlan = RecordParser.findPlan(p.get(PrefKeys.INSTANCE.getWALK_PLAN()));
        MutableStateFlow stateFlow = AppViewModel.mutableState(this.viewModel);

        Object value;
        AppState updated;
        // Optimistic update: read the current state, build a copy, and publish it only if the flow
        // still holds that same object. If another writer changed it in the meantime, everything
        // inside the loop is rebuilt from the newer state. Values computed before the loop are
        // reused unchanged on a retry.
        do {
            value = stateFlow.getValue();
            AppState current = (AppState) value;
            // Birth year, 0 when absent, and the show-all-content flag are read inside the loop,
            // so a retry reads them again.
            int birthYear = (Integer) p.get(PrefKeys.INSTANCE.getBIRTH_YEAR()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getBIRTH_YEAR()) : 0;
            boolean allContent = (Boolean) p.get(PrefKeys.INSTANCE.getSHOW_ALL_CONTENT()) != null ? (boolean) (Boolean) p.get(PrefKeys.INSTANCE.getSHOW_ALL_CONTENT()) : false;
            UserProfile profile = new UserProfile(name, gender, cycleLen, periodLen, lastPeriod, stepGoal, prayerStreak, walkStreak, totalSteps, coins, premium, subscriptionPlan, subTier, adminGrant, planEnds, trialUsedAt, sabbath, streakShields, xp, faithStage, goals, cyclePattern, cycleGoal, reminderTime, faithTradition, conditions, birthYear, allContent, menopauseStage, distUnit, contentMode);
            List prayersToday = ListUtils.of(new Boolean[]{p0Today, p1Today, p2Today, p3Today});
            // While a chat reply is loading, the history already in state is kept, so the
            // conversation in progress is not replaced by the stored copy.
            List chatList = current.chatLoading ? current.chatHistory : chat;
            // Today's entry is added to the parsed map and overrides any stored value for today.
            // If the history holds 4200 for today but the step date is stale, today's entry
            // becomes 0.
            Map stepHistory = MapsKt.plus(weekly, TuplesKt.to(today, Integer.valueOf(todaySteps)));
            String uncountedRaw = p.get(PrefKeys.INSTANCE.getUNCOUNTED_STEPS());
            if (uncountedRaw == null) {
                uncountedRaw = "";
            }

            Map uncounted = StreakRewards.parseCountMap(uncountedRaw);
            String listRaw = p.get(PrefKeys.INSTANCE.getSEASON_READ());
            if (listRaw == null) {
                listRaw = "";
            }

            List parts = new ArrayList();
            // Parts for which StringUtils.isBlank holds are dropped. Goals, conditions, active days and similar
            // fields above keep every part once the whole string passes the check.
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set seasonRead = ListUtils.toSet(parts);
            listRaw = p.get(PrefKeys.INSTANCE.getSEASON_DOORS());
            if (listRaw == null) {
                listRaw = "";
            }

            parts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set seasonDoors = ListUtils.toSet(parts);
            String sureDate = p.get(PrefKeys.INSTANCE.getSURPRISE_DATE());
            if (sureDate == null) {
                sureDate = "";
            }

            String sureGift = p.get(PrefKeys.INSTANCE.getSURPRISE_GIFT());
            if (sureGift == null) {
                sureGift = "";
            }

            listRaw = p.get(PrefKeys.INSTANCE.getQUIZ_LOG());
            if (listRaw == null) {
                listRaw = "";
            }

            Map memAns = BibleQuiz.parseAnswers(listRaw);
            listRaw = p.get(PrefKeys.INSTANCE.getJOURNEY_STOPS_SEEN());
            if (listRaw == null) {
                listRaw = "";
            }

            parts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set stopsSeen = ListUtils.toSet(parts);
            listRaw = p.get(PrefKeys.INSTANCE.getPROGRAM_DONE());
            if (listRaw == null) {
                listRaw = "";
            }

            parts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set programDone = ListUtils.toSet(parts);
            listRaw = p.get(PrefKeys.INSTANCE.getPROGRAM_DATES());
            if (listRaw == null) {
                listRaw = "";
            }

            parts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set programDates = ListUtils.toSet(parts);
            Integer loopInt = p.get(PrefKeys.INSTANCE.getSLEEP_TIMER());
            int sleepTimer = loopInt != null ? (int) loopInt : 0;
            listRaw = p.get(PrefKeys.INSTANCE.getSLEEP_LISTEN_DAYS());
            if (listRaw == null) {
                listRaw = "";
            }

            parts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set sleepListenDays = ListUtils.toSet(parts);
            List calmChecks = ListUtils2.parseEvents(p.get(PrefKeys.INSTANCE.getCALM_CHECKS()));
            List breathPace = BreathPace.parse(p.get(PrefKeys.INSTANCE.getBREATH_PACE()));
            listRaw = p.get(PrefKeys.INSTANCE.getMORNING_LIGHT_DAYS());
            if (listRaw == null) {
                listRaw = "";
            }

            parts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set lumD = ListUtils.toSet(parts);
            listRaw = p.get(PrefKeys.INSTANCE.getLH_POSITIVE_DAYS());
            if (listRaw == null) {
                listRaw = "";
            }

            parts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (!StringUtils.isBlank((String) part)) {
                    parts.add(part);
                }
            }

            Set lhPositive = ListUtils.toSet(parts);
            String bibleTrans = p.get(PrefKeys.INSTANCE.getBIBLE_TRANSLATION());
            if (bibleTrans == null) {
                bibleTrans = "";
            }

            List highlights = BibleRepository.INSTANCE.parseHighlights(p.get(PrefKeys.INSTANCE.getBIBLE_HIGHLIGHTS()));
            String bibleLast = p.get(PrefKeys.INSTANCE.getBIBLE_LAST());
            if (bibleLast == null) {
                bibleLast = "";
            }

            List kidsProfiles = DevotionalContent.fromJson(p.get(PrefKeys.INSTANCE.getKIDS_PROFILES()));
            Map cycleSigns = CycleCalculator.parseDailyLogs(p.get(PrefKeys.INSTANCE.getCYCLE_SIGNS()));
            listRaw = p.get(PrefKeys.INSTANCE.getPERIOD_STARTS());
            if (listRaw == null) {
                listRaw = "";
            }

            // Only full yyyy-MM-dd dates are kept.
            ArrayList periodStarts = new ArrayList();
            for (Object part : (Iterable) StringUtils.split(listRaw, new String[]{"|"}, 0, 6)) {
                if (((String) part).length() == 10) {
                    periodStarts.add(part);
                }
            }

            Boolean loopBool = p.get(PrefKeys.INSTANCE.getPACING_MODE());
            boolean pacingMode = loopBool != null ? (boolean) loopBool : false;
            List pacingDays = PacingDayCodec.decode(p.get(PrefKeys.INSTANCE.getPACING_DAYS()));
            Set bodyConditions = InsightEngine2.parseSymptoms(p.get(PrefKeys.INSTANCE.getBODY_CONDITIONS()));
            ArrayList bodyDays = InsightEngine2.parseLog(p.get(PrefKeys.INSTANCE.getBODY_DAYS()));
            String doseTime = p.get(PrefKeys.INSTANCE.getBODY_DOSE_TIME());
            if (doseTime == null) {
                doseTime = "";
            }

            List headacheLog = CycleInsights.parseCycleEntries(p.get(PrefKeys.INSTANCE.getHEADACHE_LOG()));
            String pregnancyDue = p.get(PrefKeys.INSTANCE.getPREGNANCY_DUE());
            if (pregnancyDue == null) {
                pregnancyDue = "";
            }

            List postpartumChecks = PostpartumSupportContent.parseScreeningEntries(p.get(PrefKeys.INSTANCE.getPOSTPARTUM_CHECKS()));
            loopBool = p.get(PrefKeys.INSTANCE.getPARTNER_SHARE_PRED());
            boolean partnerShare = loopBool != null ? (boolean) loopBool : false;
            String pinHash = p.get(PrefKeys.INSTANCE.getKIDS_PIN_HASH());
            // Only whether a non-blank PIN hash exists is passed on; the hash itself does not
            // enter the state.
            boolean kidsPinSet = pinHash != null && !StringUtils.isBlank(pinHash);
            String walkStart = p.get(PrefKeys.INSTANCE.getBIBLE_WALK_START());
            if (walkStart == null) {
                walkStart = "";
            }

            String bankedTo = p.get(PrefKeys.INSTANCE.getBIBLE_WALK_BANKED_TO());
            if (bankedTo == null) {
                bankedTo = "";
            }

            Long loopLong = p.get(PrefKeys.INSTANCE.getBIBLE_WALK_BANK());
            long walkBank = loopLong != null ? (long) loopLong : 0L;
            loopInt = p.get(PrefKeys.INSTANCE.getBIBLE_WALK_READ());
            int walkRead = loopInt != null ? (int) loopInt : 0;
            String symRaw = p.get(PrefKeys.INSTANCE.getSYMPTOM_HISTORY());
            if (symRaw == null) {
                symRaw = "";
            }

            ArrayList symptomHistory = StreakRewards.parseSymptomDays(symRaw);
            // Steps since the journey started, floored at 0: a total of 12000 with a start of
            // 15000 gives 0 rather than -3000.
            long daysSinceSteps = RangesKt.coerceAtLeast(totalSteps - journeyStartSteps, 0L);
            Set completedJourneys = StringUtils.isBlank(doneRaw) ? (Set) EmptySet.INSTANCE : ListUtils.toSet((Iterable) StringUtils.split(doneRaw, new String[]{"|"}, 0, 6));
            int bedPlants = (Integer) p.get(PrefKeys.INSTANCE.getGARDEN_BED()) != null ? (int) (Integer) p.get(PrefKeys.INSTANCE.getGARDEN_BED()) : 0;
            Set memorized = StringUtils.isBlank(memorizedRaw) ? (Set) EmptySet.INSTANCE : ListUtils.toSet((Iterable) StringUtils.split(memorizedRaw, new String[]{"|"}, 0, 6));
            loopLong = p.get(PrefKeys.INSTANCE.getFAST_START());
            long fastStart = loopLong != null ? (long) loopLong : 0L;
            loopInt = p.get(PrefKeys.INSTANCE.getFAST_GOAL_HOURS());
            int fastGoalHours = loopInt != null ? (int) loopInt : 0;
            loopInt = p.get(PrefKeys.INSTANCE.getFASTS_DONE());
            int fastsDone = loopInt != null ? (int) loopInt : 0;
            loopInt = p.get(PrefKeys.INSTANCE.getPRAYER_WALKS());
            int prayerWalks = loopInt != null ? (int) loopInt : 0;
            // While generation is running, the message already in state is kept; otherwise today's
            // stored message, or empty, is used. The date becomes today only when a stored message
            // for today exists; otherwise the current state's date is kept. The coach note lines
            // follow the same rule.
            String livingFaithText = current.livingFaithLoading ? current.getLivingFaithMessage() : livingFaithMsgApi;
            String livingFaithDay = !StringUtils.isBlank(livingFaithMsgApi) ? today : current.getLivingFaithDate();
            String coachNoteText = current.coachNoteLoading ? current.getCoachNoteMessage() : coachNoteMsgApi;
            String coachNoteDay = !StringUtils.isBlank(coachNoteMsgApi) ? today : current.getCoachNoteDate();
            loopBool = p.get(PrefKeys.INSTANCE.getPRAYER_ALOUD());
            boolean prayerAloud = loopBool != null ? (boolean) loopBool : false;
            loopInt = p.get(PrefKeys.INSTANCE.getPRAYER_PLACES());
            int prayerPlaces = loopInt != null ? (int) loopInt : 0;
            String sanctuaryVoice = p.get(PrefKeys.INSTANCE.getSANCTUARY_VOICE());
            if (sanctuaryVoice == null) {
                sanctuaryVoice = "";
            }

            loopBool = p.get(PrefKeys.INSTANCE.getAI_FEATURES());
            // AI features default to enabled when unset.
            boolean aiFeatures = loopBool != null ? (boolean) loopBool : true;
            Map hiddenPeople = HiddenPeople.parse(p.get(PrefKeys.INSTANCE.getHIDDEN_PEOPLE()));
            String checkoutEmail = p.get(PrefKeys.INSTANCE.getCHECKOUT_EMAIL());
            if (checkoutEmail == null) {
                checkoutEmail = "";
            }

            String soundscape = p.get(PrefKeys.INSTANCE.getSANCTUARY_SOUNDSCAPE());
            if (soundscape == null) {
                soundscape = "";
            }

            Float floatPref = p.get(PrefKeys.INSTANCE.getSANCTUARY_AMBIENT_VOL());
            // When absent, ambient volume defaults to 0.08 and afterglow to -1.
            float ambientVol = floatPref != null ? (float) floatPref : 0.08F;
            loopInt = p.get(PrefKeys.INSTANCE.getSANCTUARY_AFTERGLOW());
            int afterglow = loopInt != null ? (int) loopInt : -1;
            // Arguments are positional and must follow the copy method's parameter order exactly.
            // The literal true, false and null entries set those fields to the same value on every
            // rebuild, whatever the current state held.
            updated = AppState.copy(
                    current, profile, todaySteps, cycleDay, cyclePhase, energy, prayerStreak, bDay, dailyVerse, onbDone, acctDone, true, legalVersion, prayersToday, bRead, daySymptoms, chatList,
                    false, chatUsed, plan, devDay, devRead, pred, audioDone, journal, false, false, null, streakShields, false, pStreakAlive, walkStreak, pdToday, perfectDays,
                    checkIn, checkinEnergy, wroteJournalToday, activeDays, stepHistory, uncounted, seasonRead, seasonDoors, sureDate, sureGift, memAns, stopsSeen, programDone, programDates, sleepTimer, sleepListenDays,
                    calmChecks, breathPace, lumD, lhPositive, bibleTrans, highlights, bibleLast, kidsProfiles, kidsPinSet, cycleSigns, periodStarts, pacingMode, pacingDays, bodyConditions,
                    bodyDays, doseTime, headacheLog, pregnancyDue, postpartumChecks, partnerShare, walkStart, bankedTo, walkBank, walkRead, null, flowToday, symptomHistory, null, false,
                    false, journeyId, daysSinceSteps, completedJourneys, weekLogs, bedPlants, memorized, fastStart, fastGoalHours, fastsDone, prayerWalks, null, false, null, null, null, null,
                    0L, false, null, null, null, false, null, null, null, checkoutEmail, livingFaithText, livingFaithDay, false, stressors, sleepQuality, coachNoteText,
                    coachNoteDay, false, freezeRepairable, walkFreezeRepairable, prayerBack, walkBack, service, formSets, formReps, formLog, challenges, null, fbName, duelRt, leagueT,
                    themeMode, false, checkHistory, null, coachLogApi, coachWordToday, sanctuaryNotes, sanctuaryVoice, aiFeatures, hiddenPeople, soundscape, ambientVol, walkRecords, actLog, auto, bodyMetrics, walkWarm,
                    walkPrayer, prayerAloud, prayerPlaces, walkVenue, walkPlan.id, afterglow, 385941504, 0, -33525248, 134353407, 5
            );
        } while (!stateFlow.compareAndSet(value, updated));

        // Follow-up work runs only after onboarding and only after the new state has been
        // published. The perfect-day check runs on every such emission until a perfect day is
        // dated today.
        if (onbDone && !pdToday) {
            AppViewModel.checkPerfectDay(this.viewModel);
        }

        if (onbDone) {
            // A challenge with status 1 counts as active. The refresh happens at most once per
            // day: the date is recorded before refreshing, so later emissions on the same day skip
            // it.
            boolean hasActiveChallenge = false;
            for (Object challenge : challenges) {
                if (((Challenge) challenge).status == 1) {
                    hasActiveChallenge = true;
                    break;
                }
            }

            if (hasActiveChallenge && !Intrinsics.areEqual(AppViewModel.lastChallengeCheckDate(this.viewModel), today)) {
                AppViewModel.setLastChallengeCheckDate(this.viewModel, today);
                AppViewModel.refreshChallenges(this.viewModel);
            }
        }

        // A living-faith message is generated only when none is stored for today and none was
        // started today. The guard date is set before generation so that emissions arriving while
        // it runs do not start another.
        if (onbDone && StringUtils.isBlank(livingFaithMsgApi) && !Intrinsics.areEqual(AppViewModel.lastLivingFaithDate(this.viewModel), today)) {
            AppViewModel.setLastLivingFaithDate(this.viewModel, today);
            AppViewModel.generateLivingFaithMessage(this.viewModel);
        }

        // The coach note uses the same daily guard. It is generated with false only when no note
        // is stored for today and none was started today.
        if (onbDone && StringUtils.isBlank(coachNoteMsgApi) && !Intrinsics.areEqual(AppViewModel.lastCoachNoteDate(this.viewModel), today)) {
            AppViewModel.setLastCoachNoteDate(this.viewModel, today);
            this.viewModel.generateCoachNote(false);
        }
    }

}
