/*
 * Composable text pieces for a temperature-logging screen: thermometer tips, a title, button
 * labels, a name label and a fever-check section. The RowScope and ColumnScope receivers mean each
 * function can only be called inside a matching Row or Column slot, such as button content.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.thermometerTipsContent() {
    // The five tips set fever thresholds by site: 100.4°F rectal, forehead or ear, 100°F by mouth,
    // and 99°F in the armpit; they go to CareBullets with "•" and baseColor.
    CareBullets(
        listOf(
            "Under 3 months: rectal is the most accurate. Armpit is fine for a first check; if it's over 99°F, check rectally.",
            "3 months to 4 years: rectal or forehead. Ear thermometers work from 6 months.",
            "4 years and up: by mouth, forehead or ear. Wait 15 minutes after eating or drinking.",
            "A fever starts at 100.4°F rectal, forehead or ear; 100°F by mouth; 99°F in the armpit.",
            "Phones can't take a body temperature on their own (only phones with a built-in thermometer, like the Pixel 8 Pro). Use a digital thermometer; they cost about $10."
        ),
        "•", baseColor
    )
}

@Composable
fun RowScope.logTemperatureTitleContent() {
    Text("🌡️  Log a temperature", color = AppColors.premiumTextDark, fontWeight = FontWeight.Bold)
}

@Composable
fun RowScope.cancelButtonContent() {
    Text("Cancel")
}

/**
 * With no scope receiver, this label can be placed in any composable slot, not just a row or
 * column.
 */
@Composable
fun nameLabelContent() {
    Text("Their name")
}

@Composable
fun RowScope.saveButtonContent() {
    Text("Save")
}

@Composable
fun logTemperatureTextContent() {
    Text("Log a temperature", color = AppColors.textPrimary)
}

@Composable
fun ColumnScope.feverSectionContent() {
    CareTitle("Check for a fever")
    // The body text follows CareTitle at 13sp with an 18sp line height and a 4dp top gap.
    Text(
        "Take a temperature with a digital thermometer and log it here. Trailmark tells you what it means for that person's age, and when to call the doctor.",
        fontSize = 13.sp,
        color = AppColors.textSecondary,
        modifier = Modifier.padding(top = 4.dp),
        lineHeight = 18.sp
    )
}

/**
 * The RowScope receiver matches a row-shaped slot such as a button's content.
 */
@Composable
fun RowScope.allowHealthConnectContent() {
    Text("Allow in Health Connect")
}
