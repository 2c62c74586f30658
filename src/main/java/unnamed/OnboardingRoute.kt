// The onboarding route's body (ViewModelBinding, registered as "onboarding"): the onboarding steps and Get Started, which saves through OnboardingFinisher.
@file:JvmName("NavigationKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel

@Suppress("UNUSED_PARAMETER")
@Composable
fun composeRoute0(viewModel: AppViewModel, scope: AnimatedContentScope, entry: NavBackStackEntry): Any =
    OnboardingNameStep(viewModel)

/**
 * The onboarding steps (OnboardingSteps), then Get Started runs OnboardingFinisher with their answers:
 * content mode, topics, gender, the life stage and plan goal of the path chosen, and the name; every
 * other answer is the one the profile already holds. Restore and sign-in open the backup and account routes.
 */
@Composable
private fun OnboardingNameStep(viewModel: AppViewModel) {
    val context = LocalContext.current
    val user = remember { viewModel.uiState.value.user }
    val answers = remember { OnboardingAnswers(user) }
    val stage = remember { derivedStateOf { answers.path.value?.cycleStage ?: user.menopauseStage } }
    val goal = remember { derivedStateOf { answers.path.value?.planGoal ?: user.cycleGoal } }
    val finish = remember {
        OnboardingFinisher(
            context, viewModel,
            isAnonymous = false,
            hasCyclingChoice = true,
            personas = answers.topics,
            isGuest = mutableStateOf(false),
            gender = answers.gender,
            name = answers.name,
            isFamily = false,
            ageFrom = mutableStateOf(user.cycleLength),
            ageTo = mutableStateOf(user.periodLength),
            churchName = mutableStateOf(user.lastPeriodStart),
            groupSize = mutableStateOf(user.stepGoal),
            churchSize = mutableStateOf(user.faithStage),
            interests = mutableStateOf(user.goals),
            walkSettings = mutableStateOf(user.regularity),
            mode = StateAsMutable(goal),
            prayerPreference = mutableStateOf(user.reminderTime),
            denomination = mutableStateOf(user.denomination),
            cyclingType = StateAsMutable(stage),
            tradition = answers.mode,
        )
    }
    OnboardingSteps(answers, finish, { viewModel.openRoute("backup") }, { viewModel.openRoute("account") })
}

/** A read-only state handed where a MutableState is taken; writes are ignored. */
private class StateAsMutable<T>(private val state: androidx.compose.runtime.State<T>) : androidx.compose.runtime.MutableState<T> {
    override var value: T
        get() = state.value
        set(_) {}
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = {}
}
