/*
 * Enumerates health conditions. Each one carries a display name, an emoji, a one-line description
 * of the tracking it adds, and an isCommon flag. The first five constants are common and the last
 * five are not. Only description has a getter; the other fields are read directly.
 */
package unnamed;

/**
 * Conditions a user can optionally surface to adjust tracking.
 */
public enum HealthCondition {
    /**
     * The order of the constants fixes ordinal() and values(), so inserting or reordering
     * constants changes both.
     */
    PCOS(
            "PCOS",
            "🔄",
            "Adds PCOS-related symptoms and pattern tracking to your cycle log",
            true
    ),
    ENDOMETRIOSIS(
            "Endometriosis",
            "🎗️",
            "Adds endometriosis-related symptoms and pain-pattern tracking",
            true
    ),
    PMDD(
            "PMDD (severe PMS)",
            "🌧️",
            "Tracks mood before your period and flags the days to plan gently",
            true
    ),
    FIBROIDS(
            "Fibroids",
            "🩸",
            "Tracks heavy bleeding, pressure and tiredness",
            true
    ),
    IRREGULAR(
            "Irregular periods",
            "📉",
            "Treats predictions as rough guides and tracks what changes",
            true
    ),
    /**
     * From here on isCommon is false, which separates the rest from the five above.
     */
    THYROID(
            "Thyroid condition",
            "🦋",
            "Tracks energy, cold or heat, and mood swings",
            false
    ),
    ANEMIA(
            "Low iron (anemia)",
            "🫀",
            "Tracks tiredness and dizziness; gentler workouts on low days",
            false
    ),
    MIGRAINE(
            "Migraines",
            "⚡",
            "Tracks headaches and what comes before them",
            false
    ),
    DIABETES(
            "Diabetes",
            "🩺",
            "Movement tips that help blood sugar, and reminders to check before hard workouts",
            false
    ),
    HIGH_BP(
            "High blood pressure",
            "❤️",
            "Favors steady cardio over heavy straining lifts",
            false
    );

    public final String displayName;
    public final String emoji;
    public final String description;
    /**
     * Splits the constants into two groups of five, common and not common.
     */
    public final boolean isCommon;

    HealthCondition(String displayName, String emoji, String description, boolean isCommon) {
        this.displayName = displayName;
        this.emoji = emoji;
        this.description = description;
        this.isCommon = isCommon;
    }

    public final String getDescription() {
        return description;
    }
}
