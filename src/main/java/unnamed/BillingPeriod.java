/*
 * Enumerates three billing periods, each with a label, a length in days and a display suffix.
 */
package unnamed;

public enum BillingPeriod {

    MONTH("monthly", 30, "/mo"),
    YEAR("yearly", 365, "/yr"),
    TWO_YEARS("2yr", 730, " for 2 years");

    public final String label;
    public final int days;
    public final String suffix;

    BillingPeriod(String label, int days, String suffix) {
        this.label  = label;
        this.days   = days;
        this.suffix = suffix;
    }
}
