// Names that ActionDispatcher5's kind 13 (the join link's Join button) and SubmitCoroutine3 call, pointed at the view model's joins and AccountVault.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

/** A partner-coaching link: she joins the partner link of the code. */
fun AppViewModel.handlePartnerCode(code: String) = joinPartnerByCode(code)

/** A cycle-circle link: joins the circle of the code. */
fun AppViewModel.handleCircleCode(code: String) = joinCircle(code)

/** A faith-league link: joins the league of the code. */
fun AppViewModel.handleFaithCode(code: String) = joinFaithLeague(code)

/** A habit-circle link: joins the habit circle of the code (the friend streak's join). */
fun AppViewModel.handleHabitCode(code: String) = joinFriendStreak(code)

/** A family-relay link: joins the relay of the code. */
fun AppViewModel.handleRelayCode(code: String) = joinWithCode(code)

/** Joins the church of an invite code as the user; the church's id, or null when the code is no church's. */
suspend fun AppViewModel.joinChurch(code: String): String? =
    recordStepsAction(this, uiState.value.firebaseUid, displayName, code)

/** Joins the reading group of an invite code as the user; the group's id, or null when the code is no reading group's. */
suspend fun AppViewModel.joinReadingGroup(code: String): String? =
    ModelTaskInvoker(this, uiState.value.firebaseUid, displayName, code)() as String?

/** A church link's join, as a launch block (ActionDispatcher5 kind 13, "CHURCH"). */
fun ChurchShareJob(viewModel: AppViewModel, parsed: ParsedCode, navigate: (String) -> Any?, busy: MutableState<Boolean>, continuation: Nothing?): suspend CoroutineScope.() -> Unit =
    { churchShareJob(viewModel, parsed, { navigate(it) }, busy) }

/** A reading-group link's join, as a launch block (ActionDispatcher5 kind 13, "READ"). */
fun ReadTimeRequest(viewModel: AppViewModel, parsed: ParsedCode, navigate: (String) -> Any?, busy: MutableState<Boolean>, continuation: Nothing?): suspend CoroutineScope.() -> Unit =
    { loadReadingTogetherJob(viewModel, parsed, { navigate(it) }, busy) }

/** Saves the entered cloud code for the account (SubmitCoroutine3's lookup). */
internal suspend fun AccountVault.lookupAccount(context: Context, code: String): Result<Unit> = fetchRemoteKey(context, code)
