@file:JvmName("RoundedCornerShapeKt")

package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

// Java reaches foundation's RoundedCornerShape(Dp) (JVM name RoundedCornerShape-0680j_4) under a name it can spell.
@JvmName("RoundedCornerShape_0680j_4")
fun roundedCornerShapeForJava(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
