/*
 * Holds the Bible reader screen's fixed labels, titles and credit lines as composable lambda
 * values. Each value has a Render function that calls the lambda, and the lambda calls a private
 * content function that emits one material3 Text. The RowScope or LazyItemScope parameter only
 * gives each lambda the shape its slot needs, a button row or a lazy list item; no content
 * function reads it. Colors come from AppColors, and no state is shared, so calls can come in any
 * order. The vals are created once, when the object is first used.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shared text slots (button labels, titles and credits) of the Bible reader screen. */
object BibleReaderLambdas {
    /**
     * Takes the row scope as a plain parameter, so it fits a slot that hands over a RowScope. It
     * passes the scope to tryAgainContent, which ignores it.
     */
    val getTryAgainText: @Composable (RowScope) -> Unit =
        { scope -> tryAgainContent(scope) }

    /**
     * Calls the stored lambda rather than tryAgainContent directly, so this function and
     * getTryAgainText always draw the same thing.
     */
    @Composable
    fun RenderTryAgain(scope: RowScope) {
        getTryAgainText(scope)
    }

    /**
     * The arrow character sits inside the label string, so no separate icon is needed in the row.
     */
    val PreviousText: @Composable (RowScope) -> Unit =
        { scope -> previousContent(scope) }

    @Composable
    fun RenderPrevious(scope: RowScope) {
        PreviousText(scope)
    }

    val NextText: @Composable (RowScope) -> Unit =
        { scope -> nextContent(scope) }

    @Composable
    fun RenderNext(scope: RowScope) {
        NextText(scope)
    }

    val CloseSearchText: @Composable (RowScope) -> Unit =
        { scope -> closeSearchContent(scope) }

    @Composable
    fun RenderCloseSearch(scope: RowScope) {
        CloseSearchText(scope)
    }

    /**
     * Takes no scope, so it fits a plain composable slot such as a title. It does not fit a
     * row-scoped button slot.
     */
    val SearchTitleText: @Composable () -> Unit =
        { searchTitleContent() }

    @Composable
    fun RenderSearchTitle() {
        SearchTitleText()
    }

    /**
     * Meant for a text field hint. It draws text only and holds no field state.
     */
    val SearchPlaceholderText: @Composable () -> Unit =
        { searchPlaceholderContent() }

    @Composable
    fun RenderSearchPlaceholder() {
        SearchPlaceholderText()
    }

    val FaithPlanLinkText: @Composable (RowScope) -> Unit =
        { scope -> faithPlanContent(scope) }

    @Composable
    fun RenderFaithPlan(scope: RowScope) {
        FaithPlanLinkText(scope)
    }

    val NotNowText: @Composable (RowScope) -> Unit =
        { scope -> notNowContent(scope) }

    @Composable
    fun RenderNotNow(scope: RowScope) {
        NotNowText(scope)
    }

    val DoneText: @Composable (RowScope) -> Unit =
        { scope -> doneContent(scope) }

    @Composable
    fun RenderDone(scope: RowScope) {
        DoneText(scope)
    }

    /**
     * Scopeless like the title slots, so it can label a control that asks for a plain composable.
     */
    val TextLabel: @Composable () -> Unit =
        { textLabelContent() }

    @Composable
    fun RenderTextLabel() {
        TextLabel()
    }

    val ResetDefaultText: @Composable (RowScope) -> Unit =
        { scope -> resetDefaultContent(scope) }

    @Composable
    fun RenderResetDefault(scope: RowScope) {
        ResetDefaultText(scope)
    }

    val CancelText: @Composable (RowScope) -> Unit =
        { scope -> cancelContent(scope) }

    @Composable
    fun RenderCancel(scope: RowScope) {
        CancelText(scope)
    }

    /**
     * A prompt shown as plain text, with no input of its own.
     */
    val ReflectionPromptText: @Composable () -> Unit =
        { reflectionPromptContent() }

    @Composable
    fun RenderReflectionPrompt() {
        ReflectionPromptText()
    }

    val CloseBottomText: @Composable (RowScope) -> Unit =
        { scope -> closeBottomContent(scope) }

    @Composable
    fun RenderCloseBottom(scope: RowScope) {
        CloseBottomText(scope)
    }

    /**
     * Typed for LazyItemScope, so it is called inside a lazy list item. The scope goes to
     * crossReferencesContent and is not read there.
     */
    val CrossReferencesCredit: @Composable (LazyItemScope) -> Unit =
        { scope -> crossReferencesContent(scope) }

    @Composable
    fun RenderCrossReferences(scope: LazyItemScope) {
        CrossReferencesCredit(scope)
    }

    val CloseDialogText: @Composable (RowScope) -> Unit =
        { scope -> closeDialogContent(scope) }

    @Composable
    fun RenderCloseDialog(scope: RowScope) {
        CloseDialogText(scope)
    }

    /**
     * Shows the same "Try again" label as getTryAgainText but through its own content function, so
     * editing one label leaves the other unchanged.
     */
    val TryAgainRetryText: @Composable (RowScope) -> Unit =
        { scope -> tryAgainRetryContent(scope) }

    @Composable
    fun RenderTryAgainRetry(scope: RowScope) {
        TryAgainRetryText(scope)
    }

    val ChapterCommentaryText: @Composable (RowScope) -> Unit =
        { scope -> chapterCommentaryContent(scope) }

    @Composable
    fun RenderChapterCommentary(scope: RowScope) {
        ChapterCommentaryText(scope)
    }

    val MatthewHenryCredit: @Composable (LazyItemScope) -> Unit =
        { scope -> matthewHenryContent(scope) }

    @Composable
    fun RenderMatthewHenry(scope: LazyItemScope) {
        MatthewHenryCredit(scope)
    }

    /**
     * Five row slots show "Close", each through its own content function: search, bottom, dialog,
     * sheet and translation. A wording change must be made in each function that should change.
     */
    val CloseSheetText: @Composable (RowScope) -> Unit =
        { scope -> closeSheetContent(scope) }

    @Composable
    fun RenderCloseSheet(scope: RowScope) {
        CloseSheetText(scope)
    }

    val BibleLanguageTitle: @Composable () -> Unit =
        { bibleLanguageContent() }

    @Composable
    fun RenderBibleLanguage() {
        BibleLanguageTitle()
    }

    /**
     * Takes a LazyItemScope like the credit lines, so it sits as an item in the same lazy list
     * style.
     */
    val DownloadNoticeText: @Composable (LazyItemScope) -> Unit =
        { scope -> downloadNoticeContent(scope) }

    @Composable
    fun RenderDownloadNotice(scope: LazyItemScope) {
        DownloadNoticeText(scope)
    }

    val CloseTranslationText: @Composable (RowScope) -> Unit =
        { scope -> closeTranslationContent(scope) }

    @Composable
    fun RenderCloseTranslation(scope: RowScope) {
        CloseTranslationText(scope)
    }

    val TranslationHintText: @Composable (LazyItemScope) -> Unit =
        { scope -> translationHintContent(scope) }

    @Composable
    fun RenderTranslationHint(scope: LazyItemScope) {
        TranslationHintText(scope)
    }

    /**
     * No color or size is given, so the text takes the style of its surroundings, such as a
     * button's content color.
     */
    @Composable
    private fun tryAgainContent(scope: RowScope) {
        Text("Try again")
    }

    @Composable
    private fun doneContent(scope: RowScope) {
        Text("Done")
    }

    @Composable
    private fun previousContent(scope: RowScope) {
        Text("‹ Previous")
    }

    @Composable
    private fun nextContent(scope: RowScope) {
        Text("Next ›")
    }

    @Composable
    private fun closeSearchContent(scope: RowScope) {
        Text("Close")
    }

    @Composable
    private fun searchTitleContent() {
        // The explicit textPrimary color overrides the default text color wherever this title is
        // placed.
        Text("Search the Bible", color = AppColors.textPrimary)
    }

    @Composable
    private fun searchPlaceholderContent() {
        // The escaped quotes print as literal double quotes around the sample word. The muted
        // color at 13.sp keeps the hint dimmer and smaller than typed text.
        Text(
            text = "John 3:16, Psalm 23, or words like \"peace\"",
            color = AppColors.textMuted,
            fontSize = 13.sp,
        )
    }

    @Composable
    private fun faithPlanContent(scope: RowScope) {
        // SemiBold weight and premiumTextDark make this link stand out from the muted "Not now"
        // next to it.
        Text(
            text = "See the Faith plan 👑",
            color = AppColors.premiumTextDark,
            fontWeight = FontWeight.SemiBold,
        )
    }

    @Composable
    private fun notNowContent(scope: RowScope) {
        // Muted so the dismiss choice reads as secondary to the other action in its row.
        Text("Not now", color = AppColors.textMuted)
    }

    @Composable
    private fun cancelContent(scope: RowScope) {
        Text("Cancel")
    }

    @Composable
    private fun textLabelContent() {
        Text("Text", color = AppColors.textPrimary)
    }

    @Composable
    private fun resetDefaultContent(scope: RowScope) {
        // Muted like "Not now", which marks resetting as the less prominent choice.
        Text("Reset to default", color = AppColors.textMuted)
    }

    @Composable
    private fun reflectionPromptContent() {
        Text("What is God saying to you in this verse?")
    }

    @Composable
    private fun chapterCommentaryContent(scope: RowScope) {
        Text("Read the whole chapter's commentary")
    }

    @Composable
    private fun closeBottomContent(scope: RowScope) {
        Text("Close")
    }

    @Composable
    private fun crossReferencesContent(scope: LazyItemScope) {
        // Small 10.sp muted credit. The top padding of 8.dp sets it apart from the list item
        // above.
        Text(
            text = "Cross-references: OpenBible.info, CC BY",
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.textMuted,
            fontSize = 10.sp,
        )
    }

    @Composable
    private fun closeDialogContent(scope: RowScope) {
        Text("Close")
    }

    @Composable
    private fun tryAgainRetryContent(scope: RowScope) {
        Text("Try again")
    }

    @Composable
    private fun matthewHenryContent(scope: LazyItemScope) {
        // Uses 10.dp top padding, slightly more than the cross-reference credit, at the same 10.sp
        // size.
        Text(
            text = "Matthew Henry, Commentary on the Whole Bible (1706–1721), public domain",
            modifier = Modifier.padding(top = 10.dp),
            color = AppColors.textMuted,
            fontSize = 10.sp,
        )
    }

    @Composable
    private fun closeSheetContent(scope: RowScope) {
        Text("Close")
    }

    @Composable
    private fun bibleLanguageContent() {
        Text("Bible language", color = AppColors.textPrimary)
    }

    @Composable
    private fun downloadNoticeContent(scope: LazyItemScope) {
        // Uses 11.sp, one step above the credit lines, with the same 8.dp top gap as the
        // cross-reference credit.
        Text(
            text = "Each Bible downloads once (about 1–2 MB) and then works offline.",
            modifier = Modifier.padding(top = 8.dp),
            color = AppColors.textMuted,
            fontSize = 11.sp,
        )
    }

    @Composable
    private fun closeTranslationContent(scope: RowScope) {
        Text("Close")
    }

    @Composable
    private fun translationHintContent(scope: LazyItemScope) {
        // Matches the download notice at 11.sp but has a 10.dp top gap, so it sits a little lower
        // under the item before it.
        Text(
            text = "Choose another translation above to download it and see it here too.",
            modifier = Modifier.padding(top = 10.dp),
            color = AppColors.textMuted,
            fontSize = 11.sp,
        )
    }
}
