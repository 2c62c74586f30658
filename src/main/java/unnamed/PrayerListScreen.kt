/*
 * Draws a screen of prayer requests, or of intentions when the user's flag is off, split into
 * active items and answered ones. PrayerListScreen reads everything from u, builds the two lists
 * and the header counts on each recomposition, and sends each user action to model. Two local
 * states control the dialogs: showAdd opens the add dialog, and answered holds the id of the item
 * being marked as answered. MiniCounter draws the header statistics. PrayerCard draws one active
 * item; all of its actions go back to the screen through callbacks, so the card changes no data
 * itself.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import unnamed.AppState
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrayerItem
import java.text.SimpleDateFormat
import java.util.Locale

// ═════════════════════════════════════════════════════════════════════
// PRAYER LIST SCREEN
// ═════════════════════════════════════════════════════════════════════

@Composable
fun PrayerListScreen(model: AppViewModel, u: AppState) {
    // This one flag chooses every label on the screen between prayer wording and intention
    // wording, and it is passed on to both dialogs and to each TestimonyCard so they use matching
    // wording.
    val isPrayerList = u.user.entriesState.value
    var showAdd by remember { mutableStateOf(false) }
    // Null means the testimony dialog is closed. Choosing a card's "Mark as Answered" menu item
    // stores that card's id here, and saving or dismissing the dialog sets it back to null.
    var answered by remember { mutableStateOf<String?>(null) }
    val selectedIndex = remember { mutableStateOf(0) }
    val prayers = u.prayerRequests

    // Active items keep the order they have in prayers. Answered items are sorted with the newest
    // updatedAt first, so an item updated at 300 is listed before one updated at 100.
    val unanswered = prayers.filter { !it.isAnswered }
    val answeredList = prayers.filter { it.isAnswered }.sortedByDescending { it.updatedAt }
    // remember keeps a single formatter across recompositions. It uses the device's default locale
    // and is passed to every TestimonyCard.
    val fmt = remember { SimpleDateFormat("MMM d, yyyy", Locale.getDefault()) }
    val context = LocalContext.current

    // The dialog is composed only while showAdd is true. Blank text is ignored and leaves showAdd
    // set, so the dialog stays open until the user enters real text or dismisses it.
    if (showAdd) {
        AddPrayerDialog(isPrayerList = isPrayerList, onConfirm = { text ->
            if (text.isNotBlank()) { model.addPrayer(text); showAdd = false }
        }, onDismiss = { showAdd = false })
    }

    // The item is found again by id on each recomposition, and its saved testimony fills the text
    // box. If no item has that id, no dialog is drawn.
    answered?.let { pid ->
        val ord = prayers.firstOrNull { it.id == pid }
        if (ord != null) {
            AnsweredTestimonyDialog(isPrayerList = isPrayerList, initialText = ord.testimony, onSave = { txt ->
                model.markPrayerAnswered(pid, txt); answered = null
            }, onDismiss = { answered = null })
        }
    }

    // The Box lets the floating button sit on top of the list. The 120dp bottom padding lets the
    // last cards scroll up above the button.
    Box(Modifier.fillMaxSize().background(AppColors.bgDark)) {
        LazyColumn(contentPadding = PaddingValues(bottom = 120.dp)) {
            item {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(AppColors.headerBrush(Brush.verticalGradient(listOf(AppColors.Deep(0xFF2D1B69), AppColors.bgDark))))
                        .padding(20.dp, 48.dp, 20.dp, 20.dp),
                ) {
                    Column {
                        Text(
                            if (isPrayerList) "📝 Prayer List" else "📝 Intentions",
                            color = AppColors.purpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.height(6.dp))
                        Text(
                            if (isPrayerList) "Watch God answer" else "Turn them into wins",
                            color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold
                        )
                        Spacer(Modifier.height(14.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            // Each of the three counters has weight 1f, so they share the row's
                            // width equally. This one counts the active items.
                            MiniCounter(unanswered.size.toString(), if (isPrayerList) "Praying for" else "Working on", AppColors.cobalt, Modifier.weight(1f))
                            MiniCounter(answeredList.size.toString(), if (isPrayerList) "Answered 🙌" else "Achieved 🏆", AppColors.roseTint, Modifier.weight(1f))
                            // This total adds the stored prayedCount of every request, answered
                            // ones included. It differs from the per-card number, which counts
                            // only today's entries.
                            MiniCounter(u.prayerRequests.sumOf { it.prayedCount }.toString(), if (isPrayerList) "Times prayed" else "Times worked on", AppColors.forestGreen, Modifier.weight(1f))
                        }
                    }
                }
            }

            // Active empty state
            if (unanswered.isEmpty()) {
                // This placeholder is shown only when there are no active items. The answered
                // section below can still appear under it.
                item {
                    Column(Modifier.fillMaxWidth().padding(40.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("🙏", fontSize = 40.sp); Spacer(Modifier.height(8.dp))
                        Text(
                            if (isPrayerList) "Nothing here yet" else "No intentions yet",
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            if (isPrayerList) "Tap + to add your first prayer request."
                            else "You’re starting fresh.",
                            style = MaterialTheme.typography.bodySmall, color = AppColors.textSecondary
                        )
                    }
                }
            } else {
                // Keying items by id keeps each card's own state, such as an open menu, with the
                // right item when the list changes. LazyColumn does not allow duplicate keys, so
                // ids must be unique. The copy replaces prayedCount with the number of today's
                // entries whose prayedIds include this id; if two entries for the current date
                // list p, the card shows 2x.
                itemsIndexed(unanswered, key = { _, p -> p.id }) { _, p ->
                    PrayerCard(p.copy(prayedCount = u.prayerEntries.count { e -> e.date == u.currentDate && e.prayedIds.contains(p.id) }), prayedToday = u.didPrayToday(p.id),
                        actionColor = AppColors.accentFill(u.accentColor), onTogglePrayed = { model.togglePrayerPrayed(p.id) },
                        onEdit = { }, onDelete = { model.deletePrayer(p.id) },
                        onMarkAnswered = { answered = p.id })
                }
            }

            // TESTIMONY WALL (portrait cards with goals & dates)
            if (answeredList.isNotEmpty()) {
                // This heading is emitted only when at least one item is answered. Because the
                // list is never empty here, the count below never reads zero.
                item {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp, 16.dp, 16.dp, 8.dp)
                    ) {
                        Text(
                            if (isPrayerList) "🏆 Answered prayers" else "🏆 Achieved",
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp
                        )
                        // The noun is plural only when there is more than one item. A size of 1
                        // gives "1 prayer answered" and a size of 3 gives "3 prayers answered".
                        Text(
                            if (isPrayerList) "${answeredList.size} prayer${if (answeredList.size > 1) "s" else ""} answered"
                            else "${answeredList.size} goal${if (answeredList.size > 1) "s" else ""} achieved",
                            style = MaterialTheme.typography.labelLarge, color = AppColors.textSecondary
                        )
                    }
                }
                // Portrait testimony cards — vertical list
                itemsIndexed(answeredList, key = { _, p -> p.id }) { _, p ->
                    val goal = u.goals.firstOrNull { it.testimonyRequestId == p.id }
                    // linkedGoal is the first goal whose testimonyRequestId equals this item's id,
                    // or null if no goal matches.
                    TestimonyCard(
                        p = p,
                        fmt = fmt,
                        isPrayerList = isPrayerList,
                        actionColor = AppColors.accentFill(u.accentColor),
                        linkedGoal = goal,
                        onDelete = { model.deletePrayer(p.id) },
                    )
                }
            }
        }

        // FAB
        val accent = AppColors.accentFill(AppColors.accent)
        // Clicking the button only sets showAdd. The add dialog above appears on the next
        // recomposition.
        FloatingActionButton(
            onClick = { showAdd = true },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(24.dp),
            containerColor = accent
        ) {
            Icon(Icons.Default.Add, null, tint = Color.White)
        }
    }
}

/**
 * Draws one header statistic as a large value over a small label. The label may wrap to two lines
 * and is cut off with an ellipsis after that. The tile's fill is the given color at 15% alpha and
 * its border is the same color at 30% alpha, so all three tiles share one shape but each has its
 * own color.
 */
@Composable
private fun MiniCounter(value: String, label: String, color: Color, modifier: Modifier = Modifier) {
    Column(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color.copy(0.15f))
            .border(1.dp, color.copy(0.3f), RoundedCornerShape(12.dp))
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(value, color = AppColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        Text(label, color = AppColors.textSecondary, fontSize = 10.sp, fontWeight = FontWeight.Bold,
            maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Draws one active item as a row: a pray toggle, a count, the centred text with its age, and an
 * overflow menu. prayedToday switches the button's fill, border and label together: the accent
 * fill with no border when true, the elevated fill with a muted outline when false. Clicking a
 * menu item first closes the menu and then calls its callback. No data changes here; the caller
 * decides what each callback does.
 */
@Composable
private fun PrayerCard(
    p: PrayerItem, prayedToday: Boolean, actionColor: Color,
    onTogglePrayed: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, onMarkAnswered: () -> Unit
) {
    // The menu's open state belongs to this card. Because the list is keyed by id, the state stays
    // with the same item when other items are added or removed.
    var showMenu by remember { mutableStateOf(false) }
    Row(
        Modifier
            .padding(horizontal = 12.dp, vertical = 5.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.bgCard)
            .padding(16.dp),
        // Anchor the action elements to the top corner
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // 1. Left Action: Pray Button
        Button(
            onClick = onTogglePrayed,
            colors = ButtonDefaults.buttonColors(containerColor = if (prayedToday) actionColor else AppColors.bgElevated),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 8.dp),
            border = if (!prayedToday) BorderStroke(1.dp, AppColors.textMuted) else null,
            modifier = Modifier.height(36.dp)
        ) {
            // The label and the button colors both follow prayedToday, so "Prayed" always appears
            // on the filled accent button.
            Text(
                text = if (prayedToday) "🙏 Prayed" else "🙏 Pray",
                fontSize = 13.sp, fontWeight = FontWeight.Bold, color = if (prayedToday) Color.White else AppColors.textSecondary
            )
        }

        // 2. Left Counter: Number of Times Prayed
        Text(
            text = "${p.prayedCount}x", // count followed by "x" (e.g., 4x)
            color = AppColors.textSecondary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )

        // 3. Center Content: Title and Date stacked vertically
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // The text wraps without a line limit, so a long request makes the card taller. The
            // buttons stay at the top because of the row's Top alignment.
            Text(
                text = p.text,
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center
            )
            // The age is computed from createdAt, not updatedAt, so it shows when the item was
            // added.
            Text(
                text = formatTimeAgo(p.createdAt),
                color = AppColors.textMuted.copy(alpha = 0.7f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }

        // 4. Right Column: Unified 3-dot context menu
        Box(contentAlignment = Alignment.TopEnd) {
            IconButton(onClick = { showMenu = true }, modifier = Modifier.size(36.dp)) {
                Icon(Icons.Default.MoreVert, "More", tint = AppColors.textMuted, modifier = Modifier.size(20.dp))
            }
            // Placing the menu inside the same Box as the icon anchors it to the icon's corner.
            // Tapping outside the menu closes it through onDismissRequest.
            DropdownMenu(
                expanded = showMenu, onDismissRequest = { showMenu = false },
                containerColor = AppColors.bgElevated
            ) {
                DropdownMenuItem(text = { Text("✨ Mark as Answered", color = AppColors.textPrimary) },
                    onClick = { showMenu = false; onMarkAnswered() })
                DropdownMenuItem(text = { Text("✏️ Edit", color = AppColors.textPrimary) },
                    onClick = { showMenu = false; onEdit() })
                DropdownMenuItem(text = { Text("🗑️ Delete", color = Color(0xFFFF6B6B)) },
                    onClick = { showMenu = false; onDelete() })
            }
        }
    }
}
