/*
 * Builds a suspend lambda that reschedules the fasting reminder alarm when invoked.
 */
package unnamed

import android.content.Context

fun PreloadVoiceLambda(ctx: Context): suspend () -> Unit = {
    FastingReminder.rescheduleAlarm(ctx)
}
