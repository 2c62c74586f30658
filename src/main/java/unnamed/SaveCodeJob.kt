/*
 * Stores a four-digit code with a fresh random salt in the view model's DataStore through
 * KidsPinStore; SaveCodeJob runs this as a coroutine body.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import java.util.UUID
import java.util.regex.Pattern

private suspend fun saveCode(viewModel: AppViewModel, code: String) {
    // Only four-digit codes are accepted
    if (!Pattern.compile("\\d{4}").matcher(code).matches()) return
    // Each save gets a new UUID salt, so saving the same code twice stores different salts.
    val salt = UUID.randomUUID().toString()
    viewModel.dataStore.edit { prefs ->
        KidsPinStore.save(prefs, salt, code)
    }
}

/** saveCode as a launch block, as ViewModelActionLambda2 and AppViewModel.setKidsPin start it. */
class SaveCodeJob(
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val viewModel: AppViewModel,
    private val code: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveCode(viewModel, code)
}
