/*
 * Lists the onboarding choices, each carrying its display text together with a MenopauseStage and
 * an optional CycleGoal. The first four paths all use MenopauseStage.CYCLING and differ only in
 * goal, while PERIMENOPAUSE and MENOPAUSE carry no goal.
 */
package unnamed;

public enum OnboardingPath {
    PERIODS("I have periods", "", "Regular or irregular — your plan follows your cycle", MenopauseStage.CYCLING, CycleGoal.TRACK),
    CONCEIVE("Trying to get pregnant", "", "Fertile-window tracking and encouragement while you wait", MenopauseStage.CYCLING, CycleGoal.CONCEIVE),
    PREGNANT("Pregnant", "", "Week-by-week notes and pregnancy-safe movement; no period predictions", MenopauseStage.CYCLING, CycleGoal.PREGNANT),
    POSTPARTUM("Just had a baby", "", "Gentle recovery, rest and mood check-ins for the months after birth", MenopauseStage.CYCLING, CycleGoal.POSTPARTUM),
    PERIMENOPAUSE("My periods are changing", "", "Perimenopause — shifting cycles, hot flashes or poorer sleep", MenopauseStage.PERIMENOPAUSE, null),
    MENOPAUSE("My periods have stopped", "", "Menopause — no cycle tracking; a plan built for this season", MenopauseStage.POSTMENOPAUSE, null);

    public final String description;

    public final MenopauseStage cycleStage;

    /**
     * Null for PERIMENOPAUSE and MENOPAUSE, so readers must handle a missing goal.
     */
    public final CycleGoal planGoal;

    /**
     * Every constant passes an empty string here.
     */
    public final String subtitle;

    public final String title;

    OnboardingPath(String str, String str2, String str3, MenopauseStage menopauseStage, CycleGoal churchMode) {
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.cycleStage = menopauseStage;
        this.planGoal = churchMode;
    }

    /**
     * Only description has a getter; the other fields are read directly.
     */
    public final String getDescription() {
        return this.description;
    }
}
