/*
 * Fixed label texts for the walking-mission screens, each a composable that draws its own Text and
 * holds no state.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object MissionViewSingletons {
    @Composable fun getGoalNameLabel() { Text("Goal name") }
    @Composable fun getWhyWalkingLabel() { Text("Why we're walking (optional)") }
    /**
     * Requiring a RowScope argument means only code inside a Row can pass one in.
     */
    @Composable fun getSaveLabel(scope: RowScope) { Text("Save") }
    @Composable fun getCancelLabel(scope: RowScope) { Text("Cancel") }
    @Composable fun getStartWalkLabel(scope: RowScope) {
        // The escape pair is one UTF-16 surrogate pair, drawn as a single symbol before the words.
        Text("\uD83D\uDEB6 Start a walk (phone can stay in your pocket)", color = MintTheme.textPrimary, fontWeight = FontWeight.SemiBold)
    }
    @Composable fun getWalkTogetherLabel(scope: ColumnScope) {
        // Heading semantics lets accessibility services treat this line as the start of a section
        // and jump to it.
        Text("\uD83D\uDEB6 Walk together", modifier = Modifier.semantics { heading() }, color = MintTheme.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // The 4 dp gap keeps the title and the note below it apart.
        Spacer(Modifier.height(4.dp))
        // Muted colour and the smaller 12 sp size mark this as secondary text under the title.
        Text("Your steps start counting for the group once the person who started it sets a walking goal.", color = MintTheme.textMuted, fontSize = 12.sp, lineHeight = 17.sp)
    }
    @Composable fun getSetGoalLabel(scope: RowScope) { Text("Set a walking goal", fontWeight = FontWeight.SemiBold) }
    @Composable fun getWalk100MilesLabel() { Text("Walk 100 miles together") }
    /**
     * This text is a fixed literal, not read from any mission data.
     */
    @Composable fun getPrayerLabel() { Text("Praying for the Okafor family in Nairobi") }
    @Composable fun getOrTypeDistanceLabel() { Text("Or type a distance") }
}
