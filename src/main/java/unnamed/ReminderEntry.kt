// The rhythm reminders as RhythmReminderManager stores them ("rhythms" preferences): one entry per reminder, and the settings that hold them.
package unnamed

/**
 * A reminder made from a learned routine: its id, the routine's key, the minute of the day, the
 * day type (1 to 3, stored by name), what its notification shows and opens, whether it is paused,
 * how many fires in a row went unanswered and when it last fired (0 before the first).
 */
data class ReminderEntry(
    @JvmField val id: String,
    @JvmField val key: String,
    @JvmField val minute: Int,
    @JvmField val dayType: Int,
    @JvmField val title: String,
    @JvmField val emoji: String,
    @JvmField val route: String,
    @JvmField val paused: Boolean,
    @JvmField val ignored: Int,
    @JvmField val lastFired: Long,
) {
    companion object {
        /**
         * entry with paused, ignored and lastFired given; a field whose bit is set in mask (128,
         * 256, 512) keeps entry's value instead.
         */
        @JvmStatic
        @JvmName("copy")
        fun copyOf(entry: ReminderEntry, paused: Boolean, ignored: Int, lastFired: Long, mask: Int): ReminderEntry =
            entry.copy(
                paused = if (mask and 128 != 0) entry.paused else paused,
                ignored = if (mask and 256 != 0) entry.ignored else ignored,
                lastFired = if (mask and 512 != 0) entry.lastFired else lastFired,
            )
    }
}

/**
 * The rhythm reminders' settings: reminders on, the routine ids hidden and declined, the
 * reminders by id, the day the last offer was shown, and how many fired on firedDate.
 */
data class ReminderSettings2(
    @JvmField val enabled: Boolean,
    @JvmField val hidden: Set<String>,
    @JvmField val declined: Set<String>,
    @JvmField val reminders: Map<String, ReminderEntry>,
    @JvmField val offerDate: String,
    @JvmField val firedDate: String,
    @JvmField val firedCount: Int,
) {
    companion object {
        /** settings with the fields given; a field whose bit is set in mask (1, 2, 4, ... 64 in order) keeps settings' value. */
        @Suppress("UNCHECKED_CAST")
        fun copyOf(
            settings: ReminderSettings2, enabled: Boolean, hidden: Set<String>?, declined: Set<String>?,
            reminders: Map<String, *>?, offerDate: String?, firedDate: String?, firedCount: Int, mask: Int,
        ): ReminderSettings2 = ReminderSettings2(
            if (mask and 1 != 0) settings.enabled else enabled,
            (if (mask and 2 != 0) settings.hidden else hidden) as Set<String>,
            (if (mask and 4 != 0) settings.declined else declined) as Set<String>,
            (if (mask and 8 != 0) settings.reminders else reminders) as Map<String, ReminderEntry>,
            (if (mask and 16 != 0) settings.offerDate else offerDate) as String,
            (if (mask and 32 != 0) settings.firedDate else firedDate) as String,
            if (mask and 64 != 0) settings.firedCount else firedCount,
        )
    }
}
