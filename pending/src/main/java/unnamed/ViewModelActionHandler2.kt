/*
 * Handles one UI callback by calling the AppViewModel. The id given at construction fixes the
 * branch, and the argument is cast to the type that branch expects. Label branches return text
 * built from the current user. The rest return Unit, many of them after launching a suspend call
 * in viewModelScope without waiting for it. Several branches first read a snapshot of uiState,
 * challengeState, circlesState or dialogState, and skip the call when a required uid, id or
 * condition is missing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One instance serves one callback. If p1 has the wrong type, the cast throws ClassCastException,
 * and any id not handled below falls to the else branch.
 */
class ViewModelActionHandler2(private val id: Int, private val viewModel: AppViewModel) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val viewModel = this.viewModel
        return when (id) {
            // Ids 0 and 2 behave the same: the label depends on the user held in uiState at the
            // moment of the call.
            0 -> getCategoryLabel(viewModel.uiState.value.user, p1 as Category)
            1 -> {
                val value = p1 as String
                // Values that FreedomId.isInvalid rejects are dropped without any message, and
                // Unit is returned either way.
                if (!FreedomId.isInvalid(value)) {
                    viewModel.viewModelScope.launch { viewModel.saveFreedomId(value) }
                }
                Unit
            }
            2 -> getCategoryLabel(viewModel.uiState.value.user, p1 as Category)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = p1 as Map.Entry<Long, List<Category>>
                val longValue = entry.key
                val value = entry.value
                // Labels are built by filtering Category.entries rather than mapping the list, so
                // they follow enum declaration order and duplicates drop out. For example, [B, A,
                // A] with A declared first gives "labelA + labelB until " followed by
                // formatDate(key).
                val categories = Category.entries.filter { value.contains(it) }
                val labels = categories.joinToString(" + ") { getCategoryLabel(viewModel.uiState.value.user, it) }
                "$labels until ${AppViewModel.formatDate(longValue)}"
            }
            4 -> {
                val value = p1 as String
                viewModel.viewModelScope.launch { viewModel.saveName(value) }
                Unit
            }
            5 -> {
                val value = p1 as String
                viewModel.viewModelScope.launch { viewModel.saveNote(value) }
                Unit
            }
            6 -> {
                val floatValue = p1 as Float
                viewModel.viewModelScope.launch { viewModel.saveWeight(floatValue) }
                Unit
            }
            7 -> {
                val intValue = p1 as Int
                viewModel.viewModelScope.launch { viewModel.saveGoal(intValue) }
                Unit
            }
            8 -> {
                val intValue = p1 as Int
                viewModel.viewModelScope.launch { viewModel.saveStepTarget(intValue) }
                Unit
            }
            9 -> {
                val session = p1 as Session
                val sessionId = session.id
                // A custom session takes precedence over a built-in session with the same id.
                var match = CatalogSource.customSessions.value.firstOrNull { it.id == sessionId }
                if (match == null) {
                    match = CatalogSource.builtInSessions().firstOrNull { it.id == sessionId }
                }
                // Only sleep sessions are handled, whether catalogued or unknown.
                if ((match?.goal ?: CycleDayHelper.lookup(sessionId)?.goal) != Goal.SLEEP) {
                    // Reached when the goal is not SLEEP, including when both are null. The
                    // catalog match's goal is used first; CycleDayHelper's goal is used when there
                    // is no match or the match has no goal.
                    return Unit
                }
                val calendar = Calendar.getInstance()
                val today = DateKeys.today()
                // Sessions started from noon onward are filed under the next day. At 22:00 the
                // hour is 22, which is at least 12, so the key comes from
                // DateFormatUtil.addDays(1, today). At 09:00 the key stays today.
                val dayKey = if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) DateFormatUtil.addDays(1, today) else today
                viewModel.viewModelScope.launch { viewModel.startSleepSession(dayKey) }
                Unit
            }
            10 -> {
                val entry = p1 as DraftEntry
                viewModel.viewModelScope.launch { viewModel.addEntry(entry) }
                Unit
            }
            11 -> {
                val booleanValue = p1 as Boolean
                val today = DateKeys.today()
                // The done flag is written for today's key only.
                viewModel.viewModelScope.launch { viewModel.setDayDone(today, booleanValue) }
                Unit
            }
            12 -> {
                val value = p1 as String
                viewModel.viewModelScope.launch { viewModel.joinChallenge(value) }
                Unit
            }
            13 -> {
                val booleanValue = p1 as Boolean
                val flow = viewModel.challengeState
                val challengeId = flow.value.challengeId
                // Nothing is sent without a challenge id or without a firebaseUid.
                if (!challengeId.isBlank()) {
                    val state = viewModel.uiState
                    val uid = state.value.firebaseUid
                    if (!uid.isBlank()) {
                        // The name is this member's nonblank challenge displayName. Failing that,
                        // it falls back to user.name, then firebaseDisplayName, then
                        // getMemberTitle(), taking the first nonblank one; getMemberTitle() is
                        // used as is.
                        val member = flow.value.members.firstOrNull { it.first == uid }
                        val displayName = member?.second?.displayName
                        val name = if (displayName != null && !displayName.isBlank()) {
                            displayName
                        } else {
                            var fallback = state.value.user.name
                            if (fallback.isBlank()) {
                                fallback = state.value.firebaseDisplayName
                                if (fallback.isBlank()) {
                                    fallback = viewModel.getMemberTitle()
                                }
                            }
                            fallback
                        }
                        // Only whether a team exists is passed on, not the team itself.
                        val hasTeam = flow.value.team != null
                        viewModel.viewModelScope.launch {
                            viewModel.updateChallengeCheckIn(challengeId, uid, booleanValue, name, hasTeam)
                        }
                    }
                }
                Unit
            }
            14 -> {
                val booleanValue = p1 as Boolean
                // Turning the switch on also sets the frequency to SYMPTOMS. Turning it off sets
                // CYCLING but leaves the frequency as it was.
                viewModel.setStatusText(if (booleanValue) CycleMode.PERIMENOPAUSE else CycleMode.CYCLING)
                if (booleanValue) {
                    viewModel.handleSettingsChange(Frequency.SYMPTOMS)
                }
                Unit
            }
            15 -> {
                val value = p1 as String
                viewModel.viewModelScope.launch { viewModel.saveReflection(value) }
                Unit
            }
            16 -> {
                val selection = p1 as Selection
                viewModel.viewModelScope.launch { viewModel.applySelection(selection) }
                Unit
            }
            17 -> {
                val value = p1 as String
                viewModel.viewModelScope.launch { viewModel.deleteEntry(value) }
                Unit
            }
            18 -> {
                viewModel.handleSettingsChange(p1 as Frequency)
                Unit
            }
            19 -> {
                viewModel.handleAction(p1 as ViewAction)
                Unit
            }
            20 -> {
                val value = p1 as String
                viewModel.viewModelScope.launch { viewModel.submitCode(value) }
                Unit
            }
            21 -> {
                val mode = p1 as QuizMode
                val flow = viewModel.dialogState
                // Mode changes are ignored while the dialog is in progress. Otherwise the stored
                // key comes from the first QuizMode with the same key, or from BLANKS if none
                // matches.
                if (!flow.value.inProgress) {
                    flow.update { state ->
                        val resolved = QuizMode.values().firstOrNull { it.key == mode.key } ?: QuizMode.BLANKS
                        state.copy(modeKey = resolved.key)
                    }
                }
                Unit
            }
            22 -> {
                // A null step count is passed through unchanged; ids 22 and 23 do the same thing.
                viewModel.logSteps(p1 as Int?)
                Unit
            }
            23 -> {
                viewModel.logSteps(p1 as Int?)
                Unit
            }
            24 -> {
                val query = p1 as String
                // A blank query, or one equal to lastQuery, does nothing, so repeating a query
                // doesn't call createGroup again. Otherwise every load and action status is reset
                // to idle and busy is cleared before createGroup runs.
                if (!query.isBlank() && query != viewModel.lastQuery) {
                    viewModel.circlesState.update {
                        it.copy(
                            query = query,
                            listLoad = LoadIdle,
                            createStatus = ActionIdle,
                            joinStatus = ActionIdle,
                            leaveStatus = ActionIdle,
                            detailLoad = LoadIdle,
                            busy = false
                        )
                    }
                    viewModel.createGroup(query)
                }
                Unit
            }
            25 -> {
                viewModel.joinGroup(p1 as String)
                Unit
            }
            26 -> {
                val value = p1 as String
                val uid = viewModel.uiState.value.firebaseUid
                if (!uid.isBlank()) {
                    viewModel.viewModelScope.launch { viewModel.sendCircleMessage(uid, value) }
                }
                Unit
            }
            27 -> {
                val circleId = p1 as String
                val value = viewModel.uiState.value
                val uid = value.firebaseUid
                if (!uid.isBlank()) {
                    // A check-in needs a uid, a circle with this id and a habit on it. If any of
                    // these is missing, Unit is returned with no message.
                    val entry = viewModel.circlesState.value.circles.firstOrNull { it.first == circleId }
                    if (entry != null) {
                        val habit = entry.second ?: return Unit
                        // While offline, only friend_streak habits go on to check in.
                        if (habit.templateId != "friend_streak" && viewModel.isOffline()) {
                            return Unit
                        }
                        val proofType = habit.proofType
                        val proofMet = HabitCatalog.proofSatisfied(proofType, value)
                        // Only a false result from proofSatisfied can stop here. With ordinal 5 or
                        // 6 the user is told what to do and nothing is sent; with ordinal 1 that
                        // happens only when StateChecks.needsPermission is true. Any other ordinal
                        // checks in with proofMet false.
                        if (proofMet == false) {
                            val ordinal = proofType.ordinal
                            if (if (ordinal != 1) ordinal == 5 || ordinal == 6 else StateChecks.needsPermission(value)) {
                                viewModel.showMessage(
                                    HabitCatalog.proofLabel(proofType, value.user.locale.tag())
                                        + " first \u2014 then you're checked in automatically."
                                )
                                return Unit
                            }
                        }
                        val today = DateKeys.today()
                        viewModel.viewModelScope.launch {
                            viewModel.checkIn(circleId, uid, today, proofMet, "", habit)
                        }
                    }
                }
                Unit
            }
            28 -> {
                viewModel.handleAction(p1 as ViewAction)
                Unit
            }
            else -> {
                // Any id not listed above, including negative ones, selects an option by its
                // string.
                viewModel.selectOption(p1 as String)
                Unit
            }
        }
    }
}
