/*
 * Animates the value from its current position to 1 over 1.4 seconds with fast-out-slow-in easing,
 * suspending until the animation finishes or is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun FadeInAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f, tween(durationMillis = 1400, easing = FastOutSlowInEasing))
}
