/*
 * Maps a kind number to one content function of ProfileScreenComposables, so one class per lambda
 * shape stands in for many composable lambdas. RowContentLambdas and DialogButtonLambdas take a
 * RowScope, for button content; ContentLambdas takes none, for plain texts. Each invoke passes the
 * scope, composer and changed flags through untouched and returns whatever the chosen function
 * returns.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Bodies of ProfileScreenComposables' label lambdas by kind.

/** Button labels: 17 OK, 18 Cancel, 19 Scan QR code instead, 20 and 24 Save, 21, 25 and 29 Cancel, 22 and 23 Close, 26 minus, 27 plus, 28 Done. */
class RowContentLambdas(private val kind: Int) : (RowScope, Composer, Int) -> Any {
    /**
     * Kinds 17 to 28 each have a branch; any other number, 29 or one outside the documented set,
     * falls through to the cancel link content, so an unknown kind still draws a Cancel label.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any = when (kind) {
        17 -> ProfileScreenComposables.okButtonContent(scope, composer, changed)
        18 -> ProfileScreenComposables.cancelDialogButtonContent(scope, composer, changed)
        19 -> ProfileScreenComposables.scanQrLabelContent(scope, composer, changed)
        20 -> ProfileScreenComposables.saveButtonContent(scope, composer, changed)
        21 -> ProfileScreenComposables.cancelButtonContent(scope, composer, changed)
        22 -> ProfileScreenComposables.closeButtonContent(scope, composer, changed)
        23 -> ProfileScreenComposables.closeButtonPlainContent(scope, composer, changed)
        24 -> ProfileScreenComposables.saveButtonLabelContent(scope, composer, changed)
        25 -> ProfileScreenComposables.cancelButtonTopContent(scope, composer, changed)
        26 -> ProfileScreenComposables.minusIconContent(scope, composer, changed)
        27 -> ProfileScreenComposables.plusIconContent(scope, composer, changed)
        28 -> ProfileScreenComposables.doneLinkButtonContent(scope, composer, changed)
        else -> ProfileScreenComposables.cancelLinkButtonContent(scope, composer, changed)
    }
}

/** Texts: 8 Set when you signed up, 9 redeem code, 10 License key, 11 the gift code's placeholder, 12 the change notice, 13 Your name, 14 narrator voice, 15 Weekly sermon, 16 the spacer. */
class ContentLambdas(private val kind: Int) : (Composer, Int) -> Any {
    /**
     * Kinds 8 to 15 each have a branch; 16 and any other number draw the spacer content.
     */
    override fun invoke(composer: Composer, changed: Int): Any = when (kind) {
        8 -> ProfileScreenComposables.signedUpHintContent(composer, changed)
        9 -> ProfileScreenComposables.redeemCodeLabelContent(composer, changed)
        10 -> ProfileScreenComposables.licenseKeyLabelContent(composer, changed)
        11 -> ProfileScreenComposables.giftCodePlaceholderContent(composer, changed)
        12 -> ProfileScreenComposables.changeNoticeContent(composer, changed)
        13 -> ProfileScreenComposables.nameLabelContent(composer, changed)
        14 -> ProfileScreenComposables.narratorVoiceLabelContent(composer, changed)
        15 -> ProfileScreenComposables.weeklySermonLabelContent(composer, changed)
        else -> ProfileScreenComposables.spacerContent(composer, changed)
    }
}

/** Dialog buttons: 0 Close, 1 Done. */
class DialogButtonLambdas(private val kind: Int) : (RowScope, Composer, Int) -> Any {
    /**
     * Only kind 0 draws Close; every other kind, not just 1, draws Done.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any =
        if (kind == 0) ProfileScreenComposables.closeDialogButtonContent(scope, composer, changed)
        else ProfileScreenComposables.doneButtonContent(scope, composer, changed)
}
