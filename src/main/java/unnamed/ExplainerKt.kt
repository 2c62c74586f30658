/*
 * Shows explainer content in three pieces: a body layout, a small circular "ⓘ" button and a modal
 * bottom sheet that wraps the body. ExplainerButton only reports clicks, so the caller has to hold
 * the state that shows ExplainerSheet and clear it in onClose. The file-level opt-in is needed
 * because ModalBottomSheet and its sheet state are experimental Material3 APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun Block(title: String, body: String) {
  // Puts the title above the muted body text, 3dp apart; ExplainerBody uses it for the "Why it
  // helps" section.
  Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
    Text(title, color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    Text(body, color = textMuted, fontSize = 13.sp, lineHeight = 19.sp)
  }
}

@Composable
fun ExplainerBody(content: ExplainerContent, modifier: Modifier = Modifier) {
  Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
      // The title is drawn at 32sp, larger than the subtitle, and centred vertically beside it in
      // the header row.
      Text(content.title, fontSize = 32.sp)
      Text(content.subtitle, color = textPrimary, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
    }
    Text(content.body, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
    Block("Why it helps", content.whyItHelps)
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
      Text("How it works", color = goldText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
      // Steps are numbered from their index plus one, so three steps show "1.", "2." and "3."; an
      // empty list leaves only the "How it works" heading.
      content.steps.forEachIndexed { i, step ->
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
          // The row aligns to the top, so the number stays level with the first line of a step
          // that wraps.
          Text("${i + 1}.", color = goldText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
          Text(step, color = textMuted, fontSize = 13.sp, lineHeight = 19.sp)
        }
      }
    }
    // Modifier order matters: clip comes before background so the tint is rounded, and padding
    // comes after background so the tint also covers the 14dp inset.
    Column(
      Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
        .background(goldLight.copy(alpha = 0.12f)).padding(14.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      Text("🔒 Privacy", color = greenText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
      Text(content.privacyNote, color = textMuted, fontSize = 13.sp, lineHeight = 19.sp)
    }
  }
}

/** Small "ⓘ" button. */
@Composable
fun ExplainerButton(content: ExplainerContent, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The accentMuted border at 32% alpha is used only when LocalIsLight.current is true and
    // isLightTheme is false; every other case uses neutralOverlay(0.18f).
    val goldBorder = if (LocalIsLight.current && !isLightTheme) accentMuted().copy(alpha = 0.32f)
        else neutralOverlay(0.18f)
    // Clipping before clickable keeps the touch ripple inside the 40dp circle. The semantics block
    // gives this glyph-only button the subtitle as its spoken label.
    Box(
        modifier.size(40.dp).clip(CircleShape).background(bgSurface).border(1.dp, goldBorder, CircleShape)
            .semantics { contentDescription = content.subtitle }.clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text("ⓘ", color = goldText, fontSize = 20.sp, fontWeight = FontWeight.Bold) }
}

/** Modal sheet for the explainer. */
@Composable
fun ExplainerSheet(content: ExplainerContent, onClose: () -> Unit) {
    // Both a swipe or scrim dismissal and the "Got it" button call onClose. skipPartiallyExpanded
    // makes the sheet open fully instead of stopping at half height.
    ModalBottomSheet(onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = solidSurface) {
        // verticalScroll lets long content scroll inside the sheet. navigationBarsPadding keeps
        // the button clear of the system navigation bar.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).navigationBarsPadding()
            .padding(horizontal = 22.dp).padding(bottom = 28.dp)) {
            ExplainerBody(content)
            Spacer(Modifier.height(18.dp))
            Button(onClick = onClose, modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = accentFill(sapphire))) { Text("Got it") }
        }
    }
}
