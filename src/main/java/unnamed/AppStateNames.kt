package unnamed

import android.app.Application
import android.content.Context
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The app's state under the names its Kotlin callers use. AppState (Java) is the one class; Kotlin
 * callers name it UiState and change it with copy and named arguments, which a Java method cannot
 * take.
 */

typealias UiState = AppState

// AppViewModel's members under the other names their callers use.
val AppViewModel.repository2: FirestoreRepository get() = repository
val AppViewModel.app: Application get() = application
val AppViewModel.appContext: Context get() = application
val AppViewModel._uiState: MutableStateFlow<AppState> get() = mutableUiState
val AppViewModel.isBeliever: Boolean get() = isBeliever()
fun AppViewModel.messages(event: RewardEvent) = showReward(event)
fun AppViewModel.award(event: RewardEvent) = showReward(event)
fun AppViewModel.showMessage(event: RewardEvent) = showReward(event)
fun AppViewModel.openPaywall() = startFreeTrial(CoachType.GENERIC)
fun AppViewModel.openUpgrade() = startFreeTrial(CoachType.GENERIC)
val AppViewModel.displayName: String get() = getDisplayName()
fun AppViewModel.postMessage(text: String) = showMessage(text)
fun AppViewModel.setStatusText(text: String) = showMessage(text)

/** The state under the names the cycle and today screens give it. */
typealias CycleUiState = AppState
typealias TodayUiState = AppState

// AppState's fields under the other names the screens read them by.
val AppState.profile: UserProfile get() = user
val AppState.effectiveProfile: UserProfile get() = user
val AppState.coachLoading: Boolean get() = coachNoteLoading
val AppState.coachNote: String get() = coachNoteMessage
val AppState.aiEnabled: Boolean get() = aiFeaturesOn
val AppState.aiReportsEnabled: Boolean get() = aiFeaturesOn
val AppState.sleepQuality: String get() = sleepQualityToday
@Suppress("UNCHECKED_CAST")
val AppState.stressors: List<NamedStressor> get() = namedStressors as List<NamedStressor>
val AppState.bodyMetrics: BodyMetrics get() = walkBody
val AppState.goalStreak: Int get() = walkStreakDays
val AppState.pledges: List<Challenge> get() = challenges
val AppState.streakRecovery: Comeback? get() = walkComeback
val AppState.steps: Int get() = todaySteps
val AppState.stepsToday: Int get() = todaySteps
val AppState.hasStepPermission: Boolean get() = stepPermissionGranted
val AppState.dailySteps: Map<String, Int> get() = stepHistory
val AppState.journalSaving: Boolean get() = journalLoading
val AppState.historyMap: Map<String, CycleDay> get() = cycleSigns
val AppState.dailyLogs: Collection<CycleDay> get() = cycleSigns.values
val AppState.positiveTestDays: Set<String> get() = lhPositiveDays
val AppState.cycleDay: Int get() = currentCycleDay
val AppState.checkedInToday: Boolean get() = checkInDoneToday
val AppState.devotionalDoneToday: Boolean get() = devotionalReadToday
val AppState.todayFlow: String get() = periodFlowToday
val AppState.headacheLogs: List<CycleEntry> get() = headaches
val AppState.prediction: CyclePrediction? get() = cyclePrediction
val AppState.prayerWalksDone: Int get() = prayerWalksCompleted
val AppState.masteredVerses: Set<String> get() = memorizedVerses
val AppState.freeQuestionsLeft: Int get() = freeAiQueriesLeft
val AppState.journeyId: String get() = activeJourneyId
val AppState.seenStops: Set<String> get() = journeyStopsSeen
val AppState.walkHistory: Map<String, Int> get() = quizLog
val AppState.openedSeasonDoors: Set<String> get() = seasonDoors
/** The stored breath paces (BreathPace.parse), newest first. */
@Suppress("UNCHECKED_CAST")
val AppState.breathPaces: List<PaceReading> get() = breathReadings as List<PaceReading>
fun AppState.currentUid(): String = firebaseUid
fun AppState.todayCheckIn(): CheckIn2? = findTodayCheckIn()
fun AppState.isCycleEligible(): Boolean = WellnessContent.isCycleEligible(this)
fun AppState.isMenopausal(): Boolean = WellnessContent.isPostmenopause(this)
fun AppState.isPerimenopausal(): Boolean = WellnessContent.isPerimenopause(this)

/** Body & energy is on while any condition is picked; saving none turns it off. */
fun AppState.isBodyEnergyEnabled(): Boolean = bodyConditions.isNotEmpty()

/** The body log's entry for [date], or null when that day has none. */
fun AppState.bodyEnergyToday(date: String): DailyCheck? = bodyDays.lastOrNull { it.date == date }

/** Today's step goal after body & energy and pacing (0 on a rest day). */
fun AppState.todayComputedAmount(): Int = SleepInsights.computeTodayAmount(this)

/** Pacing left no steps for today, on a day that is not the weekly rest day. */
val AppState.pacingRestDay: Boolean
    get() = pacingMode && !SleepInsights.isDayOfWeekMatch(this) && SleepInsights.computeTodayAmount(this) == 0

/** A walk-streak comeback as the walk screen reads it: win the streak back by its deadline. */
val Comeback.date: String get() = deadline
val Comeback.streakLength: Int get() = streak
val Comeback.daysDone: Int get() = daysMissed

/**
 * A copy of this state with the named fields replaced; every field not named keeps its value,
 * billingRestoring included (AppState.copy, called from Java, resets that one unless its mask bit
 * keeps it).
 */
fun AppState.copy(
    user: UserProfile? = this.user,
    todaySteps: Int = this.todaySteps,
    currentCycleDay: Int = this.currentCycleDay,
    cyclePhase: CyclePhase? = this.cyclePhase,
    mensPhase: EnergyPhase? = this.mensPhase,
    prayerStreakDays: Int = this.prayerStreakDays,
    bibleReadingDay: Int = this.bibleReadingDay,
    dailyVerse: VerseReference? = this.dailyVerse,
    hasCompletedOnboarding: Boolean = this.hasCompletedOnboarding,
    hasSeenAccountPrompt: Boolean = this.hasSeenAccountPrompt,
    loaded: Boolean = this.loaded,
    legalAcceptedVersion: String? = this.legalAcceptedVersion,
    prayerDone: List<*>? = this.prayerDone,
    bibleReadToday: Boolean = this.bibleReadToday,
    symptomsToday: Set<*>? = this.symptomsToday,
    chatHistory: List<*>? = this.chatHistory,
    chatLoading: Boolean = this.chatLoading,
    freeAiQueriesLeft: Int = this.freeAiQueriesLeft,
    activeDevotionalPlanId: String? = this.activeDevotionalPlanId,
    devotionalDay: Int = this.devotionalDay,
    devotionalReadToday: Boolean = this.devotionalReadToday,
    cyclePrediction: CyclePrediction? = this.cyclePrediction,
    audioSessionCompleted: Set<*>? = this.audioSessionCompleted,
    journalEntries: List<*>? = this.journalEntries,
    journalLoading: Boolean = this.journalLoading,
    showPaywall: Boolean = this.showPaywall,
    paywallReason: CoachType? = this.paywallReason,
    streakShieldBalance: Int = this.streakShieldBalance,
    showStreakShieldStore: Boolean = this.showStreakShieldStore,
    streakAtRisk: Boolean = this.streakAtRisk,
    walkStreakDays: Int = this.walkStreakDays,
    perfectDayToday: Boolean = this.perfectDayToday,
    perfectDaysTotal: Int = this.perfectDaysTotal,
    checkInDoneToday: Boolean = this.checkInDoneToday,
    checkInEnergyToday: Int = this.checkInEnergyToday,
    journaledToday: Boolean = this.journaledToday,
    activeDays: Set<*>? = this.activeDays,
    stepHistory: Map<*, *>? = this.stepHistory,
    uncountedSteps: Map<*, *>? = this.uncountedSteps,
    seasonRead: Set<*>? = this.seasonRead,
    seasonDoors: Set<*>? = this.seasonDoors,
    surpriseDate: String? = this.surpriseDate,
    surpriseGift: String? = this.surpriseGift,
    quizLog: Map<*, *>? = this.quizLog,
    journeyStopsSeen: Set<*>? = this.journeyStopsSeen,
    programDone: Set<*>? = this.programDone,
    programDates: Set<*>? = this.programDates,
    sleepTimerMinutes: Int = this.sleepTimerMinutes,
    sleepListenDays: Set<*>? = this.sleepListenDays,
    calmChecks: List<*>? = this.calmChecks,
    breathReadings: List<*>? = this.breathReadings,
    morningLightDays: Set<*>? = this.morningLightDays,
    lhPositiveDays: Set<*>? = this.lhPositiveDays,
    bibleTranslation: String? = this.bibleTranslation,
    bibleHighlights: List<*>? = this.bibleHighlights,
    bibleLast: String? = this.bibleLast,
    kidsProfiles: List<*>? = this.kidsProfiles,
    kidsPinSet: Boolean = this.kidsPinSet,
    cycleSigns: Map<*, *>? = this.cycleSigns,
    periodStarts: List<*>? = this.periodStarts,
    pacingMode: Boolean = this.pacingMode,
    pacingDays: List<*>? = this.pacingDays,
    bodyConditions: Set<*>? = this.bodyConditions,
    bodyDays: List<*>? = this.bodyDays,
    bodyDoseTime: String? = this.bodyDoseTime,
    headaches: List<*>? = this.headaches,
    pregnancyDue: String? = this.pregnancyDue,
    postpartumChecks: List<*>? = this.postpartumChecks,
    partnerSharePredictions: Boolean = this.partnerSharePredictions,
    bibleWalkStart: String? = this.bibleWalkStart,
    bibleWalkBankedTo: String? = this.bibleWalkBankedTo,
    bibleWalkBank: Long = this.bibleWalkBank,
    bibleWalkRead: Int = this.bibleWalkRead,
    health: BillingAccount? = this.health,
    periodFlowToday: String? = this.periodFlowToday,
    symptomHistory: List<*>? = this.symptomHistory,
    rewardEvent: RewardEvent? = this.rewardEvent,
    hasStepSensor: Boolean = this.hasStepSensor,
    stepPermissionGranted: Boolean = this.stepPermissionGranted,
    activeJourneyId: String? = this.activeJourneyId,
    journeyStepsDone: Long = this.journeyStepsDone,
    completedJourneys: Set<*>? = this.completedJourneys,
    prayerRequests: List<*>? = this.prayerRequests,
    gardenBed: Int = this.gardenBed,
    memorizedVerses: Set<*>? = this.memorizedVerses,
    fastStartMs: Long = this.fastStartMs,
    fastGoalHours: Int = this.fastGoalHours,
    fastsCompleted: Int = this.fastsCompleted,
    prayerWalksCompleted: Int = this.prayerWalksCompleted,
    billingMessage: String? = this.billingMessage,
    billingRestoring: Boolean = this.billingRestoring,
    licenseRedeeming: Boolean = this.licenseRedeeming,
    licenseRedeemMessage: String? = this.licenseRedeemMessage,
    planAccount: Account? = this.planAccount,
    planSponsor: String? = this.planSponsor,
    sharedPlan: FamilyGroup? = this.sharedPlan,
    planClock: Long = this.planClock,
    trialBusy: Boolean = this.trialBusy,
    trialMessage: String? = this.trialMessage,
    trialBlocked: String? = this.trialBlocked,
    momentOffer: ChoiceState? = this.momentOffer,
    webCheckoutBusy: Boolean = this.webCheckoutBusy,
    webCheckoutMessage: String? = this.webCheckoutMessage,
    webCheckoutCode: WebCheckoutCode? = this.webCheckoutCode,
    playCheckout: PlayCheckout? = this.playCheckout,
    checkoutEmail: String? = this.checkoutEmail,
    livingFaithMessage: String? = this.livingFaithMessage,
    livingFaithDate: String? = this.livingFaithDate,
    livingFaithLoading: Boolean = this.livingFaithLoading,
    namedStressors: List<*>? = this.namedStressors,
    sleepQualityToday: String? = this.sleepQualityToday,
    coachNoteMessage: String? = this.coachNoteMessage,
    coachNoteDate: String? = this.coachNoteDate,
    coachNoteLoading: Boolean = this.coachNoteLoading,
    prayerStreakRepairable: Boolean = this.prayerStreakRepairable,
    walkStreakRepairable: Boolean = this.walkStreakRepairable,
    prayerComeback: Comeback? = this.prayerComeback,
    walkComeback: Comeback? = this.walkComeback,
    serviceLog: List<*>? = this.serviceLog,
    formCoachSets: Int = this.formCoachSets,
    formCoachReps: Int = this.formCoachReps,
    formCoachLog: List<*>? = this.formCoachLog,
    challenges: List<*>? = this.challenges,
    firebaseUid: String? = this.firebaseUid,
    firebaseDisplayName: String? = this.firebaseDisplayName,
    duelRating: Int = this.duelRating,
    leagueTier: Int = this.leagueTier,
    themeMode: ThemeMode? = this.themeMode,
    isOffline: Boolean = this.isOffline,
    checkIns: List<*>? = this.checkIns,
    lastCheckInInsight: String? = this.lastCheckInInsight,
    coachLog: List<*>? = this.coachLog,
    coachWordDoneToday: Boolean = this.coachWordDoneToday,
    sanctuaryLog: List<*>? = this.sanctuaryLog,
    sanctuaryVoice: String? = this.sanctuaryVoice,
    aiFeaturesOn: Boolean = this.aiFeaturesOn,
    hiddenPeople: Map<*, *>? = this.hiddenPeople,
    sanctuarySoundscape: String? = this.sanctuarySoundscape,
    sanctuaryAmbientVolume: Float = this.sanctuaryAmbientVolume,
    walkRecords: List<*>? = this.walkRecords,
    activityLog: List<*>? = this.activityLog,
    autoPrefs: AutoPrefs? = this.autoPrefs,
    walkBody: BodyMetrics? = this.walkBody,
    walkWarmCool: Boolean = this.walkWarmCool,
    walkPrayer: Boolean = this.walkPrayer,
    prayerAloud: Boolean = this.prayerAloud,
    prayerPlacesTotal: Int = this.prayerPlacesTotal,
    walkVenue: WalkEnvironment? = this.walkVenue,
    walkPlanId: String? = this.walkPlanId,
    sanctuaryAfterglowMinutes: Int = this.sanctuaryAfterglowMinutes,
): AppState = AppState(
    user, todaySteps, currentCycleDay, cyclePhase, mensPhase, prayerStreakDays, bibleReadingDay,
    dailyVerse, hasCompletedOnboarding, hasSeenAccountPrompt, loaded, legalAcceptedVersion,
    prayerDone, bibleReadToday, symptomsToday, chatHistory, chatLoading, freeAiQueriesLeft,
    activeDevotionalPlanId, devotionalDay, devotionalReadToday, cyclePrediction,
    audioSessionCompleted, journalEntries, journalLoading, showPaywall, paywallReason,
    streakShieldBalance, showStreakShieldStore, streakAtRisk, walkStreakDays, perfectDayToday,
    perfectDaysTotal, checkInDoneToday, checkInEnergyToday, journaledToday, activeDays,
    stepHistory, uncountedSteps, seasonRead, seasonDoors, surpriseDate, surpriseGift, quizLog,
    journeyStopsSeen, programDone, programDates, sleepTimerMinutes, sleepListenDays, calmChecks,
    breathReadings, morningLightDays, lhPositiveDays, bibleTranslation, bibleHighlights,
    bibleLast, kidsProfiles, kidsPinSet, cycleSigns, periodStarts, pacingMode, pacingDays,
    bodyConditions, bodyDays, bodyDoseTime, headaches, pregnancyDue, postpartumChecks,
    partnerSharePredictions, bibleWalkStart, bibleWalkBankedTo, bibleWalkBank, bibleWalkRead,
    health, periodFlowToday, symptomHistory, rewardEvent, hasStepSensor, stepPermissionGranted,
    activeJourneyId, journeyStepsDone, completedJourneys, prayerRequests, gardenBed,
    memorizedVerses, fastStartMs, fastGoalHours, fastsCompleted, prayerWalksCompleted,
    billingMessage, billingRestoring, licenseRedeeming, licenseRedeemMessage, planAccount,
    planSponsor, sharedPlan, planClock, trialBusy, trialMessage, trialBlocked, momentOffer,
    webCheckoutBusy, webCheckoutMessage, webCheckoutCode, playCheckout, checkoutEmail,
    livingFaithMessage, livingFaithDate, livingFaithLoading, namedStressors, sleepQualityToday,
    coachNoteMessage, coachNoteDate, coachNoteLoading, prayerStreakRepairable,
    walkStreakRepairable, prayerComeback, walkComeback, serviceLog, formCoachSets,
    formCoachReps, formCoachLog, challenges, firebaseUid, firebaseDisplayName, duelRating,
    leagueTier, themeMode, isOffline, checkIns, lastCheckInInsight, coachLog,
    coachWordDoneToday, sanctuaryLog, sanctuaryVoice, aiFeaturesOn, hiddenPeople,
    sanctuarySoundscape, sanctuaryAmbientVolume, walkRecords, activityLog, autoPrefs, walkBody,
    walkWarmCool, walkPrayer, prayerAloud, prayerPlacesTotal, walkVenue, walkPlanId,
    sanctuaryAfterglowMinutes
)

/**
 * The state before the first preferences snapshot is read (loaded is false). Values a snapshot
 * fills in start as PreferencesStateCollector sets them for keys never written; the
 * fields it keeps (messages, busy flags, billing and checkout) start empty.
 */
fun initialAppState(): AppState = AppState(
    UserProfile(), // user
    0, // todaySteps
    1, // currentCycleDay
    null, // cyclePhase
    null, // mensPhase
    0, // prayerStreakDays
    1, // bibleReadingDay
    null, // dailyVerse
    false, // hasCompletedOnboarding
    false, // hasSeenAccountPrompt
    false, // loaded
    "", // legalAcceptedVersion
    listOf(false, false, false, false), // prayerDone
    false, // bibleReadToday
    emptySet<Any?>(), // symptomsToday
    emptyList<Any?>(), // chatHistory
    false, // chatLoading
    3, // freeAiQueriesLeft
    "", // activeDevotionalPlanId
    1, // devotionalDay
    false, // devotionalReadToday
    null, // cyclePrediction
    emptySet<Any?>(), // audioSessionCompleted
    emptyList<Any?>(), // journalEntries
    false, // journalLoading
    false, // showPaywall
    null, // paywallReason
    0, // streakShieldBalance
    false, // showStreakShieldStore
    false, // streakAtRisk
    0, // walkStreakDays
    false, // perfectDayToday
    0, // perfectDaysTotal
    false, // checkInDoneToday
    0, // checkInEnergyToday
    false, // journaledToday
    emptySet<Any?>(), // activeDays
    emptyMap<Any?, Any?>(), // stepHistory
    emptyMap<Any?, Any?>(), // uncountedSteps
    emptySet<Any?>(), // seasonRead
    emptySet<Any?>(), // seasonDoors
    "", // surpriseDate
    "", // surpriseGift
    emptyMap<Any?, Any?>(), // quizLog
    emptySet<Any?>(), // journeyStopsSeen
    emptySet<Any?>(), // programDone
    emptySet<Any?>(), // programDates
    0, // sleepTimerMinutes
    emptySet<Any?>(), // sleepListenDays
    emptyList<Any?>(), // calmChecks
    emptyList<Any?>(), // breathReadings
    emptySet<Any?>(), // morningLightDays
    emptySet<Any?>(), // lhPositiveDays
    "", // bibleTranslation
    emptyList<Any?>(), // bibleHighlights
    "", // bibleLast
    emptyList<Any?>(), // kidsProfiles
    false, // kidsPinSet
    emptyMap<Any?, Any?>(), // cycleSigns
    emptyList<Any?>(), // periodStarts
    false, // pacingMode
    emptyList<Any?>(), // pacingDays
    emptySet<Any?>(), // bodyConditions
    emptyList<Any?>(), // bodyDays
    "", // bodyDoseTime
    emptyList<Any?>(), // headaches
    "", // pregnancyDue
    emptyList<Any?>(), // postpartumChecks
    false, // partnerSharePredictions
    "", // bibleWalkStart
    "", // bibleWalkBankedTo
    0L, // bibleWalkBank
    0, // bibleWalkRead
    null, // health
    "", // periodFlowToday
    emptyList<Any?>(), // symptomHistory
    null, // rewardEvent
    false, // hasStepSensor
    false, // stepPermissionGranted
    "", // activeJourneyId
    0L, // journeyStepsDone
    emptySet<Any?>(), // completedJourneys
    emptyList<Any?>(), // prayerRequests
    0, // gardenBed
    emptySet<Any?>(), // memorizedVerses
    0L, // fastStartMs
    0, // fastGoalHours
    0, // fastsCompleted
    0, // prayerWalksCompleted
    null, // billingMessage
    false, // billingRestoring
    false, // licenseRedeeming
    null, // licenseRedeemMessage
    null, // planAccount
    null, // planSponsor
    null, // sharedPlan
    0L, // planClock
    false, // trialBusy
    null, // trialMessage
    null, // trialBlocked
    null, // momentOffer
    false, // webCheckoutBusy
    null, // webCheckoutMessage
    null, // webCheckoutCode
    null, // playCheckout
    "", // checkoutEmail
    "", // livingFaithMessage
    "", // livingFaithDate
    false, // livingFaithLoading
    emptyList<Any?>(), // namedStressors
    "", // sleepQualityToday
    "", // coachNoteMessage
    "", // coachNoteDate
    false, // coachNoteLoading
    false, // prayerStreakRepairable
    false, // walkStreakRepairable
    null, // prayerComeback
    null, // walkComeback
    emptyList<Any?>(), // serviceLog
    0, // formCoachSets
    0, // formCoachReps
    emptyList<Any?>(), // formCoachLog
    emptyList<Any?>(), // challenges
    "", // firebaseUid
    "", // firebaseDisplayName
    1000, // duelRating
    5, // leagueTier
    ThemeMode.DARK, // themeMode
    false, // isOffline
    emptyList<Any?>(), // checkIns
    null, // lastCheckInInsight
    emptyList<Any?>(), // coachLog
    false, // coachWordDoneToday
    emptyList<Any?>(), // sanctuaryLog
    "", // sanctuaryVoice
    true, // aiFeaturesOn
    emptyMap<Any?, Any?>(), // hiddenPeople
    "", // sanctuarySoundscape
    0.08f, // sanctuaryAmbientVolume
    emptyList<Any?>(), // walkRecords
    emptyList<Any?>(), // activityLog
    null, // autoPrefs
    BodyMetrics(0, 0, 0.0), // walkBody
    true, // walkWarmCool
    false, // walkPrayer
    false, // prayerAloud
    0, // prayerPlacesTotal
    WalkEnvironment.OUTDOOR, // walkVenue
    "", // walkPlanId
    -1 // sanctuaryAfterglowMinutes
)
