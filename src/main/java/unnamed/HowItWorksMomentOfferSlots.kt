// The slot bodies that HowItWorksComposables and MomentOfferSheetSingletons wrap in their singleton lambdas.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Body of a no-receiver slot; kind 14 is the back icon of HowItWorksComposables (KidsScreenSingletons makes other kinds). */
class ComposeLambdaSwitch(@JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        HowItWorksComposables.backIcon(composer, changed)
    }
}

/** Body of a button-row slot of MomentOfferSheetSingletons; kind 19 is its "Not now" label. */
class MomentOfferLambdaFactory(@JvmField val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        MomentOfferSheetSingletons.getNotNowLabel(scope, composer, changed)
    }
}
