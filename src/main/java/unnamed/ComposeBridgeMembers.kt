/*
 * Four extension functions, each forwarding one Java call to a Compose member. They trigger haptic
 * feedback, set a graphics layer's compositing strategy, and read a draw scope's size or write a
 * draw context's size as one packed long.
 */
package unnamed

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Java reaches these library members (JVM names with '-') under names it can spell; the receiver comes first.

@JvmName("performHapticFeedback_CdsT49E")
fun HapticFeedback.performHapticFeedbackForJava(type: HapticFeedbackType) = performHapticFeedback(type)

@JvmName("setCompositingStrategy_aDBOjCE")
fun GraphicsLayerScope.setCompositingStrategyForJava(strategy: CompositingStrategy) {
    compositingStrategy = strategy
}

@JvmName("getSize_NH_jbRc")
fun DrawScope.sizeForJava(): Long = size.packedValue

/**
 * Takes the same packed long that sizeForJava returns, so a size read there can be written back
 * unchanged.
 */
@JvmName("setSize_uvyYCjk")
fun DrawContext.setSizeForJava(packedSize: Long) {
    size = androidx.compose.ui.geometry.Size(packedSize)
}
