package unnamed;

/** What a song speaks to; a song lists its themes from the strongest match down. */
public enum Theme {
    URGE,
    ANXIOUS,
    HOPE,
    NIGHT,
    GRIEF,
    ACCOUNTABILITY,
    LONELY,
    AFTER_SLIP,
    SHAME,
    MONEY_WORK,
    MORNING,
    MARRIAGE
}
