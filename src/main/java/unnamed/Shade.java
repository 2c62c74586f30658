/*
 * Enum of three shades, each with a lowercase key string and a display label.
 */
package unnamed;

public enum Shade {
    LIGHT("light", "Lighter"),
    MEDIUM("medium", "Medium"),
    DARK("dark", "Darker");

    public final String key;

    public final String label;

    private Shade(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
