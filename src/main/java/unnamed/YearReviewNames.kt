// The year review's pieces: YearStats by named fields, its share text, and the light tap on sharing.
package unnamed

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** Builds the Java YearStats from the named fields the year review passes. */
fun YearStats(
    year: Int, prayerDays: Int, steps: Long, km: Double, bestStepDay: Pair<String, Int>?, prayersPlanted: Int,
    prayersAnswered: Int, answeredExample: DailyLog?, highlights: Int, verseToKeep: Highlight?, quizCorrect: Int,
    quizDays: Int, bibleDays: Int, adventDoors: Int,
): YearStats = YearStats(
    year, prayerDays, steps, km, bestStepDay as Pair<*, *>?, prayersPlanted, prayersAnswered, answeredExample,
    highlights, verseToKeep, quizCorrect, quizDays, bibleDays, adventDoors,
)

/** The year's moments as one text to share, with the lines the screen shows for a non-zero count. */
fun yearShareText(stats: YearStats, unit: DistanceUnit, isFaithMode: Boolean): String = buildString {
    append(if (isFaithMode) "My Year with God, ${stats.year}" else "My ${stats.year} in review")
    if (stats.prayerDays > 0) append("\n🙏 ${stats.prayerDays} ${if (isFaithMode) "days in prayer" else "days of daily practice"}")
    if (stats.steps > 0) append("\n👣 ${formatDistance(unit, stats.km)} walked (${String.format("%,d", stats.steps)} steps)")
    if (stats.prayersAnswered > 0) append("\n🌸 ${stats.prayersAnswered} ${if (isFaithMode) "prayers answered" else "intentions reached"}")
    stats.verseToKeep?.let { append("\n📜 A verse I held onto: ${it.displayReference}") }
    if (isFaithMode && stats.bibleDays > 0) append("\n📖 ${stats.bibleDays} days on my Bible reading plan")
    if (isFaithMode && stats.quizDays > 0) append("\n🧠 ${stats.quizCorrect} quiz answers right")
    if (isFaithMode && stats.adventDoors > 0) append("\n⭐ ${stats.adventDoors} Advent doors opened")
}

/** A short, soft tap (20 ms at low strength). */
fun prayerHapticLight(context: Context) {
    context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(20L, 60))
}
