// What joins pieces that nothing called to the screens and jobs of the running app.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * The How it works list's feature tiles (ItemCardContent2): the explainers the app mode shows
 * (FeatureCatalog.getVisibleFeatures), one open at a time in [expanded].
 */
fun LazyListScope.featureTiles(mode: JourneyMode, expanded: MutableState<String?>) {
    val features = FeatureCatalog.getVisibleFeatures(mode)
    items(features.size) { ItemCardContent2(features, expanded)(this, it) }
}
