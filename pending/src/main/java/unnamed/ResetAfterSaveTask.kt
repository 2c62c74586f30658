/*
 * Coroutine body that saves a baby profile through the view model and clears the shared setup
 * state to null only when the save reports success. On failure, the state stays as it was.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

class ResetAfterSaveTask(
    private val viewModel: AppViewModel,
    private val babyName: String,
    private val sex: String,
    private val parentName: String,
    private val specialNotes: String,
    private val photoPath: String,
    private val threeYearsJson: String,
    private val babySetup: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val success = viewModel.saveBabyProfile(
            babyName,
            sex,
            parentName,
            specialNotes,
            photoPath,
            threeYearsJson
        )
        if (success) {
            babySetup.value = null
        }
    }
}
