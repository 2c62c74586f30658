/*
 * Holds one composable whose parameters and defaults copy material3's AlertDialog and which hands
 * every argument straight to it. The file's JVM name sets the class name Java must call it on.
 */
@file:JvmName("AndroidAlertDialog_androidKt")

package unnamed

import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.AlertDialog as MaterialAlertDialog

// Java reaches material3's AlertDialog (JVM name AlertDialog-Oix01E0) under a name it can spell.
@JvmName("AlertDialog_Oix01E0")
@Composable
fun MaterialAlertDialogForJava(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null,
    icon: @Composable (() -> Unit)? = null,
    title: @Composable (() -> Unit)? = null,
    text: @Composable (() -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) {
    // The arguments are passed by position, so their order here must match AlertDialog's own
    // parameter list. Swapping two parameters of the same type, such as two of the colours, would
    // still compile but would tint the wrong part of the dialog.
    MaterialAlertDialog(
        onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
    )
}
