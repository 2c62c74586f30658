package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import java.util.UUID
import java.util.regex.Pattern

private suspend fun saveCode(viewModel: AppViewModel, code: String) {
    // Only four-digit codes are accepted
    if (!Pattern.compile("\\d{4}").matcher(code).matches()) return
    // Every save gets a new random salt.
    val salt = UUID.randomUUID().toString()
    viewModel.dataStore.edit { prefs ->
        KidsPinStore.save(prefs, salt, code)
    }
}
