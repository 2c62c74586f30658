@file:JvmName("SemanticsPropertiesKt")

package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading as semanticsHeading
import androidx.compose.ui.semantics.liveRegion as semanticsLiveRegion

// Java reaches the liveRegion setter (JVM name setLiveRegion-hR3wRGc) under a name it can spell; its callers also mark headings here.
@JvmName("setLiveRegion_hR3wRGc")
fun SemanticsPropertyReceiver.setLiveRegionForJava(mode: LiveRegionMode) {
    semanticsLiveRegion = mode
}

@JvmName("heading")
fun SemanticsPropertyReceiver.headingForJava() = semanticsHeading()
