package unnamed

/**
 * The app's colour themes, saved by name (SaveThemeMode) and read back with valueOf.
 * Declaration order is relied on: AlvaLioTheme renders ordinals 2..4 (GOLD, NAVY, BRONZE) with the
 * dark theme, and the saved-preference reader maps those three back to DARK. LIGHT and PEARL are
 * the light modes.
 */
enum class ThemeMode {
    DARK,
    LIGHT,
    GOLD,
    NAVY,
    BRONZE,
    SEA,
    PEARL,
    CANVAS_DARK,
    CANVAS_LIGHT,
}
