/*
 * Supplies three Compose callbacks as function objects: a canvas renderer for a projected map, a
 * disposable effect that reads a Firestore group and follows one of its live rooms, and a lazy
 * list builder for a devotional plan screen. The renderer projects every coordinate through
 * BibleMapScreen.projectToOffset with the same shared states, so all of its layers line up.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.firebase.firestore.FirebaseFirestore
import com.alvalio.app.data.AppViewModel
import kotlin.math.abs

class ScreenContent(
    private val points: List<MapPoint>,
    private val bounds: MutableFloatState,
    private val path: MutableFloatState,
    private val offset: MutableFloatState,
    private val width: MutableIntState,
    private val height: MutableFloatState,
    private val onPolygonPath: MutableState<MapPoint?>,
    private val textStyle: TextMeasurer,
) : (DrawScope) -> Unit {
    override fun invoke(outerMap: DrawScope) {
        // Nothing is drawn until bounds is positive; bounds also serves as the canvas width when
        // the label box is clamped below.
        if (bounds.floatValue <= 0f) return
        outerMap.drawRect(BibleMapScreen.mapBackgroundColor)

        // Local projection shortcut; every shape below goes through it so all layers share one
        // mapping.
        fun floatValue(lat: Double, lon: Double) = BibleMapScreen.projectToOffset(path, offset, width, bounds, height, lat, lon)

        // The coastline and the first river point list are filled as closed polygons in the water
        // colour.
        outerMap.drawPath(BibleMapScreen.buildPolygonPath(path, offset, width, bounds, height, BibleMapScreen.coastlinePoints), BibleMapScreen.waterColor)
        outerMap.drawPath(BibleMapScreen.buildPolygonPath(path, offset, width, bounds, height, BibleMapScreen.riverPointsA), BibleMapScreen.waterColor)

        val mediterraneanCenter = floatValue(31.52, 35.47)
        val med2 = floatValue(31.52, 35.61)
        // Ellipse radii are measured in projected pixels: horizontally across 0.14 degrees of
        // longitude (35.47 to 35.61), vertically across 0.40 degrees of latitude (31.52 to 31.92),
        // so the shape scales with the projection.
        val medRadius = abs(med2.x - mediterraneanCenter.x)
        val medRadiusY = abs(floatValue(31.919999999999998, 35.47).y - mediterraneanCenter.y)
        outerMap.drawOval(color = BibleMapScreen.waterColor, topLeft = Offset(mediterraneanCenter.x - medRadius, mediterraneanCenter.y - medRadiusY), size = Size(medRadius * 2f, medRadiusY * 2f))

        // Same construction for a smaller ellipse, with radii spanning 0.10 degrees of longitude
        // and 0.14 degrees of latitude.
        val seaCenter = floatValue(32.82, 35.59)
        val sea2 = floatValue(32.82, 35.690000000000005)
        val seaRadius = abs(sea2.x - seaCenter.x)
        val seaRadiusY = abs(floatValue(32.96, 35.59).y - seaCenter.y)
        outerMap.drawOval(color = BibleMapScreen.waterColor, topLeft = Offset(seaCenter.x - seaRadius, seaCenter.y - seaRadiusY), size = Size(seaRadius * 2f, seaRadiusY * 2f))

        // riverPointsB and roadPoints are open polylines, stroked 2.5 px wide rather than filled.
        outerMap.drawPath(BibleMapScreen.buildPolylinePath(path, offset, width, bounds, height, BibleMapScreen.riverPointsB), BibleMapScreen.waterShadeColor, style = Stroke(width = 2.5f))
        outerMap.drawPath(BibleMapScreen.buildPolylinePath(path, offset, width, bounds, height, BibleMapScreen.roadPoints), BibleMapScreen.waterShadeColor, style = Stroke(width = 2.5f))

        for (cityPoint in points) {
            val cityOffset = floatValue(cityPoint.lat, cityPoint.lon)
            // Reference equality: only the exact instance held in onPolygonPath is highlighted,
            // not an equal copy.
            val isSelected = cityPoint === onPolygonPath.value
            outerMap.drawCircle(
                color = if (isSelected) BibleMapScreen.highlightColor else BibleMapScreen.landColor,
                radius = if (isSelected) 10f else 7f,
                center = cityOffset,
            )
            outerMap.drawCircle(
                color = Color.White,
                radius = if (isSelected) 10f else 7f,
                center = cityOffset,
                style = Stroke(width = 1.5f),
            )
        }

        val selected = onPolygonPath.value
        // The label is drawn only for a selected point, after all markers so it sits on top.
        if (selected == null) return
        val selectedOffset = floatValue(selected.lat, selected.lon)
        val labelStyle = TextStyle(color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Medium)
        val result = textStyle.measure(text = selected.label, style = labelStyle)
        // The box is padded 8 px left and right and 5 px top and bottom, matching the text offset
        // used in drawText below.
        val boxWidth = result.size.width + 16f
        val boxHeight = result.size.height + 10f
        // Keep the label box inside the canvas
        val boxLeft = clamp(selectedOffset.x - boxWidth / 2f, 4f, bounds.floatValue - boxWidth - 4f)
        // The top edge sits 14 px above the point; for a point at y = 20 with a 30 px box, the
        // wanted top is 20 − 30 − 14 = −24, below the 4 px lower bound.
        val boxTop = clamp(selectedOffset.y - boxHeight - 14f, 4f, height.floatValue - boxHeight - 4f)
        outerMap.drawRoundRect(
            color = Color(0xCC000000),
            topLeft = Offset(boxLeft, boxTop),
            size = Size(boxWidth, boxHeight),
            cornerRadius = CornerRadius(6f),
        )
        outerMap.drawText(result, topLeft = Offset(boxLeft + 8f, boxTop + 5f))
    }
}

class LiveRoomEffect(
    private val group: GroupCollection,
    private val groupId: String,
    private val roomId: String,
    private val groupState: MutableState<Any?>,
    private val groupInfoState: MutableState<Any?>,
    private val roomState: MutableState<Any?>,
    private val roomInfoState: MutableState<Any?>,
    private val roomStatusState: MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val firestore = FirebaseFirestore.getInstance()
        // One-time read of the group document; GroupSnapshotHandler fills the group states from
        // it.
        firestore.collection(group.collectionName).document(groupId).get()
            .addOnSuccessListener(GroupSnapshotHandler(group, groupState, groupInfoState))
        // Follow the live room document until the effect leaves the composition
        val registration = firestore.collection(group.collectionName).document(groupId)
            .collection("liveRooms").document(roomId)
            .addSnapshotListener(LiveRoomListener(roomState, roomInfoState, roomStatusState))
        // Removing the registration on dispose ends the live listener, so the room states stop
        // updating once the effect leaves.
        return scope.onDispose { registration.remove() }
    }
}

class PlanDayList(
    private val enrollment: PlanEnrollment,
    private val plan: DevotionalPlan,
    private val userData: AppState,
    private val onBack: () -> Unit,
    private val theme: PlanTheme,
    private val context: Context,
    private val selectedDay: MutableState<Int>,
    private val viewModel: AppViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { PlanHeader(onBack, plan, theme) }
        scope.item { PlanProgressCard(enrollment, plan, theme, context) }
        val days = plan.days
        // Inactive enrollments get no day section, only the headers and the day grid.
        if (enrollment.isActive) {
            // Selected day, limited to the plan's days and the days reached so far
            val dayNumber = clamp(selectedDay.value, 1, minOf(days.size, enrollment.currentDay.coerceAtLeast(1)))
            // Day numbers are 1-based. With 30 days, currentDay 5 and selected day 9, the upper
            // bound is 5, so day 5 is shown; a currentDay of 0 is raised to 1.
            val day = days[dayNumber - 1]
            // Completion and opening are tracked as "planId:day" strings in the user's
            // collections.
            val isCompleted = userData.completedDays.contains("${plan.id}:$dayNumber")
            val isOpened = userData.openedDays.contains("${plan.id}:$dayNumber")
            if (!isOpened) {
                scope.item { StartDayButton(viewModel, plan, dayNumber) }
            }
            // Days after the free ones need the devotional plans feature
            val isLocked = plan.freeDays in 1 until dayNumber &&
                !hasFeature(userData.subscription, PremiumFeature.DEVOTIONAL_PLANS)
            // With freeDays 3, day 5 is locked unless the subscription has the feature; freeDays 0
            // locks no day.
            if (isOpened && isLocked) {
                scope.item { LockedDayCard(dayNumber, plan, viewModel) }
            }
            if (isOpened && !isLocked) {
                scope.item { DayContent(dayNumber, plan, day, isCompleted, viewModel, enrollment) }
            }
        }
        scope.item { PlanDaysHeader(plan, enrollment, userData) }
        // Day numbers in rows of four
        val rows = (1..days.size).chunked(4)
        scope.items(rows) { row -> DayRow(row, plan, enrollment, userData, viewModel, selectedDay) }
    }
}
