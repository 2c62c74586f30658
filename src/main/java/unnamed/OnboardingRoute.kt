// The onboarding route's body (ViewModelBinding, registered as "onboarding"): no file holds the onboarding steps, so the app's name, the first-name field and Get Started, which saves through OnboardingFinisher.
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
 * The first name, then Get Started runs OnboardingFinisher: no topic or guest choice is asked, and
 * every other answer is the one the profile already holds, saved with the name.
 */
@Composable
private fun OnboardingNameStep(viewModel: AppViewModel) {
    val context = LocalContext.current
    val user = remember { viewModel.uiState.value.user }
    val name = remember { mutableStateOf(user.name) }
    val finish = remember {
        OnboardingFinisher(
            context, viewModel,
            isAnonymous = false,
            hasCyclingChoice = true,
            personas = mutableStateOf(emptyList()),
            isGuest = mutableStateOf(false),
            gender = mutableStateOf(user.gender),
            name = name,
            isFamily = false,
            ageFrom = mutableStateOf(user.cycleLength),
            ageTo = mutableStateOf(user.periodLength),
            churchName = mutableStateOf(user.lastPeriodStart),
            groupSize = mutableStateOf(user.stepGoal),
            churchSize = mutableStateOf(user.faithStage),
            interests = mutableStateOf(user.goals),
            walkSettings = mutableStateOf(user.regularity),
            mode = mutableStateOf(user.cycleGoal),
            prayerPreference = mutableStateOf(user.reminderTime),
            denomination = mutableStateOf(user.denomination),
            cyclingType = mutableStateOf(user.menopauseStage),
            tradition = mutableStateOf(user.contentMode),
        )
    }
    Column(Modifier.fillMaxSize().padding(start = 20.dp, top = 40.dp, end = 20.dp)) {
        Text(stringResource(R.string.app_name), color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            label = { OnboardingScreenComposablesKt.firstNameLabelLambda.invoke(currentComposer, 0) },
            singleLine = true,
        )
        Button(
            onClick = finish,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AccentGold),
        ) { OnboardingScreenComposablesKt.getStartedLambda.invoke(this, currentComposer, 0) }
    }
}
