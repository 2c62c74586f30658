/*
 * Builds an image URL for each day's exercise with the given Gender and passes the list to
 * resolveVideoFiles.
 */
package unnamed

import android.content.Context

suspend fun ListConverter(
    context: Context,
    items: List<ProgramDay>,
    converter: Gender,
) {
    val catalog = WorkoutCatalog.exercises
    val urls = items.map { WorkoutCatalog.imageUrl(it.exercise, converter) }
    resolveVideoFiles(context, ArrayList(urls))
}
