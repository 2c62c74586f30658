/*
 * Builds a search screen over a catalog of menu tiles and ranks the tiles against the typed query.
 * SearchScreen first gathers the eligible tiles from SearchCatalog, dropping chat when AI features
 * are off and church when the plan does not allow it. It then scores each tile against the query
 * tokens and passes the ranked list to ResultList, or a fixed popular list while the query is
 * blank. The query text is local remembered state, and results are recomputed only when the query
 * or the eligible catalog changes.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Mapa de nombres cortos de category -> AiQuota
val categoryMap = mapOf(
    "form_coach" to AiQuota.FORM_COACH,
    "challenges" to AiQuota.REAL_STAKES,
    "church" to AiQuota.CHURCH,
    "trends" to AiQuota.TRENDS,
    "family_relay" to AiQuota.FAMILY_RELAY,
    "partner_coaching" to AiQuota.PARTNER_COACHING
)

// ─────────────────────────────────────────────────────────────────────────────
// SearchScreen
//
// Buscador global de la app sobre el catálogo de funciones (FeatureCatalog2).
//
// Matching simple sobre title (en el idioma actual), subtitle y keywords.
// ─────────────────────────────────────────────────────────────────────────────

@Composable
private fun ResultList(
    items: List<MenuItem2>,
    state: AppState,
    onNavigate: (MenuItem2) -> Unit
) {
    // Rows are spaced 8dp apart and the list carries 40dp of bottom padding; each row is rendered
    // by InviteListItem for its index.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        contentPadding = PaddingValues(bottom = 40.dp)
    ) {
        // Route and title key an item, since some tiles share a route (Read and Listen to the Bible).
        items(items.size, key = { items[it].route + "|" + items[it].title }) { InviteListItem(items, onNavigate, state)(this, it) }
    }
}

/**
 * The screen keeps no state beyond the query text and the focus requester; navigation and going
 * back are delegated to the caller's callbacks.
 */
@Composable
fun SearchScreen(
    state: AppState,
    onNavigate: (MenuItem2) -> Unit,
    onBack: () -> Unit
) {
    // An empty or whitespace-only query shows the popular list instead of search results.
    var query by remember { mutableStateOf("") }

    // Catálogo elegible: sin chat si la IA está apagada y sin iglesia si el
    // plan no la permite.
    val user = state.user
    val isPremium = user.subscription.isPremium()
    val gender = user.gender
    // The catalog is rebuilt only when premium status, gender or the AI flag changes; other inputs
    // read inside, such as faith mode and church access, do not trigger a rebuild.
    val all = remember(isPremium, gender.ordinal, state.aiFeaturesOn) {
        // Any gender other than MALE is passed as isFemale = true.
        SearchCatalog.listTiles(
            faith = isFaithMode(state),
            isFemale = gender != Gender.MALE
        )
            .filter { state.aiFeaturesOn || it.route != "chat" }
            .filter { item ->
                item.route != "church"
                    || PlanAccess.isAccessibleNow(state.user, AiQuota.CHURCH)
            }
    }

    val results: List<MenuItem2> = remember(query, all) {
        // Leading whitespace leaves an empty first piece after the split, which the blank filter
        // removes; normalized text "  x  y" becomes the tokens ["x", "y"].
        val q = SearchCatalog.normalizeForSearch(query)
            .split("\\s+".toRegex())
            .filter { it.isNotBlank() }
        // A query of only whitespace yields no tokens, so results stay empty.
        if (q.isEmpty()) emptyList()
        else run {
            val isEs = LanguageManager.isSpanish()
            val scored = mutableListOf<Pair<MenuItem2, Int>>()
            for (item in all) {
                // In Spanish the title is translated for display matching, and the English title
                // is appended to the searchable text below so either language finds the tile.
                val titleLoc = if (isEs) StringResources.translate(item.title) else item.title
                val title = SearchCatalog.normalizeForSearch(titleLoc)
                val subtitle = SearchCatalog.normalizeForSearch(item.subtitle)
                val searchableParts = mutableListOf(
                    title, subtitle,
                    item.keywords.lowercase()
                )
                if (isEs) {
                    // En español se compara además con el título en inglés
                    // y con el subtítulo traducido.
                    searchableParts.add(SearchCatalog.normalizeForSearch(item.title))
                    searchableParts.add(SearchCatalog.normalizeForSearch(
                        StringResources.translate(item.subtitle)
                    ))
                }
                val searchable = searchableParts.joinToString(" ")
                // Words are split on any character that is not a letter, digit or apostrophe, so
                // "Rings & watches" gives the words "rings" and "watches".
                val haystack = searchable.split(Regex("[^\\p{L}0-9']+"))

                // Cada palabra del query tiene que empezar alguna palabra del haystack.
                val allMatch = q.all { token -> haystack.any { it.startsWith(token) } }
                if (!allMatch) continue

                // The tiers are: 0 when the title starts with the whole query joined by single
                // spaces, 1 when every token prefixes a title word, 2 when every token appears
                // anywhere in the title, and 3 when the match came only from the subtitle,
                // keywords or the other language.
                val titleMatch = when {
                    title.startsWith(q.joinToString(" ")) -> 0
                    q.all { token ->
                        title.split(Regex("[^\\p{L}0-9']+")).any { it.startsWith(token) }
                    } -> 1
                    q.all { title.contains(it) } -> 2
                    else -> 3
                }
                // A igual coincidencia, los elementos de tipo 2 quedan detrás.
                val kindPenalty = if (item.kind == 2) 1 else 0
                // Doubling the tier means the kind penalty only reorders tiles within the same
                // tier; for example, tier 1 with kind 2 scores 3 and still ranks ahead of a tier 2
                // tile scoring 4.
                scored.add(item to (titleMatch * 2 + kindPenalty))
            }
            // Ties are broken by the untranslated title, and at most 40 results are kept.
            scored.sortedWith(compareBy({ it.second }, { it.first.title })).take(40).map { it.first }
        }
    }

    val focusRequester = remember { FocusRequester() }
    // With Unit as the key, the effect runs once when the screen enters composition; runCatching
    // absorbs the exception requestFocus throws if the requester is not yet attached to the field.
    LaunchedEffect(Unit) {
        runCatching { focusRequester.requestFocus() }
    }

    // Accesos populares cuando no hay búsqueda. Se construyen por título
    // y se filtran por los elegibles del catálogo.
    val popular = remember(all) {
        // Titles are compared with the untranslated catalog titles; any title missing from the
        // eligible catalog is dropped, and the listed order is kept.
        val popularTitles = if (isPremium)
            listOf("Read the Bible", "Prayer List", "Sleep", "Walk", "Journal",
                "Devotional", "Rings & watches", "Profile & settings")
        else
            listOf("Sleep", "Walk", "Journal", "Breathing Pace", "Audio Sanctuary",
                "Rings & watches", "Profile & settings")
        popularTitles.mapNotNull { t -> all.find { it.title == t } }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(bgDark)
            .padding(horizontal = 20.dp)
    ) {
        Spacer(Modifier.height(48.dp))

        // ── Cabecera: Volver + campo de búsqueda ────────────────────────────
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "‹",
                fontSize = 28.sp,
                color = textMuted,
                modifier = Modifier
                    .clickable(onClick = onBack)
                    .padding(end = 12.dp)
            )
            // The weight gives the search pill all the row width left after the back arrow.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(24.dp))
                    .background(bgSurface)
                    .border(1.dp, NeutralOverlay(0.10f), RoundedCornerShape(24.dp))
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Outlined.Search,
                    contentDescription = null,
                    tint = textMuted,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(Modifier.width(10.dp))
                // The placeholder and the field share the Box, so the hint sits under the text
                // field while the query is empty.
                Box(modifier = Modifier.weight(1f)) {
                    if (query.isEmpty()) {
                        Text(
                            "Search features, stories, settings",
                            color = textMuted,
                            fontSize = 15.sp
                        )
                    }
                    BasicTextField(
                        value = query,
                        onValueChange = { query = it },
                        singleLine = true,
                        textStyle = TextStyle(
                            color = textPrimary,
                            fontSize = 15.sp
                        ),
                        cursorBrush = SolidColor(textPrimary),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                    )
                }
                // The clear button appears only while there is text, and clicking it returns the
                // screen to the popular list.
                if (query.isNotEmpty()) {
                    Text(
                        text = "✕",
                        fontSize = 14.sp,
                        color = textMuted,
                        modifier = Modifier
                            .clickable { query = "" }
                            .padding(start = 8.dp)
                    )
                }
            }
        }

        Spacer(Modifier.height(16.dp))

        // Checking isBlank here, rather than results, keeps a whitespace-only query on the popular
        // list instead of the "Nothing called" message.
        if (query.isBlank()) {
            Text(
                text = "Popular",
                fontSize = 12.sp,
                color = textMuted,
                letterSpacing = 0.5.sp
            )
            Spacer(Modifier.height(8.dp))
            ResultList(popular, state, onNavigate)
        } else if (results.isEmpty()) {
            // The message echoes the query with its surrounding whitespace trimmed.
            Text(
                text = "Nothing called \"${query.trim()}\". Try another word, like " +
                    "\"sleep\", \"prayer\" or \"steps\".",
                color = textMuted,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                modifier = Modifier.padding(top = 12.dp)
            )
        } else {
            ResultList(results, state, onNavigate)
        }
    }
}

/** The search results, for the Java callers. */
@Composable
fun ResultListWithChangedFlags(items: List<MenuItem2>, state: AppState, onNavigate: (MenuItem2) -> Unit) = ResultList(items, state, onNavigate)
