// A season walk's stops line (SeasonWalkScreensKt to the Java callers).
@file:JvmName("SeasonWalkScreensKt")

package unnamed

import androidx.compose.runtime.Composable

/** The walk's stops, each with its distance and whether it is reached. */
@Composable
fun showStopsLine(walk: SeasonWalk, progress: SeasonProgress, unit: DistanceUnit) = StopsLine(walk, progress, unit)
