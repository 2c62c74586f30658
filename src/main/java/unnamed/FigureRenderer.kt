/*
 * Renders an animated human figure on a Compose Canvas by blending two sets of joint angles,
 * turning them into joint positions in a model space where y grows downward, and scaling those
 * positions into pixels. HumanFigure produces a pose fraction from 0 to 1 and passes it, with
 * bounds computed once per motion, to drawFigure. drawFigure interpolates the ExerciseParams,
 * builds joints with computeJointPositions, maps them to the canvas, then paints the props, limbs
 * and head from back to front. drawLeg, drawArm and drawLimb read the mapped joint map and take
 * thicknesses as fractions of one per-figure scale. jointBounds and lowestJointEdge measure padded
 * extents of a joint map in model units.
 */
@file:JvmName("FigureRenderer")

package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Chooses the pose fraction, remembers the bounds for the motion and gives Canvas a drawing
 * lambda; because the target is null, drawFigure fills the whole canvas.
 */
@Composable
fun HumanFigure(motion: FigureMotion, tint: Tint, modifier: Modifier = Modifier, animate: Boolean = true, progress: Float = 0f, showShadow: Boolean = true) {
    // The figure animates only when asked to and when the two poses differ; otherwise the caller's
    // progress is used as is, so 0 shows primary and 1 shows secondary. The transition sweeps from
    // 0 to 1 over periodMs and then back again, because RepeatMode.Reverse plays every second pass
    // backwards.
    val pose = if (animate && motion.primary != motion.secondary) {
        val transition = rememberInfiniteTransition(label = "figure")
        transition.animateFloat(0f, 1f, infiniteRepeatable(tween(motion.periodMs, easing = FastOutSlowInEasing), RepeatMode.Reverse), label = "pose").value
    } else progress
    // Bounds depend only on the motion, so they are recomputed when the motion changes and not on
    // every pose frame.
    val bounds = remember(motion) { PoseBoundsCalculator.computeBounds(motion) }
    // pose is one of the keys, so during animation a new lambda is built each frame and Canvas
    // redraws with the latest value.
    val draw = remember<DrawScope.() -> Unit>(bounds, motion, tint, pose, showShadow) { { drawFigure(this, bounds, motion, tint, pose, showShadow, null) } }
    Canvas(modifier, draw)
}

/**
 * Returns the model-space box that holds every joint plus a padding chosen per joint; top is the
 * smallest y because model y grows downward. A joint with ordinal 2 at (0.1, 0.2) gets pad 0.08,
 * which widens the box to x 0.02..0.18 and y 0.12..0.28. An empty map leaves left and top at
 * Float.MAX_VALUE and right and bottom at -Float.MAX_VALUE.
 */
fun jointBounds(joints: LinkedHashMap<BodyJoint, Offset>): BoundingRect {
    var left = Float.MAX_VALUE
    var right = -Float.MAX_VALUE
    var bottom = -Float.MAX_VALUE
    var top = Float.MAX_VALUE
    for ((joint, point) in joints) {
        // Padding around each joint, keyed by joint ordinal.
        val pad = when (joint.ordinal) {
            0 -> 0.0837f
            2, 3 -> 0.08f
            else -> 0.035f
        }
        left = min(left, point.x - pad)
        right = max(right, point.x + pad)
        top = min(top, point.y - pad)
        bottom = max(bottom, point.y + pad)
    }
    return BoundingRect(left, top, right, bottom)
}

/**
 * Returns the greatest y reached by any joint plus the radius listed for its ordinal; an ordinal
 * with no listed radius counts with its bare y. An empty map gives -Float.MAX_VALUE.
 */
fun lowestJointEdge(joints: HashMap<BodyJoint, Offset>): Float {
    var bottom = -Float.MAX_VALUE
    for ((joint, point) in joints) {
        // Drawn radius below each joint, keyed by joint ordinal.
        val radius = when (joint.ordinal) {
            0 -> 0.062f
            2 -> 0.075f
            3 -> 0.07f
            5, 8 -> 0.026f
            6, 9 -> 0.022f
            11, 15 -> 0.036f
            12, 13, 16, 17 -> 0.024f
            else -> 0f
        }
        bottom = max(bottom, point.y + radius)
    }
    return bottom
}

/**
 * Turns an angle in degrees into the unit vector (sin, cos). So 0 points along +y, which is down
 * in model space, 90 points along +x and 180 points along -y, which is up.
 */
fun angleDirection(degrees: Float): Offset {
    val radians = degrees * Math.PI / 180.0
    return Offset(sin(radians).toFloat(), cos(radians).toFloat())
}

fun drawFigure(scope: DrawScope, bounds: PoseBounds, motion: FigureMotion, tint: Tint, pose: Float, showShadow: Boolean, target: Pair<Offset, Size>?) {
    val target = target ?: Pair(Offset.Zero, scope.size)
    val (topLeft, size) = target
    val box = bounds.box
    // Width and height have floors of 0.42 and 0.5 model units, so a very compact pose is not
    // blown up; the height always reaches down to bounds.baseY, even when the box ends above it.
    val w = maxOf(box.right - box.left, 0.42f)
    val h = maxOf(box.bottom.coerceAtLeast(bounds.baseY) - box.top, 0.5f)
    // The divisors leave 12% slack across and 10% slack down. For a 300 by 400 target with w 0.5
    // and h 1.0, the candidates are 300/0.56 ≈ 535.7 and 400/1.1 ≈ 363.6, so scaleFactor is 363.6
    // pixels per model unit.
    val scaleFactor = min(size.width / (w * 1.12f), size.height / (h * 1.1f))
    val baseY = size.height * 0.965f + topLeft.y
    val centerX = topLeft.x + size.width / 2f
    val boxCenterX = (box.left + box.right) / 2f

    val start = motion.primary; val end = motion.secondary
    val pelvisLift = lerpFloat(start.pelvisLift, end.pelvisLift, pose)
    // Each angle and pelvisLift is blended linearly by pose, so 0 gives the primary pose and 1
    // gives the secondary.
    val lerped = ExerciseParams(lerpFloat(start.torso, end.torso, pose), lerpFloat(start.neck, end.neck, pose), lerpFloat(start.nThigh, end.nThigh, pose), lerpFloat(start.nShin, end.nShin, pose), lerpFloat(start.nFoot, end.nFoot, pose), lerpFloat(start.fThigh, end.fThigh, pose), lerpFloat(start.fShin, end.fShin, pose), lerpFloat(start.fFoot, end.fFoot, pose), lerpFloat(start.nUpperArm, end.nUpperArm, pose), lerpFloat(start.nForearm, end.nForearm, pose), lerpFloat(start.fUpperArm, end.fUpperArm, pose), lerpFloat(start.fForearm, end.fForearm, pose), pelvisLift)
    val view = motion.view; val anchor = motion.anchor
    val animated = computeJointPositions(lerped, view)
    // Shifts the animated pose so its anchor joint sits on bounds.anchor, then raises it by
    // pelvisLift, since subtracting from y moves it up. Holding the anchor fixed makes the figure
    // hinge about that joint instead of drifting as the angles change.
    val offset = bounds.anchor - animated.getValue(anchor) - Offset(0f, pelvisLift)
    val drawn = LinkedHashMap<BodyJoint, Offset>(animated.size)
    // Maps model space to pixels, measuring x from the box centre and y from bounds.baseY. With
    // scaleFactor 363.6, baseY 386 and a point 0.1 above bounds.baseY, the pixel y is 386 - 36.36
    // ≈ 349.6. drawLeg and drawArm read their joints from this map.
    animated.forEach { (joint, point) -> val translated = point + offset; drawn[joint] = Offset(centerX + (translated.x - boxCenterX) * scaleFactor, baseY - (bounds.baseY - translated.y) * scaleFactor) }
    // The shadow is skipped whenever a single override colour is set.
    if (showShadow && tint.overrideColor == null) {
        // The shadow is centred on the mean x of both ankles and the pelvis; the oval is 0.44
        // units wide and centred vertically on baseY.
        val soleX = listOf(drawn.getValue(BodyJoint.N_ANKLE).x, drawn.getValue(BodyJoint.F_ANKLE).x, drawn.getValue(BodyJoint.PELVIS).x).average().toFloat()
        scope.drawOval(Color.Black.copy(alpha = 0.16f), Offset(soleX - scaleFactor * 0.22f, baseY - scaleFactor * 0.018f), Size(scaleFactor * 0.44f, scaleFactor * 0.036f))
    }
    // Uses the same mapping as drawn, for points that are already translated.
    val mapPoint = { point: Offset -> Offset((point.x - boxCenterX) * scaleFactor + centerX, baseY - (bounds.baseY - point.y) * scaleFactor) }

    val furnitureColor = tint.overrideColor ?: Color(0xFF8B6B4A)
    val obstacleColor = tint.overrideColor ?: Color(0xFFCBD5E1)

    // Keep obstacle anchors tied to the same resting contact as the figure.
    val canonical = computeJointPositions(start, view).mapValues { (_, point) -> mapPoint(point + bounds.anchor - computeJointPositions(start, view).getValue(anchor) - Offset(0f, start.pelvisLift)) }

    val props = motion.props
    if (Obstacle.MAT in props) {
        // The mat spans every canonical joint plus 0.08 units on each side and lies as a thin
        // strip just above baseY.
        val left = canonical.values.minOf { it.x } - scaleFactor * 0.08f
        val right = canonical.values.maxOf { it.x } + scaleFactor * 0.08f
        // The alpha applies only to the default purple; an override colour is drawn fully opaque.
        scope.drawRoundRect(tint.overrideColor ?: Color(0xFF8B5CF6).copy(alpha = 0.35f), Offset(left, baseY - scaleFactor * 0.012f), Size(right - left, scaleFactor * 0.018f), CornerRadius(scaleFactor * 0.01f))
    }
    if (Obstacle.CHAIR in props) {
        // The chair seat sits 0.055 units below the canonical pelvis; its two legs run from the
        // seat down to baseY, and the back rises 0.24 units from the left end of the seat.
        val pelvis = canonical.getValue(BodyJoint.PELVIS)
        val top = pelvis.y + scaleFactor * 0.055f
        scope.drawRoundRect(furnitureColor, Offset(pelvis.x - scaleFactor * 0.12f, top), Size(scaleFactor * 0.2f, scaleFactor * 0.024f), CornerRadius(scaleFactor * 0.008f))
        scope.drawRect(furnitureColor, Offset(pelvis.x - scaleFactor * 0.11f, top), Size(scaleFactor * 0.016f, baseY - top))
        scope.drawRect(furnitureColor, Offset(pelvis.x + scaleFactor * 0.06f, top), Size(scaleFactor * 0.016f, baseY - top))
        scope.drawRect(furnitureColor, Offset(pelvis.x - scaleFactor * 0.12f, top - scaleFactor * 0.24f), Size(scaleFactor * 0.018f, scaleFactor * 0.24f))
    }
    if (Obstacle.STEP in props) {
        val ankle = canonical.getValue(BodyJoint.N_ANKLE)
        // The top of the step lies just below the near ankle, and the block, 0.24 units wide,
        // fills down to baseY.
        val top = ankle.y + scaleFactor * 0.026f
        scope.drawRoundRect(obstacleColor, Offset(ankle.x - scaleFactor * 0.1f, top), Size(scaleFactor * 0.24f, baseY - top), CornerRadius(scaleFactor * 0.01f))
    }
    if (Obstacle.COUNTER in props) {
        val wrist = canonical.getValue(BodyJoint.N_WRIST)
        // The counter top lies just below the near wrist and runs 0.3 units from slightly left of
        // it; one support at its right end reaches baseY.
        val top = wrist.y + scaleFactor * 0.018f
        scope.drawRoundRect(furnitureColor, Offset(wrist.x - scaleFactor * 0.04f, top), Size(scaleFactor * 0.3f, scaleFactor * 0.03f), CornerRadius(scaleFactor * 0.006f))
        scope.drawRect(furnitureColor, Offset(wrist.x + scaleFactor * 0.22f, wrist.y + scaleFactor * 0.03f), Size(scaleFactor * 0.022f, baseY - wrist.y - scaleFactor * 0.03f))
    }
    if (Obstacle.WALL in props) {
        // The wall is a strip 1.05 units high placed just right of the rightmost canonical joint;
        // it is half transparent unless an override colour is set.
        val rightBound = canonical.values.maxOf { it.x }
        val color = obstacleColor.copy(alpha = if (tint.overrideColor != null) 1f else 0.5f)
        scope.drawRect(color, Offset(rightBound + scaleFactor * 0.035f, baseY - scaleFactor * 1.05f), Size(scaleFactor * 0.02f, scaleFactor * 1.05f))
    }

    // View 2 draws the figure facing front; other views show it in profile.
    val frontView = view == 2
    // torsoAxis runs from pelvis to chest in pixels; the torso pieces start at fractions of it so
    // the trunk overlaps the hips.
    val pelvis = drawn.getValue(BodyJoint.PELVIS); val chest = drawn.getValue(BodyJoint.CHEST); val torsoAxis = chest - pelvis

    // The legs take pants and shoe colours, the trunk and sleeves take the shirt colour, and the
    // neck, forearms, hands and face take the skin colour.
    val nearHip = tint.pantsColor; val nearBoot = tint.shoeColor; val farHip = tint.shirtColor; val farBoot = tint.skinColor
    // The far leg is darkened by 22% and 18% so it reads as behind. In the front view the near leg
    // is drawn next, so both legs sit under the torso; in profile it waits until after the neck,
    // so it overlaps the trunk.
    drawLeg(scope, drawn, farSide = true, scaleFactor, resolveColor(tint.overrideColor, nearHip, 0.22f), resolveColor(tint.overrideColor, nearBoot, 0.18f), frontView = frontView)
    if (frontView) drawLeg(scope, drawn, farSide = false, scaleFactor, resolveColor(tint.overrideColor, nearHip, 0f), resolveColor(tint.overrideColor, nearBoot, 0f), frontView = frontView)
    val farSkin = resolveColor(tint.overrideColor, farHip, 0.22f)
    // The far arm is drawn under the torso; the near arm comes after the head.
    drawArm(scope, drawn, farSide = true, scaleFactor, farSkin, resolveColor(tint.overrideColor, farBoot, 0.18f))
    if (frontView) {
        // Unit vector across the torso; the length floor of 0.001 avoids dividing by zero when
        // pelvis and chest coincide.
        val perpendicular = Offset(-torsoAxis.y, torsoAxis.x).let { direction -> direction / sqrt(direction.y * direction.y + direction.x * direction.x).coerceAtLeast(0.001f) }
        val thighHalf = scaleFactor * 0.045f
        // In the front view a hip band spans 0.045 units on either side of the pelvis, and the
        // trunk widens from 0.07 to 0.096 units toward the chest.
        drawLimb(scope, pelvis - perpendicular * thighHalf, pelvis + perpendicular * thighHalf, resolveColor(tint.overrideColor, nearHip, 0f), scaleFactor * 0.058f, scaleFactor * 0.058f)
        drawLimb(scope, pelvis + torsoAxis * 0.22f, chest, resolveColor(tint.overrideColor, farHip, 0f), scaleFactor * 0.07f, scaleFactor * 0.096f)
    } else {
        // In profile the hip is a short, even stub and the trunk tapers less, from 0.06 to 0.071
        // units.
        drawLimb(scope, pelvis, pelvis + torsoAxis * 0.1f, resolveColor(tint.overrideColor, nearHip, 0f), scaleFactor * 0.057f, scaleFactor * 0.057f)
        drawLimb(scope, pelvis + torsoAxis * 0.2f, chest, resolveColor(tint.overrideColor, farHip, 0f), scaleFactor * 0.06f, scaleFactor * 0.071f)
    }
    val neck = drawn.getValue(BodyJoint.NECK)
    drawLimb(scope, chest, neck, resolveColor(tint.overrideColor, farBoot, 0f), scaleFactor * 0.022f, scaleFactor * 0.021f)
    if (!frontView) drawLeg(scope, drawn, farSide = false, scaleFactor, resolveColor(tint.overrideColor, nearHip, 0f), resolveColor(tint.overrideColor, nearBoot, 0f), frontView = frontView)

    val head = drawn.getValue(BodyJoint.HEAD); val headAxis = head - neck
    val headAxisLength = sqrt(headAxis.y * headAxis.y + headAxis.x * headAxis.x)
    // Unit vector from neck to head; when the two coincide it falls back to straight up on screen.
    val faceDirection = if (headAxisLength < 1e-6f) Offset(0f, -1f) else Offset(headAxis.x / headAxisLength, headAxis.y / headAxisLength)
    val sideframeDirection = Offset(-faceDirection.y, faceDirection.x)
    // In the front view viewDirection is zero, so every hair offset along it drops out and only
    // the offsets along faceDirection remain.
    val viewDirection = if (frontView) Offset.Zero else sideframeDirection
    val headRadius = scaleFactor * 0.062f
    val neckRectWidth = scaleFactor * 0.022f
    // skinColor holds the hair colour and faceColor holds the skin colour; with an override both
    // are the same.
    val skinColor = tint.overrideColor ?: tint.hairColor
    val faceColor = tint.overrideColor ?: farBoot
    // The position of hairStyle in HeadShape.entries picks the head drawing. Every branch paints
    // its hair shapes first and the face circle last, shifted slightly toward the view side so the
    // hair shows behind it. A position outside 0..3 draws no head.
    when (HeadShape.entries.indexOf(tint.hairStyle)) {
        // Style 0 adds a tapered piece that trails back and down from the head, in profile only.
        0 -> { if (!frontView) { val tailStart = head + faceDirection * (headRadius * 0.25f) - viewDirection * (headRadius * 0.85f); drawLimb(scope, tailStart, tailStart - viewDirection * (headRadius * 0.45f) - faceDirection * (headRadius * 1.5f), skinColor, headRadius * 0.3f, headRadius * 0.16f) }; scope.drawCircle(skinColor, headRadius * 1.04f, head + faceDirection * (headRadius * 0.16f) - viewDirection * (headRadius * 0.2f)); scope.drawCircle(faceColor, headRadius * 0.94f, head + viewDirection * (headRadius * 0.1f) - faceDirection * (headRadius * 0.08f)) }
        1 -> { scope.drawCircle(skinColor, headRadius * 0.48f, head + faceDirection * (headRadius * 1f) - viewDirection * (headRadius * 0.45f)); scope.drawCircle(skinColor, headRadius * 1.04f, head + faceDirection * (headRadius * 0.16f) - viewDirection * (headRadius * 0.2f)); scope.drawCircle(faceColor, headRadius * 0.94f, head + viewDirection * (headRadius * 0.1f) - faceDirection * (headRadius * 0.08f)) }
        // Style 2 adds a wide piece behind the head and, in the front view, one more on each side.
        2 -> { scope.drawCircle(skinColor, headRadius * 1.12f, head + faceDirection * (headRadius * 0.1f) - viewDirection * (headRadius * 0.22f)); drawLimb(scope, head - viewDirection * (headRadius * 0.55f), head - viewDirection * (headRadius * 0.55f) - faceDirection * (headRadius * 0.85f), skinColor, headRadius * 0.55f, headRadius * 0.42f); if (frontView) { val sideToSide = Offset(faceDirection.y, -faceDirection.x) * headRadius; drawLimb(scope, head + sideToSide * 0.7f, head + sideToSide * 0.75f - faceDirection * (headRadius * 0.8f), skinColor, headRadius * 0.32f, headRadius * 0.26f); drawLimb(scope, head - sideToSide * 0.7f, head - sideToSide * 0.75f - faceDirection * (headRadius * 0.8f), skinColor, headRadius * 0.32f, headRadius * 0.26f) }; scope.drawCircle(faceColor, headRadius * 0.92f, head + viewDirection * (headRadius * 0.12f) - faceDirection * (headRadius * 0.1f)) }
        3 -> { scope.drawCircle(skinColor, headRadius * 1.0f, head + faceDirection * (headRadius * 0.14f) - viewDirection * (headRadius * 0.14f)); scope.drawCircle(faceColor, headRadius * 0.95f, head + viewDirection * (headRadius * 0.1f) - faceDirection * (headRadius * 0.08f)) }
    }
    // The near arm is the last body part drawn, so it covers the torso and head.
    drawArm(scope, drawn, farSide = false, scaleFactor, resolveColor(tint.overrideColor, farHip, 0f), resolveColor(tint.overrideColor, farBoot, 0f))

    if (Obstacle.WEIGHTS in props) {
        val weightColor = tint.overrideColor ?: Color(0xFF374151); val plateColor = tint.overrideColor ?: Color(0xFF6B7280)
        for ((hand, elbow) in listOf(BodyJoint.N_WRIST to BodyJoint.N_ELBOW, BodyJoint.F_WRIST to BodyJoint.F_ELBOW)) {
            // The weight is centred 12% of the forearm length beyond the wrist, the same point
            // where drawArm puts the hand circle.
            val wrist = drawn.getValue(hand); val center = wrist + (wrist - drawn.getValue(elbow)) * 0.12f
            // The front view shows a horizontal bar with two upright plates neckRectWidth wide;
            // profile shows a dark disc with a lighter inner disc.
            if (frontView) { scope.drawRoundRect(weightColor, Offset(center.x - scaleFactor * 0.055f, center.y - scaleFactor * 0.008f), Size(scaleFactor * 0.11f, scaleFactor * 0.016f), CornerRadius(scaleFactor * 0.006f)); scope.drawRoundRect(weightColor, Offset(center.x - headRadius, center.y - scaleFactor * 0.026f), Size(neckRectWidth, scaleFactor * 0.052f), CornerRadius(scaleFactor * 0.008f)); scope.drawRoundRect(weightColor, Offset(center.x + scaleFactor * 0.04f, center.y - scaleFactor * 0.026f), Size(neckRectWidth, scaleFactor * 0.052f), CornerRadius(scaleFactor * 0.008f)) } else { scope.drawCircle(weightColor, scaleFactor * 0.034f, center); scope.drawCircle(plateColor, scaleFactor * 0.018f, center) }
        }
    }
    if (Obstacle.BOOK in props) {
        val gripped = drawn.getValue(BodyJoint.N_WRIST); val support = drawn.getValue(BodyJoint.F_WRIST)
        // The book is centred midway between the two wrists.
        val grip = Offset((gripped.x + support.x) / 2f, (gripped.y + support.y) / 2f)
        scope.drawRoundRect(tint.overrideColor ?: Color(0xFFF8FAFC), Offset(grip.x - scaleFactor * 0.05f, grip.y - scaleFactor * 0.03f), Size(scaleFactor * 0.11f, scaleFactor * 0.024f), CornerRadius(scaleFactor * 0.004f))
        scope.drawRoundRect(tint.overrideColor ?: Color(0xFFA78BFA), Offset(grip.x - scaleFactor * 0.052f, grip.y - scaleFactor * 0.008f), Size(scaleFactor * 0.114f, scaleFactor * 0.008f), CornerRadius(scaleFactor * 0.003f))
    }
}

/**
 * An override always wins over darkening. Otherwise each RGB channel is scaled by 1 -
 * darkenFraction and alpha is kept, so 0.22 turns a red channel of 1.0 into 0.78.
 */
fun resolveColor(overrideColor: Color?, baseColor: Color, darkenFraction: Float): Color = if (overrideColor != null) overrideColor else if (darkenFraction == 0f) baseColor else Color(baseColor.red * (1f - darkenFraction), baseColor.green * (1f - darkenFraction), baseColor.blue * (1f - darkenFraction), baseColor.alpha)

/**
 * Draws one leg as a tapering thigh, a thinner shin and a foot. The foot is a short downward stub
 * in the front view; in profile it runs from just behind the ankle, 18% of the ankle-to-toe
 * distance, to the toe.
 */
fun drawLeg(scope: DrawScope, joints: LinkedHashMap<BodyJoint, Offset>, farSide: Boolean, scale: Float, upperColor: Color, foreColor: Color, frontView: Boolean) {
    val hip = joints.getValue(if (farSide) BodyJoint.F_HIP else BodyJoint.N_HIP); val knee = joints.getValue(if (farSide) BodyJoint.F_KNEE else BodyJoint.N_KNEE); val ankle = joints.getValue(if (farSide) BodyJoint.F_ANKLE else BodyJoint.N_ANKLE); val toe = joints.getValue(if (farSide) BodyJoint.F_TOE else BodyJoint.N_TOE)
    drawLimb(scope, hip, knee, upperColor, scale * 0.050f, scale * 0.037f); drawLimb(scope, knee, ankle, upperColor, scale * 0.035f, scale * 0.025f)
    if (frontView) drawLimb(scope, ankle, ankle + Offset(0f, scale * 0.018f), foreColor, scale * 0.024f, scale * 0.022f) else drawLimb(scope, ankle + (ankle - toe) * 0.18f, toe, foreColor, scale * 0.025f, scale * 0.018f)
}

/**
 * Builds model-space positions for 18 joints with the pelvis at the origin. Every segment angle is
 * absolute and is turned into a direction by angleDirection; it is not relative to the parent
 * segment. Each joint is the previous joint plus a fixed segment length. With torso 180, the chest
 * lands at (0, -0.27), straight above the pelvis.
 */
fun computeJointPositions(params: ExerciseParams, view: Int): HashMap<BodyJoint, Offset> {
    val joints = HashMap<BodyJoint, Offset>(20)
    val pelvis = Offset(0f, 0f)
    val torso = params.torso
    val torsoDirection = angleDirection(torso)
    val chest = pelvis + torsoDirection * 0.27f
    // The head direction is the torso angle minus neck, so a neck of 0 continues the torso line.
    val neckDirection = angleDirection(torso - params.neck)
    val neck = chest + neckDirection * 0.045f
    val head = neck + neckDirection * 0.0651f
    joints[BodyJoint.PELVIS] = pelvis
    joints[BodyJoint.CHEST] = chest
    joints[BodyJoint.NECK] = neck
    joints[BodyJoint.HEAD] = head
    // Perpendicular to the torso and flipped so it never points toward -x, which puts the near
    // shoulder and hip on the +x side in the front view.
    var across = Offset(-torsoDirection.y, torsoDirection.x)
    if (across.x < 0f) {
        across = Offset(-across.x, -across.y)
    }
    val frontView = view == 2
    // The front view spreads the shoulders 0.085 units and the hips 0.052 units on either side;
    // profile uses tiny fixed x shifts, so near and far limbs barely separate.
    val nearShoulder = chest + (if (frontView) across * 0.085f else Offset(0.004f, 0f))
    val farShoulder = if (frontView) chest - across * 0.085f else chest - Offset(0.01f, 0f)
    val nearHip = pelvis + (if (frontView) across * 0.052f else Offset(0.006f, 0f))
    val farHip = pelvis - (if (frontView) across * 0.052f else Offset(0.01f, 0f))
    val nearElbow = nearShoulder + limbDirection(view, params.nUpperArm, true) * 0.135f
    val nearWrist = nearElbow + limbDirection(view, params.nForearm, true) * 0.125f
    val farElbow = farShoulder + limbDirection(view, params.fUpperArm, false) * 0.135f
    val farWrist = farElbow + limbDirection(view, params.fForearm, false) * 0.125f
    val nearKnee = nearHip + limbDirection(view, params.nThigh, true) * 0.235f
    val nearAnkle = nearKnee + limbDirection(view, params.nShin, true) * 0.235f
    // In the front view the feet use angle 0, so the toes point straight down the screen.
    val nearToe = nearAnkle + limbDirection(view, if (frontView) 0f else params.nFoot, true) * 0.068f
    val farKnee = farHip + limbDirection(view, params.fThigh, false) * 0.235f
    val farAnkle = farKnee + limbDirection(view, params.fShin, false) * 0.235f
    val farToe = farAnkle + limbDirection(view, if (frontView) 0f else params.fFoot, false) * 0.068f
    joints[BodyJoint.N_SHOULDER] = nearShoulder
    joints[BodyJoint.F_SHOULDER] = farShoulder
    joints[BodyJoint.N_ELBOW] = nearElbow
    joints[BodyJoint.N_WRIST] = nearWrist
    joints[BodyJoint.F_ELBOW] = farElbow
    joints[BodyJoint.F_WRIST] = farWrist
    joints[BodyJoint.N_HIP] = nearHip
    joints[BodyJoint.F_HIP] = farHip
    joints[BodyJoint.N_KNEE] = nearKnee
    joints[BodyJoint.N_ANKLE] = nearAnkle
    joints[BodyJoint.N_TOE] = nearToe
    joints[BodyJoint.F_KNEE] = farKnee
    joints[BodyJoint.F_ANKLE] = farAnkle
    joints[BodyJoint.F_TOE] = farToe
    return joints
}

// In the front view the far limbs are mirrored horizontally.
fun limbDirection(view: Int, angle: Float, near: Boolean): Offset {
    val direction = angleDirection(angle)
    // A far limb at 30 degrees, (0.5, 0.866), becomes (-0.5, 0.866) in view 2.
    return if (view == 2 && !near) Offset(-direction.x, direction.y) else direction
}

/**
 * The result is not clamped: 10 to 30 at 0.25 gives 15, and fractions outside 0..1 extrapolate.
 */
fun lerpFloat(start: Float, stop: Float, fraction: Float): Float = (stop - start) * fraction + start

/**
 * Draws the whole upper arm in foreColor, then overlays the first 55% from the shoulder in
 * upperColor, slightly wider so it covers the skin beneath. The forearm follows, and a hand circle
 * sits 12% of the forearm length beyond the wrist.
 */
fun drawArm(scope: DrawScope, joints: LinkedHashMap<BodyJoint, Offset>, farSide: Boolean, scale: Float, upperColor: Color, foreColor: Color) {
    val shoulder = joints.getValue(if (farSide) BodyJoint.F_SHOULDER else BodyJoint.N_SHOULDER); val elbow = joints.getValue(if (farSide) BodyJoint.F_ELBOW else BodyJoint.N_ELBOW); val hand = joints.getValue(if (farSide) BodyJoint.F_WRIST else BodyJoint.N_WRIST); val upperMiddle = shoulder + (elbow - shoulder) * 0.55f
    drawLimb(scope, shoulder, elbow, foreColor, scale * 0.031f, scale * 0.025f); drawLimb(scope, shoulder, upperMiddle, upperColor, scale * 0.034f, scale * 0.030f); drawLimb(scope, elbow, hand, foreColor, scale * 0.024f, scale * 0.019f); scope.drawCircle(foreColor, scale * 0.022f, hand + (hand - elbow) * 0.12f)
}

/**
 * Draws a tapered segment as a quadrilateral whose ends match each radius, capped by a circle at
 * both ends.
 */
fun drawLimb(scope: DrawScope, start: Offset, end: Offset, color: Color, startRadius: Float, endRadius: Float) {
    val delta = end - start; val length = sqrt(delta.y * delta.y + delta.x * delta.x)
    // A segment shorter than half a pixel becomes one circle of the larger radius, which also
    // avoids dividing by a near-zero length.
    if (length < 0.5f) { scope.drawCircle(color, maxOf(startRadius, endRadius), start); return }
    // Unit normal to the segment; from (0,0) to (10,0) it is (0,1), which gives the corners
    // (0,startRadius), (10,endRadius), (10,-endRadius) and (0,-startRadius).
    val lateral = Offset(-delta.y / length, delta.x / length)
    val path = Path().apply { moveTo(start.x + lateral.x * startRadius, start.y + lateral.y * startRadius); lineTo(end.x + lateral.x * endRadius, end.y + lateral.y * endRadius); lineTo(end.x - lateral.x * endRadius, end.y - lateral.y * endRadius); lineTo(start.x - lateral.x * startRadius, start.y - lateral.y * startRadius); close() }
    scope.drawPath(path, color); scope.drawCircle(color, startRadius, start); scope.drawCircle(color, endRadius, end)
}
