/*
 * When invoked, saves an updated copy of the reminder settings through ReminderNotifier. Kind 0
 * keeps the captured day offset, and every other kind saves the next one.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScheduleRefreshAction implements Function0 {
  public final int kind;
  public final Context context;
  public final ReminderSettings state;
  public final int dayOffset;

  public ScheduleRefreshAction(Context context, ReminderSettings state, int dayOffset, int kind) {
    this.kind = kind;
    this.context = context;
    this.state = state;
    this.dayOffset = dayOffset;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    Context context = this.context;
    ReminderSettings state = this.state;
    int dayOffset = this.dayOffset;
    switch (this.kind) {
      case 0: {
        ReminderNotifier notifier = ReminderNotifier.INSTANCE;
        // Mask 2 tells copy$default to keep the settings' own second value in place of the false
        // passed here, so only the day offset changes.
        ReminderNotifier.saveSettings(context, ReminderSettings.copy$default(state, dayOffset, false, 2));
        return unit;
      }
      default: {
        ReminderNotifier notifier = ReminderNotifier.INSTANCE;
        // Example: a dayOffset of 3 is saved as 4. Only the local is incremented, so the field
        // stays 3 for later calls.
        dayOffset++;
        ReminderNotifier.saveSettings(context, ReminderSettings.copy$default(state, dayOffset, false, 2));
        return unit;
      }
    }
  }
}
