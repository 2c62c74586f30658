package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs the storage work for [storeKey] off the main thread, then starts the follow-up
// on the view model's scope.
internal suspend fun persistAndSyncDocument(model: AppViewModel, storeKey: String, context: Context) {
    withContext(Dispatchers.IO) {
        persistStoreKey(context, storeKey)
    }
    // The push is launched, not awaited, so this function returns before it completes.
    model.viewModelScope.launch { pushBaselineDocument(model, storeKey) }
}
