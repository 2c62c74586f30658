/*
 * Topic categories, each holding a slug, a display title and a one-line description text, set once
 * through the private constructor.
 */
package unnamed;

public enum HealthTopic {
    CYCLE("", "Cycle & women's health",
            "Periods, fertility, pregnancy, and how you feel through every phase."),
    MENS_HEALTH("", "Men's health", "Screenings, fitness, and mental health built for men."),
    FAITH("", "Faith & prayer", "Daily devotionals, scripture, sermons, and prayer."),
    FITNESS("", "Fitness & steps", "Walking goals, workouts, and faith on the move."),
    UNSET("", "", "");

    public final String slug;
    public final String title;
    public final String description;

    private HealthTopic(String str, String str2, String str3) {
        this.slug = str;
        this.title = str2;
        this.description = str3;
    }
}
