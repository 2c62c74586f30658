/*
 * Serves as a no-argument callback that starts a free trial on the view model for a fixed action
 * id. Several ids share a coach type: 9 and 17 both start WEARABLE_INSIGHTS, and 19 and 20 both
 * start CYCLE_INSIGHTS.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

class ViewModelActionDispatcher(
    private val actionId: Int,
    private val viewModel: AppViewModel
) : Function0<Unit> {
    override fun invoke() {
        val vm = viewModel
        // An id without a branch, such as 0 or 5, makes invoke do nothing.
        when (actionId) {

            3 -> {
                vm.startFreeTrial(CoachType.SANCTUARY)
            }

            4 -> {
                vm.startFreeTrial(CoachType.BIBLE_AUDIO)
            }

            9 -> {
                vm.startFreeTrial(CoachType.WEARABLE_INSIGHTS)
            }

            11 -> {
                vm.startFreeTrial(CoachType.REAL_STAKES_CHALLENGE)
            }

            15 -> {
                vm.startFreeTrial(CoachType.LIVE_ROOMS)
            }

            17 -> {
                vm.startFreeTrial(CoachType.WEARABLE_INSIGHTS)
            }

            19 -> {
                vm.startFreeTrial(CoachType.CYCLE_INSIGHTS)
            }

            20 -> {
                vm.startFreeTrial(CoachType.CYCLE_INSIGHTS)
            }

            21 -> {
                vm.startFreeTrial(CoachType.PREMIUM_DEVOTIONAL)
            }

        }
    }
}
