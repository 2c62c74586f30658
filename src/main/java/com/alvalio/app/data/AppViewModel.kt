package com.alvalio.app.data

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import unnamed.AiQuota
import unnamed.BibleQuiz
import unnamed.BillingManager
import unnamed.Challenge
import unnamed.ColorChoice
import unnamed.awardPerfectDay
import unnamed.ChatMessage
import unnamed.CoachLogEntry
import unnamed.CoachType
import unnamed.CyclePrediction
import unnamed.DailyLog
import unnamed.DataStores
import unnamed.FaithLeaguesModel
import unnamed.FirestoreRepository
import unnamed.GiftCodeProduct
import unnamed.ImportedRecord
import unnamed.JourneyMode
import unnamed.NamedStressor
import unnamed.PlanAccess
import unnamed.ProgramDoneRemover
import unnamed.ProgramPlan
import unnamed.ReflectionSaver
import unnamed.SaveBibleTranslation
import unnamed.RewardEvent
import unnamed.StreakRewards
import unnamed.SavePreferenceCoroutine
import unnamed.ServiceActRecord
import unnamed.SettingsFlowCollector3
import unnamed.SyncPendingEntriesJob
import unnamed.UiState
import unnamed.WorkoutCatalog
import unnamed.copy
import unnamed.dayCompletion
import unnamed.initialAppState
import unnamed.sendEmailAction
import unnamed.requestCoachNote
import unnamed.requestLivingFaithMessage

/**
 * The app's state for every screen. The state is rebuilt from the main preferences file each time
 * it changes (SettingsFlowCollector3 hands each snapshot to PreferencesStateCollector); actions
 * change it with mutableUiState.update { it.copy(...) } or by writing preferences.
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    val application: Application
        @JvmName("application") get() = getApplication()

    /** The main preferences file, "alvalio_prefs", which PrefKeys name the entries of. */
    val dataStore: DataStore<Preferences> = DataStores.alvaLio(application)

    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(initialAppState())

    /** What screens collect; actions update it too, so it is the same flow as mutableUiState. */
    val uiState: MutableStateFlow<UiState>
        get() = mutableUiState

    /**
     * Combined with the preferences so a bump rebuilds the state from them though nothing was
     * written, for values that depend on today's date.
     */
    val stateFlow = MutableStateFlow(0)

    private val routeChannel = Channel<String>(Channel.CONFLATED)

    /** Routes asked for from outside the app (deep link, notification), each delivered once. */
    val routeRequests: Flow<String> = routeChannel.receiveAsFlow()

    /*
     * The day each once-a-day background request last started (yyyy-MM-dd), kept for the life of
     * the view model. PreferencesStateCollector sets one before it starts the request, so a
     * preferences write that the request makes cannot start it twice on the same day.
     */
    private var lastChallengeCheckDate: String = ""
    private var lastLivingFaithDate: String = ""
    private var lastCoachNoteDate: String = ""

    init {
        viewModelScope.launch(block = SettingsFlowCollector3(this))
        viewModelScope.launch { unnamed.appViewModelInitJob(this@AppViewModel) }
    }

    /** The id of the walk the coach is checking (walkCoachRequest); null while no check runs. */
    val flagsFlow = MutableStateFlow<String?>(null)

    /** Why the last walk check gave no note; blank or null when there is nothing to show. */
    val coachMessage = MutableStateFlow<String?>(null)

    /** The partner coaching screen's state: the partner link, whose it is, and today's tip. */
    val noticeFlow = MutableStateFlow(unnamed.LoadingState())

    /** The user's shared data in Firestore, made on first use. */
    val repository: FirestoreRepository by lazy { FirestoreRepository() }

    /** The faith groups screen's state and the Firestore listeners behind it, started on first use. */
    val faithLeagues: FaithLeaguesModel by lazy { FaithLeaguesModel(this) }

    /** The Play store connection: products, purchases restored at start, and the purchase events. */
    val billing = BillingManager(application)

    init {
        viewModelScope.launch(block = unnamed.SignInJob(this))
    }

    /** Faith content is on (the user's content mode is FAITH). */
    fun isBeliever(): Boolean = mutableUiState.value.user.contentMode == JourneyMode.FAITH

    /** The account's display name, else the name given in onboarding. */
    fun getDisplayName(): String = mutableUiState.value.let { it.firebaseDisplayName.ifBlank { it.user.name } }

    /** Shows event in the reward banner. */
    fun showReward(event: RewardEvent) {
        mutableUiState.update { it.copy(rewardEvent = event) }
    }

    fun showMessage(text: String) = showReward(RewardEvent(0, text, "", false, 17))

    fun showError(text: String) = showReward(RewardEvent(0, text, "\u26a0\ufe0f", false, 17))

    /** Opens the paywall on the feature that needs a plan; its free-week offer starts from there. */
    fun startFreeTrial(reason: CoachType) {
        mutableUiState.update { it.copy(showPaywall = true, paywallReason = reason) }
    }

    /**
     * Runs update on the preferences in one edit; the points it returns (daily limits may make
     * them 0) are shown with label and icon.
     */
    suspend fun applyProgressReward(label: String, icon: String, update: (MutablePreferences) -> Any?) {
        var points = 0
        dataStore.edit { points = update(it) as? Int ?: 0 }
        if (points > 0) showReward(RewardEvent(points, label, icon, false, 17))
    }

    /** Automatic step counting runs while the activity-recognition permission is granted. */
    fun setAutoSync(granted: Boolean) {
        mutableUiState.update { it.copy(stepPermissionGranted = granted) }
    }

    /** Opens route on the nav host; null (nothing allowed asked for) opens nothing. */
    fun openRoute(route: String?) {
        if (route != null) routeChannel.trySend(route)
    }

    /** Rebuilds the state from the stored preferences, e.g. when the app comes back after midnight. */
    fun bumpCounter() {
        stateFlow.update { it + 1 }
    }

    /** Syncs steps from Health Connect; force skips the ten-minute reuse of the last read. */
    fun toggleSharing(force: Boolean) {
        viewModelScope.launch { SyncPendingEntriesJob(this@AppViewModel, force).run() }
    }

    /**
     * Marks day of plan done (DayCompletion) when it is within the program and open to the user:
     * the first three days to everyone, the rest with devotional plans or Walk+.
     */
    fun completeProgramDay(plan: ProgramPlan, day: Int) {
        val program = WorkoutCatalog.findProgram(plan.id) ?: return
        val user = mutableUiState.value.user
        if (day in 1..program.totalDays && (day <= 3 || PlanAccess.isAccessibleNow(user, AiQuota.DEVOTIONAL_PLANS) ||
                PlanAccess.isAccessibleNow(user, AiQuota.WALK_PLUS))
        ) {
            viewModelScope.launch { dayCompletion(this@AppViewModel, day, program, plan.id) }
        }
    }

    /** Clears the done days of plan, so it starts again at day 1. */
    fun resetProgram(plan: ProgramPlan) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { dataStore.edit(ProgramDoneRemover(plan.id, null) as suspend (MutablePreferences) -> Unit) }
    }

    /** Switches the devotional to planId, which starts at day 1; the active plan keeps its day. */
    fun selectDevotionalPlan(planId: String) {
        viewModelScope.launch { unnamed.premiumCheck(this@AppViewModel, planId) }
    }

    /** Switches the Bible translation (SaveBibleTranslation); the state reads it back from the preferences. */
    fun requestRefresh(translation: String) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { dataStore.edit(SaveBibleTranslation(translation, null) as suspend (MutablePreferences) -> Unit) }
    }

    /** Sends the checkout e-mail for product to email (sendEmailAction); enabled is the checkout's PlayCheckout.enabled. */
    fun purchaseGift(product: GiftCodeProduct, enabled: Boolean, email: String) {
        viewModelScope.launch { sendEmailAction(this@AppViewModel, product, enabled, email) }
    }

    /** Marks today's devotional read; the day moves on once a day (DevotionalStreakUpdate). */
    fun completeDevotionalDay() {
        viewModelScope.launch(block = SavePreferenceCoroutine(this))
    }

    /** Saves a journal entry with the coach's reply (ReflectionSaver); journalLoading shows meanwhile. */
    fun addJournalEntry(text: String) {
        if (text.isBlank()) return
        mutableUiState.update { it.copy(journalLoading = true) }
        viewModelScope.launch {
            try {
                ReflectionSaver(mutableUiState.value, text.trim(), this@AppViewModel).run()
            } finally {
                mutableUiState.update { it.copy(journalLoading = false) }
            }
        }
    }

    /**
     * Stores today's Bible quiz score in QUIZ_LOG ("date:correct|...") once a day, with
     * BibleQuiz.weight(correct) points.
     */
    @Suppress("UNUSED_PARAMETER")
    fun recordBibleQuizResult(correct: Int, seconds: Int) {
        val today = StreakRewards.todayKey()
        val label = (if (correct == 3) "Perfect quiz! " else "Quiz done · ") + "$correct of 3"
        viewModelScope.launch {
            applyProgressReward(label, if (correct == 3) "🏆" else "📖") { prefs ->
                @Suppress("UNCHECKED_CAST")
                val log = BibleQuiz.parseAnswers(prefs[PrefKeys.QUIZ_LOG] ?: "") as Map<String, Int>
                if (log.containsKey(today)) {
                    0
                } else {
                    prefs[PrefKeys.QUIZ_LOG] = (log + (today to correct)).entries.joinToString("|") { "${it.key}:${it.value}" }
                    val points = BibleQuiz.weight(correct)
                    StreakRewards.addRewardPoints(prefs, points)
                    points
                }
            }
        }
    }

    /**
     * Sends a report on [ref] (kind: which sort of thing it is) to the content reports, with the
     * reason, its author, an excerpt [hint] and the reporter's details; [onResult] gets an error
     * message, or null once sent (ReportSubmitter).
     */
    fun submitReport(kind: Int, reason: unnamed.ReportReason, ref: String, createdBy: String, hint: String, details: String, onResult: (String?) -> Unit) {
        val report = mapOf(
            "kind" to kind, "reason" to reason.name, "ref" to ref, "authorUid" to createdBy,
            "excerpt" to hint, "details" to details.trim(), "reporterUid" to mutableUiState.value.firebaseUid,
        )
        viewModelScope.launch { unnamed.ReportSubmitter(this@AppViewModel, report, onResult).submit() }
    }

    /** The steps a credit may add to a day that holds todaySteps (StepCountUpdater): the day stays within 70,000, the day cap the step code clamps to. */
    fun stepDelta(todaySteps: Int, credit: Int): Int = minOf(credit, 70_000 - todaySteps)

    /**
     * Asks for today's coach note (requestCoachNote) and stores it where PreferencesStateCollector
     * reads it. The collector's once-a-day call passes false; no caller passes true, and no file
     * shows what it would change.
     */
    @Suppress("UNUSED_PARAMETER")
    fun generateCoachNote(refresh: Boolean) = requestCoachNote()

    companion object {
        /** [date] is one of the days counted under the previous steps owner (OTHER_ACCOUNT_DAYS, StepsSyncAction). */
        @JvmStatic
        fun isSessionActiveOn(prefs: MutablePreferences, date: String): Boolean =
            date in prefs[PrefKeys.OTHER_ACCOUNT_DAYS].orEmpty().split("|")

        /** Adds [steps] to [date]'s uncounted steps (UNCOUNTED_STEPS), which step totals leave out. */
        @JvmStatic
        fun addPendingSteps(prefs: MutablePreferences, date: String, steps: Int) {
            val uncounted = LinkedHashMap(unnamed.StreakRewardsCalls.parseCounts(prefs[PrefKeys.UNCOUNTED_STEPS].orEmpty()))
            uncounted[date] = (uncounted[date] ?: 0) + steps
            prefs[PrefKeys.UNCOUNTED_STEPS] = unnamed.StreakRewardsCalls.serializeCounts(uncounted)
        }

        /** The state flow, for the Java collector that publishes each rebuilt state. */
        @JvmStatic
        fun mutableState(viewModel: AppViewModel): MutableStateFlow<UiState> = viewModel.mutableUiState

        @JvmStatic
        fun userDisplayName(viewModel: AppViewModel): String = viewModel.getDisplayName()

        /** Faith wording and icons (the praying hands) are used. */
        @JvmStatic
        fun usesPrayerEmoji(viewModel: AppViewModel): Boolean = viewModel.isBeliever()

        @JvmStatic
        fun lastChallengeCheckDate(viewModel: AppViewModel): String = viewModel.lastChallengeCheckDate

        @JvmStatic
        fun setLastChallengeCheckDate(viewModel: AppViewModel, date: String) {
            viewModel.lastChallengeCheckDate = date
        }

        @JvmStatic
        fun lastLivingFaithDate(viewModel: AppViewModel): String = viewModel.lastLivingFaithDate

        @JvmStatic
        fun setLastLivingFaithDate(viewModel: AppViewModel, date: String) {
            viewModel.lastLivingFaithDate = date
        }

        @JvmStatic
        fun lastCoachNoteDate(viewModel: AppViewModel): String = viewModel.lastCoachNoteDate

        @JvmStatic
        fun setLastCoachNoteDate(viewModel: AppViewModel, date: String) {
            viewModel.lastCoachNoteDate = date
        }

        /** Asks for today's living-faith message (requestLivingFaithMessage), stored where PreferencesStateCollector reads it. */
        @JvmStatic
        fun generateLivingFaithMessage(viewModel: AppViewModel) = viewModel.requestLivingFaithMessage()

        /**
         * Today's day of the cycle that began on lastPeriod (yyyy-MM-dd), 1 on that day. It keeps
         * counting past cycleLength while the next period is late (day 35 of a 28-day cycle), and
         * is 1 when lastPeriod is unreadable or still to come.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun cycleDay(viewModel: AppViewModel, lastPeriod: String, cycleLength: Int): Int {
            if (StreakRewards.parseDateToEpochDay(lastPeriod) == null) return 1
            val days = StreakRewards.daysBetween(lastPeriod, StreakRewards.todayKey())
            return if (days < 0) 1 else days + 1
        }

        /**
         * The next period cycleLength days after lastPeriod; ovulation on the cycle day
         * DateUtil.cyclePhase puts it on, max(cycleLength - 14, periodLength + 2); the fertile window
         * the five days before ovulation and ovulation day. Null when lastPeriod is unreadable.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun predictCycle(viewModel: AppViewModel, lastPeriod: String, cycleLength: Int, periodLength: Int): CyclePrediction? {
            val start = StreakRewards.parseDateToEpochDay(lastPeriod) ?: return null
            val nextPeriod = dateOfEpochDay(start + cycleLength)
            val ovulationDay = maxOf(cycleLength - 14, periodLength + 2)
            val ovulation = start + ovulationDay - 1
            val toNext = StreakRewards.daysBetween(StreakRewards.todayKey(), nextPeriod)
            return CyclePrediction(
                nextPeriod = nextPeriod,
                ovulation = dateOfEpochDay(ovulation),
                fertileStart = dateOfEpochDay(ovulation - 5),
                fertileEnd = dateOfEpochDay(ovulation),
                daysUntil = maxOf(toNext, 0),
                daysLate = maxOf(-toNext, 0),
            )
        }

        /** yyyy-MM-dd of a day counted from 1970-01-01 in UTC, the inverse of StreakRewards.parseDateToEpochDay. */
        private fun dateOfEpochDay(epochDay: Long): String {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(epochDay * 86_400_000L)
        }

        /**
         * The stored chat (a JSON array of {id, role, content, ts}, as SaveChatHistoryAction
         * writes it). Entries without content are skipped; unreadable text gives an empty chat.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseChatHistory(viewModel: AppViewModel, raw: String): List<ChatMessage> = jsonObjects(raw) { obj ->
            val content = obj.optString("content")
            if (content.isEmpty()) null
            else ChatMessage(obj.optString("id"), obj.optString("role"), content, obj.optLong("ts"))
        }

        /** The service log as ServiceLogAction writes it, with the same keys; unreadable text gives none. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseServiceLog(viewModel: AppViewModel, raw: String): List<ServiceActRecord> = jsonObjects(raw) { obj ->
            ServiceActRecord(obj.optLong(""), obj.optString(""), obj.optString("text"))
        }

        /** The form coach log as SaveCoachLogAction writes it, with the same keys; unreadable text gives none. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseFormCoachLog(viewModel: AppViewModel, raw: String): List<CoachLogEntry> = jsonObjects(raw) { obj ->
            CoachLogEntry(obj.optInt(""), obj.optInt(""), obj.optLong(""), obj.optString(""), obj.optString(""))
        }

        /** The journal as serializeNotes stores it; unreadable text gives none. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseNotes(viewModel: AppViewModel, raw: String): List<ImportedRecord> = jsonObjects(raw) { obj ->
            ImportedRecord(obj.optLong("timestamp"), obj.optString("id"), obj.optString("date"), obj.optString("text"), obj.optString("reply"))
        }

        /** The journal, as the state collector reads it (parseNotes). */
        @JvmStatic
        fun parseJournal(viewModel: AppViewModel, raw: String): List<ImportedRecord> = parseNotes(viewModel, raw)

        /** The journal entries as a JSON array of {timestamp, id, date, text, reply}, newest first as given. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun serializeNotes(viewModel: AppViewModel, notes: List<ImportedRecord>): String = JSONArray(
            notes.map { JSONObject().put("timestamp", it.timestamp).put("id", it.id).put("date", it.date).put("text", it.text).put("reply", it.reply) }
        ).toString()

        /** The prayer list (MetricsMapper.weekLogKey): a JSON array of its entries under their field names; unreadable text gives none. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseWeekLogs(viewModel: AppViewModel, raw: String): List<DailyLog> = jsonObjects(raw) { obj ->
            DailyLog(
                obj.optString("id"), obj.optString("title"), obj.optString("description"), obj.optLong("createdAt"),
                obj.optLong("lastPrayedAt"), obj.optInt("prayCount"), obj.optString("color"), obj.optInt("priority"),
                obj.optString("dateCreated"), obj.optInt("gardenBed"), obj.optLong("answeredAt"), obj.optString("answerNote"),
            )
        }

        /** The named stressors (NAMED_STRESSORS): a JSON array of {loggedMs, id, text}; unreadable text gives none. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseStressors(viewModel: AppViewModel, raw: String): List<NamedStressor> = jsonObjects(raw) { obj ->
            NamedStressor(obj.optLong("loggedMs"), obj.optString("id"), obj.optString("text"))
        }

        /**
         * The challenges (CHALLENGES): a JSON array of objects under Challenge's field names, the
         * metric by its name, as serializeOrders writes them; an unknown metric skips the entry,
         * unreadable text gives none.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun parseChallenges(viewModel: AppViewModel, raw: String): List<Challenge> = jsonObjects(raw) { obj ->
            ColorChoice.entries.firstOrNull { it.name == obj.optString("metric") }?.let { metric ->
                Challenge(
                    obj.optString("challengeId"), metric, obj.optInt("durationDays"), obj.optLong("stakeCents"),
                    obj.optInt("bonusPercent"), obj.optString("startDate"), obj.optInt("daysHit"),
                    obj.optString("lastCreditedDate"), obj.optInt("status"), obj.optString("endedDate"),
                    obj.optString("stakeId"), obj.optString("stakeStatus"), obj.optLong("realStakeCents"),
                )
            }
        }

        /** The challenges as parseChallenges reads them back. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun serializeOrders(viewModel: AppViewModel, challenges: List<Challenge>): String = JSONArray(
            challenges.map {
                JSONObject().put("challengeId", it.challengeId).put("metric", it.metric.name).put("durationDays", it.durationDays)
                    .put("stakeCents", it.stakeCents).put("bonusPercent", it.bonusPercent).put("startDate", it.startDate)
                    .put("daysHit", it.daysHit).put("lastCreditedDate", it.lastCreditedDate).put("status", it.status)
                    .put("endedDate", it.endedDate).put("stakeId", it.stakeId).put("stakeStatus", it.stakeStatus)
                    .put("realStakeCents", it.realStakeCents)
            }
        ).toString()

        /**
         * Awards today's perfect day (awardPerfectDay, once a day) when the day's goals the state
         * holds are all met: every prayer of the day done and the step goal reached.
         */
        @JvmStatic
        fun checkPerfectDay(viewModel: AppViewModel) {
            val state = viewModel.mutableUiState.value
            if (state.prayerDone.isNotEmpty() && state.prayerDone.all { it } && state.todaySteps >= state.user.stepGoal) {
                viewModel.viewModelScope.launch { awardPerfectDay(viewModel, StreakRewards.todayKey()) }
            }
        }

        /** The objects of a stored JSON array, each read by [read] (null skips it); unreadable text gives none. */
        private fun <T> jsonObjects(raw: String, read: (JSONObject) -> T?): List<T> = try {
            val array = JSONArray(raw)
            (0 until array.length()).mapNotNull { i -> array.optJSONObject(i)?.let(read) }
        } catch (e: Exception) {
            emptyList()
        }

        /**
         * Reloads the challenges, rebuilding the state from the stored preferences (bumpCounter):
         * PreferencesStateCollector asks once a day while one is active, the challenges screen on resume.
         */
        @JvmStatic
        fun refreshChallenges(viewModel: AppViewModel) = viewModel.bumpCounter()
    }
}
