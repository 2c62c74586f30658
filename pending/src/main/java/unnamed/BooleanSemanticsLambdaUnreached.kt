// BooleanSemanticsLambda's kinds that no caller constructs (callers use 14, 17 and 18, by the name SelectionStyler; 0 only from LoadConfigJob's loadConfigJob, which nothing calls; 10 and 12 only from SwitchingFunctionUnreached) and whose lines name members no file declares (BabyState's roleSelected, PartnerLink's ring, poke, call and partner flags, AppUiState.onboardingComplete, shadowDeep, widthFraction, ButtonSpec): they can't compile.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

class BooleanSemanticsLambdaUnreached(
    private val kind: Int,
    private val selected: Boolean,
) : (Any) -> Any {
    override fun invoke(value: Any, ): Any = when (kind) {
        0 -> (value as BabyState).copy(roleSelected = selected)
        9 -> (value as PartnerLink).copy(ringMatched = selected)
        10 -> (value as PartnerLink).copy(pokeWaiting = selected)
        11 -> (value as PartnerLink).copy(callActive = selected)
        12 -> (value as PartnerLink).copy(partnerActive = selected)
        13 -> (value as AppUiState).copy(onboardingComplete = selected)
        16 -> {
            (value as DrawScope).run {
                if (selected) {
                    // Glow radius is half the shorter side, so the circle stays inside the bounds
                    // for any aspect ratio.
                    drawCircle(
                        brush = Brush.radialGradient(
                            colors = listOf(bronzeLight.copy(alpha = 0.45f), Color.Transparent),
                            center = center,
                            radius = size.minDimension / 2,
                        ),
                        radius = size.minDimension / 2,
                    )
                    // The negative y places this 1.5dp bar 8dp above the top of the draw area,
                    // outside its bounds.
                    drawRect(
                        color = shadowDeep.copy(alpha = 0.8f),
                        topLeft = Offset(widthFraction(0.15f), -8.dp.toPx()),
                        size = Size(widthFraction(0.7f), 1.5.dp.toPx()),
                    )
                }
            }
        }
        21 -> (value as ButtonSpec).copy(sound = selected)
        else -> Unit
    }
}
