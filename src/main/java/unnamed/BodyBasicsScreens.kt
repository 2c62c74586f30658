/*
 * Shows the food and water screen from BodyBasicsStore's state. It asks the store to load once on
 * first composition and collects foodFlow, so every store write recomposes the screen. Each tap
 * goes back through the store's adjust and put methods, which also save to disk. counterRow and
 * chip are the shared row and button pieces, and both are drawn in the water accent.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The accent of the detail header and the tint behind every chip.
 */
private val waterAccent = Color(0xFF38BDF8)

/**
 * Food & water (BodyBasicsStore's day logs): today's glasses of water and protein, each counted up and
 * down, and the meals eaten today, one tap a meal.
 */
@Composable
fun FoodWaterScreen(pf: () -> Unit) {
    val context = LocalContext.current
    // loadAll returns at once after its first run, so this only reads storage the first time any
    // screen calls it.
    LaunchedEffect(Unit) { BodyBasicsStore.loadAll(context) }
    val logs by BodyBasicsStore.foodFlow.collectAsState()
    // With no log for today yet, a blank one (no water, no protein, no meals) is shown, and
    // nothing is stored until a tap.
    val today = logs[StreakRewards.todayKey()] ?: FoodLog(StreakRewards.todayKey())
    DetailScreen("💧 FOOD & WATER", "Food & water", "Count glasses of water, protein and meals today", waterAccent, pf) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            // Water moves the log's hydration by one, and the store holds it between 0 and 30.
            counterRow("💧 Water", today.hydration, { BodyBasicsStore.adjustHydration(context, -1) }, { BodyBasicsStore.adjustHydration(context, 1) })
            // The protein row shows and changes the log's energy field, which the store holds
            // between 0 and 15.
            counterRow("🥚 Protein", today.energy, { BodyBasicsStore.adjustEnergy(context, -1) }, { BodyBasicsStore.adjustEnergy(context, 1) })
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                MealType.values().forEach { kind ->
                    chip("+ " + kind.label) {
                        // Reads the store's current log rather than the composed snapshot, so two
                        // quick taps both land even before the screen recomposes.
                        val entry = BodyBasicsStore.getTodayEntry()
                        // Appends a meal stamped now, with both other TrackEntry values at 2; the
                        // date, water and protein counts carry over unchanged.
                        BodyBasicsStore.putFoodEntry(context, FoodLog(entry.date, entry.hydration, entry.energy, entry.items + TrackEntry(System.currentTimeMillis(), kind, 2, 2)))
                    }
                }
            }
            // 24-hour clock in the device locale, so a meal logged at 8:05 pm reads "20:05
            // Dinner".
            val time = SimpleDateFormat("HH:mm", Locale.getDefault())
            today.items.forEach { Text(time.format(Date(it.timestamp)) + "  " + it.kind.label, color = getTextPrimary(), fontSize = 14.sp, modifier = Modifier.padding(top = 6.dp)) }
        }
    }
}

/** A count with its minus and plus buttons. */
@Composable
fun counterRow(label: String, count: Int, onMinus: () -> Unit, onPlus: () -> Unit) {
    // The label takes the spare width by weight, which keeps the minus, count and plus at the
    // right edge.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(label, color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        chip("−", onMinus)
        Text(count.toString(), color = getTextPrimary(), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        chip("+", onPlus)
    }
}

/**
 * A rounded tappable label on a 20% accent tint, marked as a button for accessibility services.
 */
@Composable
fun chip(label: String, onClick: () -> Unit) {
    Text(
        label,
        color = getTextPrimary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(waterAccent.copy(alpha = 0.2f))
            .clickable(role = Role.Button, onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
    )
}
