package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The spatial sanctuary (spatial_sanctuary): a volume slider for each sound of the ambient mixer and
 * Begin, which starts the mix on its own thread (ValueProvider kind 4, AudioSynthTask), or End, which
 * stops it.
 */
@Composable
fun SpatialSanctuaryScreen(onBack: () -> Unit) {
    val toggle = remember { ValueProvider(4) }
    Column(Modifier.fillMaxSize().background(AppColors.bgDark).padding(20.dp, 48.dp, 20.dp, 20.dp)) {
        Text("← Back", Modifier.clickable(onClick = onBack), fontSize = 13.sp, color = AppColors.textMuted)
        Spacer(Modifier.height(12.dp))
        Text("Spatial Sanctuary", color = AppColors.textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Text("Rain, creek and chapel bell all around you", color = AppColors.textMuted, fontSize = 14.sp)
        Spacer(Modifier.height(20.dp))
        sliderRowsLambda()
        Spacer(Modifier.height(20.dp))
        Button(onClick = { toggle() }, Modifier.fillMaxWidth(), content = if (AmbientMixer.playing.value) endTextLambda else beginTextLambda)
    }
}

/** The spatial sanctuary as ScreenRouter (kind 8) composes it; the view model and state are not read. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpatialSanctuaryScreen(viewModel: com.alvalio.app.data.AppViewModel, state: AppState, onBack: () -> Unit) = SpatialSanctuaryScreen(onBack)
