/*
 * Fifteen onboarding steps; ordinal() and values() follow declaration order, MODE first, READY
 * last.
 */
package unnamed;

public enum OnboardingStep2 {
    MODE,
    WELCOME,
    PERSONA,
    GENDER,
    NAME,
    LIFE_STAGE,
    PERIOD_START,
    CYCLE_DETAILS,
    CYCLE_GOAL,
    FAITH,
    TRADITION,
    ACTIVITY,
    GOALS,
    REMINDER,
    READY
}
