/*
 * Zero-argument callback that enqueues an EntryTask for its FreedomEntry through AppComponents and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScheduleAction implements Function0 {
  /**
   * With 0, the EntryTask is built with second argument 1. Any other value builds it with 2.
   */
  public final int selector;

  public final FreedomEntry worker;

  public ScheduleAction(final FreedomEntry freedomEntry, int i) {
    this.selector = i;
    this.worker = freedomEntry;
  }

  @Override
  public final Object invoke() {
    Unit result = Unit.INSTANCE;
    FreedomEntry freedomEntry = this.worker;
    switch (this.selector) {
      case 0:
        AppComponents.enqueue(new EntryTask(freedomEntry, 1));
        return result;
      default:
        AppComponents.enqueue(new EntryTask(freedomEntry, 2));
        return result;
    }
  }
}
