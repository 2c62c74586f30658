/*
 * Renders the tab header and the empty-state message for a two-tab list whose wording switches
 * between a prayer mode and a goals mode. Both composables read the same MutableState<Int> holding
 * the selected tab index: 0 for the active list, and 1 (or, in the empty state, any non-zero
 * value) for the answered list. The tab row writes that index on click, and recomposition driven
 * by it updates the highlight, the intro line and the empty-state emoji and hint together.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

/**
 * Draws two equal-width tabs whose labels carry counts; for example, three active items in prayer
 * mode give "Praying (3)" and two answered items give a Timeline label ending "(2)".
 */
@Composable
private fun prayerListScreenTabs(
    answeredItems: List<*>,
    isPrayerMode: Boolean,
    activeTmh: List<*>,
    state: MutableState<Int>,
    scope: LazyItemScope
) {
    val horizontalPadding = 20
    val modifier = Modifier.padding(horizontal = horizontalPadding.dp).fillMaxWidth()
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        listOf(
            (if (isPrayerMode) "Praying (" else "Working on (") + activeTmh.size + ")",
            if (isPrayerMode) "\uD83D\uDCDC Timeline (" + answeredItems.size + ")" else "\uD83C\uDFC6 Wins (" + answeredItems.size + ")"
        ).forEachIndexed { index, label ->
            val weighted = Modifier.weight(1f)
            val rounded = VectorPathUtils.clipRounded(weighted, 10f)
            // A tab counts as selected when its list index equals state.value; only that tab gets
            // the sapphire accent fill, and the other gets ColorResolver.resolve().
            val accentFill = if (state.value == index) AppColors.accentFill(AppColors.sapphire) else ColorResolver.resolve()
            val filled = rounded.background(accentFill)
            // Selecting a tab stores its index in the shared state
            val onTabClick = remember(index) { { state.value = index } }
            // Placing clickable before padding makes the whole filled area, including the vertical
            // padding, respond to taps.
            val tabModifier = filled.clickable(onClick = onTabClick).padding(vertical = 10.dp)
            Box(modifier = tabModifier, contentAlignment = Alignment.Center) {
                // Uses the same selection test as the fill, so white text always sits on the
                // accent background.
                val white = if (state.value == index) Color.White else ColorResolver.inactiveTextColor()
                Text(text = label, color = white, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
    val companion = Modifier
    Spacer(companion.height(12.dp))
    // The intro line appears only on the answered tab and only when it has at least one item.
    if (state.value == 1) {
        if (answeredItems.isNotEmpty()) {
            val intro = if (isPrayerMode) "Your Prayer Answered Timeline — a record of God's faithfulness, worth revisiting." else "Your wins: a record of what you've achieved, worth looking back on."
            val textMuted = AppColors.textMuted
            Text(text = intro, modifier = companion.padding(horizontal = horizontalPadding.dp), color = textMuted, fontSize = 12.sp, lineHeight = 17.sp)
            Spacer(companion.height(10.dp))
        }
    }
}

/**
 * Shows a centered emoji and hint, chosen by mode and by whether tab 0 or another tab is selected.
 */
@Composable
private fun prayerListScreenEmptyState(isPrayerMode: Boolean, state: MutableState<Int>, scope: LazyItemScope) {
    val companion = Modifier
    val modifier = Modifier.fillMaxWidth().padding(40.dp)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        val emoji = if (state.value == 0) {
            if (isPrayerMode) "\uD83D\uDD4A\uFE0F" else "\uD83C\uDFAF"
        } else {
            if (isPrayerMode) "\uD83D\uDE4C" else "\uD83C\uDFC6"
        }
        Text(text = emoji, fontSize = 48.sp)
        Spacer(companion.height(10.dp))
        // Mode is tested first and then the tab, giving four possible hints.
        val hint = if (isPrayerMode) {
            if (state.value == 0) "Add the people and needs on your heart. Tap \"I prayed\" each time you lift them up." else "When God answers, mark it here and tell your coach what happened. Over time this becomes a visual timeline of His faithfulness."
        } else {
            if (state.value == 0) "Add the goals, habits and people you care about. Tap \"I worked on it\" each time you make progress." else "When you achieve something, mark it here and note what happened. Over time this becomes a record of your progress."
        }
        Text(text = hint, color = AppColors.textMuted, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 21.sp)
    }
}
