// Names the Vitality screen, the program player, the walk tab and the season walks call for guided workouts, exercise figures and pictures.
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** One timed step of a guided workout: the exercise's name, its length in seconds and whether it is a rest. */
class ExerciseItem(@JvmField val name: String, @JvmField val seconds: Int, @JvmField val isRest: Boolean)

/** A guided workout (route coach_routine/{id}): its title, the kind it is logged as and its timed steps. */
class GuidedWorkout(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val category: WorkoutKind,
    @JvmField val steps: List<ExerciseItem>,
) {
    /** The planned length: the steps' seconds in whole minutes. */
    val totalMinutes: Int get() = steps.sumOf { it.seconds } / 60
}

/**
 * The guided workouts. No file holds the routines themselves, so the catalog holds only the one the
 * code names: wake_stretch, which the morning stretch reminder opens as "a 3-minute wake-up stretch".
 */
object GuidedWorkouts {
    val all: List<GuidedWorkout> = listOf(
        GuidedWorkout("wake_stretch", "Morning stretch", WorkoutKind.YOGA, listOf(ExerciseItem(WorkoutCatalog.displayName("STRETCH"), 180, false))),
    )

    fun find(id: String): GuidedWorkout? = all.firstOrNull { it.id == id }
}

/** The workout the Vitality screen offers when none is logged today: the catalog's first. */
val defaultWorkout: GuidedWorkout get() = GuidedWorkouts.all.first()

/** Today's latest logged guided workout (AppState.coachLog) with its log entry, or null when none is logged today. */
fun todaySessionFor(state: AppState): Pair<GuidedWorkout, WorkoutLog>? {
    val today = StreakRewards.todayKey()
    val log = state.coachLog.filter { it.date == today && GuidedWorkouts.find(it.id) != null }.maxByOrNull { it.timestamp }
        ?: return null
    return GuidedWorkouts.find(log.id)!! to log
}

/**
 * The Vitality screen's index table (ScreenNavigationAction) has no route for one routine, so a
 * workout's session opens on the coach screen that lists the guided workouts.
 */
@Suppress("UNUSED_PARAMETER")
fun Nav.sessionFor(workout: GuidedWorkout): Int = WORKOUTS

/** A workout kind's label: its name made readable. */
val WorkoutKind.label: String get() = readableName(name)

/**
 * The exercise key whose trainer picture shows each figure motion (ExerciseCatalog.imageKeys): every
 * exercise WorkoutCatalog names, by the motion its name is drawn with (ExerciseCatalog.classifyExercise);
 * the first key of a motion keeps it. Worked out on the first read, once the motions are set up.
 */
val exerciseKeysByMotion: Map<FigureMotion, String> by lazy {
    LinkedHashMap<FigureMotion, String>().apply {
        for ((key, name) in WorkoutCatalog.exercises) putIfAbsent(ExerciseCatalog.classifyExercise(name, false), key)
    }
}

/** The figure motions the program player draws, with the exercise key each one shows. */
val FigureExercises.names: Map<FigureMotion, String> get() = exerciseKeysByMotion

/** The trainer pictures (WorkoutCatalog.imageUrl): an exercise key's picture in the folder the user's gender picks. */
object WorkoutImages {
    fun urlFor(key: String, gender: Gender): String = WorkoutCatalog.imageUrl(key, gender)
}

/** What picks the trainer pictures: the user's profile. */
val AppState.media: UserProfile get() = user

/** The trainer picture folder's choice: the user's gender. */
val UserProfile.imageBase: Gender get() = gender

/**
 * A scene whose posed figure ([pose], in the look [style]) shows at [figureAlpha]: the scene with
 * its figure, under the same scene without figures at the rest of the opacity.
 */
@Composable
fun SceneArt(theme: SceneTheme, modifier: Modifier = Modifier, pose: FigurePose, style: ArtSpec, figureAlpha: Float) {
    Box(modifier) {
        SceneArt(theme, Modifier.matchParentSize(), mood = pose, spec = style)
        SceneArt(theme, Modifier.matchParentSize().alpha(1f - figureAlpha), figures = emptyList())
    }
}

/**
 * The Advent walk's daily devotions (WalkCatalog), one for each day from 2026-11-29 to Christmas Eve
 * (26), read by position. They are the devotional days other series hold whose texts name no place
 * in their own series: the walking series' days but its first, 13th, 19th and last; the peace
 * week's days but its last; then, from the faith foundations plan, God's timing, His love, and
 * John 3:16 on Christmas Eve.
 */
object AdventDevotions {
    @JvmField
    val devotions: List<DevotionalDay> = run {
        val walking = (DevotionalDays.devotions as List<DevotionalDay>).filterIndexed { i, _ -> i !in setOf(0, 12, 18, 20) }
        val peace = (DevotionalCatalog.devotions as List<DevotionalDay>).dropLast(1)
        val foundations = plans.first { it.id == "faith_foundations_21" }.days
        walking + peace + listOf(foundations[13], foundations[14], foundations[3])
    }
}

/**
 * The walk tab's comfort message for [kind] today (ComfortGuide.tipsFor). No file holds a rule for
 * how the weather changes it, so [weather] is not read.
 */
@Suppress("UNUSED_PARAMETER")
fun ComfortAdvice.adjustedFor(kind: CoachKind, weather: WeatherNow?): Message = ComfortGuide.tipsFor(kind, epochDay())
