/*
 * Draws a full-screen wake-up view with a live clock and date, an optional style line, a scrolling
 * list of message lines with the current one emphasized, and two buttons that call onImUp and
 * onSnooze. The clock reads a remembered Date holder that ClockTickerCoroutine is given inside a
 * LaunchedEffect. A null uiState falls back to defaults: one greeting line, no highlighted line,
 * the praying-hands label and a 9-minute snooze.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
internal fun WakeScreen(
        uiState: AlarmUiState?,
        onSnooze: () -> Unit,
        onImUp: () -> Unit,
    )
{
        // The holder is remembered so it survives recomposition, and the Text calls below read
        // now.value, so they recompose whenever a new Date is assigned to it.
        val now = remember { mutableStateOf(java.util.Date()) }
        // With the key Unit, this effect starts once when WakeScreen enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) { ClockTickerCoroutine(now) }

        Column(
            modifier = Modifier.fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFF1E1B4B), Color(0xFF7C2D12), Color(0xFFF59E0B)
                        )
                    )
                )
                .padding(horizontal = 28.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Clock
            Text(
                SimpleDateFormat("h:mm", Locale.US).format(now.value),
                color = Color.White, fontSize = 72.sp, fontWeight = FontWeight.Light,
            )
            // Locale.US keeps the day and month names in English whatever the device locale is,
            // for example "Monday, March 4".
            Text(
                SimpleDateFormat("EEEE, MMMM d", Locale.US).format(now.value),
                color = Color(0xFFFDE68A), fontSize = 16.sp,
            )

            // The style line under the date appears only when uiState is non-null, with detail and
            // label joined by two spaces.
            Spacer(Modifier.height(10.dp))
            uiState?.let {
                val s = it.style
                Text(
                    "${s.detail}  ${s.label}",
                    color = Color.White.copy(alpha = 0.85f), fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // The column below has weight 1f, so it fills the height left over by the header and
            // the buttons. It scrolls its own content, which keeps a long message list from
            // pushing the buttons off the screen.
            Spacer(Modifier.height(24.dp))

            // Teleprompter
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .background(Color.Black.copy(alpha = 0.25f), RoundedCornerShape(20.dp))
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // A null state gives a single default line. A non-null state with an empty
                // messages list shows nothing.
                val lines = uiState?.let { uiState.messages } ?: listOf("Good morning. Time to get up.")
                lines.forEachIndexed { index, line ->
                    val highlighted = uiState?.currentIndex == index
                    // highlighted is true only when the state exists and currentIndex equals this
                    // index. The colour animates between full white and 60% white as the highlight
                    // moves.
                    val color by animateColorAsState(
                        if (highlighted) Color.White else Color.White.copy(
                            alpha = 0.6f
                        ),
                        label = "line",
                    )
                    // Each line passes through SessionCatalog6.toSpeakableText before it is shown.
                    Text(
                        SessionCatalog6.toSpeakableText(line),
                        color = color,
                        fontSize = if (highlighted) 20.sp else 18.sp,
                        lineHeight = 27.sp,
                        textAlign = TextAlign.Start,
                        modifier =
                            if (highlighted) Modifier.semantics {
                                // Only the highlighted line is a polite live region, so
                                // accessibility services announce changes to it without cutting
                                // off speech already in progress.
                                liveRegion = LiveRegionMode.Polite
                            }
                            else Modifier,
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // Actions
            Button(
                onClick = onImUp, modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                shape = RoundedCornerShape(30.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color(0xFF7C2D12)
                ),
            ) {
                // The sun label shows only when the state exists and gentle is true. Otherwise,
                // including a null state, the praying-hands label shows.
                Text(
                    if (uiState != null && uiState.gentle) "I'm up ☀️" else "I'm up 🙏",
                    color = Color(0xFF7C2D12),
                    fontSize = 18.sp, fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.height(12.dp))
            OutlinedButton(
                onClick = onSnooze, modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(26.dp),
            ) {
                // The 9 shown when uiState is null is only displayed. onSnooze receives no minutes
                // value.
                Text("Snooze ${uiState?.snoozeMinutes ?: 9} min", color = Color.White, fontSize = 16.sp)
            }
        }
    }
