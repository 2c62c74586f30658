package unnamed;

/** Where a woman is in life: still cycling, in perimenopause, or past menopause. */
public enum MenopauseStage {
    CYCLING,
    PERIMENOPAUSE,
    POSTMENOPAUSE
}
