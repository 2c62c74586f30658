package unnamed

import android.content.Context

suspend fun PreloadVoiceLambda(ctx: Context) {
    // Delegates entirely to rescheduling the reminder alarm with the given context.
    FastingReminder.rescheduleAlarm(ctx)
}
