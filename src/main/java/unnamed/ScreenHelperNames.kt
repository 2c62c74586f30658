package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Lets Kotlin callers write TextComposables.Text(...) for the app's Text (PremiumTextKt). */
object TextComposables {
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        textAlign: TextAlign? = null,
    ) = unnamed.Text(text, modifier, color, fontSize, fontWeight = fontWeight, textAlign = textAlign)
}

/** The birth control method (BirthControlReminder.getMethod). */
typealias PillType = ContraceptiveMethod

/** Kotlin's copy for the Java ReminderSetting. */
fun ReminderSetting.copy(on: Boolean = this.on, everyHours: Int = this.everyHours, startHour: Int = this.startHour, endHour: Int = this.endHour) =
    ReminderSetting(on, everyHours, startHour, endHour)
