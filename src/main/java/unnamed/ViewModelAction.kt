/*
 * A callable that uses kind to choose one of three actions on the untyped first and second slots.
 * Kind 0 copies a name into a Compose state, and kind 2 may start an AI walk check on a view
 * model. Any other kind calls first as a billing-period callback with second. The slots must hold
 * the types that the chosen branch casts them to.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewModelAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (second as MutableState<String>).value = (first as NamedValue2).name
            2 -> {
                val walkId = (second as WalkRecord).id
                val audited = first as AppViewModel
                val state = audited.uiState.value
                // Nothing happens when AI features are off. When the plan denies access, a free
                // trial for the walk check starts instead.
                if (state.aiFeaturesOn) {
                    val feature = AiFeature.WALK_AI_CHECK
                    if (PlanAccess.isAccessibleNow(state.user, feature)) {
                        val record = state.walkRecords.firstOrNull { it.id == walkId }
                        // A non-null flagsFlow blocks a new request. Before launching, it is set
                        // to this walk's id and the message is cleared.
                        if (record != null && record.aiCheck.isEligible() &&
                            audited.flagsFlow.value == null
                        ) {
                            audited.flagsFlow.value = walkId
                            audited.walkCheckMessage.value = ""
                            audited.viewModelScope.launch {
                                WalkCoachRequest(audited, record, state, walkId)
                            }
                        }
                    } else {
                        audited.startFreeTrial(CoachType.WALK_AI_CHECK)
                    }
                }
            }
            else -> (first as (BillingPeriod) -> Unit).invoke(second as BillingPeriod)
        }
    }
}
