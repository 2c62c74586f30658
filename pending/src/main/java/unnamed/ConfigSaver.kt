package unnamed

import android.content.Context

// Hands the id of [config] to the config repository.
class ConfigSaver(private val context: Context, private val config: BabyEvent)
{

    suspend fun save() {
        // Runs on the caller's coroutine and suspends until the update returns.
        ConfigRepository.update(context, false, ConfigUpdate(config.id, 10))
    }
}
