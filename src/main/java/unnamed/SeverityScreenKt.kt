/*
 * Builds a daily symptom-severity screen: one pain rating from 0 to 10 and a 0 to 3 rating for
 * each name from getSymptomNames, plus a comparison of the week before a logged period with the
 * rest of the cycle. SeverityScreen loads stored scores keyed by date string, keeps today's
 * ratings in one state list and a counter in another, and passes both into severityColumnBody.
 * ratingsBody draws the chips and the save button, and correlationBody reads the loaded scores and
 * the period dates to work out averages. The stored map is reloaded whenever the counter state
 * changes value.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Locale

/**
 * Rounded, clickable number chip; when z is true it gets the tinted fill, the stronger border and
 * PurpleText, and otherwise the muted unselected colours.
 */
@Composable
private fun Num(i: Int, z: Boolean, onClick: () -> Unit) {
    Box(
        modifier = SeverityScreenHelpers.borderWithRadius(
            10f,
            SeverityScreenHelpers.clipRounded(Modifier, 10f).background(
                if (z) SeverityScreenHelpers.selectionColor().copy(alpha = 0.25f) else SeverityScreenHelpers.unselectedFill()
            ),
            1.dp,
            if (z) ThemeKt.accentMuted else ThemeKt.accentMuted.copy(alpha = 0.2f)
        ).clickable(onClick = onClick).padding(horizontal = 11.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            i.toString(),
            color = if (z) PurpleText else SeverityScreenHelpers.unselectedNumberColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
fun SeverityScreen(list: List<String>, onBack: () -> Unit) {
    val context = LocalContext.current
    // LocalDate.toString gives the ISO yyyy-MM-dd form, which serves as the key for today's entry
    // in the score map.
    val s = LocalDate.now().toString()
    val state = remember { mutableStateOf(0) }
    // Keyed on the counter, so loadScores runs again only when that counter's value changes.
    val map = remember(state.value) { SeverityScreenHelpers.loadScores(context) }
    // Starts from today's saved ratings if there are any, otherwise five zeros; index 0 is pain
    // and each later index is one symptom.
    val state1 = remember { mutableStateOf(map[s] ?: listOf(0, 0, 0, 0, 0)) }
    val collection: Collection<String> = Collections.singletonList("Pain (0 none, 10 worst)")
    val a: Iterable<String> = SeverityScreenHelpers.getSymptomNames()
    // Sizes the list ahead of time when the names form a Collection, and falls back to a capacity
    // of 10 otherwise.
    val list1 = ArrayList<String>(if (a is Collection<*>) a.size else 10)
    for (item in a) {
        list1.add("$item (0 none, 3 severe)")
    }
    // Pain comes first, so label index i matches rating index i in the state list.
    val list2 = collection + list1
    SeverityScreenHelpers.DetailScreen(
        "\ud83c\udf38 CYCLE",
        "Symptom severity",
        "Rate today in 30 seconds. After a couple of cycles you can see whether the week before your period is different. Private: it stays on your phone.",
        ThemeKt.plumInk,
        onBack
    ) {
        severityColumnBody(list2, context, s, map, state1, state, list, this)
    }
}

@Composable
private fun severityColumnBody(
    list: List<String>,
    context: Context,
    s: String,
    map: Map<String, List<Int>>,
    state: MutableState<List<Int>>,
    state1: MutableState<Int>,
    list1: List<String>,
    scope: ColumnScope
) {
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        content = {
            ratingsBody(list, context, s, map, state, state1, this)
        }
    )
    // Shows the crisis card when the rating at index 2 or index 3 is 3, the highest value on the
    // symptom scale.
    if (state.value[3] == 3 || state.value[2] == 3) {
        GlassCard(
            modifier = Modifier.padding(horizontal = SeverityScreenHelpers.spacerHeightDp(10, Modifier, 20f)).fillMaxWidth(),
            content = SeverityScreenHelpers.getCrisisCallLambda()
        )
    }
    GlassCard(
        modifier = Modifier.padding(horizontal = SeverityScreenHelpers.spacerHeightDp(12, Modifier, 20f)).fillMaxWidth(),
        content = {
            correlationBody(list1, map, this)
        }
    )
}

@Composable
private fun ratingsBody(
    list: List<String>,
    context: Context,
    s: String,
    map: Map<String, List<Int>>,
    state: MutableState<List<Int>>,
    state1: MutableState<Int>,
    scope: ColumnScope
) {
    // The first row, pain, offers chips 0 to 10; every other row offers 0 to 3.
    for ((i1, s1) in list.withIndex()) {
        Text(s1, Modifier.padding(top = if (i1 == 0) 0.dp else 10.dp), ThemeKt.textPrimary, 13.sp, null, FontWeight.SemiBold)
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(top = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Top
        ) {
            for (a in 0..(if (i1 == 0) 10 else 3)) {
                // Remembered per row and value, so each chip keeps the same click handler across
                // recompositions.
                val onSelect = remember(i1, a) { SelectRatingAction(i1, a, state) }
                Num(a, state.value[i1] == a, onSelect)
            }
        }
    }
    SeverityScreenHelpers.spacerHeight(12f, Modifier)
    val modifier = SeverityScreenHelpers.borderWithRadius(
        12f,
        SeverityScreenHelpers.clipRounded(Modifier.fillMaxWidth(), 12f).background(ThemeKt.accentDark.copy(alpha = 0.22f)),
        1.dp,
        ThemeKt.accentMuted
    )
    // Rebuilt only when context or today's date string changes; it receives both the ratings state
    // and the counter state.
    val onClick = remember(context, s) { ActionRunner2(owner = context, payload = s, stateA = state, stateB = state1, stage = 4) }
    Box(
        modifier = modifier.clickable(onClick = onClick).padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        // Shows "Update today" when the map already has an entry for today and "Save today" when
        // it does not.
        Text(
            if (map.containsKey(s)) "Update today" else "Save today",
            color = ThemeKt.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
    // Counts distinct date keys, so re-saving the same day does not raise the count.
    val s1 = StringFormats.numberWithSuffix(map.size, " days logged")
    Text(s1, Modifier.padding(top = 6.dp), ThemeKt.textMuted, 11.sp, null, null)
}

@Composable
private fun correlationBody(list: List<String>, map: Map<String, List<Int>>, scope: ColumnScope) {
    Text(
        "The week before your period",
        color = ThemeKt.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
    // Each triple is the label, the index into a saved ratings list, and the scale maximum: pain
    // uses index 0 out of 10, and symptom i uses index i+1 out of 3.
    val collection: Collection<Triple<String, Int, Int>> = Collections.singletonList(Triple("Pain", 0, 10))
    val a: Iterable<String> = SeverityScreenHelpers.getSymptomNames()
    val list1 = ArrayList<Triple<String, Int, Int>>(if (a is Collection<*>) a.size else 10)
    for ((i, s) in a.withIndex()) {
        list1.add(Triple(s, i + 1, 3))
    }
    val list2 = collection + list1
    val list3 = ArrayList<String>()
    // Keeps only ten-character strings, the length of a yyyy-MM-dd date, so the plain string sort
    // below also puts them in date order.
    for (o in list) {
        if (o.length == 10) {
            list3.add(o)
        }
    }
    val list4 = list3.sorted()
    var anyShown = false
    // Each metric is judged on its own, and a metric is printed only when both of its groups have
    // enough days.
    for (nz in list2) {
        val a1 = nz.first
        val intValue = nz.second
        val intValue1 = nz.third
        val list5 = ArrayList<Double>()
        val list6 = ArrayList<Double>()
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            val date = LocalDate.parse(key)
            val list7 = ArrayList<String>()
            // Finds the first period date strictly after the logged day by comparing strings,
            // which is valid for ISO dates; a period on the same day does not count.
            for (o in list4) {
                if (o.compareTo(key) > 0) {
                    list7.add(o)
                }
            }
            val s = list7.firstOrNull()
            // Days with no later period get null and fall into neither group.
            val integer: Int? = if (s == null) null else ChronoUnit.DAYS.between(date, LocalDate.parse(s)).toInt()
            if (integer != null) {
                val intValue2 = integer
                // Days 1 to 7 before the next logged period count as the week before
                (if (1 <= intValue2 && intValue2 < 8) list5 else list6).add(value[intValue] * 1.0)
            }
        }
        // Each group needs at least 3 days; with fewer, the metric is skipped.
        val il = if (list5.size < 3 || list6.size < 3) null else WeekComparison(
            list5.average(),
            list6.average(),
            list5.size,
            list6.size
        )
        if (il == null) {
            continue
        }
        // Example for pain, scale 10: the threshold is 10 × 0.2 = 2.0, so a week-before average of
        // 5.5 against 3.0 gives 5.5 ≥ 5.0 and is flagged; on a 0 to 3 scale the gap must be at
        // least 0.6.
        val b = il.restOfCycle
        val a3 = il.weekBefore
        // Higher when the week-before average exceeds the rest by at least a fifth of the scale
        val z = a3 >= b + (intValue1 * 0.2)
        // Uses Locale.US so the decimal separator is always a point, and the suffix is added only
        // for flagged metrics.
        val s3 = String.format(
            Locale.US,
            a1 + ": %.1f the week before, %.1f the rest of the cycle (out of " + intValue1 + ")%s",
            a3, b,
            if (z) " \u00b7 higher before your period" else ""
        )
        val color = if (z) PurpleText else TextSecondary
        Text(s3, Modifier.padding(top = 6.dp), color, 12.sp, lineHeight = 16.sp)
        anyShown = true
    }
    // Shown only when no metric had at least three days in both groups.
    if (!anyShown) {
        Text(
            "Needs at least 3 rated days in the week before a logged period, and 3 other days. Keep rating each day, ideally for 2 full cycles.",
            Modifier.padding(top = 6.dp), ThemeKt.textMuted, 12.sp, lineHeight = 16.sp
        )
    }
    Text(
        "This is a record to show your doctor, not a diagnosis. Severe pain, symptoms that disrupt work or relationships, or any thoughts of hurting yourself are reasons to get care. In a crisis call or text 988.",
        Modifier.padding(top = 8.dp), ThemeKt.textMuted, 10.sp, lineHeight = 14.sp
    )
}
