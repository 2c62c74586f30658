// The exercise figure's look that the program player (ProgramScreens.kt) asks FigureExercises for.
package unnamed

object FigureExercises {
    /** The figure variant [seed] (wrapping modulo 3) for the user's gender and menopause stage (ExerciseCatalog.selectVariant). */
    fun styleFor(gender: Gender, stage: MenopauseStage, seed: Int): Tint =
        ExerciseCatalog.selectVariant(gender, ActivityType.entries.firstOrNull { it.name == stage.name }, seed)
}
