/*
 * Builds contraceptive reminder texts from an anchor epoch day and today's epoch day. Both text
 * methods place today on a 28-day cycle counted from the anchor and branch on the method's
 * ordinal. nextEventText names the next upcoming event, while reminderHint returns a message only
 * on days when something is due and null otherwise. formatDate renders an epoch day with a
 * three-letter month.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

public abstract class CycleReminders {
    public static String nextEventText(ContraceptiveMethod method, long anchorDay, long today, int validYears) {
        String string = null;
        // Anchors of 0 or below give null for every method.
        if (anchorDay <= 0L) {
            return null;
        }
        // 1-based day within the current 28-day cycle
        int off = (int) Math.floorMod(today - anchorDay, 28L) + 1;
        // floorMod keeps off in 1..28 even before the anchor: anchor 100 and today 95 give
        // floorMod(-5, 28) = 23, so off is 24.
        switch (method.ordinal()) {
            case 4:
                {
                    // Picks the first listed day above off. Because 29 stands for day 1 of the
                    // next cycle, some element always matches. Example: off 10 picks 15, dated
                    // today + 5.
                    Iterator iterator = ((Iterable) ListUtils.listOf(new Integer[]{1, 8, 15, 22, 29})).iterator();
                    Number next;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next = (Number) iterator.next();
                    } while (next.intValue() <= off);
                    int day = next.intValue();
                    // Only day 22 starts the patch-free week; 1, 8, 15 and 29 all mean a new
                    // patch.
                    String status = day == 22 ? "patch off" : "new patch";
                    string = UiHelpers.concatFour("Next: ", status, " ", formatDate(today + day - off));
                    break;
                }
            case 5:
                {
                    String when;
                    String prefix;
                    // Days 1 to 21 point at day 22 of this cycle and days 22 to 28 at day 29; for
                    // example, off 25 gives today + 4.
                    if (off < 22) {
                        when = formatDate(today + 22 - off);
                        prefix = "Ring out ";
                    } else {
                        when = formatDate(today + 29 - off);
                        prefix = "New ring in ";
                    }
                    string = ColorResolver.concat(prefix, when);
                    break;
                }
            case 6:
                // Counted from the anchor, not from today: the shot is due at anchor + 91 and
                // still on time until anchor + 105.
                string = ViewPathUtils.concatStrings("Next shot due ", formatDate(91 + anchorDay), " (on time up to ", formatDate(anchorDay + 105), ")");
                break;
            case 7:
            case 8:
                {
                    // Years count as 365 days, so leap days are ignored: validYears 3 gives anchor
                    // + 1095.
                    LocalDate date = LocalDate.ofEpochDay(validYears * 365L + anchorDay);
                    string = "Replace by " + String.valueOf(date.getMonthValue() + "/" + date.getDayOfMonth() + "/" + date.getYear());
                    break;
                }
            // Ordinals 0 to 3 and any other unlisted ordinal return null.
            default:
                break;
        }
        return string;
    }

    public static final String formatDate(long epochDay) {
        LocalDate date = LocalDate.ofEpochDay(epochDay);
        String monthName = date.getMonth().name();
        Locale locale = Locale.ROOT;
        String lower = monthName.toLowerCase(locale);
        // The lower-cased name gets a capital first letter and is cut to three characters, so
        // JANUARY becomes Jan.
        String month = StringUtils.take(3, lower.length() > 0 ? String.valueOf(lower.charAt(0)).toUpperCase(locale) + lower.substring(1) : lower);
        return EncoderBuilder.concatInt(date.getDayOfMonth(), month, " ");
    }

    public static String reminderHint(ContraceptiveMethod method, long anchorDay, long today, int pillLen, int validYears) {
        String string2 = null;
        if (anchorDay <= 0L) {
            return null;
        }
        int day = (int) Math.floorMod(today - anchorDay, 28L) + 1;
        switch (method.ordinal()) {
            // Ordinal 0 has no hint and returns null.
            case 0:
                break;
            case 1:
            case 3:
                {
                    // Ordinal 1 uses the given active-pill count, ordinal 3 has 24 active days.
                    int ordinal = method.ordinal();
                    String prefix;
                    String suffix;
                    // Example: ordinal 1 with pillLen 21 on day 23 gives the inactive-pill text,
                    // while ordinal 3 on day 23 still gives the take-pill text.
                    if (ordinal != 1 ? ordinal != 3 || day <= 24 : day <= pillLen) {
                        prefix = "Take today's pill (day ";
                        suffix = " of 28)";
                    } else {
                        prefix = "Inactive pill today (day ";
                        suffix = " of 28) \u2014 keep the habit";
                    }
                    string2 = PluralFormatter.format(day, prefix, suffix);
                    break;
                }
            case 2:
                string2 = "Take today's pill \u2014 same time every day";
                break;
            case 4:
                // Only cycle days 1, 8, 15 and 22 give text; every other day returns null.
                if (day == 1) {
                    string2 = "Put on a new patch";
                } else if (day == 8 || day == 15) {
                    string2 = "Change your patch today";
                } else if (day == 22) {
                    string2 = "Take off your patch \u2014 patch-free week";
                }
                break;
            case 5:
                if (day == 1) {
                    string2 = "Insert a new ring";
                } else if (day == 22) {
                    string2 = "Remove your ring \u2014 ring-free week";
                }
                break;
            case 6:
                {
                    // Only three exact days give text: 84, 91 and 105 days after the anchor. Days
                    // between them return null.
                    long due = anchorDay + 91;
                    if (today == due - 7) {
                        string2 = "Your next shot is due in a week \u2014 book it";
                        break;
                    }
                    if (today == due) {
                        string2 = "Your shot is due today";
                        break;
                    }
                    if (today == due + 14) {
                        string2 = "Your shot is 2 weeks late \u2014 get it this week";
                    }
                    break;
                }
            case 7:
            case 8:
                {
                    long replaceDay = validYears * 365L + anchorDay;
                    // Text appears only exactly 30 days before the replacement day or on it, using
                    // the same 365-day years as nextEventText.
                    if (today != replaceDay - 30 && today != replaceDay) {
                        break;
                    }
                    String when = today == replaceDay ? "today" : "in 30 days";
                    string2 = ViewPathUtils.appendAll(new StringBuilder("Your "), method.label, " is due to be replaced ", when);
                    break;
                }
            default:
                // Unlike nextEventText, an unlisted ordinal here throws instead of returning null.
                throw new IllegalStateFailure(false);
        }
        return string2;
    }

    /** Re-arms the birth-control reminder for the stored method and time. */
    public static void schedule(android.content.Context context) {
        BirthControlReminder.scheduleDailyAlarm(context);
    }
}
