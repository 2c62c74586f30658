/*
 * Draws three Compose cards: a tappable choice row with a round check marker, a static "Saint
 * Spotlight" box, and a small badge showing a count between a label and a caption. All colours
 * come from shared theme helpers. The row and the badge both work out the same isLight flag from
 * LocalIsLight and getIsLightTheme, and that flag switches their fills, borders and text colours.
 * None of them holds state. The caller owns the selected value, gets taps through onClick, and the
 * row changes only when a new selected value is passed in.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * When selected, the background and border are tinted with goldLight at 0.12 and 0.45 alpha.
 * Otherwise the row uses surfaceColor with a faint accentMuted border.
 */
@Composable
fun PrayerItem(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    // Only set when the theme flag is on and the current theme is not the light one
    val isLight = LocalIsLight.current && !getIsLightTheme()

    // clip comes before background and clickable, so both the fill and the touch feedback follow
    // the 16 dp rounded corners. Padding comes last, so the whole card stays tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(if (selected) goldLight.copy(alpha = 0.12f) else surfaceColor())
            .border(
                1.dp,
                if (selected) goldLight.copy(alpha = 0.45f) else accentMuted().copy(alpha = 0.22f),
                RoundedCornerShape(16.dp)
            )
            .clickable(onClick = onClick)
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(
                title,
                color = if (selected) getGreenTextGroup() else primaryTextColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(subtitle, color = getTextMuted(), fontSize = 12.sp)
        }

        // The 28 dp circle's fill and its glyph colour are picked as pairs: selected with isLight
        // gives neutralColor behind premiumTextDark, selected alone gives accentFill behind white,
        // and unselected gives an 8% neutralOverlay behind uncheckedColor.
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(
                    when {
                        // The combined case must come first, because when takes the first branch
                        // that matches and plain selected would otherwise catch it.
                        selected && isLight -> neutralColor()
                        selected -> accentFill(SparkButtonColor)
                        else -> neutralOverlay(0.08f)
                    },
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                if (selected) "✓" else "○",
                color = when {
                    selected && isLight -> premiumTextDark
                    selected -> Color.White
                    else -> uncheckedColor()
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun SaintSpotlight(saint: String, place: String, note: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(accentDark().copy(alpha = 0.12f))
            .border(1.dp, accentMuted().copy(alpha = 0.28f), RoundedCornerShape(14.dp))
            .padding(12.dp)
    ) {
        Column {
            Text("Saint Spotlight", color = getGoldText(), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            // The saint and place are joined with a middle dot, so "A" and "B" show as "A · B".
            Text("${saint} · ${place}", color = getTextPrimary(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(note, color = getTextMuted(), fontSize = 11.sp, lineHeight = 16.sp)
        }
    }
}

@Composable
fun StreakBadge(label: String, caption: String, count: Int, accent: Color) {
    // Only set when the theme flag is on and the current theme is not the light one
    val isLight = LocalIsLight.current && !getIsLightTheme()
    // When isLight is false, the accent goes through readable and is used for the count. The raw
    // accent still tints the fill at 10% and the border at 30%, with 10 dp corners. When isLight
    // is true, the badge uses surfaceColor, a muted border, 16 dp corners and goldDark for the
    // count, so resolvedAccent is not shown.
    val resolvedAccent = if (isLight) accent else readable(accent)
    val radius = if (isLight) 16.dp else 10.dp
    val border = if (isLight) accentMuted().copy(alpha = 0.28f) else accent.copy(alpha = 0.30f)
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(radius))
            .background(if (isLight) surfaceColor() else accent.copy(alpha = 0.10f))
            .border(1.dp, border, RoundedCornerShape(radius))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No colour is set here, so the label uses the default text colour.
        Text(label, fontSize = 18.sp)
        // The count is shown as a plain decimal with no clamping or formatting, so -3 shows as
        // "-3".
        Text(count.toString(), color = if (isLight) goldDark() else resolvedAccent, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(caption, color = getTextMuted(), fontSize = 10.sp)
    }
}
