@file:JvmName("SizeKt")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height as layoutHeight
import androidx.compose.foundation.layout.size as layoutSize
import androidx.compose.foundation.layout.width as layoutWidth

// Java reaches foundation's size/height/width modifiers (JVM names size-3ABfNKs, ...) under names it can spell.
@JvmName("size_3ABfNKs")
fun Modifier.sizeForJava(size: Dp): Modifier = layoutSize(size)

@JvmName("height_3ABfNKs")
fun Modifier.heightForJava(height: Dp): Modifier = layoutHeight(height)

@JvmName("width_3ABfNKs")
fun Modifier.widthForJava(width: Dp): Modifier = layoutWidth(width)
