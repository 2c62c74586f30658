package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object CycleScreenCards {

    /**
     * All edits go out through onSelect as a copy of signs with one field changed. signs itself is
     * never modified here.
     */
    @Composable
    private fun SignsCard(
        state: AppState,
        onSelect: (CycleDay?) -> Unit,
        tempText: MutableState<String>,
        signs: CycleDay,
    ) {
        Column {
            Text(
                text = "\uD83C\uDF21\uFE0F Fertility signs today",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = textPrimary,
            )
            Text(
                text = "Temperature on waking, before getting up. Your signs sharpen the ovulation estimate.",
                fontSize = 12.sp,
                lineHeight = 16.sp,
                color = textMuted,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field keeps raw text. Nothing is stored until Save is pressed.
                OutlinedTextField(
                    value = tempText.value,
                    onValueChange = { text ->
                        tempText.value = text
                    },
                    modifier = Modifier
                        .width(110.dp),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    label = { Text("°C") },
                )
                Spacer(Modifier.width(10.dp))
                TextButton(
                    onClick = {
                        onSelect(signs.copy(temperature = tempText.value.replace(',', '.').toDoubleOrNull()))
                    },
                ) { Text("Save") }
            }
            TempFromHealthConnect(state, onSelect)
            Text(
                text = "Cervical mucus",
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                color = textMuted,
                modifier = Modifier.padding(top = 6.dp),
            )
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (level in MucusLevel.entries) {
                    val selected = signs.mucus == level
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                if (selected) {
                                    Color(0xFF10B981).copy(alpha = 0.3f)
                                }
                                else {
                                    neutralOverlay(0.05f)
                                },
                            )
                            .clickable {
                                // Tapping the chip that is already selected clears the mucus
                                // value. Tapping any other chip replaces it, so at most one level
                                // is ever set.
                                onSelect(signs.copy(mucus = if (selected) null else level))
                            }
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                    ) {
                        Text(
                            text = UiHelpers.consistencyLabel(level),
                            fontSize = 12.sp,
                            color = textPrimary,
                        )
                    }
                }
            }
            Text(
                text = "Sex",
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                color = textMuted,
                modifier = Modifier.padding(top = 6.dp),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (level in ProtectionLevel.entries) {
                    val selected = signs.protection == level
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                if (selected) {
                                    Color(0xFFF472B6).copy(alpha = 0.3f)
                                }
                                else {
                                    neutralOverlay(0.05f)
                                },
                            )
                            .clickable {
                                // Same toggle rule as mucus: a second tap on the selected level
                                // sets protection back to null.
                                onSelect(signs.copy(protection = if (selected) null else level))
                            }
                            .padding(horizontal = 10.dp, vertical = 6.dp),
                    ) {
                        Text(
                            text = UiHelpers.protectionLabel(level),
                            fontSize = 12.sp,
                            color = textPrimary,
                        )
                    }
                }
            }

            // Temperature chart — last 30 readings.
            val temps = state.cycleSigns.values
                .filter { day -> day.temperature != null }
                .sortedBy { day -> day.epochDay }
                .takeLast(30)
            // A line needs at least two points, so with zero or one reading neither the chart nor
            // its caption is drawn.
            if (temps.size >= 2) {
                Spacer(Modifier.height(8.dp))
                // Padding of 0.1 below and 0.1 above keeps the extreme readings off the canvas
                // edges. For readings from 36.4 to 36.9, lo is 36.3 and hi is 37.0.
                val lo = temps.minOf { day -> day.temperature!! } - 0.1
                val hi = temps.maxOf { day -> day.temperature!! } + 0.1
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                ) {
                    // The padding already makes the span at least 0.2, so this floor only guards
                    // against dividing by zero when every reading is equal.
                    val span = (hi - lo).coerceAtLeast(0.1)
                    // Dividing by n - 1 needs n of at least 2. The size check above already
                    // ensures this, and the floor keeps the divisor non-zero on its own.
                    val n = temps.size.coerceAtLeast(2)
                    val path = Path()
                    temps.forEachIndexed { i, day ->
                        val v = day.temperature!!
                        // Readings are spaced evenly by index, not by date, so gaps between days
                        // are not shown. With 30 readings on a 290 px wide canvas, each step is
                        // 290 / 29 = 10 px.
                        val x = i * (size.width / (n - 1))
                        // Canvas y grows downward, so the fraction is flipped to draw higher
                        // temperatures nearer the top. A value equal to lo lands on the bottom
                        // edge and one equal to hi on the top edge.
                        val y = size.height * (1f - (((v - lo) / span).toFloat()))
                        if (i == 0) {
                            path.moveTo(x, y)
                        }
                        else {
                            path.lineTo(x, y)
                        }
                    }
                    drawPath(
                        path = path,
                        color = Color(0xFFFF9800),
                        style = androidx.compose.ui.graphics.drawscope.Stroke(width = 3f),
                    )
                }
                Text(
                    text = "Last ${temps.size} temperatures",
                    fontSize = 10.sp,
                    color = textSubtle,
                )
            }
        }
    }
}
