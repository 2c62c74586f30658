/*
 * Feeding kinds, each pairing a short code with a readable label.
 */
package unnamed;

public enum FeedingType {
    BREAST_MILK("bm", "Breast milk"),
    FORMULA("fo", "Formula");

    public final String code;
    public final String label;

    private FeedingType(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
