// Names some pieces call: edit blocks without their continuation, and loaders and composables under their callers' names.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.AppViewModel

/** The circle-owner sync (WaitForStartCoroutine) is SafetySharing's. */
typealias CircleOwnerSync = SafetySharing

/** The pacing rating and mood edit of [day], called without its continuation. */
fun PacingDaysUpdate(day: String, rating: Int, mood: Int): suspend (MutablePreferences) -> Unit =
    PacingDaysUpdate(day, rating, mood, null) as suspend (MutablePreferences) -> Unit

/** The birth-year edit, called without its continuation. */
fun BirthYearPrefUpdate(year: Int): TwoArgSuspendFunction = BirthYearPrefUpdate(year, null)

/** The partner screen's card title and bullet under the names its texts object gives them. */
@Composable
internal fun cardTitleItem(text: String) = PCardTitle(text)

@Composable
internal fun bulletItem(text: String) = PBullet(text)

/** ActionLauncher's three jobs, each (view model, code or name, navigate, loading flag). */
internal suspend fun readingTogetherLoader(viewModel: AppViewModel, name: String, navigate: (String) -> Unit, loading: MutableState<Boolean>) =
    LoadReadingTogether(viewModel, name, navigate, loading)

suspend fun churchRouteCoroutine(viewModel: AppViewModel, code: String, navigate: (String) -> Unit, loading: MutableState<Boolean>) =
    churchRoute(code, viewModel, navigate, loading)

suspend fun churchSelectionLoader(viewModel: AppViewModel, path: String, navigate: (String) -> Unit, loading: MutableState<Boolean>) =
    ChurchSelectionLoader(viewModel, path, navigate, loading).run()
