/*
 * Builds a scrollable help screen with a header row holding a back button and title, followed by
 * feature tiles. The tiles read the current app mode and share one remembered expanded-feature
 * state. The back action reaches only the header's icon button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HowItWorksScreen(onBack: () -> Unit) {
    val appMode = LocalAppMode.current
    // Feature currently opened in the list, none at first
    val expandedFeature = remember { mutableStateOf<String?>(null) }
    // Items are spaced 8 dp apart, and the list ends with 100 dp of bottom padding.
    LazyColumn(modifier = Modifier.fillMaxSize().background(bgDark), contentPadding = PaddingValues(bottom = 100.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // featureTiles runs in the same LazyColumn scope after the header item and receives the
        // app mode and the shared expanded state.
        item { howItWorksItem(onBack = onBack) }; featureTiles(appMode, expandedFeature)
    }
}

/**
 * Declared on LazyItemScope, so it can only be called from inside an item block.
 */
private @Composable fun LazyItemScope.howItWorksItem(onBack: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 40.dp, end = 20.dp)) {
        IconButton(onClick = onBack) { backIcon() }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = "How AlvaLio works", color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(text = "Tap any feature to see what it's for and who can see what.", color = textMuted, fontSize = 12.sp)
        }
    }
}
