@file:JvmName("BorderKt")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.border as foundationBorder

// Java reaches foundation's border modifier (JVM name border-xT4_qwU) under a name it can spell.
@JvmName("border_xT4_qwU")
fun Modifier.borderForJava(width: Dp, color: Color, shape: Shape): Modifier = foundationBorder(width, color, shape)
