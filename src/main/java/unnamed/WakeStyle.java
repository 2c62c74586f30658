/*
 * Fixed set of wake-up styles, each with a label, detail, description and two flags.
 */
package unnamed;

public enum WakeStyle {
    PRAYER("Morning prayer", "", "The narrator prays over your day with you", true, false, 16),
    SCRIPTURE("Scripture", "", "A verse read aloud, with a word for today", true, false, 16),
    MOTIVATION("Motivation", "", "A short pep talk to get you up and moving", false, false, 24),
    CALM("Calm start", "", "A slow, mindful wake-up", false, true, 8),
    ROTATE("Surprise me", "", "A different style each morning", false, false, 24);

    public final String label;
    public final String detail;
    public final String description;
    public final boolean readAloud;
    public final boolean gentle;

    // Bits set in mask reset the matching flag to false.
    WakeStyle(String label, String detail, String description, boolean readAloud, boolean gentle, int mask) {
        // Bit 8 clears readAloud and bit 16 clears gentle. In these constants a set bit only lands
        // on a flag already passed as false, so PRAYER (mask 16) keeps readAloud true and CALM
        // (mask 8) keeps gentle true.
        boolean resolvedReadAloud = (mask & 8) != 0 ? false : readAloud;
        boolean resolvedGentle = (mask & 16) != 0 ? false : gentle;
        this.label = label;
        this.detail = detail;
        this.description = description;
        this.readAloud = resolvedReadAloud;
        this.gentle = resolvedGentle;
    }
}
