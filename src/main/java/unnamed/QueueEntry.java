package unnamed;

import android.os.Bundle;

/**
 * Orders entries so the more preferred one compares greater. Rules apply in turn: pinned, higher
 * priority, having extras, more extras, offline. Equal on all of these gives 0.
 */
public final class QueueEntry implements Comparable {

  public final boolean offline;

  public final int priority;

  public final boolean pinned;

  public final Bundle extras;

  public final androidx.navigation.NavDestination item;

  /**
   * Positive means this entry wins over incoming, negative means incoming wins.
   */
  public final int compareEntries(QueueEntry incoming) {
    if (this.pinned && !incoming.pinned) {
      return 1;
    }

    // If I am not pinned and they are pinned, they take priority.
    if (!this.pinned && incoming.pinned) return -1;

    // higher priority wins
    int priorityDelta = this.priority - incoming.priority;
    if (priorityDelta > 0) return 1;
    if (priorityDelta < 0) return -1;

    // if one has extras and the other doesn't,
    // that one wins.
    if (this.extras != null && incoming.extras == null) {
      return 1;
    }
    if (this.extras == null && incoming.extras != null) {
      return -1;
    }

    // if they both have extras, the one with more extras
    // wins.
    if (this.extras != null) {
      // Both extras are non-null here, because the checks above already returned when only one was
      // null.
      int extrasScore = (this.extras.size() -
          incoming.extras.size());
      if (extrasScore > 0) return 1;
      if (extrasScore < 0) return -1;
    }

    // if the extras are the same in size,
    // the one with the offline flag wins.
    if (this.offline && !incoming.offline) return 1;
    if (!this.offline && incoming.offline) return -1;

    // tie.
    return 0;
  }

  public QueueEntry(androidx.navigation.NavDestination item, Bundle extras, boolean pinned, int priority, boolean offline) {
    this.item = item;
    this.extras = extras;
    this.pinned = pinned;
    this.priority = priority;
    this.offline = offline;
  }

  @Override
  public final int compareTo(Object other) {
      // Only QueueEntry arguments are supported; any other type throws ClassCastException.
      return compareEntries((QueueEntry) other);
  }
}
