/*
 * Shows a pregnancy-week card: a turnable illustration of the baby, a week stepper, a fruit and
 * size line, and skin tone choices. One effect reads the tone settings once, and a second loads
 * the pictures again whenever the week, the tone or the retry counter changes. The pictures are
 * shown in a box where a sideways drag moves the page index. The week stepper and tone chips write
 * to the same state that drives the loading effect. Nothing is drawn until the settings effect has
 * set ready.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Starting value both for shownWeek, meaning no loaded week is known, and for the retry counter;
 * selected weeks stay within 4..40, so 0 never equals selectedWeek.
 */
const val noSelection = 0

val cardBackground = Color(0xFF1A1530)
/**
 * One accent color drawn at different alphas for the arrows, the tone chips and the spinner.
 */
private val accentColor = Color(0xFFF472B6)

@Composable
fun BabyArtView(week: Int, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keyed on week, so a new week from the caller replaces the user's stepping; the clamp turns 2
    // into 4 and 43 into 40.
    var selectedWeek by remember(week) { mutableIntStateOf(week.coerceIn(4, 40)) }
    // Null while nothing is loaded for this card or the last load returned no result; this picks
    // the error text over the image.
    var bitmaps by remember { mutableStateOf<List<ImageBitmap>?>(null) }
    var shownWeek by remember { mutableIntStateOf(noSelection) }
    // Starts true so the spinner, not the error text, shows before the first load finishes.
    var loading by remember { mutableStateOf(true) }
    // Only a key for the loading effect: bumping it reloads the same week and tone.
    var retry by remember { mutableIntStateOf(noSelection) }
    var ready by remember { mutableStateOf(false) }
    // Keyed on selectedWeek, so stepping the week goes back to the first shot; a tone change keeps
    // the index, which the image lookup clamps.
    var page by remember(selectedWeek) { mutableIntStateOf(0) }
    var tones by remember { mutableStateOf(emptyList<ToneOption>()) }
    var selectedTone by remember { mutableStateOf<ToneOption?>(null) }

    // Runs once when the card enters composition and copies every field of the settings result
    // into state, loading included.
    LaunchedEffect(Unit) {
        val result = loadToneSettings(context)
        tones = result.tones
        selectedTone = result.selectedTone
        ready = result.ready
        loading = result.loading
    }

    // Starts alongside the settings effect, first with selectedTone still null, and restarts when
    // the tone arrives or any key changes; a restart cancels the running load.
    LaunchedEffect(selectedWeek, selectedTone, retry) {
        loading = true
        val result = loadBabyArt(context, selectedWeek, selectedTone)
        // Old bitmaps stay on screen while a new load runs and are replaced only here; a null
        // result clears them.
        bitmaps = result?.bitmaps
        // A missing week becomes 0, which hides the closest-picture notice below.
        shownWeek = result?.week ?: 0
        loading = false
    }

    // Nothing is shown until the skin tone settings have been read.
    if (!ready) return

    val density = LocalDensity.current
    // Converted to pixels once per composition; at density 2.0 it is 52 px.
    val swipeThreshold = with(density) { 26.dp.toPx() }
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Big image, fitted inside the card. Drag it sideways to turn through
        // the other angles; a drag shorter than the threshold doesn't count.
        val imageRatio = bitmaps?.firstOrNull()
            ?.let { it.width.toFloat() / it.height } ?: 0.67f
        Box(
            modifier = Modifier
                .fillMaxWidth(0.82f)
                .aspectRatio(imageRatio)
                .clip(RoundedCornerShape(16.dp))
                .background(cardBackground)
                .pointerInput(bitmaps?.size, selectedWeek) {
                    // Running total of the sideways movement for one gesture, set back to zero at
                    // each drag start.
                    var drag = 0f
                    detectHorizontalDragGestures(
                        onDragStart = { drag = 0f },
                        onHorizontalDrag = { change, amount ->
                            change.consume()
                            drag += amount
                        },
                        onDragEnd = {
                            val shots = bitmaps
                            if (shots != null && shots.size > 1) {
                                // Drag left turns to the next shot (like a page);
                                // drag right goes back. It wraps around both ways.
                                val next = when {
                                    // With 3 shots on page 2, a drag of -60 px past a 52 px
                                    // threshold gives (2 + 1) % 3 = 0.
                                    drag < -swipeThreshold -> (page + 1) % shots.size
                                    // Adding shots.size keeps the value non-negative: page 0 of 3
                                    // gives (0 - 1 + 3) % 3 = 2.
                                    drag > swipeThreshold -> (page - 1 + shots.size) % shots.size
                                    else -> page
                                }
                                page = next.coerceIn(0, shots.lastIndex)
                            }
                        },
                    )
                }
                .semantics { selected = false },
            contentAlignment = Alignment.Center,
        ) {
            // Copied to a local so the null check smart-casts the delegated state.
            val shownImage = bitmaps
            if (shownImage != null) {
                Image(
                    bitmap = shownImage[page.coerceIn(0, shownImage.lastIndex)],
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            } else if (loading) {
                CircularProgressIndicatorSmall()
            } else {
                Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Couldn't load this picture. Check your connection.", color = Color(0xFFD3D1C7), fontSize = 13.sp, textAlign = TextAlign.Center)
                    // Incrementing the counter changes a key of the loading effect, so it runs
                    // again.
                    TextButton(onClick = { retry++ }) { Text("Try again") }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The week stepper: arrows move one week at a time between weeks 4 and 40.
        Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {
            // Disabled at week 4, and the right arrow at week 40, so stepping never leaves 4..40.
            WeekArrow(label = "\u2039", enabled = selectedWeek > 4, description = "Previous week", onStep = { selectedWeek = selectedWeek - 1 })
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // Compared against the clamped caller week so the tag still matches when week was
                // out of range.
                val label = if (selectedWeek == week.coerceIn(4, 40))
                    "Week $selectedWeek \u00b7 this week" else "Week $selectedWeek"
                Text(label, color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // With several shots this line holds the drag hint, and the disclaimer moves below
                // the row.
                Text((if ((bitmaps?.size ?: 0) > 1) "Drag the baby to turn" else "An illustration, not a medical image"), color = textMuted, fontSize = 11.sp)
            }
            WeekArrow(label = "\u203a", enabled = selectedWeek < 40, description = "Next week", onStep = { selectedWeek = selectedWeek + 1 })
        }
        if ((bitmaps?.size ?: 0) > 1) {
            Text("An illustration, not a medical image", color = textMuted, fontSize = 11.sp)
        }
        // A small fruit of about the baby's size, followed by the size line.
        Row(modifier = Modifier.padding(0.dp, 6.dp, 0.dp, 0.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weeks with no entry here (11, 17, 22, 27, 29 and 32) fall to the empty string.
            val emoji = when (selectedWeek.coerceIn(1, 42)) {
                in 1..6 -> "\uD83C\uDF31"
                7 -> "\uD83E\uDED0"
                8, 10 -> "\uD83C\uDF53"
                9 -> "\uD83C\uDF52"
                12, 13 -> "\uD83C\uDF4B"
                14 -> "\uD83C\uDF51"
                15 -> "\uD83C\uDF4E"
                16 -> "\uD83E\uDD51"
                18 -> "\uD83E\uDED1"
                19 -> "\uD83E\uDD6D"
                20 -> "\uD83C\uDF4C"
                21 -> "\uD83E\uDD55"
                23 -> "\uD83C\uDF4A"
                24 -> "\uD83C\uDF3D"
                25, 26 -> "\uD83E\uDD6C"
                28 -> "\uD83C\uDF46"
                30 -> "\uD83E\uDD6C"
                31 -> "\uD83E\uDD65"
                33 -> "\uD83C\uDF4D"
                34, 35 -> "\uD83C\uDF48"
                36, 37 -> "\uD83E\uDD6C"
                38 -> "\uD83E\uDD6C"
                39, 41, 42 -> "\uD83C\uDF49"
                40 -> "\uD83C\uDF83"
                else -> ""
            }
            // Skips both the emoji and its spacer for the empty case so the size line is not
            // indented.
            if (emoji.length > 0) {
                Text(emoji, fontSize = 18.sp)
                Spacer(modifier = Modifier.width(6.dp))
            }
            val info = PregnancyWeekFacts.pregnancyWeekInfo(selectedWeek)
            var sizeLine = "About the size of " + info.fruit
            // The lookup can return null; then the line keeps only the fruit text.
            val lengthCm = PregnancyWeekFacts.babyLengthsCm[selectedWeek]
            if (lengthCm != null) {
                val inches = lengthCm / 2.54
                // 25 cm gives 9.84, shown as "9.8 in"; 2.54 cm gives "1.0 in", cut to "1 in";
                // anything under 2.54 cm reads "under 1 in".
                val inStr = if (inches < 1) "under 1 in" else String.format(Locale.US, "%.1f in", inches).replace(".0 in", " in")
                // Below 20 cm one decimal is kept, so 16.4 stays "16.4" and 16.0 becomes "16";
                // from 20 cm it rounds, so 34.6 becomes "35".
                val cmStr = (if (lengthCm < 20) String.format(Locale.US, "%.1f", lengthCm) else String.format(Locale.US, "%.0f", lengthCm)).removeSuffix(".0")
                // The measurement basis changes at week 20, matching the wording of the size line.
                val place = if (selectedWeek < 20) "head to bottom" else "head to heel"
                sizeLine += " \u00b7 $inStr ($cmStr cm), $place"
            }
            Text(sizeLine, color = textSecondary, fontSize = 12.sp, textAlign = TextAlign.Center)
        }
        // Shown only when a load returned a week that is known and differs from the one asked for,
        // e.g. asked for 17 but got 16.
        if (bitmaps != null && !(shownWeek == noSelection) && !(shownWeek == selectedWeek)) {
            Text("Showing the closest picture in this skin tone: week $shownWeek.", modifier = Modifier.padding(0.dp, 2.dp, 0.dp, 0.dp), color = textMuted, fontSize = 11.sp, textAlign = TextAlign.Center)
        }
        // With one tone or none there is nothing to choose, so the whole section is left out.
        if (tones.size > 1) {
            Spacer(modifier = Modifier.height(10.dp))
            Text("Baby's skin tone", color = textSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in tones) {
                    // Found with ==, so the highlight depends on how ToneOption defines equality.
                    val chosen = item == selectedTone
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(accentColor.copy(alpha = if (chosen) 0.28f else 0.08f))
                            .clickable(onClickLabel = item.label, role = Role.RadioButton) {
                                // Changing selectedTone is a key of the loading effect, so the
                                // pictures reload in the new tone.
                                selectedTone = item
                                // Passes the choice to saveToneSetting on the same click that
                                // updates the state.
                                saveToneSetting(context, item)
                            }
                            .padding(12.dp, 6.dp),
                    ) {
                        Text(item.label, color = if (chosen) textPrimary else textSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }
}

@Composable
private fun CircularProgressIndicatorSmall() {
    // Smaller spinner drawn in the accent color, shown inside the image box while a load runs with
    // no pictures yet.
    CircularProgressIndicator(modifier = Modifier.size(28.dp), color = accentColor, strokeWidth = 2.dp)
}

@Composable
private fun WeekArrow(label: String, enabled: Boolean, description: String, onStep: () -> Unit) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (enabled) accentColor.copy(alpha = 0.16f) else Color.Transparent)
            .clickable(enabled = enabled, onClickLabel = description, role = Role.Button, onClick = onStep)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (enabled) textPrimary else textMuted, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    }
}

/** The small progress indicator under the name its restart lambda calls. */
@Composable
fun CircularProgressIndicatorSmallPreview() = CircularProgressIndicatorSmall()
