// The settings change RhythmReminderManager.postReminder saves when a rhythm reminder fires.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Puts the fired reminder's updated entry under its id and counts today's fires: firedDate becomes
 * today and firedCount is firedToday, plus one when a notification was posted.
 */
public final class ReminderFiredUpdate implements Function1 {
    public final String id;
    public final ReminderEntry entry;
    public final String today;
    public final int firedToday;
    public final boolean notified;

    public ReminderFiredUpdate(String id, ReminderEntry entry, String today, int firedToday, boolean notified) {
        this.id = id;
        this.entry = entry;
        this.today = today;
        this.firedToday = firedToday;
        this.notified = notified;
    }

    @Override
    public Object invoke(Object value) {
        ReminderSettings2 settings = (ReminderSettings2) value;
        Map<String, ReminderEntry> reminders = new LinkedHashMap<>(settings.reminders);
        reminders.put(id, entry);
        return new ReminderSettings2(settings.enabled, settings.hidden, settings.declined, reminders,
                settings.offerDate, today, notified ? firedToday + 1 : firedToday);
    }
}
