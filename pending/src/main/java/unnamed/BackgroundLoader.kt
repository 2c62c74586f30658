/*
 * Wraps the text and the number 7 in an AlarmPayload and passes it to
 * BabyLogRepository.updateSnapshot with false.
 */
package unnamed

import android.content.Context

internal suspend fun BackgroundLoader(context: Context, text: String): Unit {
    BabyLogRepository.updateSnapshot(context, false, AlarmPayload(text, 7))
}
