// The shared composables HarmonyRingsGraphic and StatRing under the JVM names the app's Java restart lambdas call.
@file:JvmName("RingComposeCalls")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The JvmName fixes the method name that the Java restart lambdas link against, so it has to stay
 * as written. All arguments pass to HarmonyRingsGraphic unchanged and in order.
 */
@Composable
@JvmName("HarmonyRingsGraphic_au3_HiA")
fun harmonyRingsGraphicForJava(progress: Int, topLeftAlpha: Float, topRightAlpha: Float, bottomLeftAlpha: Float, bottomRightAlpha: Float, modifier: Modifier = Modifier, size: Dp = 104.dp) =
    HarmonyRingsGraphic(progress, topLeftAlpha, topRightAlpha, bottomLeftAlpha, bottomRightAlpha, modifier, size)

/**
 * As above, with the name pinned for Java. The arguments go to StatRing in the same order, and
 * strokeWidth defaults to 8.dp.
 */
@Composable
@JvmName("StatRing_EOp_iR4")
fun statRingForJava(progress: Float, size: Dp, color: Color, value: String, unit: String, strokeWidth: Dp = 8.dp) =
    StatRing(progress, size, color, value, unit, strokeWidth)
