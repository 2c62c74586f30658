/*
 * A function object whose kind picks one of three jobs. Kind 0 copies a challenge with the stake
 * id and status from a stake result plus the argument. Kind 1 checks a block-list edit against the
 * settings in force at the argument time and returns the new UI state paired with the outcome.
 * Kind 2 draws an avatar from a tint onto a DrawScope, with the argument as the background colour.
 * Payload and argument mean different things for each kind, and the return value is the copied
 * challenge, a Pair or Unit.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class ScreenReducer(
    val payload: Any?,
    val argument: Long,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cf = p1 as Challenge
                val stake = (payload as OkStakeResult).stake
                return Challenge.copy(cf, 0, null, 0, null,
                    stake.stakeId,
                    stake.status,
                    argument, 1023
                )
            }
            1 -> {
                val tf = p1 as AppUiState
                // Settings are resolved for the time in argument, so every check below sees the
                // settings in force at that moment.
                val mx = tf.settings.forTime(argument)
                val hx = payload as BlockAction
                val h = mx.allowedSites
                val g = mx.blockedSites
                // p holds the first validation message for the action, or null if it passes; e.g.
                // adding a site while 500 are listed fails with the full-list message.
                val p: String? = when {
                    // The protected-domain check comes before the duplicate check, so a protected
                    // host gets the protection message even if it is already listed.
                    hx is AddBlockedSite ->
                        if (SafetyFilter.matchesDomain(hx.host, SafetyFilter.ALLOWED_DOMAINS))
                            "StrideWell and your phone's own services can't be blocked, or the app would stop working."
                        else if (g.contains(hx.host)) "That site is already on your list."
                        else if (g.size >= 500) "Your list is full (500 sites)." else null
                    hx is AddAllowedRequest ->
                        if (h.contains(hx.name)) "That site is already allowed."
                        else if (h.size >= 200) "Your allowed list is full (200 sites)." else null
                    hx is RemoveCustom ->
                        if (!g.contains(hx.name)) "That site isn't on your list." else null
                    hx is RemoveAllowedEdit ->
                        if (!h.contains(hx.name)) "That site isn't on your allowed list." else null
                    hx is DelayMinutes ->
                        if (!HostUtils.INTERVALS_MINUTES.contains(hx.minutes))
                            "Choose one of the waiting times shown." else null
                    else -> null
                }

                val p2 = mx.delayMinutes
                // A validation message takes priority over the same-delay check, and both kinds of
                // rejection carry mx unchanged.
                val result = if (p != null) {
                    ActionRejected(mx, p)
                } else if (hx is DelayMinutes && hx.minutes == p2) {
                    ActionRejected(mx, "That is already your waiting time.")
                } else {
                    val a = mx.enabled

                    // True when the edit loosens protection and so has to wait for the delay.
                    val needsDelay = when (hx) {
                        is MasterEdit -> !hx.enabled && a
                        is ContentFlag -> if (hx.enabled) false else when (StringFormats.toIndex(hx.flag)) {
                            // An edit that turns a content filter off needs the delay only if that
                            // filter is on now; turning one on never does, and an unknown flag
                            // index throws.
                            0 -> mx.adult
                            1 -> mx.gambling
                            4 -> mx.dohBlocked
                            2 -> mx.safeSearch
                            3 -> mx.youtubeRestricted
                            else -> throw IllegalStateError(false)
                        }
                        is AddBlockedSite -> false
                        is RemoveCustom -> g.contains(hx.name)
                        is AddAllowedRequest -> !h.contains(hx.name)
                        is RemoveAllowedEdit -> false
                        is DelayMinutes -> hx.minutes < p2
                        is Resolver -> {
                            // Both sides map ordinals 0, 1, 2 to 2, 1, 0, so a delay applies when
                            // the new ordinal is higher than the current one; e.g. current 0
                            // (index 2) to new 1 (index 1) gives 1 < 2, a delayed change.
                            val choiceIndex = when (hx.choice.ordinal) {
                                0 -> 2
                                1 -> 1
                                2 -> 0
                                else -> throw IllegalStateError(false)
                            }
                            val resolverIndex = when (mx.choice.ordinal) {
                                0 -> 2
                                1 -> 1
                                2 -> 0
                                else -> throw IllegalStateError(false)
                            }
                            choiceIndex < resolverIndex
                        }
                        else -> throw IllegalStateError(false)
                    }

                    // The extra check on enabled means every edit applies at once while protection
                    // is off; otherwise a loosening edit is queued and anything else is applied
                    // directly.
                    if (needsDelay && a) {
                        // Only one pending change may exist at a time.
                        if (mx.pending != null) ActionRejected(
                            mx, "A change is already waiting. Finish or cancel it first.")
                        else run {
                            // Three times are recorded: argument, argument plus the delay in
                            // milliseconds, and that plus 30 minutes; e.g. argument 0 with a
                            // 10-minute delay gives 0, 600000 and 2400000.
                            val yu = PendingChange(hx, argument,
                                argument + (p2 * 60000L),
                                (argument + (p2 * 60000L)) + (30 * 60000L))
                            PendingStart(mx.copy(pending = yu), yu)
                        }
                    } else AppliedSettings(mx.applyEdit(hx))
                }

                // Whatever the outcome, the UI state takes the outcome's settings, and the outcome
                // is returned beside it.
                return Pair(tf.copy(settings = result.settings()), result)
            }
            else -> {
                val b = argument
                val e = payload as Tint
                val scope = p1 as DrawScope
                val width = scope.size.width

                // Everything below is clipped to a circle of the canvas width.
                val path = Path()
                // An oval in a width-by-width square is a circle, and every shape below is scaled
                // by width alone.
                path.addOval(Rect(0f, 0f, width, width))
                val intersect = ClipOp.Intersect
                val drawContext = scope.drawContext
                val size = drawContext.size
                // The canvas is saved before clipping, and the finally block passes the saved size
                // to VectorPathHelpers so that step runs even if a draw call throws.
                drawContext.canvas.save()
                try {
                    drawContext.transform.clipPath(path, intersect)
                    // The argument's bits are read as a packed Color value for the background.
                    scope.drawRect(color = Color(b.toULong()))

                    // f is the horizontal centre, used to centre the neck, head and hair.
                    val f = width / 2f
                    val d = e.shirtColor
                    // The shirt spans 14% to 86% of the width from 70% down; its bottom edge at
                    // 120% lies outside the circle and is clipped away.
                    scope.drawRoundRect(
                        color = d,
                        topLeft = Offset(0.14f * width, 0.70f * width),
                        size = Size(0.72f * width, 0.50f * width),
                        cornerRadius = CornerRadius(0.24f * width, 0.24f * width)
                    )
                    scope.drawRect(
                        color = e.skinColor,
                        topLeft = Offset(f - (0.07f * width), 0.56f * width),
                        size = Size(0.14f * width, 0.16f * width)
                    )

                    // The head radius is 19% of the width, centred 42% down; e.g. width 100 gives
                    // radius 19 at (50, 42).
                    val f2 = 0.19f * width
                    val l2 = Offset(f, 0.42f * width)
                    // The hair style index picks a shape drawn before the head, so the face covers
                    // part of it; any other index draws nothing here.
                    when (StringFormats.toIndex(e.hairStyle)) {
                        0 -> scope.drawOval(
                            color = e.hairColor,
                            topLeft = Offset(f + (0.55f * f2), l2.y - (0.20f * f2)),
                            size = Size(0.75f * f2, 1.50f * f2)
                        )
                        1 -> scope.drawCircle(
                            color = e.hairColor,
                            radius = f2 * 0.55f,
                            center = Offset(f, l2.y - (1.15f * f2))
                        )
                        2 -> scope.drawRoundRect(
                            color = e.hairColor,
                            topLeft = Offset(f - (1.18f * f2), l2.y - (1.12f * f2)),
                            size = Size(2.36f * f2, 2.25f * f2),
                            cornerRadius = CornerRadius(f2, f2)
                        )
                    }

                    // The half-ellipse from 180 to 360 degrees is the top half, drawn after the
                    // face so the hair sits over the top of the head.
                    scope.drawCircle(color = e.skinColor, radius = f2, center = l2)
                    scope.drawArc(
                        color = e.hairColor,
                        startAngle = 180.0f,
                        sweepAngle = 180.0f,
                        useCenter = true,
                        topLeft = Offset(f - (1.06f * f2), l2.y - (1.12f * f2)),
                        size = Size(2.12f * f2, f2 * 1.70f)
                    )
                } finally {
                    VectorPathHelpers.restoreCanvasSize(drawContext, size.packedValue)
                }
                return Unit
            }
        }
    }

    /**
     * Fixes kind to 2, the avatar drawing case.
     */
    constructor(argument: Long, payload: Tint) : this(payload, argument, 2)
}
