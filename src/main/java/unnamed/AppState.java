/*
 * Holds a large set of app data as one value: 150 public final fields, filled once by the
 * constructor, plus getters that hand back those same references. A change is made by building a
 * new instance, usually through copy. copy takes a source state, a replacement for nearly every
 * field and five int masks whose bits choose, field by field, whether the source value survives.
 * equals, hashCode and toString each walk all fields in declaration order, so equality is
 * structural over the whole state, and findTodayCheckIn searches the check-in list for today's
 * date key. Field declaration order is the contract that ties the constructor's parameters, copy's
 * mask bits and these three methods together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * There are no setters and every field is final, so an instance never changes which objects it
 * points to. A field holding a List, Set or Map still points at whatever collection was passed in,
 * and its contents stay fixed only as long as the caller leaves them alone. Because the class is
 * final it cannot be subclassed, which is what lets equals rely on a single instanceof test.
 */
public final class AppState {
    /**
     * First field in every sequence, and bit 0 (value 1) of mask0 in copy. hashCode starts by
     * calling user.hashCode() with no null guard, so user must be non-null whenever a state is
     * hashed; equals compares it null-safely.
     */
    public final UserProfile user;
    /**
     * Bit 1 (value 2) of mask0. A copy that changes only this field therefore passes mask0 = -3,
     * which has every bit set except this one.
     */
    public final int todaySteps;
    public final int currentCycleDay;
    /**
     * equals compares this field by identity with !=, not with equals(), and hashCode calls
     * cyclePhase.hashCode() directly, so it must be non-null whenever hashCode runs. mensPhase,
     * paywallReason, themeMode and walkVenue follow the same two rules.
     */
    public final CyclePhase cyclePhase;
    public final EnergyPhase mensPhase;
    public final int prayerStreakDays;
    public final int bibleReadingDay;
    /**
     * equals accepts null here through Intrinsics.areEqual, but hashCode adds
     * dailyVerse.hashCode() without a guard, so a null verse makes hashCode throw
     * NullPointerException.
     */
    public final VerseReference dailyVerse;
    public final boolean hasCompletedOnboarding;
    public final boolean hasSeenAccountPrompt;
    public final boolean loaded;
    public final String legalAcceptedVersion;
    /**
     * Compared through List equality, so element order counts. The same Boolean values stored in a
     * different order make two states unequal.
     */
    public final List<Boolean> prayerDone;
    public final boolean bibleReadToday;
    /**
     * Set-valued fields such as this one are compared through Set equality, which ignores
     * iteration order. Two states holding the same strings are equal even when their sets were
     * filled in a different order.
     */
    public final Set<String> symptomsToday;
    public final List<ChatMessage> chatHistory;
    public final boolean chatLoading;
    public final int freeAiQueriesLeft;
    public final String activeDevotionalPlanId;
    public final int devotionalDay;
    public final boolean devotionalReadToday;
    /**
     * May be null: hashCode adds 0 for a null prediction, and equals treats two nulls as equal.
     */
    public final CyclePrediction cyclePrediction;
    public final Set<String> audioSessionCompleted;
    public final List<ImportedRecord> journalEntries;
    public final boolean journalLoading;
    public final boolean showPaywall;
    public final CoachType paywallReason;
    public final int streakShieldBalance;
    public final boolean showStreakShieldStore;
    public final boolean streakAtRisk;
    public final int walkStreakDays;
    public final boolean perfectDayToday;
    /**
     * First field of mask1 (bit 0, value 1). perfectDayToday, just above, is the last field of
     * mask0, at bit 31.
     */
    public final int perfectDaysTotal;
    public final boolean checkInDoneToday;
    public final int checkInEnergyToday;
    public final boolean journaledToday;
    public final Set<String> activeDays;
    /**
     * Map-valued fields such as this one, uncountedSteps, quizLog and cycleSigns compare by Map
     * equality. That means the same keys with equal values under each key, whatever the insertion
     * order. hashCode folds each one in through TraceHelper.hashMap.
     */
    public final Map<String, Integer> stepHistory;
    public final Map<String, Integer> uncountedSteps;
    public final Set<String> seasonRead;
    public final Set<String> seasonDoors;
    public final String surpriseDate;
    public final String surpriseGift;
    public final Map<String, Integer> quizLog;
    public final Set<String> journeyStopsSeen;
    public final Set<String> programDone;
    public final Set<String> programDates;
    public final int sleepTimerMinutes;
    public final Set<String> sleepListenDays;
    public final List<CalmReading> calmChecks;
    /**
     * Declared as a raw List, so the compiler checks nothing about its elements. equals and
     * hashCode still work on whatever objects it holds. namedStressors, serviceLog, formCoachLog
     * and hiddenPeople are declared raw in the same way.
     */
    public final List breathReadings;
    public final Set<String> morningLightDays;
    public final Set<String> lhPositiveDays;
    public final String bibleTranslation;
    public final List<Highlight> bibleHighlights;
    public final String bibleLast;
    public final List<UserProfile2> kidsProfiles;
    public final boolean kidsPinSet;
    public final Map<String, CycleDay> cycleSigns;
    /**
     * The constructor takes a List for this field, but copy's replacement parameter is an
     * ArrayList. A caller that changes it through copy must supply an ArrayList; when bit 27 of
     * mask1 keeps the source value, the argument is never read and null will do. bodyDays,
     * symptomHistory, sanctuaryLog and activityLog have the same narrower copy parameter.
     */
    public final List<String> periodStarts;
    public final boolean pacingMode;
    public final List<DayRecord> pacingDays;
    public final Set<Condition> bodyConditions;
    public final List<DailyCheck> bodyDays;
    /**
     * First field of mask2 (bit 0, value 1); bodyDays, just above, is bit 31 of mask1.
     */
    public final String bodyDoseTime;
    public final List<CycleEntry> headaches;
    public final String pregnancyDue;
    public final List<ScreeningEntry> postpartumChecks;
    public final boolean partnerSharePredictions;
    public final String bibleWalkStart;
    public final String bibleWalkBankedTo;
    /**
     * One of four long fields, with journeyStepsDone, fastStartMs and planClock. equals compares
     * all 64 bits with !=, and hashCode folds them in through hashCombineLong.
     */
    public final long bibleWalkBank;
    public final int bibleWalkRead;
    public final BillingAccount health;
    public final String periodFlowToday;
    public final List<SymptomDay> symptomHistory;
    public final RewardEvent rewardEvent;
    public final boolean hasStepSensor;
    public final boolean stepPermissionGranted;
    public final String activeJourneyId;
    public final long journeyStepsDone;
    public final Set<String> completedJourneys;
    public final List<DailyLog> prayerRequests;
    public final int gardenBed;
    public final Set<String> memorizedVerses;
    public final long fastStartMs;
    public final int fastGoalHours;
    public final int fastsCompleted;
    public final int prayerWalksCompleted;
    /**
     * billingMessage, licenseRedeemMessage, trialMessage, trialBlocked and webCheckoutMessage are
     * the String fields that hashCode null-checks inline, adding 0 for null. Every other String
     * field goes through hashString instead.
     */
    public final String billingMessage;
    /**
     * The one field that copy gives no parameter. Whether it survives a copy depends only on bit
     * 26 (value 67108864) of mask2; a caller that wants a restore flag to persist must set that
     * bit.
     */
    public final boolean billingRestoring;
    public final boolean licenseRedeeming;
    public final String licenseRedeemMessage;
    /**
     * hashCode adds planAccount.hashCode() with no null guard, so it must be set whenever a state
     * is hashed. autoPrefs and walkBody are hashed the same way and carry the same requirement.
     */
    public final Account planAccount;
    public final String planSponsor;
    /**
     * May be null, like momentOffer, webCheckoutCode, playCheckout, health, rewardEvent,
     * prayerComeback and walkComeback. For each of these, hashCode counts a null as 0 and equals
     * compares them with Intrinsics.areEqual.
     */
    public final FamilyGroup sharedPlan;
    /**
     * First field of mask3 (bit 0, value 1); sharedPlan, just above, is bit 31 of mask2.
     */
    public final long planClock;
    public final boolean trialBusy;
    public final String trialMessage;
    public final String trialBlocked;
    public final ChoiceState momentOffer;
    public final boolean webCheckoutBusy;
    public final String webCheckoutMessage;
    public final WebCheckoutCode webCheckoutCode;
    public final PlayCheckout playCheckout;
    public final String checkoutEmail;
    public final String livingFaithMessage;
    public final String livingFaithDate;
    public final boolean livingFaithLoading;
    public final List namedStressors;
    public final String sleepQualityToday;
    public final String coachNoteMessage;
    public final String coachNoteDate;
    public final boolean coachNoteLoading;
    public final boolean prayerStreakRepairable;
    public final boolean walkStreakRepairable;
    public final Comeback prayerComeback;
    public final Comeback walkComeback;
    public final List serviceLog;
    public final int formCoachSets;
    public final int formCoachReps;
    public final List formCoachLog;
    public final List<Challenge> challenges;
    public final String firebaseUid;
    public final String firebaseDisplayName;
    public final int duelRating;
    public final int leagueTier;
    public final ThemeMode themeMode;
    /**
     * First field of mask4 (bit 0, value 1); themeMode, just above, is bit 31 of mask3. The getter
     * isOffline() shares this field's name.
     */
    public final boolean isOffline;
    /**
     * findTodayCheckIn walks this list from its end and needs it non-null. Each element is cast to
     * CheckIn2 and its date is compared with today's key.
     */
    public final List<CheckIn2> checkIns;
    public final String lastCheckInInsight;
    public final List<WorkoutLog> coachLog;
    public final boolean coachWordDoneToday;
    /**
     * kotlin.Pair compares and hashes both of its components, so two logs are equal only when
     * every pair matches at the same position.
     */
    public final List<kotlin.Pair<String, String>> sanctuaryLog;
    public final String sanctuaryVoice;
    public final boolean aiFeaturesOn;
    public final Map hiddenPeople;
    public final String sanctuarySoundscape;
    /**
     * The only float field. hashCode passes it to PathShapes.hashCombine, and equals compares it
     * with Float.compare rather than ==.
     */
    public final float sanctuaryAmbientVolume;
    public final List<WalkRecord> walkRecords;
    public final List<ActivityEpisode> activityLog;
    public final AutoPrefs autoPrefs;
    public final BodyMetrics walkBody;
    public final boolean walkWarmCool;
    public final boolean walkPrayer;
    public final boolean prayerAloud;
    public final int prayerPlacesTotal;
    public final WalkEnvironment walkVenue;
    public final String walkPlanId;
    /**
     * Last field in every sequence: the constructor's final parameter, bit 21 (value 2097152) of
     * mask4 in copy, the last check in equals, the one hashCode term added without a following
     * multiply by 31, and the closing part of toString.
     */
    public final int sanctuaryAfterglowMinutes;

    /**
     * Takes one argument per field, in field declaration order, and stores each by plain
     * assignment with no null checks, validation or copying. A collection passed in is shared with
     * the caller, so later changes made through the caller's reference show up in this state, in
     * equals and in hashCode. Position is the only link between an argument and its field, so
     * adding or moving a field means updating this parameter list together with copy's parameters
     * and mask bits, equals, hashCode and toString.
     */
    public AppState(UserProfile userArg, int todayStepsArg,
    int currentCycleDayArg, CyclePhase cyclePhaseArg,
    EnergyPhase mensPhaseArg, int prayerStreakDaysArg,
    int bibleReadingDayArg, VerseReference dailyVerseArg,
    boolean hasCompletedOnboardingArg, boolean hasSeenAccountPromptArg,
    boolean loadedArg, String legalAcceptedVersionArg,
    List prayerDoneArg, boolean bibleReadTodayArg,
    Set symptomsTodayArg, List chatHistoryArg,
    boolean chatLoadingArg, int freeAiQueriesLeftArg,
    String activeDevotionalPlanIdArg, int devotionalDayArg,
    boolean devotionalReadTodayArg, CyclePrediction cyclePredictionArg,
    Set audioSessionCompletedArg, List journalEntriesArg,
    boolean journalLoadingArg, boolean showPaywallArg,
    CoachType paywallReasonArg, int streakShieldBalanceArg,
    boolean showStreakShieldStoreArg, boolean streakAtRiskArg,
    int walkStreakDaysArg, boolean perfectDayTodayArg,
    int perfectDaysTotalArg, boolean checkInDoneTodayArg,
    int checkInEnergyTodayArg, boolean journaledTodayArg,
    Set activeDaysArg, Map stepHistoryArg,
    Map uncountedStepsArg, Set seasonReadArg,
    Set seasonDoorsArg, String surpriseDateArg,
    String surpriseGiftArg, Map quizLogArg,
    Set journeyStopsSeenArg, Set programDoneArg,
    Set programDatesArg, int sleepTimerMinutesArg,
    Set sleepListenDaysArg, List calmChecksArg,
    List breathReadingsArg, Set morningLightDaysArg,
    Set lhPositiveDaysArg, String bibleTranslationArg,
    List bibleHighlightsArg, String bibleLastArg,
    List kidsProfilesArg, boolean kidsPinSetArg,
    Map cycleSignsArg, List periodStartsArg,
    boolean pacingModeArg, List pacingDaysArg,
    Set bodyConditionsArg, List bodyDaysArg,
    String bodyDoseTimeArg, List headachesArg,
    String pregnancyDueArg, List postpartumChecksArg,
    boolean partnerSharePredictionsArg, String bibleWalkStartArg,
    String bibleWalkBankedToArg, long bibleWalkBankArg,
    int bibleWalkReadArg, BillingAccount healthArg,
    String periodFlowTodayArg, List symptomHistoryArg,
    RewardEvent rewardEventArg, boolean hasStepSensorArg,
    boolean stepPermissionGrantedArg, String activeJourneyIdArg,
    long journeyStepsDoneArg, Set completedJourneysArg,
    List prayerRequestsArg, int gardenBedArg,
    Set memorizedVersesArg, long fastStartMsArg,
    int fastGoalHoursArg, int fastsCompletedArg,
    int prayerWalksCompletedArg, String billingMessageArg,
    boolean billingRestoringArg, boolean licenseRedeemingArg,
    String licenseRedeemMessageArg, Account planAccountArg,
    String planSponsorArg, FamilyGroup sharedPlanArg,
    long planClockArg, boolean trialBusyArg,
    String trialMessageArg, String trialBlockedArg,
    ChoiceState momentOfferArg, boolean webCheckoutBusyArg,
    String webCheckoutMessageArg, WebCheckoutCode webCheckoutCodeArg,
    PlayCheckout playCheckoutArg, String checkoutEmailArg,
    String livingFaithMessageArg, String livingFaithDateArg,
    boolean livingFaithLoadingArg, List namedStressorsArg,
    String sleepQualityTodayArg, String coachNoteMessageArg,
    String coachNoteDateArg, boolean coachNoteLoadingArg,
    boolean prayerStreakRepairableArg, boolean walkStreakRepairableArg,
    Comeback prayerComebackArg, Comeback walkComebackArg,
    List serviceLogArg, int formCoachSetsArg,
    int formCoachRepsArg, List formCoachLogArg,
    List challengesArg, String firebaseUidArg,
    String firebaseDisplayNameArg, int duelRatingArg,
    int leagueTierArg, ThemeMode themeModeArg,
    boolean isOfflineArg, List checkInsArg,
    String lastCheckInInsightArg, List coachLogArg,
    boolean coachWordDoneTodayArg, List sanctuaryLogArg,
    String sanctuaryVoiceArg, boolean aiFeaturesOnArg,
    Map hiddenPeopleArg, String sanctuarySoundscapeArg,
    float sanctuaryAmbientVolumeArg, List walkRecordsArg,
    List activityLogArg, AutoPrefs autoPrefsArg,
    BodyMetrics walkBodyArg, boolean walkWarmCoolArg,
    boolean walkPrayerArg, boolean prayerAloudArg,
    int prayerPlacesTotalArg, WalkEnvironment walkVenueArg,
    String walkPlanIdArg, int sanctuaryAfterglowMinutesArg) {
        // Assignment order follows the parameter list. No assignment reads another field, so
        // reordering these lines would not change the result.
        this.user = userArg;
        this.todaySteps = todayStepsArg;
        this.currentCycleDay = currentCycleDayArg;
        this.cyclePhase = cyclePhaseArg;
        this.mensPhase = mensPhaseArg;
        this.prayerStreakDays = prayerStreakDaysArg;
        this.bibleReadingDay = bibleReadingDayArg;
        this.dailyVerse = dailyVerseArg;
        this.hasCompletedOnboarding = hasCompletedOnboardingArg;
        this.hasSeenAccountPrompt = hasSeenAccountPromptArg;
        this.loaded = loadedArg;
        this.legalAcceptedVersion = legalAcceptedVersionArg;
        // Most collection parameters are raw List, Set or Map while the fields carry element
        // types, so these assignments are unchecked conversions and element types are not checked
        // here. For example, an element of checkIns that is not a CheckIn2 would only surface as a
        // ClassCastException inside findTodayCheckIn.
        this.prayerDone = prayerDoneArg;
        this.bibleReadToday = bibleReadTodayArg;
        this.symptomsToday = symptomsTodayArg;
        this.chatHistory = chatHistoryArg;
        this.chatLoading = chatLoadingArg;
        this.freeAiQueriesLeft = freeAiQueriesLeftArg;
        this.activeDevotionalPlanId = activeDevotionalPlanIdArg;
        this.devotionalDay = devotionalDayArg;
        this.devotionalReadToday = devotionalReadTodayArg;
        this.cyclePrediction = cyclePredictionArg;
        this.audioSessionCompleted = audioSessionCompletedArg;
        this.journalEntries = journalEntriesArg;
        this.journalLoading = journalLoadingArg;
        this.showPaywall = showPaywallArg;
        this.paywallReason = paywallReasonArg;
        this.streakShieldBalance = streakShieldBalanceArg;
        this.showStreakShieldStore = showStreakShieldStoreArg;
        this.streakAtRisk = streakAtRiskArg;
        this.walkStreakDays = walkStreakDaysArg;
        this.perfectDayToday = perfectDayTodayArg;
        this.perfectDaysTotal = perfectDaysTotalArg;
        this.checkInDoneToday = checkInDoneTodayArg;
        this.checkInEnergyToday = checkInEnergyTodayArg;
        this.journaledToday = journaledTodayArg;
        this.activeDays = activeDaysArg;
        this.stepHistory = stepHistoryArg;
        this.uncountedSteps = uncountedStepsArg;
        this.seasonRead = seasonReadArg;
        this.seasonDoors = seasonDoorsArg;
        this.surpriseDate = surpriseDateArg;
        this.surpriseGift = surpriseGiftArg;
        this.quizLog = quizLogArg;
        this.journeyStopsSeen = journeyStopsSeenArg;
        this.programDone = programDoneArg;
        this.programDates = programDatesArg;
        this.sleepTimerMinutes = sleepTimerMinutesArg;
        this.sleepListenDays = sleepListenDaysArg;
        this.calmChecks = calmChecksArg;
        this.breathReadings = breathReadingsArg;
        this.morningLightDays = morningLightDaysArg;
        this.lhPositiveDays = lhPositiveDaysArg;
        this.bibleTranslation = bibleTranslationArg;
        this.bibleHighlights = bibleHighlightsArg;
        this.bibleLast = bibleLastArg;
        this.kidsProfiles = kidsProfilesArg;
        this.kidsPinSet = kidsPinSetArg;
        this.cycleSigns = cycleSignsArg;
        this.periodStarts = periodStartsArg;
        this.pacingMode = pacingModeArg;
        this.pacingDays = pacingDaysArg;
        this.bodyConditions = bodyConditionsArg;
        this.bodyDays = bodyDaysArg;
        this.bodyDoseTime = bodyDoseTimeArg;
        this.headaches = headachesArg;
        this.pregnancyDue = pregnancyDueArg;
        this.postpartumChecks = postpartumChecksArg;
        this.partnerSharePredictions = partnerSharePredictionsArg;
        this.bibleWalkStart = bibleWalkStartArg;
        this.bibleWalkBankedTo = bibleWalkBankedToArg;
        this.bibleWalkBank = bibleWalkBankArg;
        this.bibleWalkRead = bibleWalkReadArg;
        this.health = healthArg;
        this.periodFlowToday = periodFlowTodayArg;
        this.symptomHistory = symptomHistoryArg;
        this.rewardEvent = rewardEventArg;
        this.hasStepSensor = hasStepSensorArg;
        this.stepPermissionGranted = stepPermissionGrantedArg;
        this.activeJourneyId = activeJourneyIdArg;
        this.journeyStepsDone = journeyStepsDoneArg;
        this.completedJourneys = completedJourneysArg;
        this.prayerRequests = prayerRequestsArg;
        this.gardenBed = gardenBedArg;
        this.memorizedVerses = memorizedVersesArg;
        this.fastStartMs = fastStartMsArg;
        this.fastGoalHours = fastGoalHoursArg;
        this.fastsCompleted = fastsCompletedArg;
        this.prayerWalksCompleted = prayerWalksCompletedArg;
        this.billingMessage = billingMessageArg;
        this.billingRestoring = billingRestoringArg;
        this.licenseRedeeming = licenseRedeemingArg;
        this.licenseRedeemMessage = licenseRedeemMessageArg;
        this.planAccount = planAccountArg;
        this.planSponsor = planSponsorArg;
        this.sharedPlan = sharedPlanArg;
        this.planClock = planClockArg;
        this.trialBusy = trialBusyArg;
        this.trialMessage = trialMessageArg;
        this.trialBlocked = trialBlockedArg;
        this.momentOffer = momentOfferArg;
        this.webCheckoutBusy = webCheckoutBusyArg;
        this.webCheckoutMessage = webCheckoutMessageArg;
        this.webCheckoutCode = webCheckoutCodeArg;
        this.playCheckout = playCheckoutArg;
        this.checkoutEmail = checkoutEmailArg;
        this.livingFaithMessage = livingFaithMessageArg;
        this.livingFaithDate = livingFaithDateArg;
        this.livingFaithLoading = livingFaithLoadingArg;
        this.namedStressors = namedStressorsArg;
        this.sleepQualityToday = sleepQualityTodayArg;
        this.coachNoteMessage = coachNoteMessageArg;
        this.coachNoteDate = coachNoteDateArg;
        this.coachNoteLoading = coachNoteLoadingArg;
        this.prayerStreakRepairable = prayerStreakRepairableArg;
        this.walkStreakRepairable = walkStreakRepairableArg;
        this.prayerComeback = prayerComebackArg;
        this.walkComeback = walkComebackArg;
        this.serviceLog = serviceLogArg;
        this.formCoachSets = formCoachSetsArg;
        this.formCoachReps = formCoachRepsArg;
        this.formCoachLog = formCoachLogArg;
        this.challenges = challengesArg;
        this.firebaseUid = firebaseUidArg;
        this.firebaseDisplayName = firebaseDisplayNameArg;
        this.duelRating = duelRatingArg;
        this.leagueTier = leagueTierArg;
        this.themeMode = themeModeArg;
        this.isOffline = isOfflineArg;
        this.checkIns = checkInsArg;
        this.lastCheckInInsight = lastCheckInInsightArg;
        this.coachLog = coachLogArg;
        this.coachWordDoneToday = coachWordDoneTodayArg;
        this.sanctuaryLog = sanctuaryLogArg;
        this.sanctuaryVoice = sanctuaryVoiceArg;
        this.aiFeaturesOn = aiFeaturesOnArg;
        this.hiddenPeople = hiddenPeopleArg;
        this.sanctuarySoundscape = sanctuarySoundscapeArg;
        this.sanctuaryAmbientVolume = sanctuaryAmbientVolumeArg;
        this.walkRecords = walkRecordsArg;
        this.activityLog = activityLogArg;
        this.autoPrefs = autoPrefsArg;
        this.walkBody = walkBodyArg;
        this.walkWarmCool = walkWarmCoolArg;
        this.walkPrayer = walkPrayerArg;
        this.prayerAloud = prayerAloudArg;
        this.prayerPlacesTotal = prayerPlacesTotalArg;
        this.walkVenue = walkVenueArg;
        this.walkPlanId = walkPlanIdArg;
        this.sanctuaryAfterglowMinutes = sanctuaryAfterglowMinutesArg;
    }

    /**
     * Each set bit in mask0..mask4 keeps the matching field of {@code source};
     * a clear bit takes the passed argument. The billingRestoring field has no
     * argument and becomes false when its bit is clear.
     */
    public static AppState copy(final AppState source, UserProfile userArg,
    int todayStepsArg, int currentCycleDayArg, CyclePhase cyclePhaseArg,
    EnergyPhase mensPhaseArg, int prayerStreakDaysArg, int bibleReadingDayArg,
    VerseReference dailyVerseArg, boolean hasCompletedOnboardingArg, boolean hasSeenAccountPromptArg,
    boolean loadedArg, String legalAcceptedVersionArg, List prayerDoneArg,
    boolean bibleReadTodayArg, Set symptomsTodayArg, List chatHistoryArg,
    boolean chatLoadingArg, int freeAiQueriesLeftArg, String activeDevotionalPlanIdArg,
    int devotionalDayArg, boolean devotionalReadTodayArg, CyclePrediction cyclePredictionArg,
    Set audioSessionCompletedArg, List journalEntriesArg, boolean journalLoadingArg,
    boolean showPaywallArg, CoachType paywallReasonArg, int streakShieldBalanceArg,
    boolean showStreakShieldStoreArg, boolean streakAtRiskArg, int walkStreakDaysArg,
    boolean perfectDayTodayArg, int perfectDaysTotalArg, boolean checkInDoneTodayArg,
    int checkInEnergyTodayArg, boolean journaledTodayArg, Set activeDaysArg,
    Map stepHistoryArg, Map uncountedStepsArg, Set seasonReadArg,
    Set seasonDoorsArg, String surpriseDateArg, String surpriseGiftArg,
    Map quizLogArg, Set journeyStopsSeenArg, Set programDoneArg,
    Set programDatesArg, int sleepTimerMinutesArg, Set sleepListenDaysArg,
    List calmChecksArg, List breathReadingsArg, Set morningLightDaysArg,
    Set lhPositiveDaysArg, String bibleTranslationArg, List bibleHighlightsArg,
    String bibleLastArg, List kidsProfilesArg, boolean kidsPinSetArg,
    Map cycleSignsArg, ArrayList periodStartsArg, boolean pacingModeArg,
    List pacingDaysArg, Set bodyConditionsArg, ArrayList bodyDaysArg,
    String bodyDoseTimeArg, List headachesArg, String pregnancyDueArg,
    List postpartumChecksArg, boolean partnerSharePredictionsArg, String bibleWalkStartArg,
    String bibleWalkBankedToArg, long bibleWalkBankArg, int bibleWalkReadArg,
    BillingAccount healthArg, String periodFlowTodayArg, ArrayList symptomHistoryArg,
    RewardEvent rewardEventArg, boolean hasStepSensorArg, boolean stepPermissionGrantedArg,
    String activeJourneyIdArg, long journeyStepsDoneArg, Set completedJourneysArg,
    List prayerRequestsArg, int gardenBedArg, Set memorizedVersesArg,
    long fastStartMsArg, int fastGoalHoursArg, int fastsCompletedArg,
    int prayerWalksCompletedArg, String billingMessageArg, boolean licenseRedeemingArg,
    String licenseRedeemMessageArg, Account planAccountArg, String planSponsorArg,
    FamilyGroup sharedPlanArg, long planClockArg, boolean trialBusyArg,
    String trialMessageArg, String trialBlockedArg, ChoiceState momentOfferArg,
    boolean webCheckoutBusyArg, String webCheckoutMessageArg, WebCheckoutCode webCheckoutCodeArg,
    PlayCheckout playCheckoutArg, String checkoutEmailArg, String livingFaithMessageArg,
    String livingFaithDateArg, boolean livingFaithLoadingArg, List namedStressorsArg,
    String sleepQualityTodayArg, String coachNoteMessageArg, String coachNoteDateArg,
    boolean coachNoteLoadingArg, boolean prayerStreakRepairableArg, boolean walkStreakRepairableArg,
    Comeback prayerComebackArg, Comeback walkComebackArg, List serviceLogArg,
    int formCoachSetsArg, int formCoachRepsArg, List formCoachLogArg,
    List challengesArg, String firebaseUidArg, String firebaseDisplayNameArg,
    int duelRatingArg, int leagueTierArg, ThemeMode themeModeArg,
    boolean isOfflineArg, List checkInsArg, String lastCheckInInsightArg,
    List coachLogArg, boolean coachWordDoneTodayArg, ArrayList sanctuaryLogArg,
    String sanctuaryVoiceArg, boolean aiFeaturesOnArg, Map hiddenPeopleArg,
    String sanctuarySoundscapeArg, float sanctuaryAmbientVolumeArg, List walkRecordsArg,
    ArrayList activityLogArg, AutoPrefs autoPrefsArg, BodyMetrics walkBodyArg,
    boolean walkWarmCoolArg, boolean walkPrayerArg, boolean prayerAloudArg,
    int prayerPlacesTotalArg, WalkEnvironment walkVenueArg, String walkPlanIdArg,
    int sanctuaryAfterglowMinutesArg, final int mask0, final int mask1, final int mask2,
    final int mask3, final int mask4) {
        // Fields map to mask bits in declaration order, 32 per mask. mask0 covers user through
        // perfectDayToday, mask1 perfectDaysTotal through bodyDays, mask2 bodyDoseTime through
        // sharedPlan, mask3 planClock through themeMode, and mask4 isOffline through
        // sanctuaryAfterglowMinutes in bits 0 to 21. Example: to change only todaySteps, pass
        // mask0 = -3 (every bit but bit 1, value 2) and -1 for the other four masks. Every
        // argument except todayStepsArg is then ignored, and billingRestoring keeps its value
        // because bit 26 of mask2 is set.
        return new AppState(
            (mask0 & 1) != 0 ? source.user : userArg,
            (mask0 & 2) != 0 ? source.todaySteps : todayStepsArg,
            (mask0 & 4) != 0 ? source.currentCycleDay : currentCycleDayArg,
            (mask0 & 8) != 0 ? source.cyclePhase : cyclePhaseArg,
            (mask0 & 16) != 0 ? source.mensPhase : mensPhaseArg,
            (mask0 & 32) != 0 ? source.prayerStreakDays : prayerStreakDaysArg,
            (mask0 & 64) != 0 ? source.bibleReadingDay : bibleReadingDayArg,
            (mask0 & 128) != 0 ? source.dailyVerse : dailyVerseArg,
            (mask0 & 256) != 0 ? source.hasCompletedOnboarding : hasCompletedOnboardingArg,
            (mask0 & 512) != 0 ? source.hasSeenAccountPrompt : hasSeenAccountPromptArg,
            (mask0 & 1024) != 0 ? source.loaded : loadedArg,
            (mask0 & 2048) != 0 ? source.legalAcceptedVersion : legalAcceptedVersionArg,
            (mask0 & 4096) != 0 ? source.prayerDone : prayerDoneArg,
            (mask0 & 8192) != 0 ? source.bibleReadToday : bibleReadTodayArg,
            (mask0 & 16384) != 0 ? source.symptomsToday : symptomsTodayArg,
            (mask0 & 32768) != 0 ? source.chatHistory : chatHistoryArg,
            (mask0 & 65536) != 0 ? source.chatLoading : chatLoadingArg,
            (mask0 & 131072) != 0 ? source.freeAiQueriesLeft : freeAiQueriesLeftArg,
            (mask0 & 262144) != 0 ? source.activeDevotionalPlanId : activeDevotionalPlanIdArg,
            (mask0 & 524288) != 0 ? source.devotionalDay : devotionalDayArg,
            (mask0 & 1048576) != 0 ? source.devotionalReadToday : devotionalReadTodayArg,
            (mask0 & 2097152) != 0 ? source.cyclePrediction : cyclePredictionArg,
            (mask0 & 4194304) != 0 ? source.audioSessionCompleted : audioSessionCompletedArg,
            (mask0 & 8388608) != 0 ? source.journalEntries : journalEntriesArg,
            (mask0 & 16777216) != 0 ? source.journalLoading : journalLoadingArg,
            (mask0 & 33554432) != 0 ? source.showPaywall : showPaywallArg,
            (mask0 & 67108864) != 0 ? source.paywallReason : paywallReasonArg,
            (mask0 & 134217728) != 0 ? source.streakShieldBalance : streakShieldBalanceArg,
            (mask0 & 268435456) != 0 ? source.showStreakShieldStore : showStreakShieldStoreArg,
            (mask0 & 536870912) != 0 ? source.streakAtRisk : streakAtRiskArg,
            (mask0 & 1073741824) != 0 ? source.walkStreakDays : walkStreakDaysArg,
            (mask0 & 2147483648L) != 0 ? source.perfectDayToday : perfectDayTodayArg,
            (mask1 & 1) != 0 ? source.perfectDaysTotal : perfectDaysTotalArg,
            (mask1 & 2) != 0 ? source.checkInDoneToday : checkInDoneTodayArg,
            (mask1 & 4) != 0 ? source.checkInEnergyToday : checkInEnergyTodayArg,
            (mask1 & 8) != 0 ? source.journaledToday : journaledTodayArg,
            (mask1 & 16) != 0 ? source.activeDays : activeDaysArg,
            (mask1 & 32) != 0 ? source.stepHistory : stepHistoryArg,
            (mask1 & 64) != 0 ? source.uncountedSteps : uncountedStepsArg,
            (mask1 & 128) != 0 ? source.seasonRead : seasonReadArg,
            (mask1 & 256) != 0 ? source.seasonDoors : seasonDoorsArg,
            (mask1 & 512) != 0 ? source.surpriseDate : surpriseDateArg,
            (mask1 & 1024) != 0 ? source.surpriseGift : surpriseGiftArg,
            (mask1 & 2048) != 0 ? source.quizLog : quizLogArg,
            (mask1 & 4096) != 0 ? source.journeyStopsSeen : journeyStopsSeenArg,
            (mask1 & 8192) != 0 ? source.programDone : programDoneArg,
            (mask1 & 16384) != 0 ? source.programDates : programDatesArg,
            (mask1 & 32768) != 0 ? source.sleepTimerMinutes : sleepTimerMinutesArg,
            (mask1 & 65536) != 0 ? source.sleepListenDays : sleepListenDaysArg,
            (mask1 & 131072) != 0 ? source.calmChecks : calmChecksArg,
            (mask1 & 262144) != 0 ? source.breathReadings : breathReadingsArg,
            (mask1 & 524288) != 0 ? source.morningLightDays : morningLightDaysArg,
            (mask1 & 1048576) != 0 ? source.lhPositiveDays : lhPositiveDaysArg,
            (mask1 & 2097152) != 0 ? source.bibleTranslation : bibleTranslationArg,
            (mask1 & 4194304) != 0 ? source.bibleHighlights : bibleHighlightsArg,
            (mask1 & 8388608) != 0 ? source.bibleLast : bibleLastArg,
            (mask1 & 16777216) != 0 ? source.kidsProfiles : kidsProfilesArg,
            (mask1 & 33554432) != 0 ? source.kidsPinSet : kidsPinSetArg,
            (mask1 & 67108864) != 0 ? source.cycleSigns : cycleSignsArg,
            (mask1 & 134217728) != 0 ? source.periodStarts : periodStartsArg,
            (mask1 & 268435456) != 0 ? source.pacingMode : pacingModeArg,
            (mask1 & 536870912) != 0 ? source.pacingDays : pacingDaysArg,
            (mask1 & 1073741824) != 0 ? source.bodyConditions : bodyConditionsArg,
            (mask1 & 2147483648L) != 0 ? source.bodyDays : bodyDaysArg,
            (mask2 & 1) != 0 ? source.bodyDoseTime : bodyDoseTimeArg,
            (mask2 & 2) != 0 ? source.headaches : headachesArg,
            (mask2 & 4) != 0 ? source.pregnancyDue : pregnancyDueArg,
            (mask2 & 8) != 0 ? source.postpartumChecks : postpartumChecksArg,
            (mask2 & 16) != 0 ? source.partnerSharePredictions : partnerSharePredictionsArg,
            (mask2 & 32) != 0 ? source.bibleWalkStart : bibleWalkStartArg,
            (mask2 & 64) != 0 ? source.bibleWalkBankedTo : bibleWalkBankedToArg,
            (mask2 & 128) != 0 ? source.bibleWalkBank : bibleWalkBankArg,
            (mask2 & 256) != 0 ? source.bibleWalkRead : bibleWalkReadArg,
            (mask2 & 512) != 0 ? source.health : healthArg,
            (mask2 & 1024) != 0 ? source.periodFlowToday : periodFlowTodayArg,
            (mask2 & 2048) != 0 ? source.symptomHistory : symptomHistoryArg,
            (mask2 & 4096) != 0 ? source.rewardEvent : rewardEventArg,
            (mask2 & 8192) != 0 ? source.hasStepSensor : hasStepSensorArg,
            (mask2 & 16384) != 0 ? source.stepPermissionGranted : stepPermissionGrantedArg,
            (mask2 & 32768) != 0 ? source.activeJourneyId : activeJourneyIdArg,
            (mask2 & 65536) != 0 ? source.journeyStepsDone : journeyStepsDoneArg,
            (mask2 & 131072) != 0 ? source.completedJourneys : completedJourneysArg,
            (mask2 & 262144) != 0 ? source.prayerRequests : prayerRequestsArg,
            (mask2 & 524288) != 0 ? source.gardenBed : gardenBedArg,
            (mask2 & 1048576) != 0 ? source.memorizedVerses : memorizedVersesArg,
            (mask2 & 2097152) != 0 ? source.fastStartMs : fastStartMsArg,
            (mask2 & 4194304) != 0 ? source.fastGoalHours : fastGoalHoursArg,
            (mask2 & 8388608) != 0 ? source.fastsCompleted : fastsCompletedArg,
            (mask2 & 16777216) != 0 ? source.prayerWalksCompleted : prayerWalksCompletedArg,
            (mask2 & 33554432) != 0 ? source.billingMessage : billingMessageArg,
            (mask2 & 67108864) != 0 ? source.billingRestoring : false,
            (mask2 & 134217728) != 0 ? source.licenseRedeeming : licenseRedeemingArg,
            (mask2 & 268435456) != 0 ? source.licenseRedeemMessage : licenseRedeemMessageArg,
            (mask2 & 536870912) != 0 ? source.planAccount : planAccountArg,
            (mask2 & 1073741824) != 0 ? source.planSponsor : planSponsorArg,
            (mask2 & 2147483648L) != 0 ? source.sharedPlan : sharedPlanArg,
            ((mask3) & 1) != 0 ? source.planClock : planClockArg,
            ((mask3) & 2) != 0 ? source.trialBusy : trialBusyArg,
            ((mask3) & 4) != 0 ? source.trialMessage : trialMessageArg,
            ((mask3) & 8) != 0 ? source.trialBlocked : trialBlockedArg,
            ((mask3) & 16) != 0 ? source.momentOffer : momentOfferArg,
            ((mask3) & 32) != 0 ? source.webCheckoutBusy : webCheckoutBusyArg,
            ((mask3) & 64) != 0 ? source.webCheckoutMessage : webCheckoutMessageArg,
            ((mask3) & 128) != 0 ? source.webCheckoutCode : webCheckoutCodeArg,
            ((mask3) & 256) != 0 ? source.playCheckout : playCheckoutArg,
            ((mask3) & 512) != 0 ? source.checkoutEmail : checkoutEmailArg,
            ((mask3) & 1024) != 0 ? source.livingFaithMessage : livingFaithMessageArg,
            ((mask3) & 2048) != 0 ? source.livingFaithDate : livingFaithDateArg,
            ((mask3) & 4096) != 0 ? source.livingFaithLoading : livingFaithLoadingArg,
            ((mask3) & 8192) != 0 ? source.namedStressors : namedStressorsArg,
            ((mask3) & 16384) != 0 ? source.sleepQualityToday : sleepQualityTodayArg,
            ((mask3) & 32768) != 0 ? source.coachNoteMessage : coachNoteMessageArg,
            ((mask3) & 65536) != 0 ? source.coachNoteDate : coachNoteDateArg,
            ((mask3) & 131072) != 0 ? source.coachNoteLoading : coachNoteLoadingArg,
            ((mask3) & 262144) != 0 ? source.prayerStreakRepairable : prayerStreakRepairableArg,
            ((mask3) & 524288) != 0 ? source.walkStreakRepairable : walkStreakRepairableArg,
            ((mask3) & 1048576) != 0 ? source.prayerComeback : prayerComebackArg,
            ((mask3) & 2097152) != 0 ? source.walkComeback : walkComebackArg,
            ((mask3) & 4194304) != 0 ? source.serviceLog : serviceLogArg,
            ((mask3) & 8388608) != 0 ? source.formCoachSets : formCoachSetsArg,
            ((mask3) & 16777216) != 0 ? source.formCoachReps : formCoachRepsArg,
            ((mask3) & 33554432) != 0 ? source.formCoachLog : formCoachLogArg,
            ((mask3) & 67108864) != 0 ? source.challenges : challengesArg,
            ((mask3) & 134217728) != 0 ? source.firebaseUid : firebaseUidArg,
            ((mask3) & 268435456) != 0 ? source.firebaseDisplayName : firebaseDisplayNameArg,
            ((mask3) & 536870912) != 0 ? source.duelRating : duelRatingArg,
            ((mask3) & 1073741824) != 0 ? source.leagueTier : leagueTierArg,
            ((mask3) & 2147483648L) != 0 ? source.themeMode : themeModeArg,
            ((mask4) & 1) != 0 ? source.isOffline : isOfflineArg,
            ((mask4) & 2) != 0 ? source.checkIns : checkInsArg,
            ((mask4) & 4) != 0 ? source.lastCheckInInsight : lastCheckInInsightArg,
            ((mask4) & 8) != 0 ? source.coachLog : coachLogArg,
            ((mask4) & 16) != 0 ? source.coachWordDoneToday : coachWordDoneTodayArg,
            ((mask4) & 32) != 0 ? source.sanctuaryLog : sanctuaryLogArg,
            ((mask4) & 64) != 0 ? source.sanctuaryVoice : sanctuaryVoiceArg,
            ((mask4) & 128) != 0 ? source.aiFeaturesOn : aiFeaturesOnArg,
            ((mask4) & 256) != 0 ? source.hiddenPeople : hiddenPeopleArg,
            ((mask4) & 512) != 0 ? source.sanctuarySoundscape : sanctuarySoundscapeArg,
            ((mask4) & 1024) != 0 ? source.sanctuaryAmbientVolume : sanctuaryAmbientVolumeArg,
            ((mask4) & 2048) != 0 ? source.walkRecords : walkRecordsArg,
            ((mask4) & 4096) != 0 ? source.activityLog : activityLogArg,
            ((mask4) & 8192) != 0 ? source.autoPrefs : autoPrefsArg,
            ((mask4) & 16384) != 0 ? source.walkBody : walkBodyArg,
            ((mask4) & 32768) != 0 ? source.walkWarmCool : walkWarmCoolArg,
            ((mask4) & 65536) != 0 ? source.walkPrayer : walkPrayerArg,
            ((mask4) & 131072) != 0 ? source.prayerAloud : prayerAloudArg,
            ((mask4) & 262144) != 0 ? source.prayerPlacesTotal : prayerPlacesTotalArg,
            ((mask4) & 524288) != 0 ? source.walkVenue : walkVenueArg,
            ((mask4) & 1048576) != 0 ? source.walkPlanId : walkPlanIdArg,
            ((mask4) & 2097152) != 0 ? source.sanctuaryAfterglowMinutes : sanctuaryAfterglowMinutesArg
        );
    }

    /**
     * Same value as the public field showPaywall; both read paths return identical results.
     */
    public final boolean isShowPaywall() {
        return showPaywall;
    }

    public final boolean isStepPermissionGranted() {
        return stepPermissionGranted;
    }

    /**
     * Returns the stored Set itself rather than a copy, so any change a caller makes through it
     * also changes this state and its hash.
     */
    public final Set<String> getSymptomsToday() {
        return symptomsToday;
    }

    /** Latest check-in whose date is today, or null. */
    public final CheckIn2 findTodayCheckIn() {
        // Opens the iterator past the last element so that previous() walks the list from its end.
        // With an empty list, hasPrevious() is false at once and the method returns null; a null
        // checkIns throws NullPointerException here.
        ListIterator iterator = checkIns.listIterator(checkIns.size());
        while (iterator.hasPrevious()) {
            // The cast is needed because the iterator is raw; an element of any other type would
            // throw ClassCastException at this point.
            CheckIn2 candidate = (CheckIn2) iterator.previous();
            // todayKey() is called again for every candidate instead of once before the loop, and
            // Intrinsics.areEqual compares the two keys null-safely. Example: dates [d1, today,
            // today] return the element at index 2 after a single comparison, because the scan
            // starts at the end and stops at the first match.
            if (Intrinsics.areEqual(candidate.date, StreakRewards.todayKey())) {
                return candidate;
            }
        }
        // Reached when no element's date matches, which includes the empty list.
        return null;
    }

    public final int getTodaySteps() {
        return todaySteps;
    }

    public final UserProfile getUser() {
        return user;
    }

    public final String getWalkPlanId() {
        return walkPlanId;
    }

    /**
     * Returns the list held by this state, not a copy; copy can replace it only with a whole new
     * list through walkRecordsArg and bit 11 of mask4.
     */
    public final List<WalkRecord> getWalkRecords() {
        return walkRecords;
    }

    public final WalkEnvironment getWalkVenue() {
        return walkVenue;
    }

    public final boolean isWebCheckoutBusy() {
        return webCheckoutBusy;
    }

    public final String getWebCheckoutMessage() {
        return webCheckoutMessage;
    }

    /**
     * Method and field both carry the name isOffline. Java keeps fields and methods in separate
     * namespaces, so state.isOffline and state.isOffline() read the same boolean.
     */
    public final boolean isOffline() {
        return isOffline;
    }

    public final String getActiveJourneyId() {
        return activeJourneyId;
    }

    public final boolean isAiFeaturesOn() {
        return aiFeaturesOn;
    }

    public final String getBibleLast() {
        return bibleLast;
    }

    public final boolean isBibleReadToday() {
        return bibleReadToday;
    }

    public final boolean isCheckInDoneToday() {
        return checkInDoneToday;
    }

    /**
     * The same list that findTodayCheckIn scans, returned without copying.
     */
    public final List<CheckIn2> getCheckIns() {
        return checkIns;
    }

    public final List<WorkoutLog> getCoachLog() {
        return coachLog;
    }

    public final String getCoachNoteDate() {
        return coachNoteDate;
    }

    public final String getCoachNoteMessage() {
        return coachNoteMessage;
    }

    public final CyclePhase getCyclePhase() {
        return cyclePhase;
    }

    public final String getFirebaseUid() {
        return firebaseUid;
    }

    public final int getFreeAiQueriesLeft() {
        return freeAiQueriesLeft;
    }

    public final List<CycleEntry> getHeadaches() {
        return headaches;
    }

    public final List<ImportedRecord> getJournalEntries() {
        return journalEntries;
    }

    public final boolean isJournaledToday() {
        return journaledToday;
    }

    public final String getLicenseRedeemMessage() {
        return licenseRedeemMessage;
    }

    public final String getLivingFaithDate() {
        return livingFaithDate;
    }

    public final boolean isLivingFaithLoading() {
        return livingFaithLoading;
    }

    public final String getLivingFaithMessage() {
        return livingFaithMessage;
    }

    public final List<String> getPeriodStarts() {
        return periodStarts;
    }

    public final PlayCheckout getPlayCheckout() {
        return playCheckout;
    }

    public final List<Boolean> getPrayerDone() {
        return prayerDone;
    }

    /**
     * The field is declared List<DailyLog>, but this getter's return type is a raw List, so
     * callers lose the element type and need their own casts.
     */
    public final List getPrayerRequests() {
        return prayerRequests;
    }

    public final int getPrayerStreakDays() {
        return prayerStreakDays;
    }

    public final int getPrayerWalksCompleted() {
        return prayerWalksCompleted;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut: a state always equals itself without any field being visited.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. Since the class is
        // final, no subclass can make this check asymmetric.
        if (!(other instanceof AppState)) {
            return false;
        }
        AppState that = (AppState) other;
        // From here on the checks run in field declaration order, and the first difference returns
        // false, so an unequal comparison costs more the later its differing field appears.
        // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals on this state's value. Primitive fields use !=.
        if (!Intrinsics.areEqual(this.user, that.user)) {
            return false;
        }
        if (todaySteps != that.todaySteps) {
            return false;
        }
        if (currentCycleDay != that.currentCycleDay) {
            return false;
        }
        // Compared by identity, like mensPhase, paywallReason, themeMode and walkVenue below. This
        // gives the same answer as equals() only for values that have one instance per distinct
        // value, such as enum constants.
        if (cyclePhase != that.cyclePhase) {
            return false;
        }
        if (mensPhase != that.mensPhase) {
            return false;
        }
        if (prayerStreakDays != that.prayerStreakDays) {
            return false;
        }
        if (bibleReadingDay != that.bibleReadingDay) {
            return false;
        }
        if (!Intrinsics.areEqual(dailyVerse, that.dailyVerse)) {
            return false;
        }
        if (hasCompletedOnboarding != that.hasCompletedOnboarding) {
            return false;
        }
        if (hasSeenAccountPrompt != that.hasSeenAccountPrompt) {
            return false;
        }
        if (loaded != that.loaded) {
            return false;
        }
        if (!Intrinsics.areEqual(legalAcceptedVersion, that.legalAcceptedVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(prayerDone, that.prayerDone)) {
            return false;
        }
        if (bibleReadToday != that.bibleReadToday) {
            return false;
        }
        if (!Intrinsics.areEqual(symptomsToday, that.symptomsToday)) {
            return false;
        }
        if (!Intrinsics.areEqual(chatHistory, that.chatHistory)) {
            return false;
        }
        if (chatLoading != that.chatLoading) {
            return false;
        }
        if (freeAiQueriesLeft != that.freeAiQueriesLeft) {
            return false;
        }
        if (!Intrinsics.areEqual(activeDevotionalPlanId, that.activeDevotionalPlanId)) {
            return false;
        }
        if (devotionalDay != that.devotionalDay) {
            return false;
        }
        if (devotionalReadToday != that.devotionalReadToday) {
            return false;
        }
        if (!Intrinsics.areEqual(cyclePrediction, that.cyclePrediction)) {
            return false;
        }
        if (!Intrinsics.areEqual(audioSessionCompleted, that.audioSessionCompleted)) {
            return false;
        }
        if (!Intrinsics.areEqual(journalEntries, that.journalEntries)) {
            return false;
        }
        if (journalLoading != that.journalLoading) {
            return false;
        }
        if (showPaywall != that.showPaywall) {
            return false;
        }
        if (paywallReason != that.paywallReason) {
            return false;
        }
        if (streakShieldBalance != that.streakShieldBalance) {
            return false;
        }
        if (showStreakShieldStore != that.showStreakShieldStore) {
            return false;
        }
        if (streakAtRisk != that.streakAtRisk) {
            return false;
        }
        if (walkStreakDays != that.walkStreakDays) {
            return false;
        }
        if (perfectDayToday != that.perfectDayToday) {
            return false;
        }
        if (perfectDaysTotal != that.perfectDaysTotal) {
            return false;
        }
        if (checkInDoneToday != that.checkInDoneToday) {
            return false;
        }
        if (checkInEnergyToday != that.checkInEnergyToday) {
            return false;
        }
        if (journaledToday != that.journaledToday) {
            return false;
        }
        if (!Intrinsics.areEqual(activeDays, that.activeDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(stepHistory, that.stepHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(uncountedSteps, that.uncountedSteps)) {
            return false;
        }
        if (!Intrinsics.areEqual(seasonRead, that.seasonRead)) {
            return false;
        }
        if (!Intrinsics.areEqual(seasonDoors, that.seasonDoors)) {
            return false;
        }
        if (!Intrinsics.areEqual(surpriseDate, that.surpriseDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(surpriseGift, that.surpriseGift)) {
            return false;
        }
        if (!Intrinsics.areEqual(quizLog, that.quizLog)) {
            return false;
        }
        if (!Intrinsics.areEqual(journeyStopsSeen, that.journeyStopsSeen)) {
            return false;
        }
        if (!Intrinsics.areEqual(programDone, that.programDone)) {
            return false;
        }
        if (!Intrinsics.areEqual(programDates, that.programDates)) {
            return false;
        }
        if (sleepTimerMinutes != that.sleepTimerMinutes) {
            return false;
        }
        if (!Intrinsics.areEqual(sleepListenDays, that.sleepListenDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(calmChecks, that.calmChecks)) {
            return false;
        }
        if (!Intrinsics.areEqual(breathReadings, that.breathReadings)) {
            return false;
        }
        if (!Intrinsics.areEqual(morningLightDays, that.morningLightDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(lhPositiveDays, that.lhPositiveDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(bibleTranslation, that.bibleTranslation)) {
            return false;
        }
        if (!Intrinsics.areEqual(bibleHighlights, that.bibleHighlights)) {
            return false;
        }
        if (!Intrinsics.areEqual(bibleLast, that.bibleLast)) {
            return false;
        }
        if (!Intrinsics.areEqual(kidsProfiles, that.kidsProfiles)) {
            return false;
        }
        if (kidsPinSet != that.kidsPinSet) {
            return false;
        }
        if (!Intrinsics.areEqual(cycleSigns, that.cycleSigns)) {
            return false;
        }
        if (!Intrinsics.areEqual(periodStarts, that.periodStarts)) {
            return false;
        }
        if (pacingMode != that.pacingMode) {
            return false;
        }
        if (!Intrinsics.areEqual(pacingDays, that.pacingDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(bodyConditions, that.bodyConditions)) {
            return false;
        }
        if (!Intrinsics.areEqual(bodyDays, that.bodyDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(bodyDoseTime, that.bodyDoseTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(headaches, that.headaches)) {
            return false;
        }
        if (!Intrinsics.areEqual(pregnancyDue, that.pregnancyDue)) {
            return false;
        }
        if (!Intrinsics.areEqual(postpartumChecks, that.postpartumChecks)) {
            return false;
        }
        if (partnerSharePredictions != that.partnerSharePredictions) {
            return false;
        }
        if (!Intrinsics.areEqual(bibleWalkStart, that.bibleWalkStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(bibleWalkBankedTo, that.bibleWalkBankedTo)) {
            return false;
        }
        // Both sides are long, so != compares the full 64-bit values without any narrowing.
        if (bibleWalkBank != that.bibleWalkBank) {
            return false;
        }
        if (bibleWalkRead != that.bibleWalkRead) {
            return false;
        }
        if (!Intrinsics.areEqual(health, that.health)) {
            return false;
        }
        if (!Intrinsics.areEqual(periodFlowToday, that.periodFlowToday)) {
            return false;
        }
        if (!Intrinsics.areEqual(symptomHistory, that.symptomHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(rewardEvent, that.rewardEvent)) {
            return false;
        }
        if (hasStepSensor != that.hasStepSensor) {
            return false;
        }
        if (stepPermissionGranted != that.stepPermissionGranted) {
            return false;
        }
        if (!Intrinsics.areEqual(activeJourneyId, that.activeJourneyId)) {
            return false;
        }
        if (journeyStepsDone != that.journeyStepsDone) {
            return false;
        }
        if (!Intrinsics.areEqual(completedJourneys, that.completedJourneys)) {
            return false;
        }
        if (!Intrinsics.areEqual(prayerRequests, that.prayerRequests)) {
            return false;
        }
        if (gardenBed != that.gardenBed) {
            return false;
        }
        if (!Intrinsics.areEqual(memorizedVerses, that.memorizedVerses)) {
            return false;
        }
        if (fastStartMs != that.fastStartMs) {
            return false;
        }
        if (fastGoalHours != that.fastGoalHours) {
            return false;
        }
        if (fastsCompleted != that.fastsCompleted) {
            return false;
        }
        if (prayerWalksCompleted != that.prayerWalksCompleted) {
            return false;
        }
        if (!Intrinsics.areEqual(billingMessage, that.billingMessage)) {
            return false;
        }
        // billingRestoring takes part in equality. A copy made with bit 26 of mask2 clear is
        // therefore unequal to a source whose flag was true, even if every other field was kept.
        if (billingRestoring != that.billingRestoring) {
            return false;
        }
        if (licenseRedeeming != that.licenseRedeeming) {
            return false;
        }
        if (!Intrinsics.areEqual(licenseRedeemMessage, that.licenseRedeemMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(planAccount, that.planAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(planSponsor, that.planSponsor)) {
            return false;
        }
        if (!Intrinsics.areEqual(sharedPlan, that.sharedPlan)) {
            return false;
        }
        if (planClock != that.planClock) {
            return false;
        }
        if (trialBusy != that.trialBusy) {
            return false;
        }
        if (!Intrinsics.areEqual(trialMessage, that.trialMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(trialBlocked, that.trialBlocked)) {
            return false;
        }
        if (!Intrinsics.areEqual(momentOffer, that.momentOffer)) {
            return false;
        }
        if (webCheckoutBusy != that.webCheckoutBusy) {
            return false;
        }
        if (!Intrinsics.areEqual(webCheckoutMessage, that.webCheckoutMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(webCheckoutCode, that.webCheckoutCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(playCheckout, that.playCheckout)) {
            return false;
        }
        if (!Intrinsics.areEqual(checkoutEmail, that.checkoutEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(livingFaithMessage, that.livingFaithMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(livingFaithDate, that.livingFaithDate)) {
            return false;
        }
        if (livingFaithLoading != that.livingFaithLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(namedStressors, that.namedStressors)) {
            return false;
        }
        if (!Intrinsics.areEqual(sleepQualityToday, that.sleepQualityToday)) {
            return false;
        }
        if (!Intrinsics.areEqual(coachNoteMessage, that.coachNoteMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(coachNoteDate, that.coachNoteDate)) {
            return false;
        }
        if (coachNoteLoading != that.coachNoteLoading) {
            return false;
        }
        if (prayerStreakRepairable != that.prayerStreakRepairable) {
            return false;
        }
        if (walkStreakRepairable != that.walkStreakRepairable) {
            return false;
        }
        if (!Intrinsics.areEqual(prayerComeback, that.prayerComeback)) {
            return false;
        }
        if (!Intrinsics.areEqual(walkComeback, that.walkComeback)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceLog, that.serviceLog)) {
            return false;
        }
        if (formCoachSets != that.formCoachSets) {
            return false;
        }
        if (formCoachReps != that.formCoachReps) {
            return false;
        }
        if (!Intrinsics.areEqual(formCoachLog, that.formCoachLog)) {
            return false;
        }
        if (!Intrinsics.areEqual(challenges, that.challenges)) {
            return false;
        }
        if (!Intrinsics.areEqual(firebaseUid, that.firebaseUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(firebaseDisplayName, that.firebaseDisplayName)) {
            return false;
        }
        if (duelRating != that.duelRating) {
            return false;
        }
        if (leagueTier != that.leagueTier) {
            return false;
        }
        if (themeMode != that.themeMode) {
            return false;
        }
        if (isOffline != that.isOffline) {
            return false;
        }
        if (!Intrinsics.areEqual(checkIns, that.checkIns)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastCheckInInsight, that.lastCheckInInsight)) {
            return false;
        }
        if (!Intrinsics.areEqual(coachLog, that.coachLog)) {
            return false;
        }
        if (coachWordDoneToday != that.coachWordDoneToday) {
            return false;
        }
        if (!Intrinsics.areEqual(sanctuaryLog, that.sanctuaryLog)) {
            return false;
        }
        if (!Intrinsics.areEqual(sanctuaryVoice, that.sanctuaryVoice)) {
            return false;
        }
        if (aiFeaturesOn != that.aiFeaturesOn) {
            return false;
        }
        if (!Intrinsics.areEqual(hiddenPeople, that.hiddenPeople)) {
            return false;
        }
        if (!Intrinsics.areEqual(sanctuarySoundscape, that.sanctuarySoundscape)) {
            return false;
        }
        // Float.compare returns 0 for NaN against NaN and non-zero for 0.0f against -0.0f, the
        // reverse of == in both cases. So two states holding NaN volumes are equal, while 0.0f and
        // -0.0f make them differ.
        if (Float.compare(sanctuaryAmbientVolume, that.sanctuaryAmbientVolume) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(walkRecords, that.walkRecords)) {
            return false;
        }
        if (!Intrinsics.areEqual(activityLog, that.activityLog)) {
            return false;
        }
        if (!Intrinsics.areEqual(autoPrefs, that.autoPrefs)) {
            return false;
        }
        if (!Intrinsics.areEqual(walkBody, that.walkBody)) {
            return false;
        }
        if (walkWarmCool != that.walkWarmCool) {
            return false;
        }
        if (walkPrayer != that.walkPrayer) {
            return false;
        }
        if (prayerAloud != that.prayerAloud) {
            return false;
        }
        if (prayerPlacesTotal != that.prayerPlacesTotal) {
            return false;
        }
        if (walkVenue != that.walkVenue) {
            return false;
        }
        if (!Intrinsics.areEqual(walkPlanId, that.walkPlanId)) {
            return false;
        }
        if (sanctuaryAfterglowMinutes != that.sanctuaryAfterglowMinutes) {
            return false;
        }
        // Reached only when every field matched, so equality also depends on flags such as
        // chatLoading, journalLoading, trialBusy and webCheckoutBusy.
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the running value with user.hashCode() times 31, so user must be non-null. Each
        // following step folds exactly one field into result, and every field that equals compares
        // appears once, which keeps equal states on equal hashes as long as each field's own hash
        // agrees with its equals. Multiplication by 31 overflows as ordinary int arithmetic,
        // wrapping around without an error.
        int result = user.hashCode() * 31;
        // The helpers take the running value in different positions. hashCombineInt,
        // hashListCombine, hashCombineSet and TraceHelper.hashMap take (value, result, 31), while
        // hashBoolean, hashString, hashCombineLong and PathShapes.hashCombine take (result, 31,
        // value). A new field must follow its helper's order, because swapping result and value
        // for an int field still compiles and only silently changes the hash.
        result = IntHasher.hashCombineInt(todaySteps, result, 31);
        result = IntHasher.hashCombineInt(currentCycleDay, result, 31);
        // Inline form (result + h) * 31 for a field hashed through its own hashCode(). For
        // example, a running value of 100 and a field hash of 7 give (100 + 7) * 31 = 3317. The
        // direct call requires cyclePhase to be non-null.
        result = (result + cyclePhase.hashCode()) * 31;
        result = (result + mensPhase.hashCode()) * 31;
        result = IntHasher.hashCombineInt(prayerStreakDays, result, 31);
        result = IntHasher.hashCombineInt(bibleReadingDay, result, 31);
        // The nested calls read from the inside out. dailyVerse is added first, then the booleans
        // hasCompletedOnboarding, hasSeenAccountPrompt and loaded, then legalAcceptedVersion,
        // which is the same order that flat statements would give. dailyVerse.hashCode() runs
        // without a null guard.
        result = UiHelpers2.hashString(
            UiHelpers2.hashBoolean(
                UiHelpers2.hashBoolean(
                    UiHelpers2.hashBoolean((result + dailyVerse.hashCode()) * 31, 31, hasCompletedOnboarding),
                    31,
                    hasSeenAccountPrompt
                ),
                31,
                loaded
            ),
            31,
            legalAcceptedVersion
        );
        result = PathShapes.hashListCombine(prayerDone, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, bibleReadToday);
        result = ComposeUtils.hashCombineSet(symptomsToday, result, 31);
        result = PathShapes.hashListCombine(chatHistory, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, chatLoading);
        result = IntHasher.hashCombineInt(freeAiQueriesLeft, result, 31);
        result = UiHelpers2.hashString(result, 31, activeDevotionalPlanId);
        result = IntHasher.hashCombineInt(devotionalDay, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, devotionalReadToday);
        // A null prediction contributes 0, which agrees with equals treating two nulls as equal.
        // health, rewardEvent and the two Comeback fields further down use the same guard.
        int cyclePredHash = cyclePrediction == null ? 0 : cyclePrediction.hashCode();
        result = (result + cyclePredHash) * 31;
        result = ComposeUtils.hashCombineSet(audioSessionCompleted, result, 31);
        result = PathShapes.hashListCombine(journalEntries, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, journalLoading);
        result = UiHelpers2.hashBoolean(result, 31, showPaywall);
        // paywallReason is hashed with a direct call, so it must be non-null whenever hashCode
        // runs.
        result = (result + paywallReason.hashCode()) * 31;
        result = IntHasher.hashCombineInt(streakShieldBalance, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, showStreakShieldStore);
        result = UiHelpers2.hashBoolean(result, 31, streakAtRisk);
        result = IntHasher.hashCombineInt(walkStreakDays, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, perfectDayToday);
        result = IntHasher.hashCombineInt(perfectDaysTotal, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, checkInDoneToday);
        result = IntHasher.hashCombineInt(checkInEnergyToday, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, journaledToday);
        result = ComposeUtils.hashCombineSet(activeDays, result, 31);
        result = TraceHelper.hashMap(stepHistory, result, 31);
        result = TraceHelper.hashMap(uncountedSteps, result, 31);
        result = ComposeUtils.hashCombineSet(seasonRead, result, 31);
        result = ComposeUtils.hashCombineSet(seasonDoors, result, 31);
        result = UiHelpers2.hashString(result, 31, surpriseDate);
        result = UiHelpers2.hashString(result, 31, surpriseGift);
        result = TraceHelper.hashMap(quizLog, result, 31);
        result = ComposeUtils.hashCombineSet(journeyStopsSeen, result, 31);
        result = ComposeUtils.hashCombineSet(programDone, result, 31);
        result = ComposeUtils.hashCombineSet(programDates, result, 31);
        result = IntHasher.hashCombineInt(sleepTimerMinutes, result, 31);
        result = ComposeUtils.hashCombineSet(sleepListenDays, result, 31);
        result = PathShapes.hashListCombine(calmChecks, result, 31);
        result = PathShapes.hashListCombine(breathReadings, result, 31);
        result = ComposeUtils.hashCombineSet(morningLightDays, result, 31);
        result = ComposeUtils.hashCombineSet(lhPositiveDays, result, 31);
        result = UiHelpers2.hashString(result, 31, bibleTranslation);
        result = PathShapes.hashListCombine(bibleHighlights, result, 31);
        result = UiHelpers2.hashString(result, 31, bibleLast);
        result = PathShapes.hashListCombine(kidsProfiles, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, kidsPinSet);
        result = TraceHelper.hashMap(cycleSigns, result, 31);
        result = PathShapes.hashListCombine(periodStarts, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, pacingMode);
        result = PathShapes.hashListCombine(pacingDays, result, 31);
        result = ComposeUtils.hashCombineSet(bodyConditions, result, 31);
        result = PathShapes.hashListCombine(bodyDays, result, 31);
        result = UiHelpers2.hashString(result, 31, bodyDoseTime);
        result = PathShapes.hashListCombine(headaches, result, 31);
        result = UiHelpers2.hashString(result, 31, pregnancyDue);
        result = PathShapes.hashListCombine(postpartumChecks, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, partnerSharePredictions);
        result = UiHelpers2.hashString(result, 31, bibleWalkStart);
        result = UiHelpers2.hashString(result, 31, bibleWalkBankedTo);
        // The first of the four long fields, each folded in through hashCombineLong with the
        // running value as its first argument.
        result = ComposeUtils.hashCombineLong(result, 31, bibleWalkBank);
        result = IntHasher.hashCombineInt(bibleWalkRead, result, 31);
        int healthHash = health == null ? 0 : health.hashCode();
        result = (result + healthHash) * 31;
        result = UiHelpers2.hashString(result, 31, periodFlowToday);
        result = PathShapes.hashListCombine(symptomHistory, result, 31);
        int rewardHash = rewardEvent == null ? 0 : rewardEvent.hashCode();
        result = (result + rewardHash) * 31;
        result = UiHelpers2.hashBoolean(result, 31, hasStepSensor);
        result = UiHelpers2.hashBoolean(result, 31, stepPermissionGranted);
        result = UiHelpers2.hashString(result, 31, activeJourneyId);
        result = ComposeUtils.hashCombineLong(result, 31, journeyStepsDone);
        result = ComposeUtils.hashCombineSet(completedJourneys, result, 31);
        result = PathShapes.hashListCombine(prayerRequests, result, 31);
        result = IntHasher.hashCombineInt(gardenBed, result, 31);
        result = ComposeUtils.hashCombineSet(memorizedVerses, result, 31);
        result = ComposeUtils.hashCombineLong(result, 31, fastStartMs);
        result = IntHasher.hashCombineInt(fastGoalHours, result, 31);
        result = IntHasher.hashCombineInt(fastsCompleted, result, 31);
        result = IntHasher.hashCombineInt(prayerWalksCompleted, result, 31);
        // Inline null check for a String: null adds 0, otherwise the string's own hash, and then
        // the usual multiply by 31. licenseRedeemMessage, trialMessage, trialBlocked and
        // webCheckoutMessage below repeat this pattern.
        result = (result + (billingMessage == null ? 0 : billingMessage.hashCode())) * 31;
        result = UiHelpers2.hashBoolean(result, 31, billingRestoring);
        result = UiHelpers2.hashBoolean(result, 31, licenseRedeeming);
        result = (result + (licenseRedeemMessage == null ? 0 : licenseRedeemMessage.hashCode())) * 31;
        // No null guard, so planAccount must be set on any state used where hashCode is called,
        // for example as a HashMap key or a HashSet element.
        result = (result + planAccount.hashCode()) * 31;
        result = UiHelpers2.hashString(result, 31, planSponsor);
        // The add and the multiply are split over two statements. The arithmetic is the same as
        // the one-line (result + h) * 31 form, and the same holds at momentOffer, webCheckoutCode,
        // playCheckout and walkBody.
        result = result + (sharedPlan == null ? 0 : sharedPlan.hashCode());
        result = result * 31;
        result = ComposeUtils.hashCombineLong(result, 31, planClock);
        result = UiHelpers2.hashBoolean(result, 31, trialBusy);
        result = (result + (trialMessage == null ? 0 : trialMessage.hashCode())) * 31;
        result = (result + (trialBlocked == null ? 0 : trialBlocked.hashCode())) * 31;
        result = result + (momentOffer == null ? 0 : momentOffer.hashCode());
        result = result * 31;
        result = UiHelpers2.hashBoolean(result, 31, webCheckoutBusy);
        result = (result + (webCheckoutMessage == null ? 0 : webCheckoutMessage.hashCode())) * 31;
        result = result + (webCheckoutCode == null ? 0 : webCheckoutCode.hashCode());
        result = result * 31;
        result = result + (playCheckout == null ? 0 : playCheckout.hashCode());
        result = result * 31;
        result = UiHelpers2.hashString(result, 31, checkoutEmail);
        result = UiHelpers2.hashString(result, 31, livingFaithMessage);
        result = UiHelpers2.hashString(result, 31, livingFaithDate);
        result = UiHelpers2.hashBoolean(result, 31, livingFaithLoading);
        result = PathShapes.hashListCombine(namedStressors, result, 31);
        result = UiHelpers2.hashString(result, 31, sleepQualityToday);
        result = UiHelpers2.hashString(result, 31, coachNoteMessage);
        result = UiHelpers2.hashString(result, 31, coachNoteDate);
        result = UiHelpers2.hashBoolean(result, 31, coachNoteLoading);
        result = UiHelpers2.hashBoolean(result, 31, prayerStreakRepairable);
        result = UiHelpers2.hashBoolean(result, 31, walkStreakRepairable);
        int prayerCombackHash = prayerComeback == null ? 0 : prayerComeback.hashCode();
        result = (result + prayerCombackHash) * 31;
        int walkCombackHash = walkComeback == null ? 0 : walkComeback.hashCode();
        result = (result + walkCombackHash) * 31;
        result = PathShapes.hashListCombine(serviceLog, result, 31);
        result = IntHasher.hashCombineInt(formCoachSets, result, 31);
        result = IntHasher.hashCombineInt(formCoachReps, result, 31);
        result = PathShapes.hashListCombine(formCoachLog, result, 31);
        result = PathShapes.hashListCombine(challenges, result, 31);
        result = UiHelpers2.hashString(result, 31, firebaseUid);
        result = UiHelpers2.hashString(result, 31, firebaseDisplayName);
        result = IntHasher.hashCombineInt(duelRating, result, 31);
        result = IntHasher.hashCombineInt(leagueTier, result, 31);
        // themeMode is hashed with a direct call and must be non-null whenever hashCode runs.
        result = (result + themeMode.hashCode()) * 31;
        result = UiHelpers2.hashBoolean(result, 31, isOffline);
        result = PathShapes.hashListCombine(checkIns, result, 31);
        result = UiHelpers2.hashString(result, 31, lastCheckInInsight);
        result = PathShapes.hashListCombine(coachLog, result, 31);
        result = UiHelpers2.hashBoolean(result, 31, coachWordDoneToday);
        result = PathShapes.hashListCombine(sanctuaryLog, result, 31);
        result = UiHelpers2.hashString(result, 31, sanctuaryVoice);
        result = UiHelpers2.hashBoolean(result, 31, aiFeaturesOn);
        result = TraceHelper.hashMap(hiddenPeople, result, 31);
        result = UiHelpers2.hashString(result, 31, sanctuarySoundscape);
        // sanctuaryAmbientVolume is the only float field and is passed as is, with the running
        // value first.
        result = PathShapes.hashCombine(result, 31, sanctuaryAmbientVolume);
        result = PathShapes.hashListCombine(walkRecords, result, 31);
        result = PathShapes.hashListCombine(activityLog, result, 31);
        // autoPrefs here and walkBody on the next line are hashed with direct calls, so both must
        // be non-null whenever hashCode runs.
        result = (result + autoPrefs.hashCode()) * 31;
        result = result + walkBody.hashCode();
        result = result * 31;
        result = UiHelpers2.hashBoolean(result, 31, walkWarmCool);
        result = UiHelpers2.hashBoolean(result, 31, walkPrayer);
        result = UiHelpers2.hashBoolean(result, 31, prayerAloud);
        result = IntHasher.hashCombineInt(prayerPlacesTotal, result, 31);
        // walkVenue is hashed with a direct call, so it must be non-null.
        result = (result + walkVenue.hashCode()) * 31;
        result = UiHelpers2.hashString(result, 31, walkPlanId);
        // The last field is added without a trailing multiply by 31, and Integer.hashCode returns
        // the int itself. A running value of 62 with sanctuaryAfterglowMinutes = 15 therefore
        // gives 77. A field appended after this one needs result multiplied by 31 first to keep
        // the same pattern as the steps above.
        result = Integer.hashCode(sanctuaryAfterglowMinutes) + result;
        return result;
    }

    @Override
    public final String toString() {
        // Produces a single line of name=value pairs in field declaration order, separated by
        // commas. Each statement writes one value and then the label of the next field, which is
        // why every line carries the next field's name.
        StringBuilder sb = new StringBuilder("AppState(user=");
        // StringBuilder.append(Object) writes null as the text null, so nullable fields print
        // without throwing. Other objects print through their own toString.
        sb.append(user).append(", todaySteps=");
        sb.append(todaySteps).append(", currentCycleDay=");
        sb.append(currentCycleDay).append(", cyclePhase=");
        sb.append(cyclePhase).append(", mensPhase=");
        sb.append(mensPhase).append(", prayerStreakDays=");
        sb.append(prayerStreakDays).append(", bibleReadingDay=");
        sb.append(bibleReadingDay).append(", dailyVerse=");
        sb.append(dailyVerse).append(", hasCompletedOnboarding=");
        sb.append(hasCompletedOnboarding).append(", hasSeenAccountPrompt=");
        sb.append(hasSeenAccountPrompt).append(", loaded=");
        sb.append(loaded).append(", legalAcceptedVersion=");
        sb.append(legalAcceptedVersion).append(", prayerDone=");
        sb.append(prayerDone).append(", bibleReadToday=");
        sb.append(bibleReadToday).append(", symptomsToday=");
        sb.append(symptomsToday).append(", chatHistory=");
        sb.append(chatHistory).append(", chatLoading=");
        sb.append(chatLoading).append(", freeAiQueriesLeft=");
        sb.append(freeAiQueriesLeft).append(", activeDevotionalPlanId=");
        sb.append(activeDevotionalPlanId).append(", devotionalDay=");
        sb.append(devotionalDay).append(", devotionalReadToday=");
        sb.append(devotionalReadToday).append(", cyclePrediction=");
        sb.append(cyclePrediction).append(", audioSessionCompleted=");
        sb.append(audioSessionCompleted).append(", journalEntries=");
        sb.append(journalEntries).append(", journalLoading=");
        sb.append(journalLoading).append(", showPaywall=");
        sb.append(showPaywall).append(", paywallReason=");
        sb.append(paywallReason).append(", streakShieldBalance=");
        sb.append(streakShieldBalance).append(", showStreakShieldStore=");
        sb.append(showStreakShieldStore).append(", streakAtRisk=");
        sb.append(streakAtRisk).append(", walkStreakDays=");
        sb.append(walkStreakDays).append(", perfectDayToday=");
        sb.append(perfectDayToday).append(", perfectDaysTotal=");
        sb.append(perfectDaysTotal).append(", checkInDoneToday=");
        sb.append(checkInDoneToday).append(", checkInEnergyToday=");
        sb.append(checkInEnergyToday).append(", journaledToday=");
        sb.append(journaledToday).append(", activeDays=");
        sb.append(activeDays).append(", stepHistory=");
        sb.append(stepHistory).append(", uncountedSteps=");
        sb.append(uncountedSteps).append(", seasonRead=");
        sb.append(seasonRead).append(", seasonDoors=");
        sb.append(seasonDoors).append(", surpriseDate=");
        sb.append(surpriseDate).append(", surpriseGift=");
        sb.append(surpriseGift).append(", quizLog=");
        sb.append(quizLog).append(", journeyStopsSeen=");
        sb.append(journeyStopsSeen).append(", programDone=");
        sb.append(programDone).append(", programDates=");
        sb.append(programDates).append(", sleepTimerMinutes=");
        sb.append(sleepTimerMinutes).append(", sleepListenDays=");
        sb.append(sleepListenDays).append(", calmChecks=");
        sb.append(calmChecks).append(", breathReadings=");
        sb.append(breathReadings).append(", morningLightDays=");
        sb.append(morningLightDays).append(", lhPositiveDays=");
        sb.append(lhPositiveDays).append(", bibleTranslation=");
        sb.append(bibleTranslation).append(", bibleHighlights=");
        sb.append(bibleHighlights).append(", bibleLast=");
        sb.append(bibleLast).append(", kidsProfiles=");
        sb.append(kidsProfiles).append(", kidsPinSet=");
        sb.append(kidsPinSet).append(", cycleSigns=");
        sb.append(cycleSigns).append(", periodStarts=");
        sb.append(periodStarts).append(", pacingMode=");
        sb.append(pacingMode).append(", pacingDays=");
        sb.append(pacingDays).append(", bodyConditions=");
        sb.append(bodyConditions).append(", bodyDays=");
        sb.append(bodyDays).append(", bodyDoseTime=");
        sb.append(bodyDoseTime).append(", headaches=");
        sb.append(headaches).append(", pregnancyDue=");
        sb.append(pregnancyDue).append(", postpartumChecks=");
        sb.append(postpartumChecks).append(", partnerSharePredictions=");
        sb.append(partnerSharePredictions).append(", bibleWalkStart=");
        sb.append(bibleWalkStart).append(", bibleWalkBankedTo=");
        sb.append(bibleWalkBankedTo).append(", bibleWalkBank=");
        sb.append(bibleWalkBank).append(", bibleWalkRead=");
        sb.append(bibleWalkRead).append(", health=");
        sb.append(health).append(", periodFlowToday=");
        sb.append(periodFlowToday).append(", symptomHistory=");
        sb.append(symptomHistory).append(", rewardEvent=");
        sb.append(rewardEvent).append(", hasStepSensor=");
        sb.append(hasStepSensor).append(", stepPermissionGranted=");
        sb.append(stepPermissionGranted).append(", activeJourneyId=");
        sb.append(activeJourneyId).append(", journeyStepsDone=");
        sb.append(journeyStepsDone).append(", completedJourneys=");
        sb.append(completedJourneys).append(", prayerRequests=");
        sb.append(prayerRequests).append(", gardenBed=");
        sb.append(gardenBed).append(", memorizedVerses=");
        sb.append(memorizedVerses).append(", fastStartMs=");
        sb.append(fastStartMs).append(", fastGoalHours=");
        sb.append(fastGoalHours).append(", fastsCompleted=");
        sb.append(fastsCompleted).append(", prayerWalksCompleted=");
        sb.append(prayerWalksCompleted).append(", billingMessage=");
        sb.append(billingMessage).append(", billingRestoring=");
        sb.append(billingRestoring).append(", licenseRedeeming=");
        sb.append(licenseRedeeming).append(", licenseRedeemMessage=");
        sb.append(licenseRedeemMessage).append(", planAccount=");
        sb.append(planAccount).append(", planSponsor=");
        sb.append(planSponsor).append(", sharedPlan=");
        sb.append(sharedPlan).append(", planClock=");
        sb.append(planClock).append(", trialBusy=");
        sb.append(trialBusy).append(", trialMessage=");
        sb.append(trialMessage).append(", trialBlocked=");
        sb.append(trialBlocked).append(", momentOffer=");
        sb.append(momentOffer).append(", webCheckoutBusy=");
        sb.append(webCheckoutBusy).append(", webCheckoutMessage=");
        sb.append(webCheckoutMessage).append(", webCheckoutCode=");
        sb.append(webCheckoutCode).append(", playCheckout=");
        sb.append(playCheckout).append(", checkoutEmail=");
        sb.append(checkoutEmail).append(", livingFaithMessage=");
        sb.append(livingFaithMessage).append(", livingFaithDate=");
        sb.append(livingFaithDate).append(", livingFaithLoading=");
        sb.append(livingFaithLoading).append(", namedStressors=");
        sb.append(namedStressors).append(", sleepQualityToday=");
        sb.append(sleepQualityToday).append(", coachNoteMessage=");
        sb.append(coachNoteMessage).append(", coachNoteDate=");
        sb.append(coachNoteDate).append(", coachNoteLoading=");
        sb.append(coachNoteLoading).append(", prayerStreakRepairable=");
        sb.append(prayerStreakRepairable).append(", walkStreakRepairable=");
        sb.append(walkStreakRepairable).append(", prayerComeback=");
        sb.append(prayerComeback).append(", walkComeback=");
        sb.append(walkComeback).append(", serviceLog=");
        sb.append(serviceLog).append(", formCoachSets=");
        sb.append(formCoachSets).append(", formCoachReps=");
        sb.append(formCoachReps).append(", formCoachLog=");
        sb.append(formCoachLog).append(", challenges=");
        sb.append(challenges).append(", firebaseUid=");
        sb.append(firebaseUid).append(", firebaseDisplayName=");
        sb.append(firebaseDisplayName).append(", duelRating=");
        sb.append(duelRating).append(", leagueTier=");
        sb.append(leagueTier).append(", themeMode=");
        sb.append(themeMode).append(", isOffline=");
        sb.append(isOffline).append(", checkIns=");
        sb.append(checkIns).append(", lastCheckInInsight=");
        sb.append(lastCheckInInsight).append(", coachLog=");
        sb.append(coachLog).append(", coachWordDoneToday=");
        sb.append(coachWordDoneToday).append(", sanctuaryLog=");
        sb.append(sanctuaryLog).append(", sanctuaryVoice=");
        sb.append(sanctuaryVoice).append(", aiFeaturesOn=");
        sb.append(aiFeaturesOn).append(", hiddenPeople=");
        sb.append(hiddenPeople).append(", sanctuarySoundscape=");
        sb.append(sanctuarySoundscape).append(", sanctuaryAmbientVolume=");
        // append(float) uses Float.toString, so a volume of 0.5f prints as 0.5 and 1f prints as
        // 1.0.
        sb.append(sanctuaryAmbientVolume).append(", walkRecords=");
        sb.append(walkRecords).append(", activityLog=");
        sb.append(activityLog).append(", autoPrefs=");
        sb.append(autoPrefs).append(", walkBody=");
        sb.append(walkBody).append(", walkWarmCool=");
        sb.append(walkWarmCool).append(", walkPrayer=");
        sb.append(walkPrayer).append(", prayerAloud=");
        sb.append(prayerAloud).append(", prayerPlacesTotal=");
        sb.append(prayerPlacesTotal).append(", walkVenue=");
        sb.append(walkVenue).append(", walkPlanId=");
        sb.append(walkPlanId).append(", sanctuaryAfterglowMinutes=");
        // The last field's value and the closing parenthesis go to
        // StringBuilderUtil.appendAndBuild, and its return value is the string this method
        // returns.
        return StringBuilderUtil.appendAndBuild(sb, sanctuaryAfterglowMinutes, ")");
    }
}
