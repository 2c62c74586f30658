/*
 * Mutable per-day record of fields with no behaviour of its own.
 */
package unnamed;

public final class DayRecord2 {
    public int mood;
    public String note;
    public boolean bleeding;
    public boolean flagged;
    public int energy;
    public int cycleDay;
}
