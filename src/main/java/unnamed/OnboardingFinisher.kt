/*
 * Finishes onboarding from the answers held in Compose state. When invoked, it reads each state's
 * current value and saves the followed personas to the "engagement" preferences. It then logs one
 * analytics event and launches completeOnboardingWithFullData in the view model's scope, with
 * defaults for unanswered choices. The launch is not awaited, so invoke returns before the data is
 * saved.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

internal class OnboardingFinisher(
    private val context: Context,
    private val viewModel: AppViewModel,
    private val isAnonymous: Boolean,
    private val hasCyclingChoice: Boolean,
    private val personas: androidx.compose.runtime.MutableState<List<HealthTopic>>,
    private val isGuest: androidx.compose.runtime.MutableState<Boolean>,
    private val gender: androidx.compose.runtime.MutableState<Gender?>,
    private val name: androidx.compose.runtime.MutableState<String>,
    private val isFamily: Boolean,
    private val ageFrom: androidx.compose.runtime.MutableState<Int>,
    private val ageTo: androidx.compose.runtime.MutableState<Int>,
    private val churchName: androidx.compose.runtime.MutableState<String>,
    private val groupSize: androidx.compose.runtime.MutableState<Int>,
    private val churchSize: androidx.compose.runtime.MutableState<ChurchGrowthStage?>,
    private val interests: androidx.compose.runtime.MutableState<Set<String>>,
    private val walkSettings: androidx.compose.runtime.MutableState<CycleType?>,
    private val mode: androidx.compose.runtime.MutableState<CycleGoal?>,
    private val prayerPreference: androidx.compose.runtime.MutableState<ReminderTime?>,
    private val denomination: androidx.compose.runtime.MutableState<Denomination?>,
    private val cyclingType: androidx.compose.runtime.MutableState<MenopauseStage?>,
    private val tradition: androidx.compose.runtime.MutableState<JourneyMode?>,
) : () -> Unit {
    override fun invoke() {
        // primary matches the stored persona: the first topic that is not UNSET, or UNSET if none.
        val primary = personas.value.firstOrNull { it != HealthTopic.UNSET } ?: HealthTopic.UNSET
        // UNSET entries are dropped before saving. For example, [UNSET, FAITH, FITNESS] stores
        // "FAITH,FITNESS" with persona FAITH, and an empty list stores "" with persona UNSET.
        val followed = personas.value.filterNot { it == HealthTopic.UNSET }
        // The edit block applies the changes without a synchronous commit.
        context.getSharedPreferences("engagement", Context.MODE_PRIVATE).edit {
            putString("personas", followed.joinToString(",") { it.name })
            putString("persona", followed.firstOrNull()?.name ?: HealthTopic.UNSET.name)
        }
        // Guests always log bring_data, whatever persona they chose. Otherwise an UNSET primary
        // logs nothing, and topics other than fitness and faith log by gender.
        if (isGuest.value) viewModel.logEvent("bring_data")
        else when (primary) {
            HealthTopic.FITNESS -> viewModel.logEvent("walk")
            HealthTopic.FAITH -> viewModel.logEvent("faith")
            HealthTopic.UNSET -> Unit
            else -> viewModel.logEvent(if (gender.value == Gender.MALE) "mens_health" else "cycle")
        }
        // Blank or whitespace-only names fall back by family mode and gender. For example, "  "
        // with isFamily true and gender FEMALE gives "Sister", and so does a null gender.
        val finalName = name.value.trim().ifBlank { if (!isFamily) "Friend" else if (gender.value == Gender.MALE) "Brother" else "Sister" }
        viewModel.viewModelScope.launch {
            // The cycling stage is CYCLING unless a choice was offered and made, and the church
            // name is sent empty for anonymous users.
            viewModel.completeOnboardingWithFullData(
                gender.value ?: Gender.UNSET,
                if (hasCyclingChoice) (cyclingType.value ?: MenopauseStage.CYCLING) else MenopauseStage.CYCLING,
                if (isAnonymous) "" else churchName.value,
                ageFrom.value, ageTo.value,
                prayerPreference.value,
                finalName,
                groupSize.value,
                churchSize.value ?: ChurchGrowthStage.GROWING,
                denomination.value ?: Denomination.NON_DENOMINATIONAL,
                tradition.value ?: JourneyMode.FAITH,
                interests.value,
                walkSettings.value,
                mode.value ?: CycleGoal.WELLNESS,
            )
        }
    }
}
