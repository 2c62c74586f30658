@file:JvmName("NavigationKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The routes the tab bar serves (ReportSender's kinds 0-8). */
val TAB_ROUTES = setOf("vitality", "chat", "profile", "home", "walk", "journeys", "faith", "cycle", "mens_health")

/**
 * The tabs for this user: home, then the feature catalog's tiles for the tab routes that its
 * faith and female flags keep, in the catalog's order and under its titles, one per route (profile
 * under its settings tile).
 */
fun appTabs(state: AppState): List<MenuItem2> {
    val tiles = FeatureCatalog2.listTiles(isFaithMode(state), state.user.gender != Gender.MALE).filterIsInstance<MenuItem2>()
    val home = MenuItem2("Home", "", "home", "\uD83C\uDFE0", 0, null, null, null, 208)
    return (listOf(home) + tiles.filter { it.route in TAB_ROUTES && (it.route != "profile" || it.kind == 3) }).distinctBy { it.route }
}

/** The bottom tab bar: each tab's emoji over its title; the selected one in the primary colour. */
@Composable
fun AlvaLioTabBar(tabs: List<MenuItem2>, isSelected: (MenuItem2) -> Boolean, onSelect: (MenuItem2) -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).horizontalScroll(rememberScrollState()).padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        tabs.forEach { tab ->
            val selected = isSelected(tab)
            Column(
                Modifier.clickable { onSelect(tab) }.padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(tab.emoji, fontSize = 18.sp)
                Text(
                    tab.title,
                    fontSize = 11.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
