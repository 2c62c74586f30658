/*
 * Draws a scrollable screen of Bible studies, provided by BibleStudyLoader, and routes taps on
 * them. On first composition it asks the loader to load studies, then reads the loader's studies,
 * free ids and topic titles directly. The list has three items: a header with the study count, a
 * "start here" card of the free studies, and a row of topic chips. Taps on a free study go through
 * openStudy, which either calls the paywall callback or passes a route string to onStudyClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BibleStudiesScreen(appState: AppState, onBack: () -> Unit, onStudyClick: (String) -> Unit, onPaywall: () -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { BibleStudyLoader.loadStudies(context) }
    val freeStudyIds = BibleStudyLoader.freeStudyIds
    val studies = BibleStudyLoader.studies
    // Passed to openStudy as its hasFullAccess flag, so it decides whether premium sessions go to
    // the paywall.
    val freeOnly = PlanAccess.isAccessibleNow(appState.user, AiQuota.SANCTUARY_FULL)
    // rememberSaveable keeps the chosen topic title across configuration changes; a chip tap
    // overwrites it with that chip's title.
    var selected by rememberSaveable { mutableStateOf("") }
    // The 80dp bottom content padding leaves empty space after the last item.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(bgDark),
        contentPadding = PaddingValues(bottom = 80.dp)
    ) {
        item {
            Column(Modifier.padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 8.dp)) {
                Text("← Back", color = textMuted, fontSize = 13.sp, modifier = Modifier.clickable { onBack() })
                Spacer(Modifier.height(8.dp))
                Text("📖 Bible studies", color = textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Light)
                // The count reflects studies.size when this item is composed.
                Text(
                    "${studies.size} studies, read by Grace. King James Version, Church of Christ teaching. A question after each passage, then takeaways and a prayer.",
                    color = textMuted,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            }
        }
        item {
            // Keeps the loader's order and only studies whose session id appears in freeStudyIds;
            // when none match, the whole card is skipped.
            val start = studies.filter { freeStudyIds.contains(it.session.id) }
            if (start.isNotEmpty()) {
                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .fillMaxWidth(),
                    highlighted = true
                ) {
                    Text(
                        "START HERE · FREE",
                        color = harmonyAccent,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 1.2.sp
                    )
                    start.forEach { study ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .clickable { openStudy(freeOnly, onPaywall, onStudyClick, study.session) }
                                .padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // weight(1f) lets the title column take the remaining width so the
                            // arrow stays at the right edge.
                            Column(Modifier.weight(1f)) {
                                Text(study.session.title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                                Text("${study.session.subtitle} · ${study.minutes} min", color = textMuted, fontSize = 12.sp)
                            }
                            Text("▶", color = harmonyAccent, fontSize = 18.sp)
                        }
                    }
                }
            }
        }
        item {
            Row(
                Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Only String entries of topicTitles are kept, in their listed order, and a title
                // becomes a chip only if at least one study has that topic; with titles "Faith"
                // and "Hope" but studies only under "Faith", one chip shows.
                BibleStudyLoader.topicTitles.filterIsInstance<String>().filter { t -> studies.any { it.topic == t } }.forEach { t ->
                    val sel = t == selected
                    // clip comes before background so the fill follows the pill shape from
                    // RoundedCornerShape(50), and clickable comes before padding so the padded
                    // area also takes taps.
                    Text(t, color = if (sel) Color.White else harmonyAccentSoft, fontSize = 13.sp, fontWeight = FontWeight.Medium, modifier = Modifier.clip(RoundedCornerShape(50)).background(if (sel) plumInk else harmonyAccentSoft.copy(alpha = 0.06f)).clickable { selected = t }.padding(horizontal = 14.dp, vertical = 7.dp))
                }
            }
        }
    }
}

/** Premium sessions open the paywall unless the user has full access; others navigate to the session. */
fun openStudy(hasFullAccess: Boolean, onPaywall: () -> Unit, onStudyClick: (String) -> Unit, session: SanctuarySession) {
    // A premium session without full access calls only onPaywall; a non-premium session always
    // navigates, whatever the access flag.
    if (session.isPremium && !hasFullAccess) {
        onPaywall()
    } else {
        // Builds the route by prefixing the session id, so id "intro" becomes "sanctuary/intro".
        onStudyClick("sanctuary/${session.id}")
    }
}
