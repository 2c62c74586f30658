/*
 * Reads a saved "count|date|date" record and decides from it whether to build a Comeback.
 * parseRecord turns the text into a UsageRecord, keeping only dates shaped like yyyy-MM-dd.
 * buildPrediction combines that record with the streak and the missed days, and returns a Comeback
 * or null.
 */
package unnamed;

import java.util.List;
import kotlin.text.Regex;

public abstract class CycleRecordParser {
    /**
     * matches() needs the whole string to fit, and only the digit shape is checked, so a month of
     * 13 would still pass.
     */
    public static final Regex DATE_PATTERN = new Regex("\\d{4}-\\d{2}-\\d{2}");

    public static UsageRecord parseRecord(String str) {
        List parts = StringUtils.split(str == null ? "" : str, new String[]{"|"}, 0, 6);
        String countPart = (String) ListUtils.getOrNull(0, parts);
        String trimmedCount;
        Integer parsedCount;
        int count;
        // A missing, unparseable or negative count becomes 0.
        if (countPart == null || (trimmedCount = StringUtils.trim(countPart).toString()) == null || (parsedCount = NumberParser.parseIntOrNull(trimmedCount)) == null
                || (count = parsedCount.intValue()) < 0) {
            count = 0;
        }
        String brokeOnPart = (String) ListUtils.getOrNull(1, parts);
        String lastUsed = null;
        Regex datePattern = DATE_PATTERN;
        String brokeOn;
        if (brokeOnPart != null) {
            brokeOn = StringUtils.trim(brokeOnPart).toString();
            if (brokeOn != null) {
                // A break date that is not fully date-shaped becomes an empty string, never null.
                // lastUsed below follows the same rule.
                if (!datePattern.matches(brokeOn)) {
                    brokeOn = null;
                }
                if (brokeOn == null) {
                    brokeOn = "";
                }
            } else {
                brokeOn = "";
            }
        } else {
            brokeOn = "";
        }
        String lastUsedPart = (String) ListUtils.getOrNull(2, parts);
        if (lastUsedPart != null) {
            String trimmed = StringUtils.trim(lastUsedPart).toString();
            if (trimmed != null) {
                if (datePattern.matches(trimmed)) {
                    lastUsed = trimmed;
                }
                if (lastUsed == null) {
                    lastUsed = "";
                }
            } else {
                lastUsed = "";
            }
        } else {
            lastUsed = "";
        }
        // A count without a valid break date is discarded
        return count > 0 && StringUtils.isBlank(brokeOn) ? new UsageRecord(0, "", lastUsed) : new UsageRecord(count, brokeOn, lastUsed);
    }

    /**
     * Case one applies when lost > 0 with 1 or 2 missed days. The break must be 0-9 days ago. The
     * target, today plus (extraDay ? 3 : 2) - daysMissed days, must fall no later than brokeOn +
     * 9. For example, daysMissed 1 without extraDay targets tomorrow, which passes when the break
     * was at most 8 days ago.
     */
    public static Comeback buildPrediction(UsageRecord usageRecord, int streak, int daysMissed, boolean extraDay, boolean alreadyShown, String today, int dayIndex) {
        if (usageRecord.lost > 0 && daysMissed > 0) {
            if (daysMissed >= 3) {
                return null;
            }
            String brokeOn = usageRecord.brokeOn;
            int daysBetween = StreakRewards.daysBetween(brokeOn, today);
            if (daysBetween < 0 || daysBetween >= 10) {
                return null;
            }
            List monthNames = DateFormatUtil.MONTH_NAMES;
            int shift = 3 - daysMissed;
            if (!extraDay) {
                shift = 2 - daysMissed;
            }
            String targetDate = DateFormatUtil.shiftDate(shift, today);
            String deadline = DateFormatUtil.shiftDate(9, brokeOn);
            if (StreakRewards.daysBetween(targetDate, deadline) < 0) {
                return null;
            }
            return new Comeback(usageRecord.lost, daysMissed, deadline, extraDay);
        }
        // All other cases reach this check, including lost > 0 with no missed days. An offer here
        // needs no missed days, not already shown, a streak of at least 14, and dayIndex 2..8.
        if (daysMissed != 0 || alreadyShown || streak < 14 || 2 > dayIndex || dayIndex >= 9) {
            return null;
        }
        String lastUsed = usageRecord.lastUsed;
        // A blank lastUsed, or one 60 or more days back, allows the offer. Its deadline is 8 -
        // dayIndex days ahead, so dayIndex 5 gives three days.
        if (!StringUtils.isBlank(lastUsed) && StreakRewards.daysBetween(lastUsed, today) < 60) {
            return null;
        }
        return new Comeback(streak, 0, DateFormatUtil.shiftDate(8 - dayIndex, today), false);
    }
}
