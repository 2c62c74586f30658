package unnamed;

import android.content.Context;

public final class ScheduleRefreshAction implements Pf0 {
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
    rA1 unit = rA1.a;
    Context context = this.context;
    ReminderSettings state = this.state;
    int dayOffset = this.dayOffset;
    switch (this.kind) {
      case 0: {
        ReminderNotifier notifier = ReminderNotifier.INSTANCE;
        ReminderNotifier.saveSettings(context, ReminderSettings.copy$default(state, dayOffset, false, 2));
        return unit;
      }
      default: {
        ReminderNotifier notifier = ReminderNotifier.INSTANCE;
        dayOffset++;
        ReminderNotifier.saveSettings(context, ReminderSettings.copy$default(state, dayOffset, false, 2));
        return unit;
      }
    }
  }
}
