@file:JvmName("PaddingKt")

package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding as layoutPadding

// Java reaches foundation's padding modifier (JVM name padding-3ABfNKs) under a name it can spell.
@JvmName("padding_3ABfNKs")
fun Modifier.paddingForJava(all: Dp): Modifier = layoutPadding(all)
