package unnamed

/**
 * The four things a daily check-in rates 1..5 (CheckIn2's mood, energy, clarity and peace), with
 * the label and icon the insights print. JournalUtils.factorValue reads a check-in by ordinal, so
 * the order stays as it is; each icon is the top answer of that factor's scale in
 * JournalUtils.factorOptions.
 */
enum class CheckInFactor(@JvmField val label: String, @JvmField val icon: String) {
    MOOD("Mood", "\uD83D\uDE04"),
    ENERGY("Energy", "\u26A1"),
    CLARITY("Clarity", "\uD83D\uDCA1"),
    PEACE("Peace", "\u2728"),
}
