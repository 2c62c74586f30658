package unnamed;

/**
 * The four phases of a menstrual cycle in cycle order, as DateUtil.cyclePhase classifies a cycle
 * day. Declaration order fixes ordinal(), which DateUtil.phaseGuide switches on (0 menstrual,
 * 1 follicular, 2 ovulation, 3 luteal).
 */
public enum CyclePhase {
    MENSTRUAL("Menstrual", "\ud83c\udf39", "#F43F5E"),
    FOLLICULAR("Follicular", "\ud83c\udf31", "#10B981"),
    OVULATION("Ovulation", "\u2728", "#F59E0B"),
    LUTEAL("Luteal", "\ud83c\udf19", "#8B5CF6");

    public final String label;
    public final String emoji;
    /** A "#RRGGBB" hex string, kept as text like EnergyPhase.color. */
    public final String colorHex;

    CyclePhase(String label, String emoji, String colorHex) {
        this.label = label;
        this.emoji = emoji;
        this.colorHex = colorHex;
    }
}
