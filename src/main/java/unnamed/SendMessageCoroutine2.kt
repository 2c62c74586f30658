package unnamed

import android.content.Context

/** Saves the breastfeeding timer of the given baby as not running. */
private suspend fun saveBreastTimer(context: Context, baby: Baby) {
    // Only the BREAST timer is saved here, always as not running.
    BabyLogRepository.setTimer(context, baby.name, EventType.BREAST, running = false)
}
