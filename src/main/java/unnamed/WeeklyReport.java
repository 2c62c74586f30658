package unnamed;

import java.util.List;

/**
 * The weekly report as the Sunday reflection reads it: the report cards, the lines on what helps,
 * the week's advice, and whether the cards held enough lines to be worth sending.
 */
public final class WeeklyReport {
    public final List cards;
    public final List lines;
    public final String defaultLine;
    public final boolean enabled;

    public WeeklyReport(List cards, List lines, String defaultLine, boolean enabled) {
        this.cards = cards;
        this.lines = lines;
        this.defaultLine = defaultLine;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeeklyReport)) {
            return false;
        }
        WeeklyReport that = (WeeklyReport) other;
        return this.cards.equals(that.cards) && this.lines.equals(that.lines)
                && this.defaultLine.equals(that.defaultLine) && this.enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = this.cards.hashCode();
        result = result * 31 + this.lines.hashCode();
        result = result * 31 + this.defaultLine.hashCode();
        return result * 31 + Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return "WeeklyReport(cards=" + this.cards + ", lines=" + this.lines + ", defaultLine=" + this.defaultLine
                + ", enabled=" + this.enabled + ')';
    }
}
