/*
 * Defines three composable content lambdas: two row-scoped labels reading Begin and End, and a
 * column-scoped block that draws one volume slider per NoiseType entry. The slider block reads
 * each level from AmbientMixer.volumes and uses VolumeSliderCallback instances both as the change
 * handler and as the semantics block.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

val beginTextLambda: @Composable RowScope.() -> Unit = { Text("Begin", fontSize = 16.sp, fontWeight = FontWeight.Bold) }

val endTextLambda: @Composable RowScope.() -> Unit = { Text("End", color = goldText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold) }

// One row per category: icon, title and a volume slider
val sliderRowsLambda: @Composable ColumnScope.() -> Unit = {
    NoiseType.entries.forEach { category ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The fixed widths of 30dp for the icon and 100dp for the title make every slider
            // start at the same horizontal position, and weight(1f) then gives each slider the
            // rest of the row.
            Text(category.icon, fontSize = 18.sp, modifier = Modifier.width(30.dp))
            Text(category.title, color = textPrimary, fontSize = 14.sp, modifier = Modifier.width(100.dp))
            // A category missing from volumes shows at 0f. remember(category) keeps one change
            // handler per category across recompositions. The handler built with 0 and the
            // semantics block built with 1 are both cast from VolumeSliderCallback.
            Slider(
                value = AmbientMixer.volumes[category] ?: 0f,
                onValueChange = remember(category) { VolumeSliderCallback(category, 0) as (Float) -> Unit },
                colors = SliderDefaults.colors(
                    thumbColor = accentDark(), activeTrackColor = accentDark()
                ),
                modifier = Modifier.weight(1f).semantics(properties = VolumeSliderCallback(category, 1) as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
            )
        }
    }
}
