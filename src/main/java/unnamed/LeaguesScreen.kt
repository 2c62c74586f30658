/*
 * Shows the user's weekly league: the current tier, a six-step tier ladder and the ranked members
 * of the league. LeaguesScreen collects leagueFlow from the model and asks it to refresh when the
 * screen opens and whenever today's step count changes. It then draws the header, the ladder, an
 * optional verse, offline and league-name banners, and then one of three things: a loading or
 * offline state, an empty state, or the ranked list. LeagueRow draws one ranked member, colouring
 * its border for promotion or relegation by position and showing a combined score.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

@Composable
fun LeaguesScreen(model: AppViewModel, appState: AppState, onBack: () -> Unit) {
    // Every emission from leagueFlow recomposes the screen, and all branches below read from this
    // one snapshot.
    val state by model.leagueFlow.collectAsState()
    // Premium users see the tiers under nature names.
    val isGemMode = appState.user.entitlements.isPremium()

    // Keyed on Unit, so this runs once when the screen enters composition.
    LaunchedEffect(Unit) { model.refreshLeague() }
    // Restarts whenever todaySteps changes, so the league is refetched as new steps arrive; at
    // entry it runs alongside the effect above.
    LaunchedEffect(appState.todaySteps) { model.refreshLeague() }

    Column(Modifier.fillMaxSize().background(bgDark), verticalArrangement = Arrangement.Top) {
        // Header
        Row(
            Modifier.fillMaxWidth().padding(start = 8.dp, end = 16.dp, top = 48.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(onClick = onBack) { Icon(Icons.Default.Close, null, tint = textPrimary) }
            Column {
                Text("🏆 LEAGUES", color = goldText, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                // The header uses the same gem flag as the ladder, so both show the same naming
                // scheme.
                val tierName = AppConstants.getTierName(state.tier, isGemMode)
                Text("$tierName League", color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            }
        }

        // Tier ladder; the current tier is highlighted.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The ladder always has six tiers; if state.tier is outside 1..6, no cell is
            // highlighted.
            for (t in 1..6) {
                val isCurrent = t == state.tier
                Column(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (isCurrent) accent.copy(0.22f) else glassSurface)
                        .border(
                            if (isCurrent) 1.5.dp else 0.dp,
                            if (isCurrent) accent else Color.Transparent,
                            RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 0.dp, vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // In gem mode the label comes from this fixed map, and a missing key yields an
                    // empty label. Otherwise getTierName is called with false, so non-gem names
                    // are shown.
                    val label = if (isGemMode) mapOf(1 to "Cedar",2 to "Olive",3 to "Fig",4 to "Lily",5 to "Mustard",6 to "Soil")[t.coerceIn(1, 6)] ?: "" else AppConstants.getTierName(t, false)
                    Text(label, color = if (isCurrent) textPrimary else textMuted, fontSize = 11.sp, fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal, maxLines = 1)
                }
            }
        }

        if (isGemMode) {
            Text(
                "\"The righteous shall flourish like the palm tree: he shall grow like a cedar in Lebanon.\" Psalm 92:12",
                color = textMuted, fontSize = 11.sp, lineHeight = 15.sp,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 2.dp)
            )
        }

        // The offline flag is read once here and is used both for the banner and for the loading
        // branch below.
        val isOffline = appState.isOffline
        if (isOffline) {
            OfflineBanner(Modifier.padding(horizontal = 20.dp, vertical = 4.dp))
        }

        // The card appears only when leagueName is non-blank, and tapping anywhere on it calls
        // dismissLeagueBanner.
        if (state.leagueName.isNotBlank()) {
            GlassCard(
                Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth().clickable { model.dismissLeagueBanner() },
                borderColor = PrimaryAccentBorder,
                highlighted = true
            ) {
                Text(state.leagueName, color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }

        // The return ends this composable early, so the rules text and the list are not drawn
        // while loading. When offline, a message replaces the spinner.
        if (state.isLoading) {
            if (isOffline) OfflineEmptyState(message = "You're offline. Your league will load once you're back online.")
            else Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = accent) }
            return
        }

        // This is reached only after loading has finished with no entries.
        if (state.entries.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
                Text("Finding your league…\nCome back in a moment.", color = textMuted, fontSize = 14.sp, textAlign = TextAlign.Center)
            }
            return
        }

        Text(
            "Top 3 move up, bottom 3 move down when the week resets Monday.",
            color = textMuted, fontSize = 12.sp,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp)
        )

        LazyColumn(contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp), modifier = Modifier.fillMaxSize()) {
            // Rank is the list index plus one, so entries must arrive already sorted. The suffix
            // flag is set when any other entry has the same displayName.
            itemsIndexed(state.entries) { i, entry ->
                LeagueRow(i + 1, entry, state.entries.size, state.entries.count { it.displayName == entry.displayName } > 1)
            }
        }
    }
}

@Composable
private fun LeagueRow(idx: Int, entry: LeagueEntry, total: Int, showIdSuffix: Boolean = false) {
    // Rows ranked 1 to 3 are in the promotion zone whatever the list size.
    val promo = idx <= 3
    // With total 10, ranks 8 to 10 are relegated. A list of three or fewer has no relegation zone.
    val rel = idx > total - 3 && total > 3
    // Promotion is checked first, so it wins on overlap: with total 5, rank 3 is both promo and
    // rel and gets the promotion border.
    val borderColor = when { promo -> deepTeal.copy(0.4f); rel -> warning.copy(0.35f); else -> Color.White.copy(0.06f) }
    val medal = when (idx) { 1 -> "🥇"; 2 -> "🥈"; 3 -> "🥉"; else -> "" }
    val rowBackground = if (entry.isMe) sapphire.copy(0.18f) else glassSurface
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(rowBackground)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.width(32.dp), contentAlignment = Alignment.Center) {
            if (medal.isNotEmpty()) Text(medal, fontSize = 18.sp)
            else Text("$idx", color = textMuted, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            // A blank display name is shown as "Member".
            val nm = entry.displayName.ifBlank { "Member" }
            // The current user's own row always reads "(You)", even when another entry has the
            // same name.
            val sub = when {
                entry.isMe -> " (You)"
                // Duplicate names are told apart by the last four characters of the id, in upper
                // case.
                showIdSuffix -> " · " + entry.id.takeLast(4).uppercase()
                else -> ""
            }
            Text("$nm$sub", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text("${entry.steps} steps · ${entry.activeDays} active days", color = textMuted, fontSize = 11.sp)
        }
        // Score is activeDays × 1500 + steps, computed as a Long; for example 3 active days and
        // 4200 steps give 8700. The score is green in the promotion zone.
        Text("${entry.activeDays * 1500L + entry.steps}", color = if (promo) greenTextGroup else textPrimary, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
    }
}
