package unnamed

import androidx.datastore.preferences.core.Preferences

/** The key the heartbeat store keeps the time heartbeats were last handed over under (MultiCaseAction). */
typealias PreferenceKeys = HeartBeatStore.Companion
val HeartBeatStore.Companion.lastTimestamp: Preferences.Key<Long> get() = fireGlobalKey
