@file:JvmName("IconKt")

package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Icon as MaterialIcon

// Java reaches material3's Icon (JVM name Icon-ww6aTOc) under a name it can spell.
@JvmName("Icon_ww6aTOc")
@Composable
fun MaterialIconForJava(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    MaterialIcon(imageVector, contentDescription, modifier, tint)
}
