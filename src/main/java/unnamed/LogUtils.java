/*
 * Shared helpers: empty int, long and object arrays, binary search over the leading part of sorted
 * int and long arrays, and conversion of a name and a java.util.logging level into an Android log
 * tag and priority.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public abstract class LogUtils {
  public static final int[] EMPTY_INT_ARRAY = new int[0];
  public static final long[] EMPTY_LONG_ARRAY = new long[0];
  public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

  // Returns the index of key, or ~insertionPoint when it is absent.
  public static final int binarySearchInt(int[] automataStates, int automataStatesSize, int key) {
    int low = 0;
    // Only the first automataStatesSize entries are searched, and they must be sorted ascending. A
    // size of 0 returns ~0, which is -1.
    int high = automataStatesSize - 1;

    while (low <= high) {
      // The unsigned shift keeps the midpoint correct even when low + high overflows int.
      int mid = (low + high) >>> 1;
      int midVal = automataStates[mid];

      if (midVal < key) low = mid + 1;
      else if (midVal > key) high = mid - 1;
      else return mid;
    }
    // The insertion point is encoded as ~low. For example, searching 5 in {1, 3, 7} ends with low
    // at 2 and returns -3.
    return ~low;
  }

  // Returns the index of key, or ~insertionPoint when it is absent.
  public static final int binarySearchLong(long[] automataEventTimes, int automataEventTimesSize, long key) {
    int low = 0;
    int high = automataEventTimesSize - 1;

    while (low <= high) {
      int mid = (low + high) >>> 1;
      long midVal = automataEventTimes[mid];

      if (midVal < key) low = mid + 1;
      else if (midVal > key) high = mid - 1;
      else return mid;
    }
    return ~low;
  }

  public static String truncateTag(String tag) {
    // Tags longer than 23 characters keep only the text after the last '.' or '$' and are then
    // clipped to 23. For example, "pkg.sub.SomeVeryLongLoggerName" becomes
    // "SomeVeryLongLoggerName".
    if (tag.length() > 23) {
      int lastDot = -1;
      for (int i = tag.length() - 1; i >= 0; i--) {
        char c = tag.charAt(i);
        if (c == '.' || c == '$') {
          lastDot = i;
          break;
        }
      }
      tag = tag.substring(lastDot + 1);
    }
    String result = tag + "";
    return result.substring(0, Math.min(result.length(), 23));
  }

  public static int toAndroidLogPriority(Level level) {
    int value = level.intValue();
    // Compares intValue against falling thresholds, so any level between standard ones drops to
    // the lower band. For example, CONFIG (700) lies between FINE (500) and INFO (800) and gives
    // Log.DEBUG.
    if (value >= Level.SEVERE.intValue()) {
      return Log.ERROR;
    } else if (value >= Level.WARNING.intValue()) {
      return Log.WARN;
    } else if (value >= Level.INFO.intValue()) {
      return Log.INFO;
    } else if (value >= Level.FINE.intValue()) {
      return Log.DEBUG;
    } else {
      return Log.VERBOSE;
    }
  }
}
