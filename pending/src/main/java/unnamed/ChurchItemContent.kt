/*
 * Adds one full-width clickable GlassCard to the lazy list for each KeyHolder, in list order. Each
 * card shows churchName, then title when it is not blank, then reaction in green when it is set. A
 * tap does two things against shared state: it calls sendChurchReaction on the view model with a
 * null reaction, then stores the tapped item in the caller's selected state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alvalio.app.data.AppViewModel

/**
 * One full-width, tappable glass card per church in the list.
 */
private fun LazyListScope.churchItems(
    churches: List<KeyHolder>,
    vm: AppViewModel,
    selected: MutableState<KeyHolder?>,
) {
    items(churches) { t ->
        GlassCard(modifier = Modifier.fillMaxWidth().clickable {
            // The null reaction is sent before the selection is written, and both run on every
            // tap, including repeat taps on the same card.
            vm.sendChurchReaction(t.churchId, null)
            selected.value = t
        }) {
            // The reaction is read once per composition of this card and is only shown when the
            // check below passes.
            val picked = t.reaction
            Column(
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = t.churchName,
                    color = GlassTextPrimary,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                )
                // Optional note — rendered as plain text.
                if (t.title.isNotBlank()) {
                    // Adds 2dp on top of the Column's 8dp spacing, so the gap above the title is
                    // 10dp, and only when a title is shown.
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = t.title,
                        color = GlassTextPrimary,
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 6,
                    )
                }
                // Skips both a null reaction and a blank one such as "  ". The smart cast then
                // lets picked be passed as a non-null String.
                if (!picked.isNullOrBlank()) {
                    Text(
                        text = picked,
                        color = Color(0xFF4CAF50),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
