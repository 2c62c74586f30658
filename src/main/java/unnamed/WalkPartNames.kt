// Names the walk tab, walk hub and walk summary screens call, under which the app's classes and members stand.
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The auto-tracking switches (AutoPrefs): noticing movement, recording by itself, offering a map walk.
val AutoPrefs.enabled: Boolean get() = detect
val AutoPrefs.autoRecord: Boolean get() = track
val AutoPrefs.offerMap: Boolean get() = suggest

/** Saves the auto-tracking switches and registers the activity transitions again (as onboarding does). */
fun AppViewModel.setAutoPrefs(prefs: AutoPrefs) {
    viewModelScope.launch(block = OnboardingCoroutine(this, prefs))
}

fun AppViewModel.setAutoTrackEnabled(on: Boolean) = setAutoPrefs(uiState.value.autoPrefs.copy(detect = on))
fun AppViewModel.setAutoRecord(on: Boolean) = setAutoPrefs(uiState.value.autoPrefs.copy(track = on))
fun AppViewModel.setOfferMap(on: Boolean) = setAutoPrefs(uiState.value.autoPrefs.copy(suggest = on))

/** The activity kind's emoji, shown before its label. */
val ActivityKind.category: String get() = emoji
/** Steps are shown for movement on foot only. */
val ActivityKind.showSteps: Boolean get() = isOnFoot

/** A length in seconds as "45 min" or "1 h 05 min"; under a minute reads "<1 min". */
fun formatDuration(seconds: Int): String {
    val minutes = seconds / 60
    return if (minutes < 1) "<1 min"
    else if (minutes < 60) "$minutes min"
    else String.format(java.util.Locale.US, "%d h %02d min", minutes / 60, minutes % 60)
}

object DateMath {
    /** The [n] date keys ending with [today], newest first. */
    fun lastNDays(n: Int, today: String): List<String> = (0 until n).map { JournalUtils.shiftDate(-it, today) }
}

/** The profile's content mode, from which the walk rows take their wording. */
val UserProfile.displayPrefs: JourneyMode get() = contentMode
fun JourneyMode.rowStyle(): Boolean = isFaith

/** The icon badge with its colour given as brush. */
@Composable
fun HarmonyIconBadge(icon: ImageVector, brush: Color, size: Dp) = HarmonyIconBadge(icon, brush, Modifier, size)

// The walk map (WalkMapKt) over the tile maths, the tile cache and the route points that exist.

/** A point of a walk's route, as the map draws it. */
typealias GeoPoint = RoutePoint

/** A place label on the map: where it is, its name, and the detail shown with the name once tapped. */
data class MapLabel(val lat: Double, val lon: Double, val name: String, val detail: String)
typealias MapMarker = MapLabel
/** The label's text, as TileRouteOverlay draws it. */
val MapLabel.text: String get() = name

/** The map's tile cache: the tiles loaded so far (a count that redraws the map) and whether fetching is failing. */
typealias MapTileCache = TileCache
typealias MapStateHolder = TileCache
val TileCache.tiles: StateFlow<Int> get() = loadedTileCount
val TileCache.loadFailed: StateFlow<Boolean> get() = rateLimited
fun TileCache.cached(coord: TileCoord): ImageBitmap? = getCachedTile(coord)
suspend fun TileCache.load(context: Context, tiles: List<TileRef>) = audioPrefetchLoop(context, tiles)

fun lonToPixelX(lon: Double, zoom: Int, tileSize: Double): Double = TileMath.lonToX(lon, zoom, tileSize)
fun latToPixelY(lat: Double, zoom: Int, tileSize: Double): Double = TileMath.latToY(lat, zoom, tileSize)

fun zoomToFit(
    minLat: Double, maxLat: Double, minLon: Double, maxLon: Double,
    width: Double, height: Double, pad: Double, tileSize: Double, startZoom: Int,
): Int = TileMath.fitZoom(minLat, maxLat, minLon, maxLon, width, height, pad, tileSize, startZoom)

/** Canvas position (x, y) of a point on a [width] × [height] map centred on the given point. */
fun projectPoint(
    lat: Double, lon: Double, centerLat: Double, centerLon: Double,
    zoom: Int, tileSize: Double, width: Double, height: Double,
): Pair<Double, Double> {
    val offset = TileMath.tileOffset(lat, lon, centerLat, centerLon, zoom, width, height, tileSize)
    return (offset.first as Double) to (offset.second as Double)
}

/** The map's colours, one set for light and one for dark maps. */
data class MapPalette(
    val background: Color,
    val buttonBackground: Color,
    val labelBackground: Color,
    val buttonBorder: Color,
    val buttonContent: Color,
    val attributionBackground: Color,
    val attributionText: Color,
    val labelText: Color,
    val route: Color,
    val start: Color,
    val finish: Color,
    val markerOutline: Color,
    val position: Color,
    val highlight: Color,
    val shadow: Color,
)

/** The walk map with place markers, as the walk summary draws it. */
@Composable
fun WalkMap(route: List<GeoPoint>, modifier: Modifier, markers: List<MapMarker>) =
    WalkMap(route, modifier, blockScoutLabels = markers)

// The walk tab (WalkScreen).

// The walk tab's accent colours, from the theme's soft palette.
val ActivityColor: Color get() = GreenSoft
val HighlightColor: Color get() = AccentGold
val InfoColor: Color get() = SkyBlue
val GoalColor: Color get() = PurpleSoft
val CommitmentColor: Color get() = PinkSoft

/** A tile of a tool section; [subtitleBadge] is the lock label of a feature the plan does not open. */
fun AppActionItem(
    icon: ImageVector,
    accent: Color,
    label: String,
    subtitle: String,
    subtitleBadge: String? = null,
    onClick: () -> Unit,
): ToolItem = ToolItem(icon, accent.value.toLong(), label, subtitle, null, subtitleBadge, onClick)

fun FeatureGate.Companion.getLockLabel(feature: AiQuota, personal: Boolean): String = PlanAccess.getLockLabel(feature, personal)

val Journey.totalDistance: Double get() = distance
val Journey.milestones: List<Milestone> get() = stops
val Milestone.distance: Double get() = distanceKm

val UserProfile.dailyStepGoal: Int get() = stepGoal

// The walker's stride: the one measured on past walks when there is one, else the estimate from height.
val BodyMetrics.hasCustomStride: Boolean get() = isCalibrated()
val BodyMetrics.customStrideMeters: Double get() = calibratedStride
val BodyMetrics.estimatedStrideMeters: Double get() = estimatedStride()

/** A tab the walk screen is asked to open (0 Today … 3 Together); null asks for none. */
val requestedWalkTab = mutableStateOf<Int?>(null)

/** Today's answer to "How did you sleep?" ("poor", "okay" or "great"). */
fun AppViewModel.setSleepQuality(quality: String) {
    val today = StreakRewards.todayKey()
    viewModelScope.launch {
        dataStore.edit {
            it[PrefKeys.SLEEP_QUALITY] = quality
            it[PrefKeys.SLEEP_DATE] = today
        }
    }
}

fun AppViewModel.setDailyStepGoal(goal: Int) {
    viewModelScope.launch { setIntPreferenceCoroutine(this@setDailyStepGoal, goal) }
}

fun AppViewModel.setPacingMode(on: Boolean) {
    viewModelScope.launch { preferenceFlagUpdater(this@setPacingMode, on) }
}

/**
 * Minutes of movement under its own power (walking, running, cycling) the phone noticed in the
 * seven days ending [today]; an episode still open counts up to now.
 */
fun activeMinutesThisWeek(today: String, log: List<ActivityEpisode>): Int {
    val days = JournalUtils.previousDates(7, today).toSet()
    val format = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
    val now = System.currentTimeMillis()
    return log.filter { it.kind != ActivityKind.VEHICLE && format.format(java.util.Date(it.startMs)) in days }
        .sumOf { it.elapsedSeconds(now) } / 60
}

/** A number picker: [value] in [range], moved by [step] with − and +, saved with [onSave]. */
@Composable
fun NumberEditDialog(
    title: String,
    value: Int,
    range: IntRange,
    step: Int,
    unit: String,
    onSave: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    var current by remember { mutableIntStateOf(value.coerceIn(range)) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onSave(current) }) { Text("Save", color = GoldText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel", color = TextMuted) } },
        title = { Text(title, color = TextPrimary) },
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { current = (current - step).coerceIn(range) }) { Text("\u2212", fontSize = 22.sp) }
                Text(String.format("%,d %s", current, unit), color = GoldText, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                TextButton(onClick = { current = (current + step).coerceIn(range) }) { Text("+", fontSize = 22.sp) }
            }
        },
        containerColor = SolidSurface,
    )
}

/** Today's pacing entry (PACING_DAYS) changed by [change]; a day without one starts at no pain, no fatigue, no rest. */
private fun AppViewModel.updatePacingToday(change: (DayRecord) -> DayRecord) {
    val today = StreakRewards.todayKey()
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val days = PacingDayCodec.decode(prefs[PrefKeys.PACING_DAYS] ?: "")
            val old = days.firstOrNull { it.date == today } ?: DayRecord(0, 0, today, false)
            prefs[PrefKeys.PACING_DAYS] = PacingDayCodec.encode(days.filter { it.date != today } + change(old))
        }
    }
}

/** The pacing card's pain and fatigue ratings for today. */
fun AppViewModel.logPacingCheckIn(pain: Int, fatigue: Int) {
    viewModelScope.launch { PreferenceWriter5(pain, fatigue, this@logPacingCheckIn, StreakRewards.todayKey()).write() }
}

/** The pacing card's planned rest day for today. */
fun AppViewModel.setPacingBaseline(restDay: Boolean) = updatePacingToday { it.copy(restDay = restDay) }

/** Today is the profile's weekly rest day. */
fun isRestDay(u: UiState): Boolean = SleepInsights.isDayOfWeekMatch(u)

/** Today's step goal: 0 on the rest day, the goal scaled to the day's plan, narrowed by pacing. */
fun todayStepGoal(u: UiState): Int = SleepInsights.computeTodayAmount(u)

/** The weekly rest day reads as the Sabbath in faith mode. */
val UserProfile.sabbath: JourneyMode get() = contentMode
val JourneyMode.isActive: Boolean get() = isFaith
