/*
 * Runs one zero-argument action chosen by kind, casting first and second to the types that branch
 * expects; a mismatched type throws ClassCastException. Most branches store first into a
 * MutableState passed as second, call a callback passed as first, or launch an activity result
 * launcher. Any kind not listed falls through to the WalkEnvironment selection branch.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch
import androidx.activity.compose.ManagedActivityResultLauncher

class ActionRunnable4(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> {
                val onSelect = first as (ThemeMode) -> Unit
                val mode = second as ThemeMode
                onSelect(mode)
            }
            // A null plan navigates to programs; otherwise the route is program/ plus the id, so
            // id 7 gives program/7.
            5 -> {
                val nav = first as (String) -> Unit
                val plan = second as ProgramPlan?
                nav((if (plan != null) ("program/" + plan.id) else "programs"))
            }
            9 -> {
                val picked = second as MutableState<SafetyMember?>
                picked.value = first as SafetyMember
            }
            14 -> {
                val nav = first as (String) -> Unit
                val walk = second as SeasonWalk
                nav(("season/" + walk.id))
            }
            17 -> {
                val selected = second as MutableState<MeasureSite?>
                selected.value = first as MeasureSite
            }
            18 -> (first as ManagedActivityResultLauncher<Set<String>, Set<String>>).launch(second as Set<String>)
            19 -> {
                val reading = second as TemperatureReading
                val ctx = first as android.content.Context
                // Reloads the stored readings, then saves every reading in mutableReadings except
                // the one with the same id.
                TemperatureLog.loadReadings(ctx)
                TemperatureLog.saveReadings(ctx, (TemperatureLog.mutableReadings.value as List<TemperatureReading>).filter { n -> n.id != reading.id })
            }
            20 -> {
                val selected = second as MutableState<PostCategory?>
                selected.value = first as PostCategory
            }
            22 -> {
                val parts = first as ArrayList<Number>
                // On an empty list, first() throws NoSuchElementException; a value such as 3.9
                // becomes 3 through toInt.
                val value = parts.first().toInt()
                second as MutableState<Int?>
                second.value = value
            }
            23 -> {
                val selected = second as MutableState<SermonNote?>
                selected.value = first as SermonNote
            }
            25 -> {
                val current = second as MutableIntState
                // Reads the state's int value at the moment of the click and passes it to the
                // callback.
                val offset = current.intValue
                (first as (Int) -> Unit).invoke(offset)
            }
            else -> {
                // Every kind not matched above lands here and expects a MutableState of
                // WalkEnvironment.
                val selected = second as MutableState<WalkEnvironment?>
                selected.value = first as WalkEnvironment
            }
        }
    }
}
