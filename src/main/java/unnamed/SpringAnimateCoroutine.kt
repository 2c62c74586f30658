package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

/**
 * Animates this Animatable from its current value to 1f on a medium-bouncy spring, suspending
 * until the animation finishes.
 */
internal suspend fun Animatable<Float, AnimationVector1D>.animateSpring() {
    animateTo(
        targetValue = 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
        )
    )
}
