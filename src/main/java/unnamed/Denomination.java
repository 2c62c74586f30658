package unnamed;

/**
 * The user's church tradition (UserProfile.denomination, stored by name under FAITH_TRADITION).
 * Catholic, Orthodox and Pentecostal users get a practice card for their tradition
 * (TraditionPracticeCard); NON_DENOMINATIONAL gets none and no tradition item.
 */
public enum Denomination {
    NON_DENOMINATIONAL("Non-denominational"),
    CATHOLIC("Catholic"),
    ORTHODOX("Orthodox"),
    PENTECOSTAL("Pentecostal"),
    OTHER("Other");

    /** The tradition's name as the Faith screen shows it ("Catholic practice"). */
    public final String displayName;

    Denomination(String displayName) {
        this.displayName = displayName;
    }
}
