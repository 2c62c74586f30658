/*
 * Four breathing phases in cycle order, each with its display label; HOLD and HOLD_AFTER share
 * "Hold".
 */
package unnamed;

public enum BreathingPhase {
    INHALE("Breathe in"),
    HOLD("Hold"),
    EXHALE("Breathe out"),
    HOLD_AFTER("Hold");

    public final String label;

    BreathingPhase(String label) {
        this.label = label;
    }
}
