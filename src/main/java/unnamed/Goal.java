package unnamed;

/**
 * What a listening session is for: a time of day, a need, or the listener it is made for.
 * Prayer categories map onto it (Morning, Midday, Evening, Sleep, Crisis to ANXIOUS, Strength,
 * Relationships), and listen events are named after the constant in lower case.
 */
public enum Goal {
    MORNING,
    MIDDAY,
    EVENING,
    SLEEP,
    ANXIOUS,
    STRENGTH,
    RELATIONSHIPS,
    POST_WORKOUT,
    CYCLE,
    MENOPAUSE,
    KIDS
}
