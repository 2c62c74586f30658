package unnamed

import android.app.Application
import livekit.LivekitModels.AudioTrackFeature
import com.alvalio.app.data.AppViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector selected by [mode]: 0 applies a boolean flag to the view model state, any other value
 * builds an update request from the emitted set and sends it through the client.
 */
class SettingsFlowCollector(val viewModel: Any?, val settingsHolder: Any?, val payload: Any?, val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0 expects Boolean emissions; anything else throws ClassCastException here.
            0 -> applyFlag(value as Boolean)
            else -> {
                val decoded = value as Set<*>
                val host = viewModel as ZC0
                val customer = ((settingsHolder as Ref.ObjectRef<*>).element as hD0).c
                val flags = payload as io.livekit.android.room.participant.AudioTrackPublishOptions
                val current = LinkedHashSet<Any?>()
                // Features derived from the settings: TF_NO_DTX when dtx is false,
                // TF_PRECONNECT_BUFFER when preconnect is true.
                if (!flags.dtx) current += AudioTrackFeature.TF_NO_DTX
                if (flags.preconnect) current += AudioTrackFeature.TF_PRECONNECT_BUFFER
                // Set union, so a feature already emitted is kept once: {A} + {A, B} gives {A, B}.
                val features = decoded + current
                val client = host.C.a
                val request = rB0.I()
                // nested message carrying the id and the merged feature set
                val trackUpdate = ZB0.y()
                trackUpdate.c()
                ZB0.w(trackUpdate.b as ZB0, customer)
                trackUpdate.c()
                ZB0.x(trackUpdate.b as ZB0, features)
                val built = trackUpdate.a() as ZB0
                request.c()
                rB0.E(request.b as rB0, built)
                client.p(request.a() as rB0)
            }
        }
    }

    suspend fun applyFlag(enabled: Boolean) {
        val viewModel = this.viewModel as AppViewModel
        // The paywall shows exactly when the flag is false.
        viewModel.uiState.update { state -> state.copy(showPaywall = !enabled) }
        if (enabled) {
            val application = payload as Application
            // failures of the refresh are ignored
            runCatching { AccountVault.refreshToken(application.applicationContext) }
        }
        // Runs after the token refresh attempt, whether or not that attempt failed.
        if (enabled) AppViewModel.refreshIfStale(viewModel)
    }
}
