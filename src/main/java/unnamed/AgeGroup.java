/*
 * Five age bands ordered from youngest to oldest, each holding its display text in label.
 */
package unnamed;

public enum AgeGroup {
    UNDER_3M("Baby under 3 months"),
    M3_6("Baby 3 to 6 months"),
    M6_24("6 months to 2 years"),
    Y2_PLUS("Child 2 years and older"),
    ADULT("Teen or adult");

    public final String label;

    AgeGroup(String label) {
        this.label = label;
    }
}
