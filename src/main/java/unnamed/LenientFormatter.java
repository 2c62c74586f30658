package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Static utility methods pertaining to {@code String} formatting. */
public abstract class LenientFormatter {

  /**
   * Returns {@code template} with each placeholder replaced, left to right, by the string form of
   * the next argument. Arguments left over once the placeholders run out are appended in square
   * brackets to the end of the formatted string.
   */
  public static String lenientFormat(String template, Object... args) {
    // substitute the arguments into the placeholders
    StringBuilder builder =
        new StringBuilder(template.length() + (args.length * 16));
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      int placeholderStart = template.indexOf("", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(lenientToString(args[i++]));
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(lenientToString(args[i++]));
      while (i < args.length) {
        builder.append(", ");
        builder.append(lenientToString(args[i++]));
      }
      builder.append(']');
    }

    return builder.toString();
  }

  public static String lenientToString(Object o) {
    if (o == null) {
      return "null";
    }
    try {
      return o.toString();
    } catch (Exception e) {
      // Default toString() behavior - see Object.toString()
      String objectToString = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
      Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);
      return "<" + objectToString + " threw " + e.getClass().getName() + ">";
    }
  }
}
