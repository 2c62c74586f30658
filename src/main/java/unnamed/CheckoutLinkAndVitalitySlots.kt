// Names some pieces call: the checkout-link result and the Vitality screen's button-row slot bodies.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Outcome of a checkout-link request: LinkedUrl (a trusted link to open), or the pending and
 * error outcomes that CheckoutLinkLoader and GiftCodeCheckout build. Abstract rather than sealed
 * so the Java subclass LinkedUrl can extend it.
 */
abstract class RedeemResult

/** Body of a button-row slot of VitalityScreenSingletons, by kind: 23 full plan, 24 journal prompt, 25 life stage. */
class LambdaFactory(@JvmField val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            23 -> VitalityScreenSingletons.fullPlanContent(scope, composer, changed)
            24 -> VitalityScreenSingletons.journalPromptContent(scope, composer, changed)
            else -> VitalityScreenSingletons.lifeStageContent(scope, composer, changed)
        }
    }
}

/** Body of a button-row slot of DevotionalScreenComposablesKt, by kind: 11 other devotionals, 12 see plans, 13 cancel. */
class DevotionalLambdas(@JvmField val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            11 -> DevotionalScreenComposablesKt.otherDevotionalsContent(scope, composer, changed)
            12 -> DevotionalScreenComposablesKt.seePlansContent(scope, composer, changed)
            else -> DevotionalScreenComposablesKt.cancelContent(scope, composer, changed)
        }
    }
}
