/*
 * Jetpack Compose cards for the prayer or kindness walk: a live card, a card that opens the
 * feature, a summary of the places passed, and an on/off card with a read-aloud switch. The live
 * card reads a PrayerLiveState and talks back to PrayerWalkEngine directly. The other cards get
 * AppState or a list and hand every change to the caller's callbacks. A faith flag picks between
 * prayer and kindness wording in each card. PlanAccess decides whether the map card and the toggle
 * card can be used.
 */
package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Date
import java.util.TreeMap

/** The shared tint so the Today card and the Prayers card read as one feature. */
private val cardTint = Color(0xFF8B5CF6)

/** The live card on Today and on Prayers. */
@Composable
fun PrayerNowCard(ex: PrayerLiveState) {
    // ex.faith picks the prayer or the kindness wording and emoji all through this card.
    val safeMode = ex.faith

    GlassCard(
        modifier = Modifier.fillMaxWidth(),
        containerColor = cardTint.copy(alpha = 0.12f),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = (if (safeMode) "\uD83D\uDE4F" else "\uD83D\uDC9B") + " " +
                        (if (safeMode) "Prayer walk map" else "Kindness walk map"),
                color = textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f).semantics { heading() },
            )
            // The count shows only once ex.prayed has at least one entry; three entries read "3
            // prayed for" in faith mode and "3 so far" otherwise.
            if (ex.prayed.isNotEmpty()) {
                Text(
                    text = "${ex.prayed.size}${if (safeMode) " prayed for" else " so far"}",
                    color = textMuted,
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(Modifier.height(6.dp))

        // d is the engine status and e the latest entry. A null e shows a status message in place
        // of the entry.
        val d = ex.status
        val e = ex.latest

        if (e == null) {
            // Nothing to read right now, so say what it is doing rather than
            // showing nothing.
            val i1 = StringFormats.ordinal(d)
            // The status is mapped through StringFormats.ordinal. Only 0 to 3 have text; any other
            // result throws IllegalStateFailure during composition, so a new status needs its own
            // branch here.
            val msg = when (i1) {
                0 -> "Finding where you are…"
                1 -> "Looking up the places around you…"
                2 -> if (safeMode)
                    "Walk on. A prayer will come up as you pass a school, a hospital, a church or a neighbor's street."
                else
                    "Walk on. A kind wish will come up as you pass a school, a hospital, a park or a neighbor's street."
                3 -> if (safeMode)
                    "Places can't be looked up right now, so you'll get a prayer for the homes around you every few minutes."
                else
                    "Places can't be looked up right now, so you'll get a kind wish for the homes around you every few minutes."
                else -> throw IllegalStateFailure(false)
            }
            Text(msg, color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
        } else {
            // The emoji sits in its own column. The title is cut to two lines with an ellipsis,
            // while the body text is never cut.
            Row(verticalAlignment = Alignment.Top) {
                Text(e.kind.emoji, fontSize = 26.sp)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        e.title,
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.ExtraBold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(e.text, color = textSecondary, fontSize = 14.sp, lineHeight = 21.sp)
                }
            }
            // When d equals 4, a small note goes under the entry. This check runs only when an
            // entry is shown, because it sits in the non-null branch.
            if (d == 4) {
                Spacer(Modifier.height(6.dp))
                Text(
                    if (safeMode)
                        "Places can't be looked up right now. The homes around you are still prayed for."
                    else
                        "Places can't be looked up right now. The homes around you still get a kind wish.",
                    color = textSubtle,
                    fontSize = 11.sp,
                )
            }
        }

        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping asks PrayerWalkEngine for the opposite of ex.aloud. The label and colour
            // follow ex.aloud, not the tap, so they change only when a new state is passed in.
            Chip(
                if (ex.aloud) "\uD83D\uDD0A Reading aloud" else "\uD83D\uDD08 Read aloud",
                if (ex.aloud) deepTeal else Color(0xFF94A3B8),
                onClick = { PrayerWalkEngine.setReadAloud(!ex.aloud) },
            )
            // "Read it again" appears only when there is an entry to repeat.
            if (e != null) Chip("\u21bb Read it again", cardTint, onClick = { PrayerWalkEngine.readAgain() })
        }
    }
}

// ── Card on the Prayers screen ──────────────────────────────────────

@Composable
fun PrayerWalkMapCard(
    u: AppState,
    modifier: Modifier = Modifier,
    pf: () -> Unit,
    pf1: () -> Unit,
) {
    // a comes from the user's faith mode. b says whether the plan grants PRAYER_WALK_MAP now, and
    // z is its negation, which drives the lock line.
    val a = u.user.faithMode.isFaith()
    val s = AiFeature.PRAYER_WALK_MAP
    val b = PlanAccess.isAccessibleNow(u.user, s)
    val z = !b

    // Without access the card gets ModifierHelper.disabledModifier and no click handler, so pf1
    // runs only for users who have access.
    GlassCard(
        modifier = modifier
            .fillMaxWidth()
            .then(if (!b) ModifierHelper.disabledModifier(Modifier) else Modifier.clickable {
                pf1()
            }),
        borderColor = glassBorder,
        elevated = true,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(if (a) "\uD83D\uDE4F" else "\uD83D\uDC9B", fontSize = 26.sp)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    if (a) "Prayer walk map" else "Kindness walk map",
                    color = textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    when {
                        // The count branches come first, so any positive total wins over the intro
                        // text. %,d uses the locale's grouping, so 1234 shows as "1,234" in
                        // English.
                        u.prayerPlacesTotal > 0 && a ->
                            "%,d places prayed for so far. Walk and pray for your neighborhood.".format(u.prayerPlacesTotal)
                        u.prayerPlacesTotal > 0 ->
                            "%,d kind wishes so far. Walk and wish your neighborhood well.".format(u.prayerPlacesTotal)
                        a -> "Walk and pray for what you pass: schools, hospitals, churches and your neighbors' streets."
                        else -> "Walk and send a kind wish to what you pass: schools, hospitals, parks and your neighbors' streets."
                    },
                    color = textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
                // The lock line is the PlanAccess.getPlanSummary text for this feature, followed
                // by " plan".
                if (z) {
                    Text(
                        "\uD83D\uDD12 " + PlanAccess.getPlanSummary(
                            AiFeature.PRAYER_WALK_MAP, a
                        ) + " plan",
                        color = textMuted,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            // The arrow only decorates; the whole card is the tap target.
            Text("\u25B6", color = harmonyAccent, fontSize = 20.sp)
        }
    }
}

/** The walk so far, name by name with what was prayed or wished. */
@Composable
fun PrayerWalkSummaryCard(list: List<PrayedPlace>, z: Boolean) {
    // fmt is created once and kept across recompositions. showAll is saveable, so an opened list
    // stays open after a configuration change.
    val context = LocalContext.current
    val fmt = remember { DateFormat.getTimeFormat(context) }
    var showAll by rememberSaveable { mutableStateOf(false) }

    GlassCard(
        modifier = Modifier.fillMaxWidth(),
        containerColor = cardTint.copy(alpha = 0.08f),
    ) {
        // z, passed in by the caller, picks the prayer or kindness wording for this card.
        Text(
            if (z) "\uD83D\uDE4F Your prayer walk" else "\uD83D\uDC9B Your kindness walk",
            color = textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.semantics { heading() },
        )
        Spacer(Modifier.height(4.dp))
        // Name the kinds of places passed, e.g. "a hospital, 2 schools and
        // the homes around you".
        val s1 = if (list.isEmpty()) "" else {
            // Groups entries by kind, keeping the order in which each kind first appears and the
            // walk order inside each group.
            val byKind = LinkedHashMap<PlaceKind, MutableList<PrayedPlace>>()
            for (o1 in list) {
                val a = o1.kind
                val o4 = byKind.getOrPut(a) { ArrayList() }
                o4.add(o1)
            }
            // The TreeMap reorders the groups by enum ordinal, so the sentence follows PlaceKind
            // declaration order, not the order of the walk.
            val sorted = TreeMap<PlaceKind, MutableList<PrayedPlace>>(compareBy<PlaceKind> { it.ordinal })
            sorted.putAll(byKind)

            // HOMES always reads "the homes around you", whatever its count. Other kinds use "a"
            // plus the singular for one entry, or the count plus the plural.
            val s1b = sorted.entries.map { (kind, got) ->
                if (kind == PlaceKind.HOMES) "the homes around you"
                else if (got.size == 1) "a ${kind.singular}"
                else "${got.size} ${kind.plural}"
            }
            // Joins with commas and a final "and", with no comma before it. ["a hospital", "2
            // schools", "the homes around you"] gives "a hospital, 2 schools and the homes around
            // you".
            if (s1b.size == 1) s1b[0]
            else s1b.dropLast(1).joinToString(", ") + " and " + s1b.last()
        }
        // An empty list gives an empty s1, so this Text is still placed but shows nothing.
        Text(
            if (s1.isBlank()) "" else
                (if (z) "You prayed for " else "You sent kind wishes to ") + s1 + ".",
            color = textSecondary,
            fontSize = 13.sp,
            lineHeight = 19.sp,
        )
        Spacer(Modifier.height(8.dp))

        // Show ten places when there are more than twelve, until "Show all" is tapped.
        val shown = if (showAll || list.size <= 12) list else list.take(10)
        shown.forEachIndexed { index, pp ->
            var expanded by remember(index, pp.timestamp) { mutableStateOf(false) }
            // Rows with blank text can't be tapped and never expand.
            val z2 = !pp.text.isBlank()
            // The 10dp padding comes before clickable, so it lies outside the touch area. The 6dp
            // vertical padding lies inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .clickable(enabled = z2) { expanded = !expanded }
                    .padding(vertical = 6.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(pp.kind.emoji, fontSize = 18.sp)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        PrayerCatalog.passingLine(pp.kind, pp.name),
                        color = textPrimary,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    // Only the time of day is shown, formatted from the timestamp in milliseconds.
                    Text(
                        fmt.format(Date(pp.timestamp)),
                        color = textMuted,
                        fontSize = 12.sp,
                    )
                }
                // The text shows only after a tap, indented past the emoji and spacer.
                if (expanded) {
                    Text(
                        pp.text,
                        color = textSecondary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp,
                        modifier = Modifier.padding(start = 26.dp, top = 4.dp),
                    )
                }
            }
        }
        // The link appears only when the list was cut. Tapping sets showAll to true and nothing
        // here sets it back.
        if (shown.size < list.size) {
            Text(
                "Show all ${list.size}",
                color = cardTint,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { showAll = true }
                    .padding(vertical = 6.dp),
            )
        }
        Spacer(Modifier.height(4.dp))
        // A fixed hint under the list, worded by z.
        Text(
            if (z) "Tap a place to read its prayer again." else "Tap a place to read its wish again.",
            color = textSubtle,
            fontSize = 11.sp,
        )
    }
}

/**
 * z is whether the walk is on. qf and qf1 receive the new switch values, and the card keeps no
 * state of its own.
 */
@Composable
fun PrayerWalkToggle(
    u: AppState,
    z: Boolean,
    qf: (Boolean) -> Unit,
    qf1: (Boolean) -> Unit,
    pf: () -> Unit,
) {
    val a = u.user.faithMode.isFaith()
    val s = AiFeature.PRAYER_WALK_MAP
    val b = PlanAccess.isAccessibleNow(u.user, s)
    // z2 is true when the plan does not grant access now. It turns off the switch and hides the
    // extra settings.
    val z2 = !b

    GlassCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (!b) ModifierHelper.disabledModifier(Modifier) else Modifier),
        containerColor = cardTint.copy(alpha = if (z && b) 0.14f else 0.06f),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(if (a) "\uD83D\uDE4F" else "\uD83D\uDC9B", fontSize = 24.sp)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    if (a) "Prayer walk map" else "Kindness walk map",
                    color = textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    if (a)
                        "A short prayer for each place you pass: schools, hospitals, churches and your neighbors' streets."
                    else
                        "A kind wish for each place you pass: schools, hospitals, parks and your neighbors' streets.",
                    color = textMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
                if (z2) {
                    Text(
                        "\uD83D\uDD12 " + PlanAccess.getPlanSummary(
                            AiFeature.PRAYER_WALK_MAP, a
                        ) + " plan",
                        color = textMuted,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            // Without access the switch shows off and is disabled, even if z is true.
            Switch(checked = z && !z2, onCheckedChange = qf, enabled = !z2)
        }

        // The read-aloud row and the note appear only when the walk is on and access is granted.
        if (z && !z2) {
            Spacer(Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(
                        if (a) "Read prayers aloud" else "Read them aloud",
                        color = textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        "Even with the screen off. Music just dips while one is read.",
                        color = textMuted,
                        fontSize = 11.sp,
                        lineHeight = 15.sp,
                    )
                }
                // The switch shows u.prayerAloud and passes the new value to qf1 without changing
                // anything itself.
                Switch(
                    checked = u.prayerAloud,
                    onCheckedChange = qf1,
                )
            }
            Spacer(Modifier.height(6.dp))
            // The note about what is looked up shows only in this expanded section.
            Text(
                "Only the map square around you (about 2 km) is looked up to find the places. Your route stays on your phone.",
                color = textSubtle,
                fontSize = 11.sp,
                lineHeight = 16.sp,
            )
        }
    }
}
