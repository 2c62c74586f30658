/*
 * Renders one verse row of a lazy list as clickable styled text, with an optional note line
 * beneath it. Verse numbers are 1-based (list index plus one), and the same number keys the
 * highlight map, the selection check and the two shared mutable states. Tapping the verse writes
 * its number into expandedIndex, and tapping the note writes it into editingIndex. The caller
 * watches those states to open verse options or the note editor. Font size, line spacing and
 * number display are read from textSettings on each composition, so a settings change restyles
 * every visible row.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

// ────────────────────────────────────────────────────────────────────────────
// Verse card
// Shows: optional number prefix, verse text with the given font/size/color,
//        note line if a note exists, color highlight if a highlight exists.
// Tap on the verse → verse options; tap on the note → edit note
// ────────────────────────────────────────────────────────────────────────────

class VerseListItem3(
    private val items: List<String>,
    private val notes: Map<Int, Highlight>,
    private val hasSelection: Boolean,
    private val textColor: Color,
    private val fontFamily: GenericFontFamily,
    private val selectionState: State<ReaderState>,
    private val expandedIndex: MutableState<Int?>,
    private val textSettings: State<EmptyEvent>,
    private val editingIndex: MutableState<Int?>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        i: Int,
    ) {
        // i must be a valid index into items, or this lookup throws.
        val verse = items[i]
        val verseNum = i + 1
        // Notes are keyed by verse number, not by index, so i = 0 reads notes[1].
        val highlight = notes[verseNum]
        // A verse in the reader state counts as selected only while hasSelection is true.
        val isSelected = hasSelection && selectionState.value.verse == verseNum
        val settings = textSettings.value

        // Decide background: highlight color takes priority over expand tint
        val bg: Color = when {
            // A colour highlight wins even when the row is expanded, at 22% opacity; a noteOnly
            // highlight adds no tint and falls through to the next cases.
            highlight != null && !highlight.noteOnly -> Color(highlight.color.argb).copy(alpha = 0.22f)
            // The expand tint applies only when there is no colour highlight, e.g. a noteOnly
            // verse that is also expanded.
            expandedIndex.value == verseNum -> neutralOverlay(0.08f)
            else -> Color.Transparent
        }

        val annotated = buildAnnotatedString {
            if (settings.showNumbers) {
                // The number prefix is bold at 65% of the body size, so fontSize 20 gives a 13sp
                // prefix followed by a space.
                withStyle(
                    SpanStyle(
                        color = purpleText,
                        fontSize = (settings.fontSize * 0.65f).sp,
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    append("$verseNum ")
                }
            }
            append(verse)
        }

        // Line height scales with the font, e.g. fontSize 18 with lineSpacing 1.5 gives 27sp; the
        // selection border is drawn in the same 6dp rounded shape as the background.
        Text(
            text = annotated,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 3.dp)
                .clipRounded(6f)
                .background(bg)
                .borderWithRadius(
                    radiusDp = 6f,
                    borderWidth = if (isSelected) 1.5f.dp else 0.dp,
                    borderColor = if (isSelected) sacredGold else Color.Transparent,
                )
                .clickable(onClickLabel = "Verse options") {
                    // This only sets the expanded verse; tapping the same verse again leaves it
                    // expanded.
                    expandedIndex.value = verseNum
                }
                .padding(horizontal = 6.dp, vertical = 2.dp)
                .semantics {
                    // Screen readers get the number and the plain verse text even when the visible
                    // number prefix is hidden.
                    contentDescription = "Verse $verseNum: $verse"
                    selected = isSelected
                },
            color = textColor,
            fontSize = settings.fontSize.sp,
            fontFamily = fontFamily,
            lineHeight = (settings.fontSize * settings.lineSpacing).sp,
        )

        // Note badge — shown beneath the verse if a note is attached
        val note = highlight?.note
        // The note line needs non-blank text, so a highlight with an empty or whitespace note
        // shows no line, while a noteOnly highlight with text does.
        if (highlight != null && !note.isNullOrBlank()) {
            // The note is cut off after three lines at 75% of the body font size.
            Text(
                text = "📝 $note",
                modifier =
                Modifier
                    .padding(start = 12.dp, top = 0.dp, bottom = 4.dp)
                    .clipRounded(6f)
                    .clickable(onClickLabel = "Edit note") { editingIndex.value = verseNum },
                color = textMuted,
                fontSize = (settings.fontSize * 0.75f).sp,
                maxLines = 3,
            )
        }
    }
}
