package com.alvalio.app.data

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DataStores
import unnamed.SettingsFlowCollector3
import unnamed.SyncPendingEntriesJob
import unnamed.UiState
import unnamed.copy
import unnamed.initialAppState

/**
 * The app's state for every screen. The state is rebuilt from the main preferences file each time
 * it changes (SettingsFlowCollector3 hands each snapshot to PreferencesStateCollector); actions
 * change it with mutableUiState.update { it.copy(...) } or by writing preferences.
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    val application: Application
        @JvmName("application") get() = getApplication()

    /** The main preferences file, "alvalio_prefs", which PrefKeys name the entries of. */
    val dataStore: DataStore<Preferences> = DataStores.alvaLio(application)

    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(initialAppState())

    /** What screens collect; actions update it too, so it is the same flow as mutableUiState. */
    val uiState: MutableStateFlow<UiState>
        get() = mutableUiState

    /**
     * Combined with the preferences so a bump rebuilds the state from them though nothing was
     * written, for values that depend on today's date.
     */
    val stateFlow = MutableStateFlow(0)

    private val routeChannel = Channel<String>(Channel.CONFLATED)

    /** Routes asked for from outside the app (deep link, notification), each delivered once. */
    val routeRequests: Flow<String> = routeChannel.receiveAsFlow()

    init {
        viewModelScope.launch(block = SettingsFlowCollector3(this))
    }

    /** Automatic step counting runs while the activity-recognition permission is granted. */
    fun setAutoSync(granted: Boolean) {
        mutableUiState.update { it.copy(stepPermissionGranted = granted) }
    }

    /** Opens route on the nav host; null (nothing allowed asked for) opens nothing. */
    fun openRoute(route: String?) {
        if (route != null) routeChannel.trySend(route)
    }

    /** Rebuilds the state from the stored preferences, e.g. when the app comes back after midnight. */
    fun bumpCounter() {
        stateFlow.update { it + 1 }
    }

    /** Syncs steps from Health Connect; force skips the ten-minute reuse of the last read. */
    fun toggleSharing(force: Boolean) {
        viewModelScope.launch { SyncPendingEntriesJob(this@AppViewModel, force).run() }
    }

    companion object {
        /** The state flow, for the Java collector that publishes each rebuilt state. */
        @JvmStatic
        fun mutableState(viewModel: AppViewModel): MutableStateFlow<UiState> = viewModel.mutableUiState
    }
}
