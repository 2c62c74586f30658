package unnamed;

/**
 * When the daily faith reminder fires (UserProfile.reminderTime, stored by name under
 * REMINDER_TIME); OFF cancels it. MIDDAY fires at half past its hour, the others on the hour
 * (AlvaLioServices.scheduleDailyReminder).
 */
public enum ReminderTime {
    MORNING,
    MIDDAY,
    OFF
}
