/*
 * Animates a value over 1200ms toward the step divided by seven: step 7 reaches 1, and step 3
 * about 0.43.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

private suspend fun ProgressAnimator(animatable: Animatable<Float, *>, targetStep: Int) {
	animatable.animateTo(
		targetValue = targetStep / 7f,
		animationSpec = tween(durationMillis = 1200, easing = FastOutSlowInEasing)
	)
}
