/*
 * Renders one card of a lazy list of highlights. The card has a header row with a color dot or
 * memo glyph, the reference and translation, and the date. Below that come the highlight text, an
 * optional note, and a row with note and image actions. The class has the shape of a lazy item
 * content function: it receives the item scope, index, composer and change flags, and reads
 * items[index]. Inside one replace group it opens a column node, builds and closes the header row,
 * then builds and closes the action row. Each click handler is kept in the composer's remembered
 * slots and rebuilt only when its inputs change.
 */
package unnamed

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds the list to index into, the card tap callback, a shared date formatter, and the two dialog
 * states that the note and image actions receive together with the tapped highlight.
 */
class LazyItemRenderer(
    val items: List<Highlight>,
    val onItemClick: (Highlight) -> Unit,
    val dateFormat: SimpleDateFormat,
    val noteDialogState: MutableState<Highlight?>,
    val imageDialogState: MutableState<Highlight?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * The nodes must close in the reverse order they opened: header row, then action row, then
     * column, then the replace group. Adding or moving a child means keeping those start and end
     * calls balanced.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var markDirty = flags
        // When neither 0x2 nor 0x4 is set in the caller's flags, the scope is compared here: 4
        // marks it changed and 2 marks it unchanged.
        if ((markDirty and 0x6) == 0) {
            markDirty = markDirty or if (composer.changed(scope)) 4 else 2
        }
        // The index gets the same treatment in bits 0x10 and 0x20: 32 means changed and 16 means
        // unchanged.
        if ((markDirty and 0x30) == 0) {
            markDirty = markDirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when 0x80, 0x10 and 0x2 are set, 0x1 is clear, and the composer allows
        // skipping. Example: flags 0x80 with both inputs unchanged gives 0x92, and 0x92 and 0x93
        // equals 0x92, so the old output is kept.
        if ((markDirty and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is running, and the matching end call
            // sits at the bottom.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -632812321,
                    markDirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // Throws if index falls outside items, so the index range must match the list size.
            val highlight = items[index]
            composer.startReplaceGroup(-1687862008)
            // 20dp horizontal and 5dp vertical outer margin, then full width, a 14-radius clip,
            // the surface background, and a 1dp border at 0.22 alpha with the same radius. The
            // clip comes before the background so the fill stays inside the rounded corners.
            val cardModifier = PaddingKt.padding_VpY3zN4(
                Modifier.Companion,
                Dp.constructor_impl(20f),
                Dp.constructor_impl(5f)
            )
            var cardModifierWithFill = SizeKt.`fillMaxWidth$default`(cardModifier, 0.0f, 1, null)
            var cardModifierWithClip = ModifierHelpers.clipRounded(cardModifierWithFill, 14f)
            val cardBg = AppColors.getBgSurface(composer, 0)
            var cardModifierWithBg = BackgroundKt.`background_bw27NRU$default`(
                cardModifierWithClip,
                cardBg,
                null,
                2,
                null
            )
            val borderColor = Color.`copy_wmQWz5c$default`(
                AppColors.outline(),
                0.22f,
                0f,
                0f,
                0f,
                14,
                null
            )
            val cardModifierWithBorder = ModifierHelpers.borderWithRadius(
                14f,
                cardModifierWithBg,
                Dp.constructor_impl(1f),
                borderColor
            )
            // Uses `or` rather than `||` so both change checks run on every pass, each recording
            // its value in order. The cached action is rebuilt when either the callback or the
            // highlight instance differs.
            val clickChanged = composer.changed(onItemClick) or composer.changedInstance(highlight)
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction === Composer.Empty) {
                clickAction = DeferredAction3(1, onItemClick, highlight)
                composer.updateRememberedValue(clickAction)
            }
            // Clickable is applied to the bordered card, so the whole card is the tap target. The
            // 14dp padding after it only insets the content.
            val modifierWithClick = PaddingKt.padding_3ABfNKs(
                ClickableKt.`clickable_XHw0xAI$default`(
                    cardModifierWithBorder,
                    false,
                    null,
                    null,
                    clickAction as () -> Unit,
                    7,
                    null
                ),
                Dp.constructor_impl(14f)
            )
            val vertArrangement = Arrangement.Top
            val centerHoriz = Alignment.Start
            // The column stacks from the top and aligns children to the start edge.
            val columnPolicy = ColumnKt.columnMeasurePolicy(
                vertArrangement,
                centerHoriz,
                composer,
                0
            )
            // This composite key hash is written into the node below, on insert or whenever it
            // differs from the stored one.
            val columnScope = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val columnModifier = ComposedModifierKt.materializeModifier(
                composer,
                modifierWithClick
            )
            val compositeKey = ComposeUiNode.Constructor
            // A missing applier is reported through invalidApplier before any node work starts.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused.
            if (composer.inserting) {
                composer.createNode(compositeKey)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            // Applies the measure policy and local map to the node. The value it returns is handed
            // to CompositeKeyHashHelper.update.
            val setKeyHash = ComposeNodeHelper.updateNodeParams(
                ComposeUiNode.Companion,
                updater,
                columnPolicy,
                updater,
                localMap
            )
            if (updater.inserting || updater.rememberedValue() != columnScope) {
                CompositeKeyHashHelper.update(columnScope, updater, columnScope, setKeyHash)
            }
            // The materialized modifier chain, including the click handler, is set on the column
            // node.
            Updater.set_impl_2(
                updater,
                columnModifier,
                ComposeUiNode.SetModifier
            )
            val columnReceiver = ColumnScopeInstance
            val rowVertAlignment = Alignment.CenterVertically
            // The header row lays children from the start and centers them vertically.
            val rowPolicy = RowKt.rowMeasurePolicy(
                Arrangement.Start,
                rowVertAlignment,
                composer,
                48
            )
            val rowScope = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
            val rowCompositeKey = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowCompositeKey)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.constructor_impl(composer)
            val rowSetKeyHash = ComposeNodeHelper.updateNodeParams(
                ComposeUiNode.Companion,
                rowUpdater,
                rowPolicy,
                rowUpdater,
                rowLocalMap
            )
            if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowScope) {
                CompositeKeyHashHelper.update(rowScope, rowUpdater, rowScope, rowSetKeyHash)
            }
            Updater.set_impl_2(
                rowUpdater,
                rowModifier,
                ComposeUiNode.SetModifier
            )
            val rowReceiver = RowScopeInstance
            // Each branch uses its own group key, so when isNote flips, the old content is
            // replaced instead of being patched.
            if (!highlight.isNote) {
                composer.startReplaceGroup(-687381188)
                // A 10dp circle filled with the highlight's ARGB color.
                val dotModifier = BackgroundKt.`background_bw27NRU$default`(
                    ClipKt.clip(
                        SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(10f)),
                        RoundedCornerShapeKt.getCircleShape()
                    ),
                    ColorKt.Color(highlight.color.argb),
                    null,
                    2,
                    null
                )
                BoxKt.Box(dotModifier, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-687378674)

                TextComposables.Text__4IGK_g(
                    "📝", null, 0L, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131062
                )
                composer.endReplaceGroup()
            }
            // An 8dp gap between the marker and the reference text.
            SpacerKt.Spacer(
                SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(8f)),
                composer,
                6
            )
            // For example, a reference "A 1:2" with translation "T" yields "A 1:2 · T".
            val atRef = "${highlight.getDisplayReference()} · ${highlight.translation}"

            // Weight 1 with fill off gives the reference the remaining width, which pushes the
            // date to the row's end.
            TextComposables.Text__4IGK_g(
                atRef,
                RowScope.`weight$default`(
                    rowReceiver,
                    Modifier.Companion,
                    1.0f,
                    false,
                    2,
                    null
                ),
                AppColors.getPurpleText(composer, 0),
                TextUnitKt.getSp(13),
                null, FontWeight.Bold, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 199680, 0, 131024
            )
            // createdAt is read as milliseconds since the epoch and formatted by the shared
            // dateFormat.
            val dateStr = dateFormat.format(Date(highlight.createdAt))
            TextComposables.Text__4IGK_g(
                dateStr, null, AppColors.getTextMuted(composer, 0), TextUnitKt.getSp(11),
                null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 3072, 0, 131058
            )
            // Closes the header row, so the texts that follow become children of the column.
            composer.endNode()
            val verseText = highlight.text

            // 15sp body text with a 22sp line height and 4dp top padding.
            TextComposables.Text__4IGK_g(
                verseText,
                PaddingKt.`padding_qDBjuR0$default`(
                    Modifier.Companion,
                    0.0f,
                    Dp.constructor_impl(4f),
                    0.0f,
                    0.0f,
                    13,
                    null
                ),
                AppColors.getTextPrimary(composer, 0),
                TextUnitKt.getSp(15),
                null, null, null, 0L, null, null,
                TextUnitKt.getSp(22),
                0, false, 0, 0, null, null, composer, 3120, 6, 130032
            )
            val note = highlight.note
            // isBlank also treats whitespace-only notes as absent. The empty group with its own
            // key keeps the group structure the same in both cases.
            if (!note.isBlank()) {
                composer.startReplaceGroup(792228622)

                TextComposables.Text__4IGK_g(
                    "📝 $note",
                    PaddingKt.`padding_qDBjuR0$default`(
                        Modifier.Companion,
                        0.0f,
                        Dp.constructor_impl(4f),
                        0.0f,
                        0.0f,
                        13,
                        null
                    ),
                    AppColors.getTextSecondary(composer, 0),
                    TextUnitKt.getSp(13),
                    null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3120, 0, 131056
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(792326644)
                composer.endReplaceGroup()
            }
            // The action row gets 4dp top padding, and its two labels are spaced 14dp apart.
            val actionBarModifier = PaddingKt.`padding_qDBjuR0$default`(
                Modifier.Companion,
                0.0f,
                Dp.constructor_impl(4f),
                0.0f,
                0.0f,
                13,
                null
            )
            val actionRowPolicy = RowKt.rowMeasurePolicy(
                Arrangement.spacedBy_0680j_4(Dp.constructor_impl(14f)),
                Alignment.Top,
                composer,
                6
            )
            val actionRowScope = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val actionRowLocalMap = composer.currentCompositionLocalMap
            val actionRowModifier = ComposedModifierKt.materializeModifier(composer, actionBarModifier)
            val actionRowCompositeKey = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(actionRowCompositeKey)
            } else {
                composer.useNode()
            }
            val actionRowUpdater = Updater.constructor_impl(composer)
            val actionRowSetKeyHash = ComposeNodeHelper.updateNodeParams(
                ComposeUiNode.Companion,
                actionRowUpdater,
                actionRowPolicy,
                actionRowUpdater,
                actionRowLocalMap
            )
            if (actionRowUpdater.inserting || actionRowUpdater.rememberedValue() != actionRowScope) {
                CompositeKeyHashHelper.update(actionRowScope, actionRowUpdater, actionRowScope, actionRowSetKeyHash)
            }
            Updater.set_impl_2(
                actionRowUpdater,
                actionRowModifier,
                ComposeUiNode.SetModifier
            )
            // The label tracks whether a non-blank note exists.
            val noteLabel = if (note.isBlank()) "Add a note" else "Edit note"
            val noteColor = AppColors.getTextMuted(composer, 0)
            val noteBaseModifier = ColorResolver.rounded(6f, Modifier.Companion)
            // Rebuilt only when the highlight instance changes. It is created with selector 0 here
            // and selector 1 for the image action.
            val noteChanged = composer.changedInstance(highlight)
            var noteAction = composer.rememberedValue()
            if (noteChanged || noteAction === Composer.Empty) {
                noteAction = HighlightStateAction(highlight, noteDialogState, 0)
                composer.updateRememberedValue(noteAction)
            }

            // The 2dp vertical padding comes after clickable, so it pads the text inside the tap
            // area.
            TextComposables.Text__4IGK_g(
                noteLabel,
                PaddingKt.`padding_VpY3zN4$default`(
                    ClickableKt.`clickable_XHw0xAI$default`(
                        noteBaseModifier,
                        false,
                        null,
                        null,
                        noteAction as () -> Unit,
                        7,
                        null
                    ),
                    0.0f,
                    Dp.constructor_impl(2f),
                    1,
                    null
                ),
                noteColor,
                TextUnitKt.getSp(12),
                null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 3072, 0, 131056
            )
            val imageLabel = "Make an image"
            val imageColor = AppColors.getTextMuted(composer, 0)
            val imageBaseModifier = ColorResolver.rounded(6f, Modifier.Companion)
            val imageChanged = composer.changedInstance(highlight)
            // Reads the next remembered slot, which is separate from the note action's slot,
            // because slots are consumed in call order.
            var imageAction = composer.rememberedValue()
            if (imageChanged || imageAction === Composer.Empty) {
                imageAction = HighlightStateAction(highlight, imageDialogState, 1)
                composer.updateRememberedValue(imageAction)
            }
            TextComposables.Text__4IGK_g(
                imageLabel,
                PaddingKt.`padding_VpY3zN4$default`(
                    ClickableKt.`clickable_XHw0xAI$default`(
                        imageBaseModifier,
                        false,
                        null,
                        null,
                        imageAction as () -> Unit,
                        7,
                        null
                    ),
                    0.0f,
                    Dp.constructor_impl(2f),
                    1,
                    null
                ),
                imageColor,
                TextUnitKt.getSp(12),
                null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 3078, 0, 131056
            )
            // Closes the action row, then the column, then the replace group opened before the
            // card.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
