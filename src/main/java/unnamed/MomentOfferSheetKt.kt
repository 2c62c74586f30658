/*
 * Shows an offer as a bottom sheet over a dimmed full-screen scrim, with the offer's glyph, title,
 * body and feature list, a button leading to plans and a way to dismiss it. Display text comes
 * from the ChoiceState, while the button's label, its enabled state and the feedback line follow
 * AppState's trialBusy and trialMessage on each recomposition. Tapping the scrim or "Not now"
 * calls onDismiss, but taps on the sheet itself are consumed. The glyph springs from 85% to full
 * scale once for each distinct offer id.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MomentOfferSheet(offer: ChoiceState, appState: AppState, onSeePlans: () -> Unit, onDismiss: () -> Unit) {
    // The offer id is the key for both the remembered Animatable and the effect, so the pop-in
    // replays only when a different offer arrives and not on ordinary recompositions.
    val id = offer.id

    // Pop the glyph in from 85% scale whenever the offer changes.
    val scale = remember(id) { Animatable(0.85f) }
    // Keyed on the same id as the Animatable, so it always animates the fresh instance. The
    // medium-bouncy spring briefly overshoots 1f before it settles, which gives the pop.
    LaunchedEffect(id) { scale.animateTo(1f, spring(dampingRatio = Spring.DampingRatioMediumBouncy)) }

    // One interaction source is shared by the scrim and sheet clickables. Both pass a null
    // indication, so neither tap draws a ripple.
    val ia = remember { MutableInteractionSource() }

    // The scrim fills the screen at roughly 70% opaque black, and BottomCenter alignment pins the
    // sheet to the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xB3000000))
            .clickable(interactionSource = ia, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Clip, background and border come before the clickable and paddings, so the surface and
        // the tap-swallowing area cover the padded region too. The bottom inset is the navigation
        // bar plus 22dp plus 72dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(solidSurface)
                .border(
                    1.dp,
                    accentMuted().copy(alpha = 0.35f),
                    RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                )
                // Swallow clicks so taps on the sheet don't dismiss it.
                .clickable(interactionSource = ia, indication = null, onClick = {})
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 22.dp)
                .padding(bottom = 72.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Drag handle — small rounded bar.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(NeutralOverlay(0.18f))
            )
            Spacer(Modifier.height(18.dp))

            // Glyph — ringed, spring-scaled.
            Box(
                modifier = Modifier
                    .size(76.dp)
                    .scale(scale.value)
                    .clip(CircleShape)
                    .background(
                        Brush.radialGradient(
                            colors = listOf(
                                accentDark().copy(alpha = 0.32f),
                                Color.Transparent,
                            )
                        )
                    )
                    .border(1.dp, accentMuted().copy(alpha = 0.45f), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The glyph is plain text at 38sp, centred in the 76dp circle, and it scales with
                // the whole ringed box.
                Text(offer.glyph, fontSize = 38.sp)
            }

            Spacer(Modifier.height(10.dp))

            Text(
                offer.title,
                fontSize = 22.sp,
                fontWeight = FontWeight.Light,
                color = textPrimary,
                textAlign = TextAlign.Center,
            )

            // The font size is passed as a bare Int rather than in sp units.
            HarmonyItalicAccent(
                "a deeper rhythm awaits",
                fontSize = 18,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                offer.body,
                fontSize = 14.sp,
                color = textMuted,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )

            Spacer(Modifier.height(16.dp))

            // Preview card listing the plan's features.
            GlassCard(
                modifier = Modifier.fillMaxWidth(),
                glow = true,
                accent = bronzeLight,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "WITH A PLAN",
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = harmonyAccent,
                        letterSpacing = 1.4.sp,
                    )
                    // Each feature string becomes one row with a check mark. An empty list leaves
                    // only the "WITH A PLAN" heading in the card.
                    offer.features.forEach { line ->
                        Row(verticalAlignment = Alignment.Top) {
                            // Top alignment keeps the check mark level with the first line when a
                            // feature wraps onto several lines.
                            Text("✓", color = checkmarkColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            Spacer(Modifier.width(8.dp))
                            Text(line, color = textPrimary, fontSize = 14.sp, lineHeight = 19.sp)
                        }
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // The button is disabled while trialBusy is set, so repeated taps cannot call
            // onSeePlans again during that time.
            Button(
                onClick = onSeePlans,
                enabled = !appState.trialBusy,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentDark(),
                    contentColor = premiumTextDark,
                ),
            ) {
                // The label changes with the same trialBusy flag that disables the button, so the
                // user sees "Starting…" while it is inert.
                Text(
                    if (appState.trialBusy) "Starting…" else "See the plans",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = premiumTextDark,
                )
            }

            // Error / feedback line below the CTA.
            appState.trialMessage?.let { msg ->
                Spacer(Modifier.height(8.dp))
                // This message and its 8dp spacer are composed only when trialMessage is non-null,
                // so with no message the layout keeps no empty gap.
                Text(
                    msg,
                    fontSize = 13.sp,
                    color = warning,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.height(4.dp))

            // Calls the same onDismiss as a scrim tap, giving an explicit way out besides tapping
            // outside the sheet.
            TextButton(onClick = onDismiss) {
                Text("Not now", fontSize = 13.sp, color = textMuted)
            }
        }
    }
}
