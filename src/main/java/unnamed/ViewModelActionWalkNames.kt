// Names ViewModelAction (kind 2, the walk check) calls, pointed at what holds them: the walk check request and its eligibility.
package unnamed

import com.alvalio.app.data.AppViewModel

/** A walk can get a coach check while it has no note yet (the walk screen offers the button only then). */
fun String?.isEligible(): Boolean = isNullOrBlank()

suspend fun WalkCoachRequest(viewModel: AppViewModel, walk: WalkRecord, profile: AppState, walkId: String) =
    walkCoachRequest(viewModel, walk, profile, walkId)
