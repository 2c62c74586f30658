// The pieces the Freedom screens (site blocking, accountability partner) share: colours, top bar, card, field, chip, clock, save notice and privacy footer (FreedomScreensKt to the Java callers).
@file:JvmName("FreedomScreensKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/** Freedom's accent, the colour of its figures and sent notes. */
val FreedomAccent: Color = Accent

/** Freedom's alert colour, for urgent actions and badges. */
val FreedomAlert: Color = Color(0xFFE5484D)

/** True while the last save of the Freedom state failed (updateAppStateLocked sets it). */
val freedomSaveFailed = MutableStateFlow(false)

/** The current time in epoch milliseconds, ticking each second while shown. */
@Composable
fun rememberNow(): Long {
    val now: State<Long> = produceState(System.currentTimeMillis()) {
        while (true) {
            delay(1000)
            value = System.currentTimeMillis()
        }
    }
    return now.value
}

/** A Freedom screen's top bar: the back button and the title. */
@Composable
fun FreedomTopBar(title: String, onBack: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(start = 8.dp, top = 40.dp, end = 20.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onBack) { Text("‹", fontSize = 24.sp, color = TextPrimary) }
        Text(title, color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

/** A Freedom card: the app's glass card across the screen's width. */
@Composable
fun FCard(content: @Composable ColumnScope.() -> Unit) {
    GlassCard(Modifier.fillMaxWidth(), content = content)
}

/** A one-line text field with its label and placeholder. */
@Composable
@JvmName("FreedomField_Yjv_luQ")
fun FreedomField(
    value: String,
    onChange: (String) -> Unit,
    label: String,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/** A choice among several: filled in the accent when selected. */
@Composable
fun ChoiceChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(50)
    Text(
        label,
        Modifier
            .clip(shape)
            .background(if (selected) Accent.copy(alpha = 0.22f) else Color.Transparent)
            .border(1.dp, if (selected) Accent else TextMuted.copy(alpha = 0.4f), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        color = if (selected) PurpleText else TextSecondary,
        fontSize = 13.sp,
        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
    )
}

/** Says that the last change could not be saved on this phone; shown only then. */
@Composable
fun SaveFailedNotice() {
    val failed by freedomSaveFailed.collectAsState()
    if (failed) {
        Text(
            "Your last change couldn't be saved on this phone. It stays until the app closes; try again.",
            color = Warning,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
    }
}

/** The promise at the foot of the Freedom screens. */
@Composable
fun PrivacyFooter() {
    Text(
        "Private by design: what you write here stays encrypted on this phone. Only what you choose to share reaches your partner.",
        Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        color = TextMuted,
        fontSize = 12.sp,
        lineHeight = 17.sp,
    )
}
