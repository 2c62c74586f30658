package unnamed;

/**
 * A guided breathing rhythm: its spoken name and cue, and the seconds of each phase of one cycle.
 * Scripts name a pattern by its constant in a "[BREATHE NAME cycles]" marker.
 */
public enum BreathPattern {
    SLEEP("4-7-8 breath", "In 4 · hold 7 · out 8.", 4, 7, 8, 0),
    CALM("Calming breath", "In 4 · out 6.", 4, 0, 6, 0),
    BOX("Box breathing", "In 4 · hold 4 · out 4 · hold 4.", 4, 4, 4, 4),
    PACED("Paced breathing", "In 5 · out 5.", 5, 0, 5, 0);

    public final String title;
    public final String description;
    public final int inhaleSeconds;
    public final int holdInSeconds;
    public final int exhaleSeconds;
    public final int holdOutSeconds;

    BreathPattern(String title, String description, int inhaleSeconds, int holdInSeconds, int exhaleSeconds, int holdOutSeconds) {
        this.title = title;
        this.description = description;
        this.inhaleSeconds = inhaleSeconds;
        this.holdInSeconds = holdInSeconds;
        this.exhaleSeconds = exhaleSeconds;
        this.holdOutSeconds = holdOutSeconds;
    }
}
