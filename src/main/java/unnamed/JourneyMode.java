/*
 * Two user-selectable app modes, each carrying a display title, an emoji icon and a description;
 * isFaith is true only for FAITH, so callers can gate faith content on it.
 */
package unnamed;

public enum JourneyMode {
    FAITH("Faith", "✝️", "Everything in AlvaLio, including Bible journeys, prayer, Christian music and faith coaching."),
    WELLNESS("Wellness", "🌿", "Fitness, walking, sleep and mind tools. No Bible, prayer or Christian content anywhere.");

    public final String description;
    public final String icon;
    public final String title;

    JourneyMode(String title, String icon, String desc) {
        this.title = title;
        this.icon = icon;
        this.description = desc;
    }

    public final boolean isFaith() {
        return this == FAITH;
    }
}
