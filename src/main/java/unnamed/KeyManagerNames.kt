package unnamed

// Names the app parts of KeyManagerFactory (daily reminder, rooms and billing requests) use.

/** Other callers of KeyManagerFactory.scheduleDailyReminder. */
typealias AlvaLioServices = KeyManagerFactory
typealias DailyReminderScheduler = KeyManagerFactory

/** The hour of the prayer slot of the same name: MORNING at 7, MIDDAY at 12 (fired at 12:30). */
val ReminderTime.hour: Int
    get() = PrayerSlot.valueOf(name).targetMinute / 60

/** Outcomes of KeyManagerFactory.syncPurchases. */
sealed interface BillingSyncResult
object SyncVerified : BillingSyncResult
object SyncRejected : BillingSyncResult
object SyncUnavailable : BillingSyncResult
